/*
 * Shows one task the current user posted and runs that task's lifecycle actions from a single
 * screen. onCreate requests the detail. Every server reply comes back through onActionSucc or
 * onActionFail, keyed by an action string. The TASK_DETAIL reply fills the views, stores the state
 * code and relabels the three bottom buttons. The button listeners read that stored state to pick
 * a request, dialog or screen, so they rely on a detail having loaded. Payment runs through a
 * chooser dialog, a password popup for balance, and PayUtil callbacks, with payWayCode carrying
 * the chosen channel until the PAY_WAY_GET reply.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.task.TaskDetailResult;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.model.task.entity.TaskDetailData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.MapJumpUtil;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.custom.GridSpacingTask;
import com.talrevex.xuanhelp.view.dialog.CircleDeleteDialog;
import com.talrevex.xuanhelp.view.dialog.NavigationDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelDialog;
import com.talrevex.xuanhelp.view.dialog.OrderConfirmCancelDialog;
import com.talrevex.xuanhelp.view.dialog.OrderConfirmDialog;
import com.talrevex.xuanhelp.view.dialog.OrderRefuseDialog;
import com.talrevex.xuanhelp.view.dialog.OrderShopCancelConfirmDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskCommentDetailActiivty;
import com.talrevex.xuanhelp.view.ui.community.TaskSentDetailModifyActivity;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * The views below are bound by ButterKnife. The plain fields after them hold values copied from
 * the latest TASK_DETAIL reply or from the current payment flow.
 */
@WLayout(layoutId = R.layout.activity_my_task_order_detail)
public class MyTaskOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_sent_msg)
    Button btnSentMsg;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_prd_type)
    TextView tvPrdType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ryl_pic)
    RecyclerView igvPic;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.btn_01)
    Button btn01;
    @BindView(R.id.btn_02)
    Button btn02;
    @BindView(R.id.btn_03)
    Button btn03;
    @BindView(R.id.iv_state_pic)
    ImageView ivStatePic;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.nsv_detail)
    NestedScrollView nsvDetail;

    /**
     * Replaced on each TASK_DETAIL reply, so after an edit or a cancel answer it holds the
     * reloaded data.
     */
    TaskDetailData taskDetailData;
    String name;
    String id = "";
    String taskId;
    String userId = "";
    int page = 1;
    /**
     * Task state code, set only by the TASK_DETAIL reply. All three bottom button listeners
     * compare it against "0", "2", "4", "5" and "7" to choose an action.
     */
    String state;
    String phoneReceive;
    String phoneSent;
    /**
     * Raw coordinate strings from the detail. They go unchanged into the com.autonavi.minimap link
     * and are parsed as doubles for gaoDeToBaidu.
     */
    String lat;
    String lon;
    String location;
    /**
     * Output of gaoDeToBaidu, used only in the com.baidu.BaiduMap navigation link.
     */
    double baiduLon;
    double baiduLat;
    /**
     * Kept as fields so that cancelling the password popup can reopen the chooser with the same
     * amount and balance.
     */
    String payMoney;
    String myMoney;
    private SelectPopupWindow menuWindow;
    ICommon iCommon;
    ITask iTask;
    private PayUtil mPayUtil;
    /**
     * Set when a channel is picked and read later when the PAY_WAY_GET reply or failure arrives,
     * because that reply does not say which channel it answers. Starting as "" keeps those equals
     * calls off null.
     */
    String payWayCode = "";
    String receiveId;
    /**
     * Channel list from the pay-order reply with "left" prepended. It is a field so the chooser
     * can be reshown from the password popup.
     */
    ArrayList<String> list;
    String recieveName;


    /**
     * Grid adapter for the task images. It starts empty and receives the reply's image list in
     * TASK_DETAIL.
     */
    private WBaseRecyclerAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both controllers are bound to this activity, so their replies come back through
        // onActionSucc and onActionFail.
        iTask = mController.getiTask(mContext, this);
        iCommon = mController.getiCommen(mContext, this);
        // Every request and every launched screen here uses this id, taken from the "classify_id"
        // extra.
        taskId = getIntent().getStringExtra("classify_id");
        initAdapter();
        //多图
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // Four columns with 12dp spacing, converted to pixels for the current screen density.
        igvPic.setLayoutManager(gridLayoutManager);
        igvPic.setHasFixedSize(true);
        igvPic.addItemDecoration(new GridSpacingTask(ScreenUtil.dip2px(mContext, 12)));
        igvPic.setItemAnimator(new DefaultItemAnimator());

        // Asynchronous. The views stay unfilled until the TASK_DETAIL reply arrives.
        iTask.getTaskDetail(taskId);

        mPayUtil = new PayUtil(this);
        // Either payment success sets result 101 for the caller and closes the screen. Failures do
        // nothing, so the user stays on the detail and can retry.
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                setResult(101);
                ToastUtil.longToast(mContext, "支付成功");
                finish();
            }

            @Override
            public void onWxpaySucc() {
                setResult(101);
                ToastUtil.longToast(mContext, "支付成功");
                finish();
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpayFail() {
            }
        });
        // Paired with unregistPay in onDestroy so the listener does not outlive the activity.
        mPayUtil.registPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayUtil.unregistPay();
    }


    /**
     * 多图
     */
    private void initAdapter() {
        // Each cell binds one image URL. A tap opens the pager at that position with the whole
        // list and the tapped view's measured size.
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_task_detail) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<String> list, final int position) {
                super.convert(holder, list, position);
                String url = getList().get(position);
                SimpleDraweeView sdvImage = holder.getView(R.id.sdv_pic);
                sdvImage.setImageURI(UriUtil.getImage(url));
                sdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(MyTaskOrderDetailActivity.this.mContext, list, position, imageSize);
                    }
                });
            }
        };

        igvPic.setAdapter(mAdapter);
        //设置事件监听
        btn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //待支付-去支付
                LogUtil.e("fdsafdasfasd", state + "--");
                // Dispatch by state: "0" requests a payment order, and the MY_TASK_PAY_GET_ORDER
                // reply opens the chooser. "2" deletes after a confirm dialog. "4" opens a RongIM
                // private chat with the receiver. "5" and "7" open the comment detail. Any other
                // state ignores the tap.
                if (state.equals("0")) {
                    LogUtil.e("fdsafdsafasdfsa", taskId + "--");
                    iTask.getWaitPayGetOrder(taskId);
                } else if (state.equals("2")) {
                    //待接单-删除
                    CircleDeleteDialog mCircleDeleteDialog = new CircleDeleteDialog(mContext);
                    mCircleDeleteDialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete() {

                            iTask.getMyTaskSentDelete(taskId);
                        }
                    });
                    mCircleDeleteDialog.showDialog(rlMain);
                } else if (state.equals("4")) {
                    //接单-跳转到融云用户
                    RongIM.getInstance().startConversation(
                            mContext,
                            Conversation.ConversationType.PRIVATE,
                            receiveId,
                            recieveName);

                } else if (state.equals("5")) {
                    // 已完成-查看评价
                    Intent intent1 = new Intent(mContext, TaskCommentDetailActiivty.class);
                    // The comment screen gets the same "classify_id" extra as the detail request.
                    intent1.putExtra("classify_id", taskId);
                    startActivity(intent1);

                } else if (state.equals("7")) {
                    // 已完成-查看评价
                    Intent intent1 = new Intent(mContext, TaskCommentDetailActiivty.class);
                    intent1.putExtra("classify_id", taskId);
                    startActivity(intent1);

                }

            }
        });

        btn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //待支付-编辑
                LogUtil.e("fdsafdasfasd2", state + "--");
                // Both edit branches use request code 100. onActivityResult reloads the detail
                // when the editor returns result 100. Only the state "0" path adds address_flag
                // "1".
                if (state.equals("0")) {
                    Intent intent1 = new Intent(mContext, TaskSentDetailModifyActivity.class);
                    intent1.putExtra("classify_id", taskId);
                    intent1.putExtra("address_flag", "1");
                    startActivityForResult(intent1, 100);

                } else if (state.equals("2")) {
                    //待接单-编辑
                    Intent intent1 = new Intent(mContext, TaskSentDetailModifyActivity.class);
                    intent1.putExtra("classify_id", taskId);
                    startActivityForResult(intent1, 100);
                } else if (state.equals("4")) {
                    //接单-确认完成
                    OrderConfirmDialog mOrderConfirmDialog = new OrderConfirmDialog(mContext);
                    // Completion is only requested after the user confirms. Its reply,
                    // MY_TASK_DONE, closes the screen.
                    mOrderConfirmDialog.setCartDeleteListener(new OrderConfirmDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete() {
                            iTask.getMyTaskDone(taskId);
                        }
                    });
                    mOrderConfirmDialog.showDialog(rlMain);

                } else if (state.equals("5")) {
                    // Unlike state "2", this delete is sent without a confirmation dialog.
                    iTask.getMyTaskSentDelete(taskId);
                }

            }
        });
        btn03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // State "0" cancels the unpaid order after confirmation, and the PAY_ORDER_CANCEL
                // reply closes the screen. States "4" and "5" open a complaint screen with
                // classify_name "task". Other states ignore the tap.
                if (state.equals("0")) {
                    //待支付-取消订单
                    OrderCancelDialog mOrderCancelDialog = new OrderCancelDialog(mContext);
                    mOrderCancelDialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete() {
                            iTask.getWaitPayCancel(taskId);
                        }
                    });
                    mOrderCancelDialog.showDialog(rlMain);
                } else if (state.equals("4") || state.equals("5")) {
                    Intent intent1 = new Intent(mContext, ComplainMainActivity.class);
                    intent1.putExtra("classify_id", taskId);
                    intent1.putExtra("classify_name", "task");
                    startActivity(intent1);

                }
            }
        });

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("TASK_DETAIL".equals(action)) {
            taskDetailData = ((TaskDetailResult) result).getData();
            userId = taskDetailData.getUser_id();
            receiveId = taskDetailData.getReceive_uid();
            recieveName = taskDetailData.getReceive_nickname();
            String img = taskDetailData.getHeadimg();
            name = taskDetailData.getNickname();
            String address = taskDetailData.getDetail_address();
            String startTime = taskDetailData.getStart_time();
            String endTime = taskDetailData.getEnd_time();
            String prd_title = taskDetailData.getTask_title();
            String prd_type = taskDetailData.getTask_type();
            String price = taskDetailData.getTask_price();
            String remark = taskDetailData.getTask_remark();
            state = taskDetailData.getTask_state();
            phoneReceive = taskDetailData.getReceive_phone();
            phoneSent = taskDetailData.getSend_phone();
            location = taskDetailData.getLocation();
            String cancel_reason = taskDetailData.getCancel_reason();

            lat = taskDetailData.getLat();
            lon = taskDetailData.getLng();
            // Longitude is passed first. parseDouble throws on null or non-numeric text, so the
            // reply must carry numeric lng and lat.
            double[] bd09_to_gcj02 = gaoDeToBaidu(Double.parseDouble(lon), Double.parseDouble(lat));
            baiduLon = bd09_to_gcj02[0];
            baiduLat = bd09_to_gcj02[1];

            ArrayList<String> img_list = taskDetailData.getTask_img();
            // Button set per state: "0" shows pay, edit and cancel. "2" shows delete and edit. "4"
            // shows contact, confirm done and complain. "5" shows comments and complain. "7" shows
            // comments only. Any other code leaves the buttons as they were.
            if (state.equals("0")) {
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.VISIBLE);
                btn01.setText("去支付");
                btn02.setText("编辑");
                btn03.setText("取消订单");
                tvState.setText("待付款");
                ivStatePic.setImageResource(R.mipmap.icon_time_left);

            } else if (state.equals("2")) {
                //待接单
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.GONE);
                btn01.setText("删除订单");
                btn02.setText("编辑");
                tvState.setText("待接任务");
                ivStatePic.setImageResource(R.mipmap.icon_task_take);
            } else if (state.equals("4")) {
                //接单
                btn01.setText("联系他");
                btn02.setText("确认完成");
                btn03.setText("申诉");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.VISIBLE);
                tvState.setText("待完成");
                ivStatePic.setImageResource(R.mipmap.icon_task_wait_done);

                // When the detail carries a cancel reason, the owner answers it. Type "0" opens a
                // refusal dialog whose reason is sent with flag "0". Any other type asks for
                // confirmation and sends flag "1" with an empty reason. The OWNER_BY_CANCEL reply
                // reloads the detail.
                if (!TextUtils.isEmpty(cancel_reason)) {
                    OrderShopCancelConfirmDialog mOrderShopCancelConfirmDialog = new OrderShopCancelConfirmDialog(mContext);
                    mOrderShopCancelConfirmDialog.setCartDeleteListener(new OrderShopCancelConfirmDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete(String type) {
                            if (type.equals("0")) {
                                OrderRefuseDialog mOrderRefuseDialog = new OrderRefuseDialog(mContext);
                                mOrderRefuseDialog.setCartDeleteListener(new OrderRefuseDialog.OnCartDeleteListener() {
                                    @Override
                                    public void onDelete(String reason) {
                                        //拒绝取消
                                        iTask.taskByOwnerCancel(taskId, "0", reason);

                                    }
                                });

                                mOrderRefuseDialog.showDialog(rlMain);
                            } else {
                                //同意取消
                                OrderConfirmCancelDialog mOrderCancelDialog = new OrderConfirmCancelDialog(mContext);
                                mOrderCancelDialog.setCartDeleteListener(new OrderConfirmCancelDialog.OnCartDeleteListener() {
                                    @Override
                                    public void onDelete() {
                                        iTask.taskByOwnerCancel(taskId, "1", "");

                                    }
                                });
                                mOrderCancelDialog.showDialog(rlMain);
                            }
                        }
                    });
                    mOrderShopCancelConfirmDialog.showDialog(rlMain, cancel_reason);
                }

            } else if (state.equals("5")) {
                //查看评价
                btn01.setText("查看评价");
                btn03.setText("申诉");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                tvState.setText("已完成");
                ivStatePic.setImageResource(R.mipmap.icon_task_done);
            } else if (state.equals("7")) {
                //查看评价
                btn01.setText("查看评价");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.GONE);
                tvState.setText("已完成");
                ivStatePic.setImageResource(R.mipmap.icon_task_done);
            }
            tvName.setText(name);
            sdvPic.setImageURI(UriUtil.getImage(img));
            // Plain string concatenation, so a null part shows as the text "null".
            tvAddress.setText(location + address);
            // Both times must be numeric strings, because parseLong throws on anything else before
            // CalendarUtil formats them.
            tvTime.setText(CalendarUtil.formatDate(Long.parseLong(startTime)));
            tvEndTime.setText(CalendarUtil.formatDate(Long.parseLong(endTime)));
            tvPrdType.setText(prd_type + "-" + prd_title);
            tvPrice.setText(price + "元");
            tvRemark.setText(remark);

            // An empty or missing image list hides the grid instead of leaving stale images from a
            // previous load visible.
            if (!ListUtil.isEmpty(img_list)) {
                igvPic.setVisibility(View.VISIBLE);
                mAdapter.setList(img_list);
                mAdapter.notifyDataSetChanged();
            } else {
                igvPic.setVisibility(View.GONE);
            }

            //布局完成后滚动到顶部
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    nsvDetail.scrollTo(0, 0);
                }
            });
            // The scroll-to-top is posted so it runs after the layout pass for the new content.
            // Showing the view and hiding the loader happen at once.
            nsvDetail.setVisibility(View.VISIBLE);
            LoadingUtil.hide();

        } else if ("TASK_TAKE".equals(action)) {
            // Reopens this screen with the id extra, posts a PostEvent for other subscribers, and
            // closes the current instance.
            Intent intent = new Intent(mContext, MyTaskOrderDetailActivity.class);
            intent.putExtra("classify_id", id);
            startActivity(intent);
            EventBus.getDefault().post(new PostEvent());
            finish();
        } else if ("MY_TASK_SENT_DELETE".equals(action)) {
            ToastUtil.shortToast(mContext, "删除订单成功");
            finish();
        } else if ("MY_TASK_DONE".equals(action)) {
            ToastUtil.shortToast(mContext, "订单已完成");
            finish();
        } else if ("MY_TASK_PAY_GET_ORDER".equals(action)) {
            LoadingUtil.hide();
            // The reply holds the order number, amount, balance, a "true" flag when a payment
            // password exists, and the available channels.
            PayDetailData mPayDetailData = ((TaskSentDetailResult) result).getData();
            final String pwdPayCode = mPayDetailData.getPwd();
            final String orderId = mPayDetailData.getOrder_no();
            payMoney = mPayDetailData.getAmount();
            myMoney = mPayDetailData.getBalance();
            mPayDetailData.getBalance();
            list = mPayDetailData.getChannel();
            // Puts the balance option first. This changes the list object taken from the reply.
            list.add(0, "left");
            final PayWayChoiceDialog payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {

                @Override
                public void payWay(String type, final String money) {

                    // Choosing "left" (balance) without a payment password sends the user to
                    // account security instead of paying.
                    if (type.equals("left")) {

                        if (!pwdPayCode.equals("true")) {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent1 = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent1);
                        } else {
                            payWayCode = "left";
                            // A callback with flag true carries the typed password, which is sent
                            // MD5-hashed with channel "balance". Flag false with "cancel" reopens
                            // the chooser.
                            menuWindow = new SelectPopupWindow((Activity) mContext, new SelectPopupWindow.OnPopWindowClickListener() {
                                @Override
                                public void onPopWindowClickListener(String str, boolean flag) {
                                    if (flag) {
                                        iCommon.getPayWay(money, "balance", "task", orderId, MD5.digest(str));
                                    } else {
                                        if (str.equals("cancel")) {

                                            payWayChoiceDialog.showDialog(rlMain, list, payMoney, myMoney);
                                        }
                                    }

                                }
                            });
                            menuWindow.setTitle("请输入支付密码");
                            // The y offset is the decor height minus the bottom of the visible
                            // frame, which lifts the popup above anything covering the window
                            // bottom. Example: height 1920 and rect.bottom 1200 give an offset of
                            // 720.
                            Rect rect = new Rect();
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                            int height = getWindow().getDecorView().getHeight();
                            menuWindow.showAtLocation(MyTaskOrderDetailActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, height - rect.bottom);

                        }
                    } else if (type.equals("alipay")) {
                        // The alipay request comes back as PAY_WAY_GET, where payWayCode selects
                        // the alipay branch.
                        payWayCode = "alipay";
                        //支付宝
                        iCommon.getPayWay(money, "alipay", "task", orderId, "");
                    } else if (type.equals("weixin")) {
                        // The weixin channel is requested through getPayWayWechat, and its payment
                        // data is read in the PAY_WAY_GET_WECHAT branch.
                        payWayCode = "weixin";
                        //微信
                        iCommon.getPayWayWechat(money, "weixin", "task", orderId, "");
                    } else if (type.equals("cancel")) {
                        payWayChoiceDialog.cancel();

                    }
                }
            });
            payWayChoiceDialog.showDialog(rlMain, list, payMoney, myMoney);
        } else if ("PAY_WAY_GET".equals(action)) {
            Log.e("dfasfdasfas", payWayCode + "--");
            // For alipay the returned pay string goes to PayUtil, and the outcome arrives through
            // the listener set in onCreate. For balance, this reply alone means the payment went
            // through, so the screen closes with result 101.
            if (payWayCode.equals("alipay")) {
                String result2 = ((AlipayResult) result).getData().getPay();
                mPayUtil.doAlipay(result2);
            } else if (payWayCode.equals("left")) {
                setResult(101);
                ToastUtil.shortToast(mContext, "支付成功");
                finish();
            } else if (payWayCode.equals("weixin")) {

            }


        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            // Hands the pay info to PayUtil. Success is reported through onWxpaySucc.
            WXPayInfo result2 = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(result2);
        } else if ("PAY_ORDER_CANCEL".equals(action)) {
            setResult(101);
            ToastUtil.shortToast(mContext, "取消订单成功");
            finish();

        } else if ("OWNER_BY_CANCEL".equals(action)) {
            // The owner's answer to a cancel request changes the task, so the detail is loaded
            // again and redrawn.
            iTask.getTaskDetail(taskId);
        }


    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        if ("PAY_WAY_GET".equals(result.getAction())) {
            if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext, "密码不正确");
            }

        }
        LoadingUtil.hide();


    }

    @OnClick(R.id.tv_address)
    void doAddress() {
        final NavigationDialog mDialog = new NavigationDialog(mContext);
        mDialog.setListener(new NavigationDialog.OnPhotoPickerListener() {
            @Override
            public void onPostCameraPick() {

            }

            @Override
            public void onCameraPick() {
                // Each link is launched only when the target package is installed; otherwise a
                // toast tells the user.
                if (MapJumpUtil.isAvilible(mContext, "com.autonavi.minimap")) {
                    Intent intent;
                    try {
                        // Intent.getIntent parses the URI string. A malformed string is caught and
                        // logged, so the tap then does nothing.
                        intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "&poiname=" + location + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.shortToast(mContext, "手机未安装高德地图");
                }

            }

            @Override
            public void onGalleryPick() {

                if (MapJumpUtil.isAvilible(mContext, "com.baidu.BaiduMap")) {
                    try {
                        // The destination is given as baiduLat then baiduLon, the reverse of the
                        // order gaoDeToBaidu returns them in.
                        Intent intent = Intent.getIntent("intent://map/direction?" +

                                "destination=latlng:" + baiduLat + "," + baiduLon + "|name:" + location +        //终点

                                "&mode=driving&" +          //导航路线方式

                                "region=北京&" +

                                "src=新疆和田#Intent;" +

                                "scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用


                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else {
                    ToastUtil.shortToast(mContext, "手机未安装百度地图");
                }

            }
        });
        mDialog.showDialog(rlMain);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 100, as set by the editor, reloads the detail. Other results leave the
        // screen unchanged.
        if (resultCode == 100) {
            iTask.getTaskDetail(taskId);
        }
    }

    /**
     * 高德转百度坐标系
     *
     * @param gg_lon 高德经度
     * @param gg_lat 高德纬度
     */
    private double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
        // Converts the point to polar form, adjusting the radius and angle by small sine and
        // cosine terms. It then shifts the result by 0.0065 in longitude and 0.006 in latitude,
        // and returns {lon, lat}. Example: (116.4, 39.9) gives z ≈ 123.05 and a result within
        // about 0.0004 of (116.4065, 39.906).
        double[] latlong = new double[2];
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (52.35987755982988));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (52.35987755982988));
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        latlong[0] = bd_lon;
        latlong[1] = bd_lat;
        return latlong;
    }

}
