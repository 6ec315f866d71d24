/*
 * Shows one request to withdraw money from a shared wallet, identified by the "classify_id" intent
 * extra, and lets the viewer agree or refuse it. onCreate shows a loading indicator and asks the
 * IWish controller for the request detail. Results come back through onActionSucc, which branches
 * on the action string to fill the avatars and the name line and to set which buttons are visible
 * from the isshow and status fields. The accept and refuse clicks send a decision only while
 * isShow is "true", and a successful decision triggers a fresh detail request, so the screen is
 * always redrawn from the server's state. Any failure shows the server message and hides the
 * loading indicator.
 */
package com.talrevex.xuanhelp.view.ui.wish;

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
import com.talrevex.xuanhelp.model.wish.LoverTakeMoneyOutDetailResult;
import com.talrevex.xuanhelp.model.wish.entity.LoverTakeMoneyOutDetailData;
import com.talrevex.xuanhelp.model.wish.entity.WishDetailData;
import com.talrevex.xuanhelp.model.wish.entity.WishDetailResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IWish;

@WLayout(layoutId = R.layout.activity_lover_take_money_out)
public class WishLoverTakeMoneyOutActivity extends BaseActivity{
    /**
     * Controller created in onCreate with this activity as its callback, so its responses arrive
     * in onActionSucc and onActionFail.
     */
    IWish iWish;
    /**
     * Request id read once from the intent and reused for the detail query and for every decision
     * sent.
     */
    String id;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.sdv_my_pic)
    SimpleDraweeView sdvMyPic;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.sdv_lover_pic)
    SimpleDraweeView sdvLoverPic;
    @BindView(R.id.ll_tag)
    RelativeLayout llTag;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    /**
     * isshow flag of the most recent detail response; both detail branches write it and doAccept
     * and doRefuse read it to decide whether a click does anything.
     */
    String isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id=getIntent().getStringExtra("classify_id");
        // The indicator stays up until a detail branch or onActionFail hides it.
        LoadingUtil.show(mContext);
        iWish = mController.getIWish(mContext, this);
        // The response is handled in onActionSucc.
        iWish.wishLoverTakeOutMoneyDetail(id);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Invite-detail branch, which also changes the heart icon and the connecting line, not
        // just the buttons.
        if ("WISH_INVITE_DETAIL".equals(result.getAction())) {
            WishDetailData invitedetailData = ((WishDetailResult) result).getData();
            String request_headimg =invitedetailData.getRequest_headimg();
            String reception_headimg = invitedetailData.getReception_headimg();
            String nickname =  invitedetailData.getNickname();
            isShow = invitedetailData.getIsshow();
            String status = invitedetailData.getStatus();
            // With isShow "false", status "1" shows the red line, the whole heart and only the
            // accept button relabelled; "2" shows the gray line, the half heart and only refuse
            // marked as refused. Any other status leaves the views as they were. Any isShow value
            // other than "false" shows both buttons.
            if (isShow.equals("false")){
                if (status.equals("1")){
                    ivLine.setBackgroundResource(R.mipmap.icon_line_red);
                    ivHeart.setImageResource(R.mipmap.icon_heart_whole);
                    btnAccept.setVisibility(View.VISIBLE);
                    btnAccept.setText("解除关系");
                    btnRefuse.setVisibility(View.INVISIBLE);
                }else if (status.equals("2")){
                    ivLine.setBackgroundResource(R.mipmap.icon_line_gray);
                    ivHeart.setImageResource(R.mipmap.icon_heart_half);
                    btnAccept.setVisibility(View.INVISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                    btnRefuse.setText("已拒绝");
                }
            }else {
                btnAccept.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
            }

            tvName.setText(nickname);
            sdvMyPic.setImageURI(UriUtil.getImage(request_headimg));
            sdvLoverPic.setImageURI(UriUtil.getImage(reception_headimg));

            // The content container is made visible only in this branch.
            llShow.setVisibility(View.VISIBLE);
            LoadingUtil.hide();
        } else if ("WISH_ATTITUDE".equals(result.getAction())) {


        } else if ("WISH_LOVER_TAKE_OUT_DETAIL".equals(result.getAction())) {
            //isShow 判断显示
            //status 判断状态
            //money 提取金额

            LoverTakeMoneyOutDetailData detailData = ((LoverTakeMoneyOutDetailResult) result).getData();
            // Request and consent sides map to the left and right avatars.
            String useRequestImg = detailData.getUseRequestImg();
            String userConsentImg = detailData.getUserConsentImg();
            String status = detailData.getStatus();
            isShow = detailData.getIsshow();
            String money = detailData.getMoney();
            String useRequestNickname = detailData.getUseRequestNickname();
            String userConsentNickname = detailData.getUserConsentNickname();

            sdvMyPic.setImageURI(UriUtil.getImage(useRequestImg));
            sdvLoverPic.setImageURI(UriUtil.getImage(userConsentImg));
            // For nickname "Lin" and money "50" the line reads "Lin" + the withdrawal phrase +
            // "50"; money is appended as given, with no formatting.
            tvName.setText(useRequestNickname + "申请从情侣钱包中取出" + money);
            // Same rules as the invite branch, but only button visibility and labels change:
            // status "1" leaves only accept, labelled agreed; "2" leaves only refuse, labelled
            // refused; other isShow values show both.
            if (isShow.equals("false")){
                if (status.equals("1")){
                    btnAccept.setVisibility(View.VISIBLE);
                    btnAccept.setText("已同意");
                    btnRefuse.setVisibility(View.INVISIBLE);
                }else if (status.equals("2")){
                    btnAccept.setVisibility(View.INVISIBLE);
                    btnRefuse.setVisibility(View.VISIBLE);
                    btnRefuse.setText("已拒绝");
                }
            }else {
                btnAccept.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
            }
            LoadingUtil.hide();
        } else if ("WISH_DRAW_MONEY_AGREE_OR_NOT".equals(result.getAction())) {
            // After a decision succeeds the detail is fetched again, so the buttons switch to the
            // final agreed or refused state; no loading indicator is shown for this reload.
            iWish.wishLoverTakeOutMoneyDetail(id);
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);

        // Shows the server's message for any failed action, including failed decisions.
        ToastUtil.shortToast(mContext,result.getMsg());
        LoadingUtil.hide();
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @OnClick(R.id.btn_accept)
    void doAccept(){
        // Decision "1" is sent only while the request is still open (isShow "true"); otherwise the
        // click does nothing.
        if (isShow.equals("true")){
            iWish.wishDrawMoneyAgreeOrNot("1",id);
        }
    }

    @OnClick(R.id.btn_refuse)
    void doRefuse(){
        // Decision "2" refuses, under the same isShow rule as doAccept.
        if (isShow.equals("true")){
            iWish.wishDrawMoneyAgreeOrNot("2",id);
        }
    }
}
