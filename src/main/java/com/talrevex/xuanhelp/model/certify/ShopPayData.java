/*
 * Holds the shop deposit amount, the is_bond flag and the order id, all as Strings. A caller that
 * tests is_bond or does arithmetic on amount must compare or parse the text itself.
 */
package com.talrevex.xuanhelp.model.certify;

import java.io.Serializable;

/**
 * 类描述：店铺保证金的金额、是否已缴（is_bond）和订单号
 */
public class ShopPayData implements Serializable {
    String amount;
    String is_bond;
    String oid;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIs_bond() {
        return is_bond;
    }

    public void setIs_bond(String is_bond) {
        this.is_bond = is_bond;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
