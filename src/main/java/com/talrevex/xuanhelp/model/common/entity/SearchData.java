/*
 * Holds one search hit with id, image, title, remarks and time, all plain Strings with no checks.
 * No field names the kind of hit, so the caller must know which search produced it before acting
 * on id.
 */
package com.talrevex.xuanhelp.model.common.entity;

import java.io.Serializable;

/**
 * 类描述：一条搜索结果
 */
public class SearchData implements Serializable {
    String id;
    String img;
    String title;
    String remarks;
    String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
