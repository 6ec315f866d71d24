/*
 * Implements the account calls by filling the map from Controller.getParams() with the call's
 * values and passing it to the inherited request() under an action key. Each method sends exactly
 * one request and returns nothing. The constructor passes the IActionListener straight to
 * BaseImpl.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.IAccount;

import java.util.HashMap;

/**
 * 账户实现类
 */
public class AccountImpl extends BaseImpl implements IAccount {
    public AccountImpl(Context context, IActionListener listener) {
        super(context, listener);
    }
    @Override
    public void setUesrPayCode(String pWord, String code) {
        HashMap<String, String> args = Controller.getParams();
        // The password goes as paypwd, together with the code.
        args.put("paypwd", pWord);
        args.put("code",code);
        request("USER_SET_PAY_CODE", args, "", true);
    }

    @Override
    public void setfogestPsw(String psw,String vCode,String number) {
        // number is sent as the number field, next to the new password and vCode.
        HashMap<String, String> params = Controller.getParams();
        params.put("password", psw);
        params.put("code",vCode);
        params.put("number",number);
        request("USER_FORGET_PSW", params, "", true);
    }

    @Override
    public void whetherSetPayCode() {
        HashMap<String, String> args = Controller.getParams();
        // Takes no arguments of its own; only what getParams() supplies is sent.
        request("PAY_CODE_SETTING_WHTEHR", args, "", true);
    }
}
