/*
 * One serializable list row of headimg, nickname, amount, create_time and best, all strings. They
 * are exposed only through getters, so code outside this package cannot change them through its
 * methods.
 */
package com.talrevex.xuanhelp.model.money;

import java.io.Serializable;

public class RedPackageTakeListData implements Serializable {
    String headimg;
    String nickname;
    String amount;
    String create_time;
    String best;

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getBest() {
        return best;
    }
}
