/*
 * Shows the detail of one task order and offers the actions allowed for its current state.
 * onCreate reads the task id from the intent, sets up the image grid, the button listeners and the
 * payment helper, then asks the task controller for the detail. All server replies come back
 * through onActionSucc or onActionFail, keyed by an action string. The TASK_DETAIL reply fills the
 * fields that the button handlers later read (state, mark, cancelReason, coordinates), so every
 * handler depends on that reply having arrived first. Payment runs in steps: fetch the order, let
 * the user choose a channel, request the pay data, then hand it to PayUtil.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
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
import android.widget.FrameLayout;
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
import com.talrevex.xuanhelp.view.dialog.CancelReminderDialog;
import com.talrevex.xuanhelp.view.dialog.NavigationDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelDialog;
import com.talrevex.xuanhelp.view.dialog.OrderConfirmDialog;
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
 * Names the layout this screen uses; the bound views below must exist in that layout.
 */
@WLayout(layoutId = R.layout.activity_my_task_order_detail)
public class MyTaskOrderTakeDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.ryl_pic)
    RecyclerView igvPic;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_state_pic)
    ImageView ivStatePic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_prd_type)
    TextView tvPrdType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_function)
    ImageView ivFunction;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.fl_function)
    FrameLayout flFunction;
    @BindView(R.id.btn_sent_msg)
    Button btnSentMsg;
    @BindView(R.id.btn_01)
    Button btn01;
    @BindView(R.id.btn_02)
    Button btn02;
    @BindView(R.id.btn_03)
    Button btn03;
    @BindView(R.id.btn_04)
    Button btn04;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.nsv_detail)
    NestedScrollView nsvDetail;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Controllers created in onCreate with this activity as callback target; their replies arrive
     * in onActionSucc/onActionFail.
     */
    ITask iTask;
    ICommon iCommon;
    String id = "";
    String orderId;
    TaskDetailData taskDetailData;
    private WBaseRecyclerAdapter<String> mAdapter;
    /**
     * Publisher's user id from the detail reply; used as the private chat target in state "4".
     */
    String userId = "";
    /**
     * Task state code from the detail reply ("0", "2", "4", "5", "7" are handled). It stays null
     * until TASK_DETAIL arrives, and every button handler calls equals on it.
     */
    String state;
    String receiveId;
    /**
     * Flag from the detail reply. In state "4", "1" hides the confirm button and shows the
     * awaiting-confirmation label.
     */
    String mark;
    String recieveName;
    String myMoney;
    int page = 1;
    /**
     * Pay channels for the chooser, with "left" (balance) put first; kept so the chooser can be
     * reopened after a cancelled password entry.
     */
    ArrayList<String> list;
    /**
     * Raw coordinate strings from the server, passed unchanged to the Amap intent and parsed for
     * the Baidu conversion.
     */
    String lat;
    String lon;
    String location;
    /**
     * Coordinates converted by gaoDeToBaidu; only the Baidu navigation intent uses them.
     */
    double baiduLon;
    double baiduLat;
    /**
     * Channel picked in the chooser, set before the pay request goes out. The PAY_WAY_GET reply
     * reads it to decide what to do, so it must hold the latest choice.
     */
    String payWayCode = "";
    /**
     * Task id from the "classify_id" extra; every request and forwarded screen on this page uses
     * it.
     */
    String taskId;
    String payMoney;
    /**
     * When non-empty, cancelling in state "4" shows a reminder dialog instead of sending a cancel
     * request.
     */
    String cancelReason;
    private SelectPopupWindow menuWindow;
    String name;
    private PayUtil mPayUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iTask = mController.getiTask(mContext, this);
        iCommon = mController.getiCommen(mContext,this);
        // The same extra key, "classify_id", is used when this id is forwarded to the edit, review
        // and complaint screens.
        taskId = getIntent().getStringExtra("classify_id");

        // Sets up the adapter and the button listeners before the detail request is sent, so the
        // reply always finds the adapter attached.
        initAdapter();
        // Four images per row; the spacing is 12dp converted to pixels for the current screen
        // density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        igvPic.setLayoutManager(gridLayoutManager);
        igvPic.setHasFixedSize(true);
        igvPic.addItemDecoration(new GridSpacingTask(ScreenUtil.dip2px(mContext, 12)));
        igvPic.setItemAnimator(new DefaultItemAnimator());
        // Asynchronous; the reply arrives as TASK_DETAIL, which fills the views and the fields the
        // buttons rely on.
        iTask.getTaskDetail(taskId);

        mPayUtil = new PayUtil(this);
        // Every callback has an empty body, so a third-party payment result does not change this
        // screen.
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onWxpayFail() {
            }

            @Override
            public void onWxpaySucc() {
            }

            @Override
            public void onAlipaySucc() {
            }

            @Override
            public void onAlipayFail() {
            }
        });
        // Registered here and released in onDestroy; the two calls are paired over the activity's
        // life.
        mPayUtil.registPay();
        // The navigation button is made visible only for state "4"; it offers the same two map
        // choices as tapping the address.
        btnFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationDialog dialog = new NavigationDialog(mContext);
                dialog.setListener(new NavigationDialog.OnPhotoPickerListener() {
                    @Override
                    public void onCameraPick() {
                        // Checks whether the Amap app's package is installed before building its
                        // intent, so no intent is started without a handler.
                        boolean isGdMapInstalled = MapJumpUtil.isAvilible(mContext, "com.autonavi.minimap");
                        if (isGdMapInstalled) {
                            Intent intent_Map = null;
                            try {
                                // Amap receives the server's coordinates unchanged. Each part is
                                // URI-encoded, and Uri.encode would turn a null location into a
                                // null value.
                                intent_Map = Intent.getIntent("androidamap://navi?sourceApplication=&poiname=" + Uri.encode(location) + "&lat=" + Uri.encode(lat) + "&lon=" + Uri.encode(lon) + "&dev=0");
                                startActivity(intent_Map);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        } else {
                            //未安装
                            //提示用户安装
                            ToastUtil.shortToast(mContext, "手机未安装高德地图");
                        }
                    }

                    @Override
                    public void onGalleryPick() {
                        boolean isGdMapInstalled = MapJumpUtil.isAvilible(mContext, "com.baidu.BaiduMap");
                        if (isGdMapInstalled) {
                            Intent intent = null;
                            try {
                                // Baidu Map receives the converted baiduLat/baiduLon. The
                                // destination label is the encoded location, and the intent: URI
                                // names the target package.
                                intent = Intent.getIntent("intent://map/direction?" +
                                        "destination=latlng:" + baiduLat + "," + baiduLon + "|name:" + Uri.encode(location) +        //终点
                                        "&mode=driving" +          //导航路线方式
                                        "&region=北京" +
                                        "&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                // A malformed URI ends in the catch block, which only logs it; the
                                // user gets no message.
                                startActivity(intent); //启动调用
                            } catch (URISyntaxException e) {
                                Log.e("intent", e.getMessage());
                            }
                        } else {
                            ToastUtil.shortToast(mContext, "手机未安装百度地图");
                        }
                    }

                    @Override
                    public void onPostCameraPick() {

                    }
                });
                dialog.showDialog(rlMain);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayUtil.unregistPay();
    }

    private void initAdapter() {
        // Each item is an image key that UriUtil.getImage turns into a displayable URI;
        // item_task_detail is the cell layout.
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_task_detail) {

            @Override
            public void convert(ViewHolder viewHolder, final ArrayList<String> strings, final int position) {
                super.convert(viewHolder, strings, position);
                // Reads the adapter's current list, which setList replaces after each detail load.
                final String categoryItem = getList().get(position);
                SimpleDraweeView sdvPic = (SimpleDraweeView) viewHolder.getView(R.id.sdv_pic);
                sdvPic.setImageURI(UriUtil.getImage(categoryItem));
                sdvPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped cell's measured size, then the whole list and
                        // position, so the pager opens on the tapped image.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(mContext, strings, position, imageSize);
                    }
                });
            }
        };
        igvPic.setAdapter(mAdapter);
        // The meaning of btn01 depends on state: pay in "0", delete in "2", cancel in "4", view
        // review in "5" and "7". The labels set in onActionSucc must match these branches.
        btn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //待支付
                LogUtil.e("fdsafdasfasd", state + "--");
                if (state.equals("0")) {
                    LogUtil.e("fdsafdsafasdfsa", taskId + "--");
                    // Starts the payment flow; the reply MY_TASK_PAY_GET_ORDER opens the channel
                    // chooser.
                    iTask.getWaitPayGetOrder(taskId);
                    //已取消
                } else if (state.equals("2")) {
                    OrderCancelDialog dialog = new OrderCancelDialog(mContext);
                    dialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete() {
                            iTask.getMyTaskSentDelete(taskId);
                        }
                    });
                    dialog.showDialog(rlMain);
                    //待完成
                } else if (state.equals("4")) {
                    // A cancel request goes out only when the detail carried no cancel reason;
                    // otherwise only a reminder dialog is shown.
                    if (TextUtils.isEmpty(cancelReason)) {
                        OrderCancelDialog dialog = new OrderCancelDialog(mContext);
                        dialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                iTask.getTaskTaskCancel(taskId);
                            }
                        });
                        dialog.showDialog(rlMain);
                    } else {
                        CancelReminderDialog cancelReminderDialog = new CancelReminderDialog(mContext);
                        cancelReminderDialog.showDialog(rlMain);
                    }
                    //待评价
                } else if (state.equals("5")) {
                    Intent intent = new Intent(mContext, TaskCommentDetailActiivty.class);
                    intent.putExtra("classify_id", taskId);
                    startActivity(intent);
                    //已完成
                } else if (state.equals("7")) {
                    Intent intent = new Intent(mContext, TaskCommentDetailActiivty.class);
                    intent.putExtra("classify_id", taskId);
                    startActivity(intent);
                }
            }

        });
        // btn02 opens the edit screen in "0" and "2", opens a chat in "4", and deletes in "5".
        // onActionSucc hides it for every state except "4".
        btn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("fdsafdasfasd2", state + "--");
                //待支付
                if (state.equals("0")) {
                    Intent intent = new Intent(mContext, TaskSentDetailModifyActivity.class);
                    intent.putExtra("classify_id", taskId);
                    // Request code 100; onActivityResult reloads the detail when the edit screen
                    // returns result code 100.
                    startActivityForResult(intent, 100);
                    //已取消
                } else if (state.equals("2")) {
                    Intent intent = new Intent(mContext, TaskSentDetailModifyActivity.class);
                    intent.putExtra("classify_id", taskId);
                    startActivityForResult(intent, 100);
                    //待完成
                } else if (state.equals("4")) {
                    // Opens a private chat with the publisher, using the nickname as title; both
                    // come from the last detail reply.
                    RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, userId, name);
                    //待评价
                } else if (state.equals("5")) {
                    // Deletes without a confirmation dialog; the reply MY_TASK_SENT_DELETE reloads
                    // the sent-task list.
                    iTask.getMyTaskSentDelete(taskId);
                }
            }
        });
        // btn03 cancels the unpaid order in "0", or opens the complaint screen in "4" and "5",
        // tagged with the "task" category.
        btn03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //待支付
                if (state.equals("0")) {
                    OrderCancelDialog dialog = new OrderCancelDialog(mContext);
                    dialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete() {
                            iTask.getWaitPayCancel(taskId);
                        }
                    });
                    dialog.showDialog(rlMain);
                    //待完成
                } else if (state.equals("4") || state.equals("5")) {
                    Intent intent = new Intent(mContext, ComplainMainActivity.class);
                    intent.putExtra("classify_id", taskId);
                    intent.putExtra("classify_name", "task");
                    startActivity(intent);
                }
            }
        });
        // btn04 is shown only in state "4" when mark is not "1". The dialog opens only when mark
        // is "0", so other mark values do nothing.
        btn04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mark.equals("0") && mark.equals("0")) {
                    OrderConfirmDialog dialog = new OrderConfirmDialog(mContext);
                    dialog.setCartDeleteListener(new OrderConfirmDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete() {
                            // The reply MY_TASK_DONE hides this button and reloads the detail, so
                            // the labels reflect the new state.
                            iTask.getMyTaskDone(taskId);
                        }
                    });
                    dialog.showDialog(rlMain);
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
            String headimg = taskDetailData.getHeadimg();
            name = taskDetailData.getNickname();
            String detail_address = taskDetailData.getDetail_address();
            String start_time = taskDetailData.getStart_time();
            String end_time = taskDetailData.getEnd_time();
            String task_title = taskDetailData.getTask_title();
            String task_price = taskDetailData.getTask_price();
            String task_remark = taskDetailData.getTask_remark();
            state = taskDetailData.getTask_state();
            location = taskDetailData.getLocation();
            receiveId = taskDetailData.getReceive_uid();
            recieveName = taskDetailData.getReceive_nickname();
            lat = taskDetailData.getLat();
            lon = taskDetailData.getLng();
            mark = taskDetailData.getMark();

            // lng and lat must be numeric strings, because Double.parseDouble throws otherwise and
            // the rest of the view update is skipped.
            double[] doubles = gaoDeToBaidu(Double.parseDouble(lon), Double.parseDouble(lat));
            baiduLon = doubles[0];
            baiduLat = doubles[1];
            ArrayList<String> task_img = taskDetailData.getTask_img();

            cancelReason = taskDetailData.getCancel_reason();
            // Sets labels, visibility and state icon per state. Only the "4" branch touches
            // btnFunction and btn04, so in other states they keep their layout defaults. "5" and
            // "7" both read as finished.
            if (state.equals("4")) {
                btnFunction.setVisibility(View.VISIBLE);
                btn01.setText("取消订单");
                btn02.setText("联系他");
                btn03.setText("申诉");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.VISIBLE);
                // With mark "1" the confirm button stays in its current visibility and the label
                // shows that the publisher's confirmation is pending.
                if (mark.equals("1")) {
                    tvState.setText("待雇主确认");
                } else {
                    btn04.setVisibility(View.VISIBLE);
                    tvState.setText("待完成");
                }
                ivStatePic.setImageResource(R.mipmap.icon_task_wait_done);
            } else if (state.equals("5")) {
                btn03.setText("申诉");
                btn01.setText("查看评价");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.VISIBLE);
                tvState.setText("已完成");
                ivStatePic.setImageResource(R.mipmap.icon_task_done);
            } else if (state.equals("2")) {//已取消
                btn01.setText("");
                btn01.setVisibility(View.GONE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.GONE);
                tvState.setText("已取消");
                ivStatePic.setImageResource(R.mipmap.icon_task_done);
            } else if (state.equals("7")) {//已完成
                btn01.setText("查看评价");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.GONE);
                tvState.setText("已完成");
                ivStatePic.setImageResource(R.mipmap.icon_task_done);
            } else {
                btn01.setVisibility(View.GONE);
                btn02.setVisibility(View.GONE);
                btn03.setVisibility(View.GONE);

            }
            tvName.setText(name);
            sdvPic.setImageURI(UriUtil.getImage(headimg));
            // Location and detail address are joined with no separator.
            tvAddress.setText(location + detail_address);
            // Start and end times must be numeric strings; Long.parseLong throws on anything else
            // before formatting.
            tvTime.setText(CalendarUtil.formatDate(Long.parseLong(start_time)));
            tvEndTime.setText(CalendarUtil.formatDate(Long.parseLong(end_time)));
            tvPrdType.setText(task_title);
            tvPrice.setText(task_price + "元");
            tvRemark.setText(task_remark);

            // An empty or missing image list hides the grid instead of showing an empty area.
            if (!ListUtil.isEmpty(task_img)) {
                igvPic.setVisibility(View.VISIBLE);
                mAdapter.setList(task_img);
                mAdapter.notifyDataSetChanged();
            } else {
                igvPic.setVisibility(View.GONE);
            }
            // Posted to the main looper so the reset runs after the current message. This keeps
            // the page at the top after the new content is laid out.
            new Handler().post(new Runnable() {
                public void run() {
                    nsvDetail.scrollTo(0, 0);
                }
            });
            nsvDetail.setVisibility(View.VISIBLE);

            // Hides the loading indicator only after a successful detail load; onActionFail hides
            // it on errors.
            LoadingUtil.hide();

        } else if ("TASK_TAKE".equals(action)) {
            // Reopens this screen for the taken task, posts PostEvent so subscribers can refresh,
            // and closes the current instance.
            Intent intent = new Intent(mContext, MyTaskOrderTakeDetailActivity.class);
            intent.putExtra("classify_id", id);
            startActivity(intent);
            EventBus.getDefault().post(new PostEvent());
            finish();
        } else if ("MY_TASK_SENT_DELETE".equals(action)) {
            // Resets paging and requests the first page of sent tasks for the current state.
            page = 1;
            iTask.getMyTaskSent(state, String.valueOf(page));
        } else if ("MY_TASK_PAY_GET_ORDER".equals(action)) {
            LoadingUtil.hide();
            // This reply carries the order number, amount, balance, a password-set flag and the
            // allowed channels.
            PayDetailData data = ((TaskSentDetailResult) result).getData();
            // The string "true" means a payment password exists; any other value sends the user to
            // the account-safety screen.
            final String pwdPayCode = data.getPwd();
            orderId = data.getOrder_no();
            payMoney = data.getAmount();
            myMoney = data.getBalance();
            data.getBalance();
            list = data.getChannel();
            // Prepends "left" so balance is always the first choice. This changes the channel list
            // in place, which the re-show at cancel then reuses.
            list.add(0, "left");
            final PayWayChoiceDialog payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String payWay, final String money) {
                    // The "left" branch needs a password entry; "alipay" and "weixin" request pay
                    // data at once; "cancel" only closes the chooser.
                    if (payWay.equals("left")) {
                        if (!pwdPayCode.equals("true")) {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                        } else {
                            payWayCode = "left";
                            menuWindow = new SelectPopupWindow((Activity) mContext,
                                    new SelectPopupWindow.OnPopWindowClickListener() {
                                        @Override
                                        public void onPopWindowClickListener(String content, boolean confirm) {
                                            if (confirm) {
                                                // Sends the MD5 digest of the typed password, never
                                                // the raw text. The reply comes back as PAY_WAY_GET.
                                                iCommon.getPayWay(money, "balance", "task", orderId, MD5.digest(content));
                                            } else if (content.equals("cancel")) {
                                                // When the password popup reports "cancel", the
                                                // chooser is reopened with the same channels and
                                                // amounts.
                                                payWayChoiceDialog.showDialog(rlMain, list, payMoney, myMoney);
                                            }
                                        }
                                    }
                            );
                            menuWindow.setTitle("请输入支付密码");
                            Rect rect = new Rect();
                            // The decor view's height minus the visible frame's bottom is the
                            // height covered at the bottom (for example 1920 - 1800 = 120). The
                            // popup is offset by that much so it sits above it.
                            MyTaskOrderTakeDetailActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                            int statusBarHeight = MyTaskOrderTakeDetailActivity.this.getWindow().getDecorView().getHeight();
                            menuWindow.showAtLocation(MyTaskOrderTakeDetailActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, statusBarHeight - rect.bottom);
                        }
                    } else if (payWay.equals("alipay")) {
                        payWayCode = "alipay";
                        iCommon.getPayWay(money, "alipay", "task", orderId, "");
                    } else if (payWay.equals("weixin")) {
                        payWayCode = "weixin";
                        // WeChat pay data comes back under its own action, PAY_WAY_GET_WECHAT, not
                        // PAY_WAY_GET.
                        iCommon.getPayWayWechat(money, "weixin", "task", orderId, "");
                    } else if (payWay.equals("cancel")) {
                        payWayChoiceDialog.cancel();
                    }
                }
            });
            payWayChoiceDialog.showDialog(rlMain, list, payMoney, myMoney);

        } else if ("PAY_WAY_GET".equals(action)) {
            // Reads payWayCode because the PAY_WAY_GET reply carries no channel. Alipay data goes
            // to PayUtil, and balance payment is final once this reply arrives.
            Log.e("dfasfdasfas", payWayCode + "--");
            if (payWayCode.equals("alipay")) {
                AlipayResult result1 = (AlipayResult) result;
                String pay = result1.getData().getPay();
                mPayUtil.doAlipay(pay);
            } else if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext, "支付成功");
            } else if (payWayCode.equals("weixin")) {
            }
        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            // Unpacks the WeChat pay parameters and passes them to PayUtil; the outcome returns
            // through the empty pay listener.
            WechatPayResult payResult = (WechatPayResult) result;
            WXPayInfo wxPayInfo = payResult.getData().getPay();
            mPayUtil.doWxpay(wxPayInfo);
        }else if("TASK_TAKE_CANCEL".equals(action)){
            // Closes the screen, then toasts the server message using the application-level
            // context.
            finish();
            ToastUtil.shortToast(mContext, result.getMsg());
        } else if("MY_TASK_DONE".equals(action)){
            btn04.setVisibility(View.GONE);
            iTask.getTaskDetail(taskId);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failed balance payment first gets a wrong-password toast, then the server message like
        // every other failure.
        if ("PAY_WAY_GET".equals(result.getAction())) {
            if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext, "密码不正确");
            }
        }
        ToastUtil.shortToast(mContext, result.getMsg());
        // Hides the loading indicator for every failed action so a failed request never leaves it
        // showing.
        LoadingUtil.hide();
    }
    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
    /**
     * Same two-map chooser as the navigation button, bound to tapping the address text.
     */
    @OnClick(R.id.tv_address)
    void doAddress(){
        NavigationDialog dialog = new NavigationDialog(mContext);
        dialog.setListener(new NavigationDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                boolean isGdMapInstalled = MapJumpUtil.isAvilible(mContext, "com.autonavi.minimap");
                if (isGdMapInstalled) {
                    Intent intent_Map = null;
                    try {
                        intent_Map = Intent.getIntent("androidamap://navi?sourceApplication=&poiname=" + Uri.encode(location) + "&lat=" + Uri.encode(lat) + "&lon=" + Uri.encode(lon) + "&dev=0");
                        startActivity(intent_Map);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    //未安装
                    //提示用户安装
                    ToastUtil.shortToast(mContext, "手机未安装高德地图");
                }
            }

            @Override
            public void onGalleryPick() {
                boolean isGdMapInstalled = MapJumpUtil.isAvilible(mContext, "com.baidu.BaiduMap");
                if (isGdMapInstalled) {
                    Intent intent = null;
                    try {
                        intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + baiduLat + "," + baiduLon + "|name:" + Uri.encode(location) +        //终点
                                "&mode=driving" +          //导航路线方式
                                "&region=北京" +
                                "&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else {
                    ToastUtil.shortToast(mContext, "手机未安装百度地图");
                }
            }

            @Override
            public void onPostCameraPick() {

            }
        });
        dialog.showDialog(rlMain);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any screen returning 100 triggers a
        // reload.
        if(resultCode==100){
            iTask.getTaskDetail(taskId);
        }

    }

    /**
     * Returns {lon, lat}. Treats the input as a point in the plane, nudges its radius and angle by
     * small periodic terms, then shifts it by fixed offsets.
     */
    private double[] gaoDeToBaidu(double lon_gaode, double lat_gaode) {
        double[] lng_lat = new double[2];
        double x = lon_gaode, y = lat_gaode;
        // 52.35987755982988 = PI * 3000 / 180
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        // After converting back to x/y, adds 0.0065 to longitude and 0.006 to latitude, so each
        // output lies about that far from its input.
        lng_lat[0] = z * Math.cos(theta) + 0.0065;
        lng_lat[1] = z * Math.sin(theta) + 0.006;
        return lng_lat;
    }
}
