/*
 * Builds request parameters for wish and shared-wallet actions: creating or editing wishes,
 * deposits and withdrawals, partner invitations and their answers, and detail lookups. Each method
 * adds its fields to the map from Controller.getParams() and calls request with a fixed action
 * key. None of them uploads files or keeps state between calls.
 */
package com.talrevex.xuanhelp.view.business.implement;

import android.content.Context;

import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.view.business.BaseImpl;
import com.talrevex.xuanhelp.view.business.IWish;

import java.util.HashMap;

public class WishImpl extends BaseImpl implements IWish {


    /**
     * Context and listener go straight to BaseImpl, the class the request helper belongs to.
     */
    public WishImpl(Context context, IActionListener listener) {
        super(context, listener);
    }

    /**
     * wish_id is sent as given alongside the name and amount; the single WISH_CREATE_OR_MODIFY key
     * serves both creating and editing.
     */
    @Override
    public void createWish(String wish_name, String money, String wish_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("wish_name", wish_name);
        params.put("money", money);
        params.put("wish_id", wish_id);
        request("WISH_CREATE_OR_MODIFY", params, "", true);
    }

    /**
     * Adds no fields of its own and sends only what Controller.getParams() supplies.
     */
    @Override
    public void wishMoney() {
        HashMap<String, String> params = Controller.getParams();
        request("WISH_WALLET", params, "", true);
    }

    @Override
    public void wishDelete(String wish_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("wish_id", wish_id);
        request("WISH_DELETE", params, "", true);
    }

    @Override
    public void inviteLover(String user_reception) {
        HashMap<String, String> params = Controller.getParams();
        params.put("user_reception", user_reception);
        request("WISH_INVITE_LOVER", params, "", true);
    }

    @Override
    public void inviteDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("WISH_INVITE_DETAIL", params, "", true);
    }

    @Override
    public void wishDeposit(String money) {
        HashMap<String, String> params = Controller.getParams();
        params.put("money", money);
        request("WISH_DEPOSIT", params, "", true);
    }

    /**
     * The signature takes status before id, while wishLoverAccept takes id before status. Both are
     * plain strings, so a caller must follow each signature or the values swap unnoticed.
     */
    @Override
    public void wishDrawMoneyAgreeOrNot(String status, String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("status", status);
        params.put("id", id);
        request("WISH_DRAW_MONEY_AGREE_OR_NOT", params, "", true);
    }

    @Override
    public void wishLoverAccept(String id, String status) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        params.put("status", status);
        request("WISH_ATTITUDE", params, "", true);
    }

    /**
     * The target user and the wallet are both sent, identifying which shared wallet the break
     * applies to.
     */
    @Override
    public void wishLoverBreakSent(String user_reception, String wallet_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("user_reception", user_reception);
        params.put("wallet_id", wallet_id);
        request("WISH_BREAK_SENT", params, "", true);
    }

    /**
     * The amount and the wallet it is drawn from go together under WISH_MONEY_TAKE.
     */
    @Override
    public void wishTakeMoney(String money, String wallet_id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("money", money);
        params.put("wallet_id", wallet_id);
        request("WISH_MONEY_TAKE", params, "", true);
    }

    /**
     * Same status-then-id signature order as wishDrawMoneyAgreeOrNot, under a different action
     * key.
     */
    @Override
    public void wishLoverRelationAgreeOrNot(String status, String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        params.put("status", status);
        request("WISH_LOVER_RELATION_AGREE", params, "", true);
    }

    /**
     * Withdrawal details and break details, below, are both looked up by a single id under their
     * own keys.
     */
    @Override
    public void wishLoverTakeOutMoneyDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("WISH_LOVER_TAKE_OUT_DETAIL", params, "", true);
    }

    @Override
    public void wishLoverBrokenDetail(String id) {
        HashMap<String, String> params = Controller.getParams();
        params.put("id", id);
        request("WISH_LOVER_BROKEN_DETAIL", params, "", true);
    }
}
