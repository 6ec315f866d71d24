/*
 * Loads one existing task by the id in the "classify_id" extra, fills an edit form with its
 * fields, and resubmits the edited task. onCreate starts the load through
 * iTask.getMyTaskSentModify, and the "MY_TASK_SENT_MODIFY" branch of onActionSucc fills the form.
 * The user then changes the pictures, times and address, and sentTask validates and posts
 * everything; a "TASK_SENT" result sets result code 100 and closes the screen. The picture grid
 * shares one adapter list in which a trailing "" entry is the add slot. Picker results and place
 * or route events update startTime/endTime and lat, lon and location_address, which sentTask later
 * reads.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.eventbus.PhotoPickConfirmEvent;
import com.talrevex.xuanhelp.eventbus.PlaceChoiceEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.task.TaskDetailResult;
import com.talrevex.xuanhelp.model.task.entity.TaskDetailData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.SDCardUtil;
import com.talrevex.xuanhelp.util.mapUtil.lib.LocationTask;
import com.talrevex.xuanhelp.util.mapUtil.lib.OnLocationGetListener;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.util.mapUtil.lib.RegeocodeTask;
import com.talrevex.xuanhelp.util.mapUtil.lib.RouteTask;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.custom.GridSpacingTask;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.dialog.TaskSentSuccDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.common.CirclePhotoShowActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderDetailActivity;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@WLayout(layoutId = R.layout.activity_task_detail_modify)
public class TaskSentDetailModifyActivity extends BaseActivity implements RouteTask.OnRouteCalculateListener, OnLocationGetListener {
    @BindView(R.id.btn_sent)
    Button btnSent;
    /**
     * Despite the order of declaration, pvTime sets the end time (tvTime and endTime) and pvTime2
     * sets the start time (tvTimeStart and startTime).
     */
    private TimePickerView pvTime;
    private TimePickerView pvTime2;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_more_info)
    EditText tvMoreInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    ICommon iCommon;
    private RegeocodeTask mRegeocodeTask;
    private LocationTask mLocationTask;
    private SelectPopupWindow menuWindow;
    private static final int PHOTO_REQUEST_TAKEPHOTO = 4;
    private static final int PHOTO_REQUEST_GALLERY = 5;
    private static final int PHOTO_REQUEST_CUT = 6;
    private File tempFile = new File(WWReviewUtil.getTempPath());
    @BindView(R.id.rl_add_pic)
    RecyclerView igvPic;
    /**
     * Each entry is a remote image when it begins with "http", a local file path otherwise, or ""
     * for the add slot, which is kept last while there are fewer than nine real pictures.
     */
    private WBaseRecyclerAdapter<String> mAdapter;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    /**
     * Both times hold epoch seconds as decimal text, and "" means not chosen yet; sentTask refuses
     * to submit while either is empty.
     */
    String startTime = "";
    String endTime = "";
    ITask iTask;
    @BindView(R.id.nsv_detail)
    NestedScrollView nsvDetail;
    /**
     * The id of the task being edited: it is used for the initial load and sent back with the
     * edit.
     */
    String taskOrderId;
    /**
     * Starts as the server's location and is replaced by each reverse-geocode result in
     * onRegecodeGet.
     */
    String location_address;
    String address;
    String addressdetail;
    String type;
    /**
     * Kept as strings because sentTask passes them on as text; they come from the server and are
     * replaced by onEvent(PlaceChoiceEvent).
     */
    String lat;
    String lon;
    private PayUtil mPayUtil;
    /**
     * Selects the branch taken for a "PAY_WAY_GET" result: "alipay", "left" or "weixin"; any other
     * value, including "", does nothing there.
     */
    String payWayCode = "";
    /**
     * Passed as "classify_id" to MyTaskOrderDetailActivity when the success dialog reports code
     * "2".
     */
    String orderId;
    String price;
    String typeInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any non-null "address_flag" extra makes the price editable; without it the field can
        // show the loaded price but cannot take focus or be typed into.
        if (getIntent().getStringExtra("address_flag") != null) {
            tvPrice.setFocusable(true);
            tvPrice.setFocusableInTouchMode(true);
        } else {
            tvPrice.setFocusable(false);
            tvPrice.setFocusableInTouchMode(false);
        }
        taskOrderId = getIntent().getStringExtra("classify_id");
        iCommon = mController.getiCommen(mContext, this);
        // Four pictures per row, with 12 dp spacing converted to pixels for the current screen.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 4);
        igvPic.setLayoutManager(mGridLayoutManager);
        igvPic.setHasFixedSize(true);
        igvPic.addItemDecoration(new GridSpacingTask(ScreenUtil.dip2px(mContext, 12.0f)));
        igvPic.setItemAnimator(new DefaultItemAnimator());
        initAdapter();
        // Registers the two onEvent methods with the default bus; onDestroy unregisters, so events
        // stop reaching a finished screen.
        EventBus.getDefault().register(this);
        iTask = mController.getiTask(mContext, this);
        WWReviewUtil.delTempReviewImage();
        initTimePicker();
        initLocation();
        // RouteTask is shared through getInstance, so this listener is added to an object that
        // outlives the screen; onDestroy removes it. Each route result triggers a reverse geocode
        // in onRouteCalculate.
        RouteTask.getInstance(getApplicationContext()).addRouteCalculateListener(this);
        mPayUtil = new PayUtil(this);
        // Both wallet success callbacks lead to the same success dialog, while failures leave the
        // screen as it is.
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                showDialog();
            }

            @Override
            public void onWxpaySucc() {
                showDialog();
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpayFail() {

            }
        });
        // The loading indicator is hidden again either in the "MY_TASK_SENT_MODIFY" branch of
        // onActionSucc or in onActionFail.
        LoadingUtil.show(mContext);
        iTask.getMyTaskSentModify(taskOrderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RouteTask.getInstance(getApplicationContext()).removeRouteCalculateListener(this);
    }

    /**
     * The RegeocodeTask belongs to this screen; its listener is set again right before each search
     * in onRouteCalculate and onEvent(PlaceChoiceEvent).
     */
    private void initLocation() {
        mLocationTask = LocationTask.getInstance(getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(getApplicationContext());
    }

    private void initAdapter() {
        // The adapter starts empty, and the grid stays unused until the server load or a picker
        // fills the list.
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList<String>(), R.layout.item_task_commit) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<String> list, final int position) {
                super.convert(holder, list, position);
                final String filePath = this.getList().get(position);
                SimpleDraweeView view = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                ImageView close = (ImageView) holder.getView(R.id.iv_close);
                RelativeLayout rlMain = (RelativeLayout) holder.getView(R.id.rl_main);
                // An empty entry draws the add icon on a transparent background with no close
                // button; tapping it opens the picker through doAddPic.
                if (TextUtils.isEmpty(filePath)) {
                    view.setImageURI(Uri.parse("res:///" + R.drawable.icon_add_pic));
                    view.setBackground(getResources().getDrawable(R.color.transparent));
                    close.setVisibility(View.GONE);
                } else {
                    // The prefix test also matches "https", so any web address loads through
                    // UriUtil and everything else through a local File.
                    if(filePath.startsWith("http")){
                        view.setImageURI(UriUtil.getImage(filePath));
                    }else{
                        view.setImageURI(WWImageUtil.getPicUri(new File(filePath)));
                    }
                    view.setBackgroundResource(R.drawable.bg_solid_corner_pic);
                    close.setVisibility(View.VISIBLE);
                }
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position was captured when the cell was bound; notifyDataSetChanged
                        // at the end rebinds every cell so later clicks use fresh indices.
                        // Example: [a, ""] minus a leaves [""], so count is 1 and the list is
                        // cleared and the grid hidden. Nine real pictures minus one leaves eight
                        // real ones, so an add slot is appended.
                        getList().remove(position);
                        int count = getList().size();
                        if (count == 1) {
                            igvPic.setVisibility(View.GONE);
                            getList().clear();
                        } else {
                            if (!TextUtils.isEmpty(getList().get(count - 1))) {
                                getList().add("");
                            }
                        }
                        WWReviewUtil.delTempReviewImage(filePath);
                        // The stand-alone add button reappears only once the list is fully empty.
                        ivAddPic.setVisibility(getList().isEmpty() ? View.VISIBLE : View.GONE);
                        notifyDataSetChanged();
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(filePath)) {
                            doAddPic();
                        } else {
                            // The whole list, including any trailing "" slot, is handed to the
                            // viewer together with the tapped index.
                            ArrayList<String> list = mAdapter.getList();
                            Intent intent = new Intent(mContext, CirclePhotoShowActivity.class);
                            intent.putExtra("album_pics", list);
                            intent.putExtra("album_pics_position", position);
                            startActivity(intent);
                        }
                    }
                });

            }
        };
        igvPic.setAdapter(mAdapter);

    }

    @OnClick(R.id.iv_add_pic)
    public void doAddPic() {
        // Without usable external storage the picker is never opened and only a toast is shown.
        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }
        WWReviewUtil.createReviewFile();
        PhotoPickerDialog dialog = new PhotoPickerDialog(this.mContext);
        // Camera picks go to callCamera and gallery picks go to callImage; both return through
        // onActivityResult with CHOOSE_REQUEST.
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
            public void onPostCameraPick() {

            }
        });
        dialog.showDialog(this.llMain);
    }


    public void callImage() {
        // One is subtracted for the add slot when the list is not empty. Example: [a, b, ""] gives
        // 3, so count becomes 2 and up to 7 more can be chosen; an empty list allows 9.
        int count = mAdapter.getItemCount();
        if (count > 0) {
            count--;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9 - count)
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// 加载图片大小 0~1之间
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Merges pictures confirmed elsewhere into the grid in the same way as onActivityResult does,
     * after the same storage check as doAddPic.
     */
    public void onEvent(PhotoPickConfirmEvent event) {
        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }
        WWReviewUtil.createReviewFile();
        ArrayList<String> photoPicks = event.getPhotoPicks();
        ArrayList<String> strings = mAdapter.getList();
        int size = photoPicks.size();
        int listCont = strings.size();
        // With no picks and an empty list, the grid is hidden and the stand-alone add button is
        // shown instead.
        if (size + listCont == 0) {
            ivAddPic.setVisibility(View.VISIBLE);
            igvPic.setVisibility(View.GONE);
        } else {
            if (listCont > 0) {
                // remove("") drops the first add slot so it can be re-added after the new paths.
                // Example: [a, ""] with picks [b, c] becomes [a, b, c], then [a, b, c, ""] because
                // 3 < 9.
                strings.remove("");
            }
            for (String path : photoPicks) {
                strings.add(path);
            }
            if (strings.size() < 9) {
                strings.add("");
            } else {
                ivAddPic.setVisibility(View.INVISIBLE);
            }
            igvPic.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            // A second refresh 500 ms later redraws the cells once more after the first pass.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            }, 500);
        }

    }

    public void callCamera() {
        // Uses the same CHOOSE_REQUEST code as the gallery, so a captured photo goes through the
        // same merge in onActivityResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// 加载图片大小 0~1之间
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //图片选择器回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results, and other request codes, leave the list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> photoPicks = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // The compressed copy is preferred whenever the picker produced one, because
                    // compress(true) is set on both picker calls.
                    if (media.isCompressed()) {
                        photoPicks.add(media.getCompressPath());
                    } else {
                        photoPicks.add(media.getPath());
                    }

                    Log.i("图片-----》", media.getPath());
                }


                // Same merge as onEvent(PhotoPickConfirmEvent): drop the first "" slot, append the
                // new paths, and re-add the slot while the list holds fewer than nine entries.
                ArrayList<String> strings = mAdapter.getList();
                int size = photoPicks.size();
                int listCont = strings.size();
                if (size + listCont == 0) {
                    ivAddPic.setVisibility(View.VISIBLE);
                    igvPic.setVisibility(View.GONE);
                } else {
                    if (listCont > 0) {
                        strings.remove("");
                    }
                    for (String path : photoPicks) {
                        strings.add(path);
                    }
                    if (strings.size() < 9) {
                        strings.add("");
                    } else {
                        ivAddPic.setVisibility(View.INVISIBLE);
                    }
                    // Runs after the if/else above, so whatever visibility was set there, the
                    // stand-alone add button ends up GONE whenever anything was merged.
                    ivAddPic.setVisibility(View.GONE);
                    igvPic.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 500);
                }
            }

        }
    }

    /**
     * Builds both pickers once, with all six time fields enabled; each one is shown at the bottom
     * of the screen in full width with a slide animation.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
                // Milliseconds are turned into whole seconds with integer division, e.g. 90_500 ms
                // becomes "90".
                endTime = date.getTime() / 1000 + "";
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        // getDialog can return null; the layout and window tweaks run only when a dialog exists.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTimeStart.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
                startTime = date.getTime() / 1000 + "";
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        Dialog mDialog2 = pvTime2.getDialog();
        if (mDialog2 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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

    @OnClick(R.id.tv_time_start)
    void doStart() {
        pvTime2.show(llMain);
    }

    @OnClick(R.id.tv_time)
    void doTime() {
        pvTime.show(llMain);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.ll_address)
    void doAdress() {
        startActivity(new Intent(mContext, TaskDesitinationThirdActivity.class));
    }

    /**
     * Creates a new formatter on each call using the default locale and time zone; the text can
     * differ in form from the CalendarUtil text shown after loading.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.e("getTime()jj", "choice date millis: " + date.getTime() / 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);

    }

    @OnClick(R.id.btn_sent)
    void sentTask() {
        if (etType.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入商品类型");
            return;
        }
        if (startTime.equals("")) {
            ToastUtil.shortToast(mContext, "请选择开始时间");
            return;
        }
        if (endTime.equals("")) {
            ToastUtil.shortToast(mContext, "请选择结束时间");
            return;
        }
        if (etAddressDetail.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入详细地址");
            return;
        }
        if (tvPrice.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "悬赏金额不能低于1元");
            return;
        }
        if (tvMoreInfo.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入详细备注");
            return;
        }
        // Splits the adapter list by the "http" prefix. An entry such as "/sd/a.jpg" goes to
        // bdpic, and so does a trailing "" slot, because it lacks the prefix; remote entries are
        // sent as one JSON array string.
        ArrayList<String> strings = mAdapter.getList();
        ArrayList<String> remotePics=new ArrayList<>();
        ArrayList<String> bdpic=new ArrayList<>();
        for (String filePath : strings) {
            Log.e("fdasfasfas3",filePath +"--");
            if(filePath.startsWith("http")){
                remotePics.add(filePath);
            }else{
                Log.e("fdasfasfas",filePath +"--");
                bdpic.add(filePath);
            }

        }
        // The loading indicator is hidden on a "TASK_SENT" success or in onActionFail.
        LoadingUtil.show(mContext);
        iTask.sentTask(type, etType.getText().toString(), location_address, etAddressDetail.getText().toString(), lat, lon, tvPrice.getText
                        ().toString(), tvMoreInfo.getText()
                        .toString(),
                startTime, endTime, bdpic, SPGaodeMap.getCity(mContext), taskOrderId, JSON.toJSONString(remotePics), "0");
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("TASK_SENT".equals(action)) {
            // Result code 100 tells the calling screen that the edit was saved.
            setResult(100);
            ToastUtil.shortToast(mContext, "编辑成功");
            LoadingUtil.hide();
            finish();
        } else if ("PAY_WAY_GET".equals(action)) {
            Log.e("dfasfdasfas", payWayCode + "--");
            if (payWayCode.equals("alipay")) {
                // The result is cast to AlipayResult without a check, so a "PAY_WAY_GET" result
                // must have that type when payWayCode is "alipay".
                AlipayResult wechatResult = (AlipayResult) result;
                String data = wechatResult.getData().getPay();
                mPayUtil.doAlipay(data);
            } else if (payWayCode.equals("left")) {
                showDialog();
            } else if (payWayCode.equals("weixin")) {

            }
        } else if ("MY_TASK_SENT_MODIFY".equals(action)) {
            Log.e("fdasfasfas", "获取成功");
            TaskDetailData data = ((TaskDetailResult) result).getData();
            String task_title = data.getTask_title();
            String start_time = data.getStart_time();
            String end_time = data.getEnd_time();
            location_address = data.getLocation();
            address = data.getDetail_address();
            String task_price = data.getTask_price();
            type = data.getTask_type();
            ArrayList<String> task_img = data.getTask_img();
            lat = data.getLat();
            lon = data.getLng();
            String task_remark = data.getTask_remark();
            tvMoreInfo.setText(task_remark);
            tvPrice.setText(task_price);
            tvAddress.setText(location_address);
            etAddressDetail.setText(address);
            etType.setText(task_title);
            // The server strings are kept as they are, so unchanged times are submitted as
            // received. They must be numeric, or Long.parseLong below throws
            // NumberFormatException.
            startTime=start_time;
            endTime=end_time;
            tvTimeStart.setText(CalendarUtil.formatDate(Long.parseLong(start_time)));
            tvTime.setText(CalendarUtil.formatDate(Long.parseLong(end_time)));
            // A null or empty image list leaves the grid hidden; otherwise an add slot is appended
            // while fewer than nine pictures exist, e.g. three images become four entries.
            if (!ListUtil.isEmpty(task_img)) {
                if (task_img.size() < 9) {
                    task_img.add("");
                }
                igvPic.setVisibility(View.VISIBLE);
                ivAddPic.setVisibility(View.GONE);
                mAdapter.setList(task_img);
                mAdapter.notifyDataSetChanged();
            }
            // The form becomes visible only here, so a failed initial load leaves it hidden.
            nsvDetail.setVisibility(View.VISIBLE);
            LoadingUtil.hide();
        }
    }

    @Override
    public void onActionFail(Result result) {
        // Used for every failed request: it shows the server message and hides the loading
        // indicator.
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    @Override
    public void onLocationGet(PositionEntity entity) {

    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // Updates only the address text; lat and lon are left as they were.
        Log.e(TAG, "onRegecodeGet" + entity.address + "hasfdsahjasfsa" + entity.city);
        location_address = entity.address;
        tvAddress.setText(location_address);
    }

    @Override
    public void onRouteCalculate(float distance, float duration, int routeType) {
        // The distance, duration and route type are ignored; only the route's end point is
        // reverse-geocoded.
        PositionEntity entity = RouteTask.getInstance(getApplicationContext()).getEndPoint();
        Log.e("addressNew", entity.latitue + "-" + entity.longitude);
        mRegeocodeTask.setOnLocationGetListener(this);
        mRegeocodeTask.search(entity.latitue, entity.longitude);
    }


    /**
     * Stores the chosen coordinates as strings for sentTask, then asks for the address of that
     * point, which arrives in onRegecodeGet.
     */
    public void onEvent(PlaceChoiceEvent event) {
        PositionEntity entity = event.getCity();
        lat = String.valueOf(entity.latitue);
        lon = String.valueOf(entity.longitude);
        Log.e("addressNew", entity.latitue + "-" + entity.longitude);
        mRegeocodeTask.setOnLocationGetListener(this);
        mRegeocodeTask.search(entity.latitue, entity.longitude);
    }


    /**
     * Both choices close this screen; code "2" first opens the order detail for orderId.
     */
    public void showDialog() {
        TaskSentSuccDialog dialog = new TaskSentSuccDialog(mContext);
        dialog.setOnRedPackageOpenListener(new TaskSentSuccDialog.OnRedPackageOpenListener() {

            @Override
            public void onOpen(String code) {
                if (code.equals("2")) {
                    Intent intent = new Intent(mContext, MyTaskOrderDetailActivity.class);
                    intent.putExtra("classify_id", orderId);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        dialog.showDialog(llMain);
    }

    /**
     * mkdirs returns false when the folder already exists, and the same path under external
     * storage is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
}
