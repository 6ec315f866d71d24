/*
 * Holds the list of picked photo strings passed to the constructor.
 */
package com.talrevex.xuanhelp.eventbus;

import com.talrevex.xuanhelp.util.ListUtil;

import java.util.ArrayList;

/**
 * 类描述：多选图片确定事件
 */
public class PhotoPickConfirmEvent {
    private ArrayList<String> mPhotoPicks;
    public PhotoPickConfirmEvent(ArrayList<String> list)
    {
        mPhotoPicks = list;
    }

    public ArrayList<String> getPhotoPicks() {
        // A list that ListUtil.isEmpty flags is replaced by a new ArrayList stored in the field,
        // so later calls return that same instance.
        if (ListUtil.isEmpty(mPhotoPicks)) {
            mPhotoPicks = new ArrayList<>();
        }
        return mPhotoPicks;
    }

}
