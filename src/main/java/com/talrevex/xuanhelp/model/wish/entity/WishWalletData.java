package com.talrevex.xuanhelp.model.wish.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class WishWalletData implements Serializable {
    Wallet wallet;
    ArrayList<WishListData> wishList;

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public ArrayList<WishListData> getWishList() {
        return wishList;
    }

    public void setWishList(ArrayList<WishListData> wishList) {
        this.wishList = wishList;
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
        String all_money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_A() {
            return user_A;
        }

        public void setUser_A(String user_A) {
            this.user_A = user_A;
        }

        public String getUser_B() {
            return user_B;
        }

        public void setUser_B(String user_B) {
            this.user_B = user_B;
        }

        public String getHeadimg_A() {
            return headimg_A;
        }

        public void setHeadimg_A(String headimg_A) {
            this.headimg_A = headimg_A;
        }

        public String getHeadimg_B() {
            return headimg_B;
        }

        public void setHeadimg_B(String headimg_B) {
            this.headimg_B = headimg_B;
        }

        public String getAll_money() {
            return all_money;
        }

        public void setAll_money(String all_money) {
            this.all_money = all_money;
        }
    }
}
