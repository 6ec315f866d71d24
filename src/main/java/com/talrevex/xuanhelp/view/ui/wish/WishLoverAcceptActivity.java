package com.talrevex.xuanhelp.view.ui.wish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.wish.entity.WishDetailData;
import com.talrevex.xuanhelp.model.wish.entity.WishDetailResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IWish;

/**
 * Shows an invitation between two users. It is loaded by id and redrawn from the server after each
 * accept or refuse reply.
 */
@WLayout(layoutId = R.layout.activity_lover_accept)
public class WishLoverAcceptActivity extends BaseActivity {
    @BindView(R.id.ll_tag) RelativeLayout llTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    String id;
    @BindView(R.id.iv_heart) ImageView ivHeart;
    @BindView(R.id.sdv_my_pic) SimpleDraweeView sdvMyPic;
    @BindView(R.id.sdv_lover_pic) SimpleDraweeView sdvLoverPic;
    @BindView(R.id.btn_accept) Button btnAccept;
    @BindView(R.id.btn_refuse) TextView btnRefuse;
    @BindView(R.id.ll_show) LinearLayout llShow;
    @BindView(R.id.iv_line) ImageView ivLine;
    IWish iWish;
    /**
     * Starts as "" rather than null so the click handlers can compare it before the detail has
     * loaded. Until then, neither handler sends a request.
     */
    String isShow = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        // The loading overlay stays up until the detail arrives or a call fails. Both callbacks
        // hide it.
        LoadingUtil.show(mContext);
        iWish = mController.getIWish(mContext, this);
        iWish.inviteDetail(id);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if("WISH_INVITE_DETAIL".equals(action)){
            WishDetailData wishDetailData = ((WishDetailResult) result).getData();
            // request_headimg is drawn into sdvMyPic and reception_headimg into sdvLoverPic.
            String loverId = wishDetailData.getRequest_headimg();
            String myUrl = wishDetailData.getReception_headimg();
            String nickname = wishDetailData.getNickname();
            isShow = wishDetailData.getIsshow();
            String status = wishDetailData.getStatus();

            // When isShow is "false", status "1" draws the red line and whole heart, and status
            // "2" draws the gray line and half heart with the refused label. Any other status
            // leaves the layout's defaults in place.
            if(isShow.equals("false")){
                if(status.equals("1")){
                    ivLine.setBackgroundResource(R.mipmap.icon_line_red);
                    ivHeart.setImageResource(R.mipmap.icon_heart_whole);
                    btnAccept.setVisibility(View.GONE);
                    btnAccept.setText("解除关系");
                    btnRefuse.setVisibility(View.INVISIBLE);
                }
                else if(status.equals("2")){
                    ivLine.setBackgroundResource(R.mipmap.icon_line_gray);
                    ivHeart.setImageResource(R.mipmap.icon_heart_half);
                    btnAccept.setVisibility(View.INVISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                    btnRefuse.setText("已拒绝");
                }
            }else {
                // Any isShow value other than "false" shows both buttons.
                btnAccept.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
            }
            tvName.setText(nickname);
            sdvMyPic.setImageURI(UriUtil.getImage(loverId));
            sdvLoverPic.setImageURI(UriUtil.getImage(myUrl));
            // The content block is made visible only after every field has been filled.
            llShow.setVisibility(View.VISIBLE);
            LoadingUtil.hide();
        }else if("WISH_ATTITUDE".equals(action)){
            // After an accept or refuse reply, the detail is fetched again so the screen reflects
            // the server's state instead of a local guess.
            iWish.inviteDetail(id);
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        // Hiding the overlay here keeps a failed request from leaving it on screen.
        LoadingUtil.hide();
    }

    @OnClick(com.talrevex.xuanhelp.R.id.iv_back)
    void doBack(){
        finish();
    }
    @OnClick(R.id.btn_accept)
    void doAccept(){
        // A reply is sent only while isShow is "true". "1" is sent on accept and "2" on refuse.
        if(isShow.equals("true")){
            iWish.wishLoverAccept(id,"1");
        }

        else {
            if(btnAccept.equals("解除关系")){
                Intent intent = new Intent(mContext,WishLoverBreakActivity.class);
                startActivity(intent);
            }
        }

    }
    @OnClick(R.id.btn_refuse)
    void doRefuse(){
        if(isShow.equals("true"))
            iWish.wishLoverAccept(id,"2");
    }
}
