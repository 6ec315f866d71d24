/*
 * A serializable, getter-only entry of symbol, describe, create_time and amount strings. amount
 * stays text, so callers must parse it before any arithmetic.
 */
package com.talrevex.xuanhelp.model.money.entity;

import java.io.Serializable;

public class RedPackageUserDetailData implements Serializable {
    String symbol;
    String describe;
    String create_time;
    String amount;

    public String getSymbol() {
        return symbol;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAmount() {
        return amount;
    }
}
