/*
 * Plain holder for one image's address with its width and height.
 */
package com.talrevex.xuanhelp.view.custom.adapter.bean;

public class PhotoInfo {
    public String url;
    public int w;
    public int h;
}
