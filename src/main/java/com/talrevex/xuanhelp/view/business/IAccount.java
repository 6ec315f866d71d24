/*
 * Declares three account requests that take string arguments and return nothing.
 */
package com.talrevex.xuanhelp.view.business;

public interface IAccount {
    void setUesrPayCode(String pWord, String code);
    void setfogestPsw(String psw,String vCode,String number);
    void whetherSetPayCode();
}
