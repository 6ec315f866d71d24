/*
 * Holds the withdrawal settings for two payout methods side by side: an Alipay account and name,
 * and a bank account, name and address. choice is plain text, and nothing here makes sure the
 * chosen method's fields are filled. A caller must check those fields before submitting.
 */
package com.talrevex.xuanhelp.model.common.entity;

import java.io.Serializable;

/**
 * 类描述：提现账户；choice 为选中的提现方式
 */
public class WithDrawData implements Serializable {
    String choice;
    String alipay_account;
    String alipay_name;
    String bank_account;
    String bank_name;
    String bank_address;

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_address() {
        return bank_address;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }
}
