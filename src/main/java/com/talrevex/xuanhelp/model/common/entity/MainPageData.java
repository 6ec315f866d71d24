/*
 * Holds the home-page payload: two String fields (moment and notice), a banner list and a
 * recommendation list. Both lists are returned by reference and may be null until set.
 */
package com.talrevex.xuanhelp.model.common.entity;

import com.talrevex.xuanhelp.model.common.BannerData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：首页数据；notice 为未读消息数，ad 为轮播图，recommend 为推荐列表
 */
public class MainPageData implements Serializable {
    String moment;
    /**
     * notice is text, so check it for null and parse it before any numeric use, because parsing
     * null throws.
     */
    String notice;
    ArrayList<BannerData> ad;
    ArrayList<RecommentData> recommend;

    public String getMoment() {
        return moment;
    }

    public void setMoment(String moment) {
        this.moment = moment;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public ArrayList<BannerData> getAd() {
        return ad;
    }

    public void setAd(ArrayList<BannerData> ad) {
        this.ad = ad;
    }

    public ArrayList<RecommentData> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<RecommentData> recommend) {
        this.recommend = recommend;
    }
}
