package com.talrevex.xuanhelp.view.ui.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.eventbus.PlaceChoiceEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.community.MapDetail;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.mapUtil.lib.LocationTask;
import com.talrevex.xuanhelp.util.mapUtil.lib.OnLocationGetListener;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.util.mapUtil.lib.RegeocodeTask;
import com.talrevex.xuanhelp.util.mapUtil.lib.RouteTask;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.custom.FullyGridLayoutManager;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.dialog.OrderPayCancelDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.dialog.TaskSentSuccDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderDetailActivity;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布任务
 */
@WLayout(layoutId = R.layout.activity_task_detail)
public class TaskSentDetailActivity extends BaseActivity implements RouteTask.OnRouteCalculateListener,
        OnLocationGetListener {

    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.tv_more_info)
    EditText tvMoreInfo;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_type)
    EditText etType;

    @BindView(R.id.show_tag)
    SwitchButton showTag;

    String type;
    String lat;
    String lon;
    String address;
    ITask iTask;
    String addressdetail;
    String price;
    String typeInfo;
    /**
     * An empty string means no time has been chosen yet. sentTask relies on this.
     */
    String startTime="";
    String endTime="";
    private PayUtil mPayUtil;
    String orderId;
    String payMoney;
    String myMoney;
    ArrayList<String> list;
    PayWayChoiceDialog payWayChoiceDialog;
    /**
     * Holds the last chosen method: "left", "alipay" or "weixin".
     */
    String payWayCode="";
    /**
     * Sent as the last argument of sentTask. It is "1" while the switch is on and "0" otherwise,
     * including before the switch is ever touched.
     */
    String isCircle = "0";
    ICommon iCommon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCommon = mController.getiCommen(mContext, this);
        // The caller must put a MapDetail under "classify_id". Without it, the next line fails
        // with a null pointer.
        MapDetail mapDetail = (MapDetail) getIntent().getSerializableExtra("classify_id");
        type = mapDetail.getType();
        lat = mapDetail.getLat();
        lon = mapDetail.getLon();
        address = mapDetail.getAddress();
        tvAddress.setText(address);
        // The image grid shows four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        // The adapter shares this list object, so any reassignment of selectList must be followed
        // by another setList call.
        adapter.setList(selectList);
        // Nine matches maxSelectNum in both picker calls, so the grid and the picker agree on the
        // limit.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a click on an empty grid before the list is indexed.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The picture type maps to 1 for image, 2 for video and 3 for audio. Each
                    // opens the matching preview.
                    int type = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (type) {
                        case 1:
                            PictureSelector.create(TaskSentDetailActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            PictureSelector.create(TaskSentDetailActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(TaskSentDetailActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Registration lets place choices posted on the default bus reach onEvent. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        iTask = mController.getiTask(mContext, this);

        // 发布界面每次启动前清理临时图片
        WWReviewUtil.delTempReviewImage();
        initTimePicker();
        initLocation();
        RouteTask.getInstance(getApplicationContext()).addRouteCalculateListener(TaskSentDetailActivity.this);

        mPayUtil = new PayUtil(TaskSentDetailActivity.this);
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                showDialog();
            }

            // Request code 188 must stay equal to the forResult value in callImage and callCamera.
            @Override
            public void onAlipayFail() {
                // A failed payment reopens the choice with the same channels and amounts, so the
                // user can try another method.
                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
            }

            @Override
            public void onWxpaySucc() {
                showDialog();
            }

            @Override
            public void onWxpayFail() {
                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
            }
        });
        // Called after the listener is set, so payment results have somewhere to go.
        mPayUtil.registPay();

        showTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    //do stuff when Button is ON
                    isCircle = "1";
                }else {
                    //do stuff when Button is OFF
                    isCircle = "0";
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPayUtil.unregistPay();
        EventBus.getDefault().unregister(this);
        RouteTask.getInstance(getApplicationContext()).removeRouteCalculateListener(this);
    }

    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;

    private void initLocation() {
        mLocationTask = LocationTask.getInstance(getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(getApplicationContext());
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
            dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                @Override
                public void onCameraPick() {
                    callCamera();
                }

                @Override
                public void onGalleryPick() {
                    callImage();
                }

                @Override
                public void onPostCameraPick() {}
            });
            dialog.showDialog(llMain);
        }

    };

    public void callImage() {
        PictureSelector.create(TaskSentDetailActivity.this)
                .openGallery(PictureMimeType.ofImage()) .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(3) // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .previewImage(true) // 是否可预览图片
                .previewVideo(false) // 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false) // 是否裁剪
                .compress(true) // 是否压缩
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    public void callCamera() {
        PictureSelector.create(TaskSentDetailActivity.this)
                .openCamera(PictureMimeType.ofImage()) .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(3) // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .previewImage(true) // 是否可预览图片
                .previewVideo(false) // 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false) // 是否裁剪
                .compress(true) // 是否压缩
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    private TimePickerView pvTime;
    private TimePickerView pvTime2;
    /**
     * pvTime sets the end time and pvTime2 sets the start time. Both show all six fields, from
     * year to second, as dialogs at the bottom.
     */
    private void initTimePicker() {
        //Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvTime.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
                // Stored as whole seconds since the epoch in a string: a date of 1700000000123 ms
                // becomes "1700000000". The empty default means no end time has been picked yet.
                endTime = date.getTime()/1000+"";
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero side margins let the picker span the full width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }

        //Dialog 模式下，在底部弹出
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTimeStart.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
                // Same seconds format as the end time. sentTask compares the two by parsing both
                // back to long.
                startTime = date.getTime()/1000+"";
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .build();

        Dialog mDialog2 = pvTime2.getDialog();
        if (mDialog2 != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true  注意：音视频除外
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * 选择开始时间
     */
    @OnClick(R.id.tv_time_start)
    void doStart(){
        pvTime2.show(llMain);
    }

    /**
     * 选择结束时间
     */
    @OnClick(R.id.tv_time)
    void doTime(){
        pvTime.show(llMain);
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @OnClick(R.id.rl_address)
    void doAdress(){
        Intent intent = new Intent(mContext, TaskDesitinationSecondActivity.class);
        startActivity(intent);
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.e("getTime()jj", "choice date millis: " + date.getTime()/1000);
        // The visible time uses this pattern. The value actually sent is the separate seconds
        // string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return format.format(date);

    }

    @OnClick(R.id.btn_sent)
    void sentTask(){
        // The checks run in order, and the first failure shows its toast and stops the send.
        if(etType.getText().toString().equals("")){
            ToastUtil.shortToast(mContext, "请输入商品类型");
            return;
        }

        if(startTime.equals("")){
            ToastUtil.shortToast(mContext, "请选择开始时间");
            return;
        }


        if(endTime.equals("")){
            ToastUtil.shortToast(mContext, "请选择结束时间");
            return;
        }


        if(etAddressDetail.getText().toString().equals("")){
            ToastUtil.shortToast(mContext, "请输入详细地址");
            return;
        }


        if(tvPrice.getText().toString().equals("")){
            ToastUtil.shortToast(mContext, "悬赏金额不能低于1元");
            return;
        }


        if(tvMoreInfo.getText().toString().equals("")){
            ToastUtil.shortToast(mContext, "请输入详细备注");
            return;
        }

        // Times are seconds since the epoch, so they compare as numbers. A start equal to the end
        // is rejected as well as a start after it.
        if(Long.parseLong(startTime) >= Long.parseLong(endTime)){
            ToastUtil.shortToast(mContext, "请选择正确的时间");
            return;
        }

        // This local list holds image paths and is separate from the field list, which holds the
        // pay channels.
        ArrayList<String> list = new ArrayList<>();

        if(selectList.size()>0){
            for(LocalMedia media:selectList){
                if(media.isCompressed()){
                    list.add(media.getCompressPath());
                    Log.i("图片-----》", media.getCompressPath());
                }else {
                    // Images the picker did not compress get their path from
                    // WWReviewUtil.getCompressPath instead of the original path.
                    list.add(WWReviewUtil.getCompressPath(media.getPath()));
                    Log.i("图片-----》", media.getPath());
                }
            }
        }
        // The loading indicator stays up until onActionSucc for TASK_SENT or onActionFail hides
        // it.
        LoadingUtil.show(mContext);
        iTask.sentTask(type, etType.getText().toString(), address, etAddressDetail.getText().toString(), lat, lon, tvPrice.getText().toString()
                , tvMoreInfo.getText().toString(), startTime, endTime, list, SPGaodeMap.getCity(mContext), "", "", isCircle);

    }

    private SelectPopupWindow menuWindow;

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("TASK_SENT".equals(action)) {
            // The response carries the order number, the amount to pay, the account balance and
            // the available pay channels.
            LoadingUtil.hide();
            PayDetailData data = ((TaskSentDetailResult) result).getData();
            String pwdPayCode = data.getPwd();
            orderId = data.getOrder_no();
            payMoney = data.getAmount();
            myMoney = data.getBalance();
             list = data.getChannel();
            // Put the balance option "left" at the front of the channel list, so the pay dialog
            // shows it first. The payWay callback below matches that same string.
            list.add(0, "left");
            payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String method, final String money) {
                    // Each method records payWayCode before the request, so the matching response
                    // can be routed in onActionSucc and onActionFail.
                    if (method.equals("left")) {
                        // The server sends "true" when a payment password exists. Without one, the
                        // user is sent to set it up instead of paying from the balance.
                        if (pwdPayCode.equals("true")) {
                            payWayCode = "left";
                            menuWindow = new SelectPopupWindow((Activity) mContext,
                                    new SelectPopupWindow.OnPopWindowClickListener() {
                                        public void onPopWindowClickListener(String text, boolean finish) {
                                            // finish is true once the password is fully entered.
                                            // It is sent only as an MD5 digest. A "cancel" text
                                            // without finish reopens the payment choice.
                                            if (finish == true) {
                                                iCommon.getPayWay(money, "balance", "task", orderId, MD5.digest(text));
                                            } else {
                                                if(text.equals("cancel")){
                                                    payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
                                                }
                                            }
                                        }
                                    });
                            menuWindow.setTitle("请输入支付密码");
                            //显示窗口
                            Rect frame = new Rect();
                            TaskSentDetailActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                            // The decor height minus the visible frame bottom is the height hidden
                            // at the bottom. For example, 1920 - 1800 gives 120, so the popup is
                            // lifted 120 px above the bottom edge.
                            int contentViewTop = TaskSentDetailActivity.this.getWindow().getDecorView().getHeight();
                            menuWindow.showAtLocation(TaskSentDetailActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, contentViewTop - frame.bottom);
                        } else {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                        }
                    } else if (method.equals("alipay")) {
                        payWayCode = "alipay";
                        iCommon.getPayWay(money, "alipay", "task", orderId, "");
                    } else if (method.equals("weixin")) {
                        payWayCode = "weixin";
                        iCommon.getPayWayWechat(money, "weixin", "task", orderId, "");
                    }else if(method.equals("cancel")){

                        OrderPayCancelDialog payCancelDialog = new OrderPayCancelDialog(mContext);
                        payCancelDialog.setCartDeleteListener(new OrderPayCancelDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                finish();
                            }
                        });
                        payCancelDialog.showDialog(llMain);
                    }
                }
            });
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        }else if ("PAY_WAY_GET".equals(action)) {
            Log.e("dfasfdasfas", payWayCode + "--");
            // payWayCode, set when the user picked a method, decides how this shared response is
            // used. WeChat has its own PAY_WAY_GET_WECHAT action, so its branch here does nothing.
            if (payWayCode.equals("alipay")) {
                String alipayParam = ((AlipayResult) result).getData().getPay();
                mPayUtil.doAlipay(alipayParam);
            } else if (payWayCode.equals("left")) {
                showDialog();
            } else if (payWayCode.equals("weixin")) {
            }
        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {
            WXPayInfo order = ((WechatPayResult) result).getData().getPay();
            mPayUtil.doWxpay(order);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // For a balance payment, a failed pay request is taken as a wrong password and the choice
        // dialog is shown again. The server message is still shown after it.
        if ("PAY_WAY_GET".equals(result.getAction())&&payWayCode.equals("left")) {
            ToastUtil.shortToast(mContext, "密码不正确");
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        }
        ToastUtil.shortToast(mContext, result.getMsg());
        // The loading indicator is hidden on every failure. On success it is hidden only for
        // TASK_SENT.
        LoadingUtil.hide();
    }

    @Override
    public void onRegecodeGet(PositionEntity position) {
        Log.e(TAG, "onRegecodeGet"+position.address+"hasfdsahjasfsa"+position.city);
        address = position.address;
        tvAddress.setText(address);
    }

    @Override
    public void onRouteCalculate(float distance, float driver, int type) {
        // Only the address text is refreshed from the route end point here. lat and lon keep their
        // earlier values.
        PositionEntity addressNew = RouteTask.getInstance(getApplicationContext()).getEndPoint();
        Log.e("addressNew", addressNew.latitue+"-"+addressNew.longitude);
        mRegeocodeTask.setOnLocationGetListener(TaskSentDetailActivity.this);
        mRegeocodeTask.search(addressNew.latitue, addressNew.longitude);
    }

    /**
     * lat and lon change at once, but the shown and sent address only changes later, when the
     * reverse geocode reaches onRegecodeGet. A task sent in between pairs new coordinates with the
     * old address.
     */
    public void onEvent(PlaceChoiceEvent event) {
        PositionEntity addressNew = event.getCity();
        lat = String.valueOf(addressNew.latitue);
        lon = String.valueOf(addressNew.longitude);
        Log.e("addressNew", addressNew.latitue+"-"+addressNew.longitude);
        mRegeocodeTask.setOnLocationGetListener(TaskSentDetailActivity.this);
        mRegeocodeTask.search(addressNew.latitue, addressNew.longitude);
    }

    public void showDialog(){
        final TaskSentSuccDialog redPackageOpenDialog = new TaskSentSuccDialog(mContext);
        redPackageOpenDialog.setOnRedPackageOpenListener(new TaskSentSuccDialog.OnRedPackageOpenListener() {
            @Override
            public void onOpen(String status) {

                // Status "2" opens the order detail, passing the order number under "classify_id".
                // Any other status just closes this screen.
                if(status.equals("2")){
                    Intent intent = new Intent(mContext, MyTaskOrderDetailActivity.class);
                    intent.putExtra("classify_id", orderId);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }

            }
        });
        redPackageOpenDialog.showDialog(llMain);
    }



    @Override
    public void onLocationGet(PositionEntity position) {

    }
}
