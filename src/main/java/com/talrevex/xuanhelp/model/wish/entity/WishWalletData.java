/*
 * Serializable payload that pairs the shared Wallet with a list of WishListData rows, so both come
 * from one answer. Nothing here fills or checks the fields, so getWallet and getWishList may
 * return null.
 */
package com.talrevex.xuanhelp.model.wish.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class WishWalletData implements Serializable {
    Wallet wallet;
    /**
     * Declared as ArrayList rather than List because ArrayList is Serializable, which keeps the
     * whole object Serializable.
     */
    ArrayList<WishListData> wishList;

    public Wallet getWallet() {
        return wallet;
    }

    public ArrayList<WishListData> getWishList() {
        return wishList;
    }

    /**
     * The couple's shared wallet: its id, both partners' ids and avatars, and the money in it.
     */
    public static class Wallet implements Serializable {
        String id;
        String user_A;
        String user_B;
        String headimg_A;
        String headimg_B;
        /**
         * The total is text; parse it before arithmetic.
         */
        String all_money;

        public String getId() {
            return id;
        }

        public String getUser_A() {
            return user_A;
        }

        public String getUser_B() {
            return user_B;
        }

        public String getHeadimg_A() {
            return headimg_A;
        }

        public String getHeadimg_B() {
            return headimg_B;
        }

        public String getAll_money() {
            return all_money;
        }
    }
}
