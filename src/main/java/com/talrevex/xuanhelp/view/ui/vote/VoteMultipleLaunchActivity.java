/*
 * Builds and submits a multi-option vote from one RecyclerView: every row is an option, the first
 * row also carries the header form, and the last row carries the add-option control. The header
 * form holds the title, rules text, deadline, vote mode, option style, maximum picks and circle
 * switch. The pickers, the time picker, the photo flows and the MoreInfoEvent callback each store
 * a choice in an activity field and then ask the adapter to redraw. convert copies those fields
 * back into the reused views. The send button checks each field in a fixed order, serialises
 * option titles with Gson and passes everything to iVote.voteMultiple, whose outcome arrives in
 * onActionSucc or onActionFail.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.MoreInfoEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.VoteUploadJason;
import com.talrevex.xuanhelp.model.vote.VoteMultipleData;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.util.photo.PhotoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.dialog.BottomMenuDialog;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for launching a multi-option vote; the layout comes from the WLayout annotation instead
 * of a setContentView call in this class.
 */
@WLayout(layoutId = R.layout.activity_vote_multiple)
public class VoteMultipleLaunchActivity extends BaseActivity {
    @BindView(R.id.rl_add_pic)
    RecyclerView rlAddPic;
    /**
     * Backing list of option rows; the same instance is handed to the adapter through setList, so
     * adding, removing or editing an element here is what the list shows after a notify call.
     */
    ArrayList<VoteMultipleData> voteMultipleData;
    @BindView(R.id.ll_main)
    LinearLayout llMain;


    /**
     * Built in initAdapter; its convert method binds both the per-option fields and, on row 0, the
     * whole header form.
     */
    WBaseRecyclerAdapter<VoteMultipleData> wBaseRecyclerAdapter;
    /**
     * Obtained from mController with this activity passed in, so results of voteMultiple come back
     * through onActionSucc and onActionFail.
     */
    IVote iVote;
    private TimePickerView pvTime;
    private TimePickerView pvTime2;
    /**
     * Deadline formatted by getTime for display in the header row; endTime holds the same moment
     * as epoch seconds for upload.
     */
    String endTimestr = "";

    /**
     * Vote title, kept in a field because the header EditText is recycled and convert restores it
     * from here.
     */
    String mainTitle = "";
    private  SparseArray<String> mTextCache = new SparseArray<>();
    /**
     * Row whose picture is being chosen; set when a row picture is tapped and read in
     * onActivityResult to decide which item receives the path.
     */
    int indexPosition;
    /**
     * Rules text delivered by onEvent; also passed back to the editor screen so it can show the
     * current value.
     */
    String moreInfo = "";
    /**
     * Option style code: "1" for text with a picture per option, "2" for text only with one theme
     * picture, empty until chosen.
     */
    String wayChoiceNew = "";
    Gson gson = new Gson();
    /**
     * Circle flag sent with the vote: "1" while the switch is checked, "0" otherwise.
     */
    String isCircle="0";
    private OptionsPickerView pvInheritance;
    private OptionsPickerView wayChoiceDialog;
    private OptionsPickerView maxNumDialog;
    /**
     * Option lists for the three pickers; the labels in inheritance and wayChoice are compared by
     * string in the picker callbacks, so changing a label means changing those comparisons too.
     */
    private ArrayList<String> inheritance = new ArrayList<>();
    private ArrayList<String> wayChoice = new ArrayList<>();
    private ArrayList<String> maxNum = new ArrayList<>();
    String startTime = "";
    /**
     * Deadline as epoch seconds in string form, empty until a date is picked; the send check
     * parses it with Long.parseLong.
     */
    String endTime = "";
    String choiceWay = "";
    /**
     * Vote mode code: "1" for one vote only, "2" for one vote per day.
     */
    String voteInfo = "";
    /**
     * Maximum number of options a voter may pick, as a string from "1" to "20".
     */
    String maxNumInfo = "";

    /**
     * Sets up the data, adapter, event subscription and pickers; the picker option lists are
     * filled at the end, after the pickers have been built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iVote = mController.getIVote(mContext, this);
        voteMultipleData = new ArrayList<>();
        // Starts with two empty options, so the form opens with a header row that is also the
        // first option, plus one more row.
        for (int i = 0; i < 2; i++) {
            VoteMultipleData voteMultipleData1 = new VoteMultipleData();

            voteMultipleData.add(voteMultipleData1);
        }
        // The adapter has to exist before setAdapter and setList below, and before any picker
        // callback calls notify on it.
        initAdapter();
        rlAddPic.setLayoutManager(new LinearLayoutManager(mContext));
        rlAddPic.setAdapter(wBaseRecyclerAdapter);
        wBaseRecyclerAdapter.setList(voteMultipleData);
        wBaseRecyclerAdapter.notifyDataSetChanged();
        // Subscribes so onEvent can receive the rules text; onDestroy unregisters the same object.
        EventBus.getDefault().register(mContext);
        // Creates photoUtils, which the theme-picture flow and request codes 2 to 4 in
        // onActivityResult depend on.
        setPortraitChangeListener();
        maxNumChoice();
        initTimePicker();
        initInheriten();
        wayChoice();
        inheritance.add("只能投一票");
        inheritance.add("每天能投一票");
        wayChoice.add("文字");
        wayChoice.add("文字和图片");

        // Fills maxNum with "1" up to "20", matching the cap of 20 options enforced by the
        // add-option control.
        for (int i = 1;i<21;i++) {
            maxNum.add(i+"");
        }

    }

    /**
     * Builds the deadline picker with all six date and time fields enabled; the selection is
     * stored in both display and seconds form.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTimestr = getTime(date);
                Log.i("pvTime", "onTimeSelect");
                // Converts milliseconds to whole seconds by integer division, for example 90500 ms
                // gives "90".
                endTime = date.getTime() / 1000 + "";
                // Only row 0 shows the deadline, so only that item is redrawn.
                wBaseRecyclerAdapter.notifyItemChanged(0);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();
        // Moves the picker content to the bottom with full width and a slide animation when the
        // picker provides a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);

    }

    /**
     * Opens the gallery for a single image; the result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST and is applied to the row in indexPosition.
     */
    public void callImage() {

        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style)//主题样式
                .maxSelectNum(8).minSelectNum(0).imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 float
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Same configuration as callImage but opens the camera; both use CHOOSE_REQUEST, so one branch
     * of onActivityResult handles either source.
     */
    public void callCamera() {

        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style)//主题样式
                .maxSelectNum(8).minSelectNum(0).imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 float
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Creates the adapter whose convert binds every row; header and add-option parts are shown or
     * hidden by position, and all listeners are rebound on each bind.
     */
    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<VoteMultipleData>(mContext, new ArrayList<>(), R.layout.item_vote_multiple) {
            @Override
            public void convert(ViewHolder holder, ArrayList<VoteMultipleData> datas, final int position) {
                super.convert(holder, datas, position);
                // Item for this row, captured by the text watcher and picture callbacks below so
                // edits land on the item the row showed when it was bound.
                final VoteMultipleData voteMultipleData1 = datas.get(position);
               final String pic = voteMultipleData1.getPic();
                voteMultipleData1.getTitle();
                LinearLayout llShow = (LinearLayout) holder.getView(R.id.ll_show);
                SimpleDraweeView sdvTopicPic = (SimpleDraweeView) holder.getView(R.id.sdv_topic_pic);
                SimpleDraweeView sdvTopicTheme = (SimpleDraweeView) holder.getView(R.id.sdv_topic_theme);
                ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
                LinearLayout llHeader = (LinearLayout) holder.getView(R.id.ll_header);
                RelativeLayout rlDeadline = (RelativeLayout) holder.getView(R.id.rl_deadline);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                TextView tvRuleContent = (TextView) holder.getView(R.id.tv_rule_content);
                EditText etnMainTitle = (EditText) holder.getView(R.id.etn_main_title);
                Button btnSent = (Button) holder.getView(R.id.btn_sent);
                TextView tvVoteWayContent = (TextView) holder.getView(R.id.tv_vote_way_content);
                TextView tvChoiceWayContent = (TextView) holder.getView(R.id.tv_choice_way_content);
                TextView tvMaxNumContent = (TextView) holder.getView(R.id.tv_max_num_content);
                SwitchButton showTag= (SwitchButton) holder.getView(R.id.show_tag);
                RelativeLayout rlChoiceWay = (RelativeLayout) holder.getView(R.id.rl_choice_way);
                RelativeLayout rlVoteWay = (RelativeLayout) holder.getView(R.id.rl_vote_way);
                RelativeLayout rlItemShow = (RelativeLayout)holder.getView(R.id.rl_item_show);
                RelativeLayout rlAddShow = (RelativeLayout)holder.getView(R.id.rl_add_show);
                RelativeLayout rlTopicTheme = (RelativeLayout)holder.getView(R.id.rl_topic_theme);
                RelativeLayout rlMaxNum = (RelativeLayout) holder.getView(R.id.rl_max_num);
                // The listener only writes isCircle, so the switch state and the uploaded flag
                // stay in step.
                showTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton view, boolean isChecked) {
                        if (isChecked) {
                            isCircle="1";

                        } else {
                            isCircle="0";

                        }
                    }
                });
                // Label views are only overwritten once a value exists, so the layout's default
                // text shows until the user chooses.
                if (!maxNumInfo.equals("")){
                    tvMaxNumContent.setText(maxNumInfo);
                }
                // Clears Fresco's memory and disk entries for the theme uri before reloading, so a
                // new photo saved under the same uri is shown instead of a cached copy.
                if (null != selectUri){
                    LogUtil.e("dfsafdasfdsa" , "fadsfdsafas");
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.evictFromMemoryCache(selectUri);
                    imagePipeline.evictFromDiskCache(selectUri);
                    imagePipeline.evictFromCache(selectUri);
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(selectUri)
                            .setOldController(sdvTopicTheme.getController())
                            .build();
                    sdvTopicTheme.setController(controller);
                }
                // Drops the watcher left by an earlier bind of this recycled view, so one header
                // field does not gather several watchers writing mainTitle.
                if (etnMainTitle.getTag() instanceof TextWatcher) {
                    etnMainTitle.removeTextChangedListener((TextWatcher) etnMainTitle.getTag());
                }
                TextWatcher mainWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                        // Each keystroke in the title updates mainTitle, which the send check and
                        // later rebinds read.
                        mainTitle = s.toString();
                    }
                };
                etnMainTitle.addTextChangedListener(mainWatcher);
                etnMainTitle.setTag(mainWatcher);
                if (!moreInfo.equals("")){
                    tvRuleContent.setText(moreInfo);
                }
                RelativeLayout rlRule = (RelativeLayout) holder.getView(R.id.rl_rule);
                EditText etnTitle = (EditText) holder.getView(R.id.etn_title);
                // The deadline text is set on every bind, so it shows an empty string until a date
                // is picked.
                tvDate.setText(endTimestr);
                // Opens the rules editor with the current text; the edited text returns through
                // onEvent, not as an activity result.
                rlRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VoteMultipleMoreInfoActivity.class);
                        intent.putExtra("classify_id",moreInfo);
                        startActivity(intent);
                    }
                });
                // Shows the deadline picker anchored to the root layout; its callback refreshes
                // row 0.
                rlDeadline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.show(llMain);
                    }
                });
                // 移除复用视图上一次绑定的监听，避免写入错误的选项
                if (etnTitle.getTag() instanceof TextWatcher) {
                    etnTitle.removeTextChangedListener((TextWatcher) etnTitle.getTag());
                }
                // The text is restored after the old watcher is removed and before the new one is
                // added, so this setText cannot write into the wrong item.
                etnTitle.setText(voteMultipleData1.getValue());
                TextWatcher listener = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores an empty string rather than null, so an option cleared by the
                        // user reads as "" in the send loop.
                        if (TextUtils.isEmpty(s.toString())){
                            voteMultipleData1.setValue("");
                        }else {
                            voteMultipleData1.setValue(s.toString());
                        }

                    }
                };
                etnTitle.addTextChangedListener(listener);
                etnTitle.setTag(listener);
                // Only row 0 carries the header form; the title is restored from mainTitle because
                // the recycled view may hold another row's state.
                if (position==0){
                    if (!mainTitle.equals("")){
                        etnMainTitle.setText(mainTitle);
                    }else {
                        etnMainTitle.setText("");
                    }
                    llHeader.setVisibility(View.VISIBLE);
                }else {
                    llHeader.setVisibility(View.GONE);
                }
                // Shows the local file chosen for this option, or clears the image when none is
                // set.
                if (pic != null) {
                    sdvTopicPic.setImageURI(WWImageUtil.getPicUri(new File(pic)));
                } else {
                    sdvTopicPic.setImageURI("");
                }
                // The add-option control appears only under the last row; with two options it sits
                // under position 1.
                if (position==(datas.size() - 1)){
                    llShow.setVisibility(View.VISIBLE);
                }else {
                    llShow.setVisibility(View.GONE);
                }

                // Until an option style is picked, the picture area and the add area are both
                // hidden; style "2" shows the shared theme picture, and any other value shows a
                // picture per option.
                if (wayChoiceNew.equals("")){
                    rlItemShow.setVisibility(View.GONE);
                    rlAddShow.setVisibility(View.GONE);
                }else {
                    if (wayChoiceNew.equals("2")){
                        rlTopicTheme.setVisibility(View.VISIBLE);
                        sdvTopicPic.setVisibility(View.GONE);
                    }else {
                        rlTopicTheme.setVisibility(View.GONE);
                        sdvTopicPic.setVisibility(View.VISIBLE);
                    }
                    rlItemShow.setVisibility(View.VISIBLE);
                    rlAddShow.setVisibility(View.VISIBLE);
                }
                // Removes this row's option but keeps at least one, so the header row always
                // exists.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (voteMultipleData.size()<=1){
                            ToastUtil.shortToast(mContext, "至少保留一个投票");
                            return;
                        }
                        voteMultipleData.remove(position);
                        wBaseRecyclerAdapter.setList(voteMultipleData);
                        wBaseRecyclerAdapter.notifyDataSetChanged();
                    }
                });
                // Records which row asked for a picture before opening the picker, because
                // onActivityResult has no other way to know the target row.
                sdvTopicPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        indexPosition = position;
                        PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
                        dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                            @Override
                            public void onPostCameraPick() {

                            }

                            @Override
                            public void onCameraPick() {

                                callCamera();
                            }


                            @Override
                            public void onGalleryPick() {

                                callImage();
                            }
                        });
                        dialog.showDialog(llMain);
                    }
                });
                // Caps the list at 20 options, the same upper bound as the maximum-picks choices.
                llShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (wBaseRecyclerAdapter.getItemCount()>=20){
                            ToastUtil.shortToast(mContext, "最多可以有20个选项");

                            return;
                        }
                        voteMultipleData.add(new VoteMultipleData());
                        wBaseRecyclerAdapter.setList(voteMultipleData);
                        wBaseRecyclerAdapter.notifyDataSetChanged();
                    }
                });
                // Checks the fields in a fixed order and stops at the first failure with a toast:
                // title, rules, deadline, vote mode, option style, maximum picks, deadline not in
                // the past, picks not above the option count, and then each option.
                btnSent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mainTitle.equals("")){
                            ToastUtil.shortToast(mContext, "请输入投票标题");
                            return;
                        }
                        if(moreInfo.equals("")){
                            ToastUtil.shortToast(mContext, "请输入补充描述");
                            return;
                        }
                        if (endTime.equals("")){
                            ToastUtil.shortToast(mContext, "请选择报名截止时间");
                            return;
                        }
                        if (voteInfo.equals("")){
                            ToastUtil.shortToast(mContext, "请选择投票方式");
                            return;
                        }
                        if (wayChoiceNew.equals("")){
                            ToastUtil.shortToast(mContext, "请选择多选方式");
                            return;
                        }
                        if (maxNumInfo.equals("")){
                            ToastUtil.shortToast(mContext, "请选择最大投票数");
                            return;
                        }
                        // Current time in epoch seconds, the same unit as endTime.
                        Long aLong = new Date().getTime() / 1000;
                        if (Long.parseLong(endTime)<aLong){
                            ToastUtil.shortToast(mContext, "截止日期不能小于当前时间");
                            return;
                        }
                        // Maximum picks may not exceed the number of options: with 3 options a
                        // choice of 5 is rejected, while 3 passes.
                        if (voteMultipleData.size()<Integer.parseInt(maxNumInfo)){
                            ToastUtil.shortToast(mContext, "最多投票数超出范围");
                            return;
                        }

                        ArrayList<VoteUploadJason> voteUploadJasons = new ArrayList<VoteUploadJason>();
                        ArrayList<String>  picList = new ArrayList<String>();
                        // Builds the upload payload while validating; a failing option returns
                        // before anything is sent, so the partly built lists are simply discarded.
                        for (int i= 0;i<voteMultipleData.size();i++){
                            String title = voteMultipleData.get(i).getValue();
                            String pic = voteMultipleData.get(i).getPic();
                            // Only the option title is filled; the other two constructor arguments
                            // are empty strings.
                            VoteUploadJason voteUploadJason = new VoteUploadJason("", title, "");
                            voteUploadJasons.add(voteUploadJason);
                            picList.add(pic);
                            LogUtil.e("titlePicUrl", title+"-"+pic);
                            // Style "1" needs both a title and a picture for every option.
                            if (wayChoiceNew.equals("1")){

                                   if (TextUtils.isEmpty(title)||pic==null){
                                       ToastUtil.shortToast(mContext, "多选投票标题，添加图片缺一不可");
                                       return;
                                   }

                            }else if (wayChoiceNew.equals("2")){

                              // Style "2" needs a title for every option and one shared theme
                              // picture, checked on each pass of the loop.
                              if (TextUtils.isEmpty(title)){
                                  ToastUtil.shortToast(mContext, "多选投票标题缺一不可");
                                  return;
                              }
                              if (null == selectUri){
                                  ToastUtil.shortToast(mContext, "请选择主题图片");
                                  return;
                              }
                            }

                        }
                        // The option titles go to the server as one JSON array string.
                        String json = gson.toJson(voteUploadJasons);

                        LogUtil.e("ssssJson", json);
                        // The loading indicator stays up until onActionSucc or onActionFail hides
                        // it.
                        LoadingUtil.show(mContext);
                        // Style "1" sends the per-option picture paths with no theme uri; style
                        // "2" sends the theme uri with no path list.
                        if (wayChoiceNew.equals("1")){
                            iVote.voteMultiple(mainTitle,moreInfo,endTime,json,voteInfo,"",picList,maxNumInfo,null,wayChoiceNew,isCircle);
                        }else {
                            iVote.voteMultiple(mainTitle,moreInfo,endTime,json,voteInfo,"",null,maxNumInfo,selectUri,wayChoiceNew,isCircle);
                        }


                    }
                });
                // Turns the stored codes back into labels for display; empty codes leave the
                // layout's default text.
                if (voteInfo.equals("1")){
                    tvVoteWayContent.setText("只能投一票");
                }else if (voteInfo.equals("2")){
                    tvVoteWayContent.setText("每天能投一票");
                }
                if (wayChoiceNew.equals("2")){
                    tvChoiceWayContent.setText("文字");
                }else if (wayChoiceNew.equals("1")){
                    tvChoiceWayContent.setText("文字和图片");
                }
                rlVoteWay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvInheritance.show();
                    }
                });
                rlChoiceWay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wayChoiceDialog.show();
                    }

                });
                // The theme picture opens the bottom menu handled by showPhotoDialog, not the
                // per-option picker.
                sdvTopicTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhotoDialog();
                    }
                });


                rlMaxNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        maxNumDialog.show();
                    }
                });
            }
        };
    }


    /**
     * Handles two picture flows: CHOOSE_REQUEST fills the picture of row indexPosition, and
     * request codes 2, 3 and 4 are passed to photoUtils. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each returned image overwrites the same row's picture, so with several
                    // images the last one wins.
                    for (LocalMedia media : selectList){
                        Log.i("图片-----》",media.getPath());
                        voteMultipleData.get(indexPosition).setPic(media.getPath());
                        wBaseRecyclerAdapter.setList(voteMultipleData);
                        wBaseRecyclerAdapter.notifyDataSetChanged();
                    }

                    break;
                // No break follows, but these are the last labels in the switch, so nothing else
                // runs after them.
                case 2:
                case 3:
                case 4:
                    photoUtils.onActivityResult(VoteMultipleLaunchActivity.this, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Back arrow closes the screen without asking and without saving the form.
     */
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
    /**
     * Formats the picked date as year-month-day hours:minutes:seconds in the device time zone, for
     * display only.
     */
    private String getTime(Date date) {
        Log.e("getTime()jj", "choice date millis: " + date.getTime() / 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Receives the rules text from the editor screen and redraws all rows so the header label
     * shows it.
     */
    public void onEvent(MoreInfoEvent wwEvent) {
        Log.e("fdsafsafsa", wwEvent.getContent() + "--");
        moreInfo = wwEvent.getContent();
        wBaseRecyclerAdapter.notifyDataSetChanged();

    }
    /**
     * Only the VOTE_CAMPAIGN_MULPLE_BUILD action ends the flow; it hides the loading indicator,
     * confirms success and closes the screen.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("VOTE_CAMPAIGN_MULPLE_BUILD".equals(result.getAction())) {
            LoadingUtil.hide();
            ToastUtil.shortToast(mContext, "多选投票发布成功");
            VoteMultipleLaunchActivity.this.finish();

        }

    }

    /**
     * Any failure hides the loading indicator and shows the message from the result, leaving the
     * form as it was so the user can retry.
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    /**
     * Builds the vote-mode picker over the inheritance list; selection maps the label to its code.
     */
    private void initInheriten() {//条件选择器初始化
        pvInheritance = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                voteInfo = inheritance.get(options1);
                // voteInfo briefly holds the label, then is replaced by "1" or "2"; a label
                // matching neither would stay in voteInfo as is.
                if (inheritance.get(options1).equals("只能投一票")){
                    voteInfo = "1";
                }else if (inheritance.get(options1).equals("每天能投一票")){
                    voteInfo = "2";
                }
                wBaseRecyclerAdapter.notifyDataSetChanged();




            }
        })

                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(false)
                .build();


        // Attaches the label list to the picker's first and only column.
        pvInheritance.setPicker(inheritance);//一级选择器
        Dialog mDialog = pvInheritance.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    /**
     * Builds the option-style picker; "文字" maps to "2" and "文字和图片" maps to "1", the reverse of
     * their order in the list.
     */
    private void wayChoice() {//条件选择器初始化
        wayChoiceDialog = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (wayChoice.get(options1).equals("文字")){
                    wayChoiceNew = "2";

                }else if (wayChoice.get(options1).equals("文字和图片")){
                    wayChoiceNew = "1";
                }
                // Redraws every row because the style changes which picture views each row shows.
                wBaseRecyclerAdapter.notifyDataSetChanged();


            }
        })

                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(false)
                .build();


        wayChoiceDialog.setPicker(wayChoice);//一级选择器
        Dialog mDialog = wayChoiceDialog.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    /**
     * Builds the maximum-picks picker; the chosen string from maxNum is stored as is and parsed
     * only when sending.
     */
    private void maxNumChoice() {//条件选择器初始化
        maxNumDialog = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                maxNumInfo = maxNum.get(options1);
                // Redraws so the header label shows the new maximum.
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        })

                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(false)
                .build();


        maxNumDialog.setPicker(maxNum);//一级选择器
        Dialog mDialog = maxNumDialog.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Creates photoUtils with a listener that stores the theme picture uri and redraws; a null uri
     * or one with an empty path is ignored.
     */
    private void setPortraitChangeListener(){
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {

                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    LogUtil.e("fdsafasfsdafdsa", "fdasfsdafasfsda");

                    // Setting selectUri also makes convert evict this uri from Fresco's caches on
                    // every later bind.
                    selectUri = uri;
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });
    }


    /**
     * Theme picture uri for option style "2"; null until a photo is picked, which the send check
     * reports as a missing theme picture.
     */
    private Uri selectUri;
    /**
     * Current bottom menu, kept so a menu still showing is dismissed before a new one is created.
     */
    private BottomMenuDialog dialog;
    private PhotoUtils photoUtils;
    /**
     * Shows a bottom menu whose confirm action takes a photo and whose middle action picks one,
     * both through photoUtils.
     */
    private void showPhotoDialog() {

        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = new BottomMenuDialog(mContext);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // The menu is closed before the camera starts; the result returns through
                // onActivityResult to photoUtils.
                photoUtils.takePicture(VoteMultipleLaunchActivity.this);
            }
        });
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // The gallery result also returns through onActivityResult and reaches the
                // listener set up in setPortraitChangeListener.
                photoUtils.selectPicture(VoteMultipleLaunchActivity.this);
            }
        });
        dialog.show();
    }
}
