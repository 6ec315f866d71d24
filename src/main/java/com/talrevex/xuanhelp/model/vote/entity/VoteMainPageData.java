/*
 * Pairs two lists, ad holding VoteMainBanner items and list holding VoteMainActivityData items,
 * with accessors and a toString that prints both.
 */
package com.talrevex.xuanhelp.model.vote.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class VoteMainPageData implements Serializable {
    /**
     * Both lists are held by reference and default to null, so a caller must check for null before
     * iterating them.
     */
    ArrayList<VoteMainBanner> ad;
    ArrayList<VoteMainActivityData> list;

    public ArrayList<VoteMainBanner> getAd() {
        return ad;
    }

    public void setAd(ArrayList<VoteMainBanner> ad) {
        this.ad = ad;
    }

    public ArrayList<VoteMainActivityData> getList() {
        return list;
    }

    public void setList(ArrayList<VoteMainActivityData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "VoteMainPageData{" +
                "ad=" + ad +
                ", list=" + list +
                '}';
    }
}
