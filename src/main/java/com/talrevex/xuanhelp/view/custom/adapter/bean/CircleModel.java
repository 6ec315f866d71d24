package com.talrevex.xuanhelp.view.custom.adapter.bean;

import com.talrevex.xuanhelp.view.custom.adapter.listener.IDataRequestListener;

/**
 * The presenter's data step for circle edits. The screen itself sends each change to the server
 * when the presenter hands it on, so every step here succeeds at once.
 */
public class CircleModel {

    public void deleteCircle(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void deleteFavort(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void addComment(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void deleteComment(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }
}
