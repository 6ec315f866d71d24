/*
 * Shows one red packet's details: the sender's avatar and name, the message text, the packet count
 * and remainder, and the list of who took what amount. It also offers an open dialog while the
 * current member may still claim. onCreate reads a RedpackageContent from the intent extra
 * "classify_id", shows the loader and asks IMoney for the detail by order id. Results arrive in
 * onActionSucc, keyed by the result's action string. After a successful single or group open the
 * detail is requested again, so the screen refreshes through the same detail branch.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.RedpackageContent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.RedPackageTakeListData;
import com.talrevex.xuanhelp.model.money.RedpackageDetail;
import com.talrevex.xuanhelp.model.money.entity.RedpackageDetailData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IMoney;
import com.talrevex.xuanhelp.view.dialog.RedpackageOpenDialog;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_red_package_detail)
public class RedPackageDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_function)
    ImageView ivFunction;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.fl_function)
    FrameLayout flFunction;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_extra)
    TextView tvExtra;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_red_left)
    TextView tvRedLeft;
    /**
     * Starts with an empty list and is filled only from detail responses.
     */
    WBaseRecyclerAdapter<RedPackageTakeListData> redPackageTakeListDataWBaseRecyclerAdapter;
    IMoney iMoney;
    /**
     * The packet passed in through the intent; its order id keys every detail and open request,
     * and its group id is used for group opens.
     */
    RedpackageContent content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iMoney = mController.getIMoney(mContext, this);
        content = (RedpackageContent) getIntent().getSerializableExtra("classify_id");
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, rlTitle);
        // The loader is hidden in onActionSucc or onActionFail.
        LoadingUtil.show(mContext);
        tvExtra.setText(content.getContent());
        iMoney.redpackageDetail(content.getOrderId());
        initAdapter();
        rlList.setLayoutManager(new LinearLayoutManager(mContext));
        rlList.setAdapter(redPackageTakeListDataWBaseRecyclerAdapter);
    }

    /**
     * Builds the adapter that fills one item_red_package_take_list row per taker, with avatar,
     * name, time, amount and the best tag.
     */
    private void initAdapter() {
        redPackageTakeListDataWBaseRecyclerAdapter = new WBaseRecyclerAdapter<RedPackageTakeListData>(mContext, new ArrayList<RedPackageTakeListData>(), R.layout.item_red_package_take_list) {
            @Override
            public void convert(ViewHolder viewHolder, ArrayList<RedPackageTakeListData> datas, int position) {
                super.convert(viewHolder, datas, position);
                RedPackageTakeListData data = datas.get(position);
                String headPic = data.getHeadimg();
                String name = data.getNickname();
                String amount = data.getAmount();
                String time = data.getCreate_time();
                String isBest = data.getBest();
                SimpleDraweeView sdvPic = (SimpleDraweeView) viewHolder.getView(R.id.sdv_pic);
                TextView tvAmount = (TextView) viewHolder.getView(R.id.tv_amount);
                TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
                TextView tvTime = (TextView) viewHolder.getView(R.id.tv_time);
                TextView tvBest = (TextView) viewHolder.getView(R.id.tv_best);
                tvName.setText(name);
                tvTime.setText(time);
                tvAmount.setText(amount);
                sdvPic.setImageURI(UriUtil.getImage(headPic));
                // Only the exact string "true" shows the best tag; any other value hides it, which
                // also resets rows that are reused for another taker.
                if (isBest.equals("true")) {
                    tvBest.setVisibility(View.VISIBLE);
                } else {
                    tvBest.setVisibility(View.GONE);
                }

            }
        };
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("RED_PACKAGE_DETAIL".equals(action)) {
            RedpackageDetail redpackageDetail = (RedpackageDetail) result;
            RedpackageDetailData data = redpackageDetail.getData();
            final String isReceive = data.getIsReceive();
            String num = data.getNum();
            final String send_uid = data.getSend_uid();
            // Appending "" turns the remaining count into a string, so a count of zero compares
            // equal to "0" below.
            final String surplus = data.getSurplus() + "";
            final String typeId = data.getType();
            String headPic = data.getSend_headimg();
            String name = data.getSend_nickname();
            sdvPic.setImageURI(UriUtil.getImage(headPic));
            tvName.setText(name);
            // For example, num "5" and surplus 2 give "5个红包，" and "剩余2个".
            tvNum.setText(num + "个红包，");
            tvRedLeft.setText("剩余" + surplus + "个");
            // A member who did not send the packet gets the open dialog while their receive flag
            // is "false" and at least one packet remains.
            if (!send_uid.equals(SPUser.getMember_id(mContext))) {
                Log.e("fdasfdsafdsa",SPUser.getMember_id(mContext));
                if (isReceive.equals("false") && !surplus.equals("0")) {
                    RedpackageOpenDialog dialog = new RedpackageOpenDialog(mContext);
                    dialog.setOnRedPackageOpenListener(new RedpackageOpenDialog.OnRedPackageOpenListener() {
                        @Override
                        public void onOpen() {
                            // Type "0" opens through the single endpoint with the order id, and
                            // type "1" through the group endpoint with the group and order ids;
                            // any other type makes no request.
                            if (typeId.equals("0")) {
                                iMoney.redpackageSingleOpen(content.getOrderId());
                            } else if (typeId.equals("1")) {
                                iMoney.redpackageGroupOpen(content.getGroupId(), content.getOrderId());
                            }
                        }
                    });
                    dialog.showDialog(rlMain, content);
                }
            } else {
                Log.e("faddasfdsafsda",surplus+"--");
                // The sender gets the dialog only for type "1", and only under the same
                // not-received and not-empty conditions.
                if (typeId.equals("1")&&isReceive.equals("false") && !surplus.equals("0")){
                    RedpackageOpenDialog dialog = new RedpackageOpenDialog(mContext);
                    dialog.setOnRedPackageOpenListener(new RedpackageOpenDialog.OnRedPackageOpenListener() {
                        @Override
                        public void onOpen() {
                            if (typeId.equals("0")) {
                                iMoney.redpackageSingleOpen(content.getOrderId());
                            } else if (typeId.equals("1")) {
                                iMoney.redpackageGroupOpen(content.getGroupId(), content.getOrderId());
                            }
                        }
                    });
                    dialog.showDialog(rlMain, content);
                }
            }
            // An empty or absent list leaves the rows already shown in place rather than clearing
            // them.
            ArrayList<RedPackageTakeListData> redPackageTakeListData = data.getLists();
            if (!ListUtil.isEmpty(redPackageTakeListData)) {
                redPackageTakeListDataWBaseRecyclerAdapter.setList(redPackageTakeListData);
                redPackageTakeListDataWBaseRecyclerAdapter.notifyDataSetChanged();
            }
        } else if ("RED_PACKAGE_SINGLE_OPEN".equals(action)) {
            // Re-fetching after a successful open updates the remaining count and the taker list
            // through the detail branch above.
            iMoney.redpackageDetail(content.getOrderId());
        } else if ("RED_PACKAGE_GROUP_OPEN".equals(action)) {
            iMoney.redpackageDetail(content.getOrderId());
        }
        // Runs after every successful action, including action strings this screen does not
        // handle.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failure hides the loader and shows the server message. No reload is attempted.
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
