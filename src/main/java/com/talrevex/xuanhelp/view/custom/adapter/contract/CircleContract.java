/*
 * Pairs a View contract and a Presenter contract for a circle feed. Presenter calls request
 * deleting circles, likes and comments, adding likes, and loading. View callbacks receive the
 * resulting list changes keyed by circle position, and the view also inherits loading and error
 * display from BaseView.
 */
package com.talrevex.xuanhelp.view.custom.adapter.contract;

import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;
import com.talrevex.xuanhelp.model.circle.entity.CircleCommentsData;
import com.talrevex.xuanhelp.model.circle.entity.CircleZanData;
import com.talrevex.xuanhelp.view.custom.adapter.bean.CommentConfig;

import java.util.List;

public interface CircleContract {
    interface View extends BaseView {
        void update2DeleteCircle(String circleId);
        void update2AddFavorite(int circlePosition, String addItem, CircleZanData addZanId);
        /**
         * 删除点赞
         */
        void update2DeleteFavort(int circlePosition, String zanId, String zanUserId);
        void update2AddComment(int circlePosition, CircleCommentsData addItem);
        void update2DeleteComment(int circlePosition, String commentId);

        void update2loadData(int loadType, List<CircleAllData> datas);
        /**
         * The config tells which circle and comment position, comment kind and reply user the
         * input being shown or hidden is aimed at.
         */
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

    }

    interface Presenter extends BasePresenter {
        void deleteCircle(String circleId);

        void addFavort(int circlePosition, String circleId, CircleZanData addZanData);

        void deleteFavort(int circlePosition, String circleId, String zanUserId);
        void deleteComment(int circlePosition, String commentId);
        void loadData(int refreshType);
    }
}
