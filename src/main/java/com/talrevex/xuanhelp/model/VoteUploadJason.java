package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * 类描述：上传的投票选项，由 Gson 转成 JSON；
 * 新选项的 id 为空，img 为已上传图片的地址或空
 */
public class VoteUploadJason implements Serializable {
    String id;
    String name;
    String img;

    public VoteUploadJason(String id, String name, String img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }
}
