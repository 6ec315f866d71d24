/*
 * Shows a wallet shared by two users: their avatars, the total money and the wishes attached to
 * it. onResume requests the wallet each time the screen shows, and onActionSucc fills wishId,
 * headA, headB and loverId from the WISH_WALLET result. Those fields decide what the title button
 * and the deposit, draw and wish buttons do, and they stay null until the first result arrives.
 * Tapping a wish opens it for editing.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beiing.flikerprogressbar.FlikerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.wish.WishWalletResult;
import com.talrevex.xuanhelp.model.wish.entity.WishListData;
import com.talrevex.xuanhelp.model.wish.entity.WishWalletData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IWish;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.wish.WishDepositActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishDrawMoneyActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishLoverBreakActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishLoverInviteActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishModifyActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishesCreateActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_my_lover_wallet)
public class MyLoverWalletActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(com.talrevex.xuanhelp.R.id.sdv_my_pic)
    SimpleDraweeView sdvMyPic;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.cv_view_below)
    CardView cvViewBelow;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.sdv_lover_pic)
    SimpleDraweeView sdvLoverPic;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    WBaseRecyclerAdapter<WishListData> stringWBaseRecyclerAdapter;
    FlikerProgressBar roundProgressbar;
    @BindView(R.id.btn_deposit)
    Button btnDeposit;
    @BindView(R.id.btn_draw)
    Button btnDraw;
    @BindView(R.id.btn_wish)
    Button btnWish;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Member ids of the wallet's two sides; the screen treats the pair as complete only when both
     * are non-null.
     */
    String headA, headB;
    /**
     * Wallet id from the last result; null until the first WISH_WALLET result, which makes deposit
     * and draw ignore clicks.
     */
    String wishId;
    /**
     * Member id of whichever side is not the current user, passed on to WishLoverBreakActivity.
     */
    String loverId;
    IWish iWish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // With both sides present the title button opens WishLoverBreakActivity with the
                // wallet id, the other user's id and the displayed total; otherwise it opens
                // WishLoverInviteActivity.
                if (headA != null && headB != null) {
                    Intent intent = new Intent(mContext, WishLoverBreakActivity.class);
                    intent.putExtra("wishId", wishId);
                    intent.putExtra("classify_id", loverId);
                    intent.putExtra("classify_name", tvMyMoney.getText().toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WishLoverInviteActivity.class);
                    startActivity(intent);
                }
            }
        });
        sdvMyPic.setImageURI(SPUser.getAvatar(mContext));
        initAdapter();
        rlList.setLayoutManager(new LinearLayoutManager(mContext));
        rlList.setAdapter(stringWBaseRecyclerAdapter);
        // Created in onCreate so it exists before onResume, which calls wishMoney on it each time
        // the screen returns to the front.
        iWish = mController.getIWish(mContext, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        iWish.wishMoney();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("WISH_WALLET".equals(result.getAction())) {
            WishWalletResult wishWalletResult = (WishWalletResult) result;
            WishWalletData data = wishWalletResult.getData();
            // data and its wallet must be non-null, since the next lines dereference both.
            wishId = data.getWallet().getId();
            headA = data.getWallet().getUser_A();
            headB = data.getWallet().getUser_B();
            String headimg_A = data.getWallet().getHeadimg_A();
            String headimg_B = data.getWallet().getHeadimg_B();
            String all_money = data.getWallet().getAll_money();
            // A side equal to the current member is skipped; the other side becomes loverId and
            // supplies the partner avatar. B is checked after A, so if neither matches, B's values
            // win; if both are null, loverId keeps its earlier value.
            if (headA != null) {
                if (headA.equals(SPUser.getMember_id(mContext))) {
                } else {
                    loverId = headA;
                    sdvLoverPic.setImageURI(UriUtil.getImage(headimg_A));
                }
            }
            if (headB != null) {
                if (headB.equals(SPUser.getMember_id(mContext))) {
                } else {
                    loverId = headB;
                    sdvLoverPic.setImageURI(UriUtil.getImage(headimg_B));
                }
            }
            // The title text follows the same both-present test that onFunctionClick uses.
            if (headA == null || headB == null) {
                tvTitle.setFunctionText("邀请另一半");
            } else {
                tvTitle.setFunctionText("解除关系");
            }
            tvMyMoney.setText(all_money);
            // The heart image depends only on headB, e.g. A set and B null gives the half heart.
            if (headB != null) {
                ivHeart.setImageResource(R.mipmap.icon_heart_whole);
            } else {
                ivHeart.setImageResource(R.mipmap.icon_heart_half);
            }


            ArrayList<WishListData> wishList = data.getWishList();
            // An empty or null list keeps the adapter's previous rows but hides their card and
            // shows the empty text instead.
            if (!ListUtil.isEmpty(wishList)) {
                stringWBaseRecyclerAdapter.setList(wishList);
                stringWBaseRecyclerAdapter.notifyDataSetChanged();

                tvEmpty.setVisibility(View.GONE);
                cvViewBelow.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                cvViewBelow.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Any failed action, not only the wallet request, shows the result's message as a toast.
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    private void initAdapter() {
        stringWBaseRecyclerAdapter = new WBaseRecyclerAdapter<WishListData>(mContext, new ArrayList<>(), R.layout.item_wish_list) {
            @Override
            public void convert(ViewHolder holder, ArrayList<WishListData> list, int i) {
                super.convert(holder, list, i);
                WishListData wishListData = list.get(i);
                String percentage = wishListData.getPercentage();
                String wish_name = wishListData.getWish_name();
                String money = wishListData.getMoney();
                // strip the trailing percent sign unless the value is exactly "100"
                String progress = percentage;
                if (!percentage.equals("100")) {
                    progress = percentage.substring(0, percentage.length() - 1);
                }
                FlikerProgressBar particleLoadingView = holder.getView(R.id.round_flikerbar);
                // E.g. "45%" is trimmed to "45" and sets the bar to 45.0, while "100" passes
                // through whole; a value that isn't numeric after trimming makes parseFloat throw.
                particleLoadingView.setProgress(Float.parseFloat(progress));
                SimpleDraweeView sdv_pic = holder.getView(R.id.sdv_pic);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_percents = holder.getView(R.id.tv_percents);
                tv_name.setText(wish_name);
                tv_price.setText(money);
                // Shows the untrimmed percentage, e.g. "45%".
                tv_percents.setText(percentage);
            }
        };
        stringWBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                WishListData wishListData = stringWBaseRecyclerAdapter.getList().get(position);
                Intent intent = new Intent(mContext, WishModifyActivity.class);
                // The whole WishListData goes as the "wish" extra, so the type must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("wish", wishListData);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_deposit)
    void doDeposit() {
        // A null wishId means no wallet result yet, so the click does nothing; "0" gets a toast
        // saying there is no partner yet, and any other id opens the deposit screen with it as
        // classify_id.
        if (wishId == null) return;
        if (wishId.equals("0")) {
            ToastUtil.shortToast(mContext, "您还没有另一半呦！暂时不可以存钱");
        } else {
            Intent intent = new Intent(mContext, WishDepositActivity.class);
            intent.putExtra("classify_id", wishId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_draw)
    void doDraw() {
        // Same guard as doDeposit: ignored before the first result, a toast for wallet id "0",
        // otherwise the draw screen with the wallet id.
        if (wishId == null) return;
        if (wishId.equals("0")) {
            ToastUtil.shortToast(mContext, "您还没有另一半呦！暂时不可以取钱");
        } else {
            Intent intent = new Intent(mContext, WishDrawMoneyActivity.class);
            intent.putExtra("classify_id", wishId);
            startActivity(intent);
        }

    }

    @OnClick(R.id.btn_wish)
    void doWish() {
        // Uses the head fields rather than wishId, so the button also refuses before the first
        // result arrives, when both are still null.
        if (headA == null || headB == null) {
            ToastUtil.shortToast(mContext, "您还没有另一半呦！不可以创建共同心愿");
        } else {
            Intent intent = new Intent(mContext, WishesCreateActivity.class);
            startActivity(intent);
        }
    }
}
