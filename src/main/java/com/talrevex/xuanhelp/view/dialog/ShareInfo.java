package com.talrevex.xuanhelp.view.dialog;

import java.io.Serializable;

/**
 * What a share sheet shares: a title and an image url ("" for the app's own picture), and, for a
 * product or store, its id and the kind of news it becomes ("1" product, "2" store).
 */
public class ShareInfo implements Serializable {
    private String title;
    private String image;
    private String id;
    private String newsType;

    public ShareInfo(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public ShareInfo(String title, String image, String id, String newsType) {
        this.title = title;
        this.image = image;
        this.id = id;
        this.newsType = newsType;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getNewsType() {
        return newsType;
    }
}
