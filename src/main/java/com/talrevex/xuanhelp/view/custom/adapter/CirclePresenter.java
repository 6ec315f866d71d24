/*
 * Connects the circle screen to CircleModel: deletes and new comments go to the model with a
 * callback, and only when the model calls loadSuccess does the presenter push the matching change
 * to the view. Ids, positions and comment settings are captured as final locals, so each callback
 * can tell the view exactly which row to change. addFavort and showEditTextBody skip the model and
 * update the view at once. The view reference is shared by every path and cleared by recycle(), so
 * each view call is guarded and late callbacks do nothing.
 */
package com.talrevex.xuanhelp.view.custom.adapter;

import android.view.View;

import com.talrevex.xuanhelp.model.circle.entity.CircleCommentsData;
import com.talrevex.xuanhelp.model.circle.entity.CircleZanData;
import com.talrevex.xuanhelp.util.DatasUtil;
import com.talrevex.xuanhelp.view.custom.adapter.bean.CircleModel;
import com.talrevex.xuanhelp.view.custom.adapter.bean.CommentConfig;
import com.talrevex.xuanhelp.view.custom.adapter.contract.CircleContract;
import com.talrevex.xuanhelp.view.custom.adapter.listener.IDataRequestListener;

public class CirclePresenter implements CircleContract.Presenter {
    private CircleModel circleModel = new CircleModel();
    /**
     * Set in the constructor and nulled by recycle(); every use below checks it first.
     */
    private CircleContract.View view;

    public CirclePresenter(CircleContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page) {
        DatasUtil.createCircleDatas();
        if (view != null) {

        }
    }

    @Override
    public void deleteCircle(final String circleId) {
        // The model is given only the listener, so circleId is kept in the closure to tell the
        // view which circle to remove.
        circleModel.deleteCircle(new IDataRequestListener() {

            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteCircle(circleId);
                }
            }

        });
    }

    @Override
    public void addFavort(int circlePosition, String circleId, CircleZanData zanData) {
        if (view != null) {
            view.update2AddFavorite(circlePosition, circleId, zanData);
        }
    }

    @Override
    public void deleteFavort(final int circlePosition, final String favortId, final String circleId) {
        circleModel.deleteFavort(new IDataRequestListener() {

            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteFavort(circlePosition, favortId, circleId);
                }
            }
        });
    }

    public void addComment(final String content, final CommentConfig config) {
        // A null config has no type, id or position to build from, so the call returns before
        // reaching the model.
        if (config == null) {
            return;
        }
        circleModel.addComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                CircleCommentsData addItem = null;
                // A PUBLIC comment gets empty notice fields; a REPLY copies the name and id of
                // config.replyUser, which must then be non-null; any other type reaches the view
                // as a null item.
                if (config.commentType == CommentConfig.Type.PUBLIC) {
                    addItem = new CircleCommentsData();
                    addItem.setContent(content);
                    addItem.setId(config.id);
                    addItem.setNotice_id("");
                    addItem.setNotice_nickname("");
                } else if (config.commentType == CommentConfig.Type.REPLY) {
                    addItem = new CircleCommentsData();
                    addItem.setContent(content);
                    addItem.setId(config.id);
                    addItem.setNotice_nickname(config.replyUser.getName());
                    addItem.setNotice_id(config.replyUser.getId());
                }
                if (view != null) {
                    view.update2AddComment(config.circlePosition, addItem);
                }
            }
        });
    }

    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        circleModel.deleteComment(new IDataRequestListener() {

            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId);
                }
            }
        });
    }

    public void showEditTextBody(CommentConfig config) {
        if (view != null) {
            view.updateEditTextBodyVisible(View.VISIBLE, config);
        }
    }

    /**
     * Call when the view goes away; afterwards pending model callbacks and presenter calls reach
     * no view.
     */
    public void recycle() {
        view = null;

    }

}
