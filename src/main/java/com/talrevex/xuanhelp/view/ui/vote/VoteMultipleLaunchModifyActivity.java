/*
 * Edits an existing multiple-choice vote. onCreate requests the current vote using the
 * "classify_id" extra and shows two blank options in the meantime; onActionSucc then fills the
 * activity fields and replaces the option rows. A single RecyclerView adapter draws the whole
 * form: row 0 also shows the header (title, deadline, rules, vote rule, choice way, max count),
 * and the last row shows the add-option control. Pickers, text watchers, the MoreInfoEvent and the
 * photo results write into activity fields and then redraw the list. The send button validates,
 * serializes the options with Gson and submits through IVote; a "VOTE_CAMPAIGN_MULPLE_BUILD"
 * success closes the screen.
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
import com.talrevex.xuanhelp.model.vote.VoteMemberDetailResult2;
import com.talrevex.xuanhelp.model.vote.VoteMultipleData;
import com.talrevex.xuanhelp.model.vote.entity.VoteItemData;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberDetailData2;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.util.photo.PhotoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.dialog.BottomMenuDialog;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Header values are kept as String fields on the activity, not in the list items, so each bind of
 * row 0 reads them afresh. An empty string means the value has not been chosen or loaded yet, and
 * the send button treats "" as missing.
 */
@WLayout(layoutId = R.layout.activity_vote_multiple)
public class VoteMultipleLaunchModifyActivity extends BaseActivity {
    @BindView(R.id.rl_add_pic)
    RecyclerView rlAddPic;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * The option rows, handed to the adapter by reference through setList. Adapter positions map
     * one-to-one onto this list, so every add, remove or picture change is followed by setList and
     * a full redraw.
     */
    ArrayList<VoteMultipleData> voteMultipleData;
    WBaseRecyclerAdapter<VoteMultipleData> wBaseRecyclerAdapter;
    /**
     * The option row whose picture was tapped last. onActivityResult writes the picked path into
     * this index, so the index must still exist when the picker returns.
     */
    int indexPosition;
    /**
     * Server URL of the theme picture loaded with the vote. It is shown and resubmitted through
     * voteMultiplePic only while selectUri is null.
     */
    String themeImageUrl = "";
    private TimePickerView pvTime;
    private TimePickerView pvTime2;
    /**
     * Local theme picture produced by PhotoUtils. Once set, it wins over themeImageUrl both for
     * display and for the submit call.
     */
    private Uri selectUri;
    private PhotoUtils photoUtils;
    private BottomMenuDialog dialog;
    /**
     * Display form of the deadline. getTime writes it as "yyyy-MM-dd HH:mm:ss", and a loaded vote
     * sets it from CalendarUtil. endTime holds the value that is actually sent.
     */
    String endTimestr = "";
    String mainTitle = "";
    private SparseArray<String> mTextCache = new SparseArray<>();
    private OptionsPickerView pvInheritance;
    /**
     * Supplementary description. It is set from the loaded vote_rule or from a MoreInfoEvent, and
     * it is required before sending.
     */
    String moreInfo = "";
    IVote iVote;
    private OptionsPickerView wayChoiceDialog;
    /**
     * "1" means text and picture, "2" means text only, and "" means not chosen. It decides which
     * picture views the rows show, which option checks run and which IVote call sends the form.
     */
    String wayChoiceNew = "";
    Gson gson = new Gson();
    /**
     * Labels for the vote-rule picker. Index 0 maps to voteInfo "1" and index 1 to "2".
     */
    private ArrayList<String> inheritance = new ArrayList<>();
    /**
     * Labels for the choice-way picker. Index 0 ("文字") maps to wayChoiceNew "2" and index 1 to
     * "1", so the codes run opposite to the index order.
     */
    private ArrayList<String> wayChoice = new ArrayList<>();

    private OptionsPickerView maxNumDialog;
    /**
     * Labels "1" to "20" for the maximum-votes picker; the chosen label itself becomes maxNumInfo.
     */
    private ArrayList<String> maxNum = new ArrayList<>();

    /**
     * Vote id from the intent. It is used both to load the vote and as an argument on submit.
     */
    String id = "";
    String startTime = "";
    /**
     * Deadline as whole seconds since the epoch, in decimal text. For example, a picked time of
     * 1700000000999 ms becomes "1700000000".
     */
    String endTime = "";
    String choiceWay = "";
    /**
     * Vote rule code: "1" allows only one vote, "2" allows one vote per day.
     */
    String voteInfo = "";
    String maxNumInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //多选投票
        id = getIntent().getStringExtra("classify_id");
        // The loaded vote arrives in onActionSucc, which uses wBaseRecyclerAdapter; that adapter
        // is created further down in this method.
        iVote = mController.getIVote(mContext, this);
        iVote.votePageModiy(id);
        voteMultipleData = new ArrayList<>();
        // Two empty options are shown until the loaded vote replaces them. onActionSucc clears
        // this list only when the server returns at least one option.
        for (int i = 0; i < 2; i++) {
            VoteMultipleData voteMultipleData1 = new VoteMultipleData();
            voteMultipleData.add(voteMultipleData1);
        }
        initAdapter();
        rlAddPic.setLayoutManager(new LinearLayoutManager(mContext));
        rlAddPic.setAdapter(wBaseRecyclerAdapter);
        wBaseRecyclerAdapter.setList(voteMultipleData);
        wBaseRecyclerAdapter.notifyDataSetChanged();
        // Registers mContext so onEvent can receive MoreInfoEvent from the rules screen; onDestroy
        // unregisters the same object.
        EventBus.getDefault().register(mContext);
        setPortraitChangeListener();
        maxNumChoice();
        initTimePicker();
        initInheriten();
        wayChoice();
        // The order in which labels are added fixes the picker indices that the select listeners
        // translate into codes.
        inheritance.add("只能投一票");
        inheritance.add("每天能投一票");
        wayChoice.add("文字");
        wayChoice.add("文字和图片");
        // m runs from 1 to 20 inclusive, giving 20 entries.
        for (int m = 1; m < 21; m++) {
            maxNum.add("" + m);
        }
    }

    /**
     * Builds the deadline picker with all six fields, year through second. Confirming a time
     * stores both the display text and the seconds value, then rebinds row 0, where the deadline
     * row lives.
     */
    private void initTimePicker() {

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTimestr = getTime(date);
                Log.i("pvTime", "onTimeSelect");
                // Integer division drops the milliseconds, so the server receives whole seconds.
                endTime = date.getTime() / 1000 + "";
                // Only row 0 shows the header, so only that row needs rebinding.
                wBaseRecyclerAdapter.notifyItemChanged(0);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true).build();


        // When the builder created a dialog, its content is stretched to full width at the bottom
        // and its window slides in from the bottom.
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
        // Must match the register call in onCreate, so that events stop reaching a finished
        // activity.
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * Opens the gallery in single-selection mode with compression. The result comes back to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void callImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(8)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uses the same settings as callImage but opens the camera. Both share CHOOSE_REQUEST, so a
     * single branch in onActivityResult handles either source.
     */
    public void callCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(8)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initAdapter() {
        // The adapter is built with an empty list; onCreate supplies voteMultipleData through
        // setList right after this.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<VoteMultipleData>(mContext, new ArrayList<VoteMultipleData>(), R.layout.item_vote_multiple) {
            @Override
            public void convert(ViewHolder holder, ArrayList<VoteMultipleData> list, final int position) {
                super.convert(holder, list, position);
                final VoteMultipleData item = list.get(position);
                // pic is either an http URL from the loaded vote, a local file path from the
                // picker, or null when the option has no picture.
                String pic = item.getPic();
                LogUtil.e("fadsfdsafdsafdas", pic + "--");
                item.getTitle();
                LinearLayout ll_show = (LinearLayout) holder.getView(R.id.ll_show);
                SimpleDraweeView sdv_topic_pic = (SimpleDraweeView) holder.getView(R.id.sdv_topic_pic);
                SimpleDraweeView sdv_topic_theme = (SimpleDraweeView) holder.getView(R.id.sdv_topic_theme);
                ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
                LinearLayout ll_header = (LinearLayout) holder.getView(R.id.ll_header);
                RelativeLayout rl_deadline = (RelativeLayout) holder.getView(R.id.rl_deadline);
                TextView tv_date = (TextView) holder.getView(R.id.tv_date);
                TextView tv_rule_content = (TextView) holder.getView(R.id.tv_rule_content);
                EditText etn_main_title = (EditText) holder.getView(R.id.etn_main_title);
                Button btn_sent = (Button) holder.getView(R.id.btn_sent);
                TextView tv_vote_way_content = (TextView) holder.getView(R.id.tv_vote_way_content);
                TextView tv_choice_way_content = (TextView) holder.getView(R.id.tv_choice_way_content);

                TextView tv_max_num_content = (TextView) holder.getView(R.id.tv_max_num_content);
                RelativeLayout rl_choice_way = (RelativeLayout) holder.getView(R.id.rl_choice_way);
                RelativeLayout rl_vote_way = (RelativeLayout) holder.getView(R.id.rl_vote_way);
                RelativeLayout rl_item_show = (RelativeLayout) holder.getView(R.id.rl_item_show);
                RelativeLayout rl_add_show = (RelativeLayout) holder.getView(R.id.rl_add_show);
                RelativeLayout rl_topic_theme = (RelativeLayout) holder.getView(R.id.rl_topic_theme);
                RelativeLayout rl_max_num = (RelativeLayout) holder.getView(R.id.rl_max_num);



                // An empty maxNumInfo leaves whatever text the layout or an earlier bind placed in
                // the view.
                if (!maxNumInfo.equals("")) {
                    tv_max_num_content.setText(maxNumInfo);
                }

                // The URI is evicted from Fresco's memory and disk caches before it is set, so a
                // new photo saved under the same URI is decoded again instead of being served from
                // cache.
                if (selectUri != null) {
                    LogUtil.e("dfsafdasfdsa", "fadsfdsafas");
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.evictFromMemoryCache(selectUri);
                    imagePipeline.evictFromDiskCache(selectUri);
                    imagePipeline.evictFromCache(selectUri);
                    sdv_topic_theme.setController(Fresco.newDraweeControllerBuilder()
                            .setUri(selectUri)
                            .setOldController(sdv_topic_theme.getController())
                            .build());
                } else if (!themeImageUrl.equals("")) {
                    sdv_topic_theme.setImageURI(UriUtil.getImage(themeImageUrl));
                }

                // The watcher from an earlier bind is kept in the view tag and removed here.
                // Without this step, recycled EditTexts would collect watchers, and each text
                // change would fire all of them.
                if (etn_main_title.getTag() instanceof TextWatcher) {
                    etn_main_title.removeTextChangedListener((TextWatcher) etn_main_title.getTag());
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
                        // Every row attaches this watcher, but only row 0 shows the title field,
                        // so in practice only that row's input reaches mainTitle.
                        mainTitle = s.toString();

                    }
                };
                etn_main_title.addTextChangedListener(mainWatcher);
                etn_main_title.setTag(mainWatcher);

                if (!moreInfo.equals("")) {
                    tv_rule_content.setText(moreInfo);
                }

                final RelativeLayout rl_rule = (RelativeLayout) holder.getView(R.id.rl_rule);
                final EditText etn_title = (EditText) holder.getView(R.id.etn_title);

                // Set on every bind, so an empty endTimestr clears the date view.
                tv_date.setText(endTimestr);

                rl_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the current description under the "classify_id" key. The edited
                        // text comes back as a MoreInfoEvent, handled in onEvent.
                        Intent intent = new Intent(mContext, VoteMultipleMoreInfoActivity.class);
                        intent.putExtra("classify_id", moreInfo);
                        startActivity(intent);
                    }
                });
                rl_deadline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTime.show(llMain);
                    }
                });
                // The old watcher, bound to whichever item this view showed before, is removed
                // before setText. Otherwise loading this item's text would overwrite that other
                // item's value.
                if (etn_title.getTag() instanceof TextWatcher) {
                    etn_title.removeTextChangedListener((TextWatcher) etn_title.getTag());
                }
                etn_title.setText(item.getValue());
                // The watcher is attached only after setText, so filling the field from item does
                // not write back into item.
                TextWatcher mWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An emptied field stores "" rather than null. The checks on submit
                        // treat both as missing text.
                        if (TextUtils.isEmpty(s.toString())) {
                            item.setValue("");
                        } else {
                            item.setValue(s.toString());
                        }
                    }
                };
                etn_title.addTextChangedListener(mWatcher);
                etn_title.setTag(mWatcher);

                // Row 0 alone shows the header block. Its setText fires mainWatcher, which writes
                // the same value back into mainTitle.
                if (position == 0) {
                    if (!mainTitle.equals("")) {
                        etn_main_title.setText(mainTitle);
                    } else {
                        etn_main_title.setText("");

                    }
                    ll_header.setVisibility(View.VISIBLE);
                } else {
                    ll_header.setVisibility(View.GONE);
                }

                if (pic != null) {

                    // A value starting with "http" is loaded as a remote image; anything else is
                    // treated as a local file path.
                    if (pic.startsWith("http")) {
                        sdv_topic_pic.setImageURI(UriUtil.getImage(pic));
                    } else {
                        sdv_topic_pic.setImageURI(WWImageUtil.getPicUri(new File(pic)));
                    }


                } else {
                    // Clears any picture left over from a recycled row.
                    sdv_topic_pic.setImageURI("");
                }


                // Only the last row shows the add-option control. Adding a row moves the control
                // down because every row is redrawn.
                if (position == list.size() - 1) {
                    ll_show.setVisibility(View.VISIBLE);
                } else {
                    ll_show.setVisibility(View.GONE);

                }

                // With no choice way, option and add rows stay hidden. With "2", the theme picture
                // is shown and per-option pictures are hidden; any other value shows per-option
                // pictures instead.
                if (wayChoiceNew.equals("")) {
                    rl_item_show.setVisibility(View.GONE);
                    rl_add_show.setVisibility(View.GONE);
                } else {
                    if (wayChoiceNew.equals("2")) {
                        rl_topic_theme.setVisibility(View.VISIBLE);
                        sdv_topic_pic.setVisibility(View.GONE);
                    } else {
                        rl_topic_theme.setVisibility(View.GONE);
                        sdv_topic_pic.setVisibility(View.VISIBLE);

                    }
                    rl_item_show.setVisibility(View.VISIBLE);
                    rl_add_show.setVisibility(View.VISIBLE);
                }

                // Removes the option at the position captured at this bind and redraws every row,
                // so the remaining rows rebind with new positions. Example: deleting row 1 of 3
                // leaves 2 rows at positions 0 and 1. At least one option is always kept.
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (voteMultipleData.size() <= 1) {
                            ToastUtil.shortToast(mContext, "至少保留一个投票");
                            return;
                        }
                        voteMultipleData.remove(position);
                        wBaseRecyclerAdapter.setList(voteMultipleData);
                        wBaseRecyclerAdapter.notifyDataSetChanged();
                    }
                });
                sdv_topic_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the picker opens so that onActivityResult puts the chosen
                        // path into this option.
                        indexPosition = position;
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
                            public void onPostCameraPick() {

                            }
                        });
                        dialog.showDialog(llMain);
                    }
                });

                ll_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Limits the form to 20 options, counted from the adapter's item count.
                        if (wBaseRecyclerAdapter.getItemCount() >= 20) {
                            ToastUtil.shortToast(mContext, "最多可以有20个选项");
                            return;
                        }
                        voteMultipleData.add(new VoteMultipleData());
                        wBaseRecyclerAdapter.setList(voteMultipleData);
                        wBaseRecyclerAdapter.notifyDataSetChanged();
                    }
                });
                btn_sent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Header fields are checked in a fixed order: title, description,
                        // deadline, choice way, max count. Only the first one missing is reported.
                        if (mainTitle.equals("")) {
                            ToastUtil.shortToast(mContext, "请输入投票标题");

                        } else if (moreInfo.equals("")) {
                            ToastUtil.shortToast(mContext, "请输入补充描述");
                        } else if (endTime.equals("")) {
                            ToastUtil.shortToast(mContext, "请选择报名截止时间");
                        } else if (wayChoiceNew.equals("")) {
                            ToastUtil.shortToast(mContext, "请选择投票方式");
                        } else if (maxNumInfo.equals("")) {
                            ToastUtil.shortToast(mContext, "请选择最大投票数");

                        } else {
                            // voteList gets one entry per option, in list order. fileList gets
                            // picPath, which may be null, for each option whose picture is not an
                            // http URL.
                            ArrayList<VoteUploadJason> voteList = new ArrayList<VoteUploadJason>();
                            ArrayList<String> fileList = new ArrayList<>();

                            for (int m = 0; m < voteMultipleData.size(); m++) {
                                String value = voteMultipleData.get(m).getValue();
                                String picPath = voteMultipleData.get(m).getPic();
                                String option_id = voteMultipleData.get(m).getId();
                                // New options have no server id. Gson omits null fields by
                                // default, so "" keeps the id key in the JSON.
                                if (option_id == null) {
                                    option_id = "";
                                }
                                if (picPath != null && picPath.startsWith("http")) {
                                    VoteUploadJason multipleModifyData = new VoteUploadJason(option_id, value, picPath);
                                    voteList.add(multipleModifyData);
                                } else {
                                    VoteUploadJason multipleModifyData = new VoteUploadJason(option_id, value, "");
                                    voteList.add(multipleModifyData);
                                    fileList.add(picPath);
                                }
                                LogUtil.e("titlePicUrl", value + "-" + picPath);
                                // Options are checked inside the loop, and the first invalid one
                                // returns before anything is sent. Mode "1" needs text and a
                                // picture; mode "2" needs text only.
                                if (wayChoiceNew.equals("1")) {
                                    if (TextUtils.isEmpty(value) || picPath == null) {
                                        ToastUtil.shortToast(mContext, "多选投票标题，添加图片缺一不可");
                                        return;
                                    }
                                } else if (wayChoiceNew.equals("2")) {
                                    if (TextUtils.isEmpty(value)) {
                                        ToastUtil.shortToast(mContext, "多选投票标题缺一不可");
                                        return;
                                    }
                                }
                            }
                            String optionsJson = gson.toJson(voteList);
                            LogUtil.e("ssssJson", optionsJson);


                            // This method calls LoadingUtil.hide only for the
                            // "VOTE_CAMPAIGN_MULPLE_BUILD" success action.
                            LoadingUtil.show(mContext);

                            // Mode "1" sends the local option files and no theme. Otherwise, the
                            // existing themeImageUrl goes through voteMultiplePic when no new
                            // theme was picked, and selectUri goes through voteMultiple when one
                            // was.
                            if (wayChoiceNew.equals("1")) {
                                iVote.voteMultiple(mainTitle, moreInfo, endTime, optionsJson, voteInfo, id, fileList, maxNumInfo, null, wayChoiceNew, "");

                            } else {
                                if (selectUri == null) {
                                    iVote.voteMultiplePic(mainTitle, moreInfo, endTime, optionsJson, voteInfo, id, null, maxNumInfo, themeImageUrl, wayChoiceNew);

                                } else {
                                    iVote.voteMultiple(mainTitle, moreInfo, endTime, optionsJson, voteInfo, id, null, maxNumInfo, selectUri, wayChoiceNew, "");

                                }
                            }


                        }

                    }
                });

                // Maps the stored codes back to labels; an empty or unknown code leaves the view
                // unchanged.
                if (voteInfo.equals("1")) {
                    tv_vote_way_content.setText("只能投一票");
                } else if (voteInfo.equals("2")) {
                    tv_vote_way_content.setText("每天能投一票");
                }

                // wayChoiceNew "2" shows "文字" and "1" shows "文字和图片", matching the mapping in
                // wayChoice().
                if (wayChoiceNew.equals("2")) {
                    tv_choice_way_content.setText("文字");
                } else if (wayChoiceNew.equals("1")) {
                    tv_choice_way_content.setText("文字和图片");
                }

                rl_vote_way.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvInheritance.show();
                    }
                });
                rl_choice_way.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wayChoiceDialog.show();
                    }
                });

                // The theme picture goes through PhotoUtils rather than PictureSelector. Its
                // result arrives in onPhotoResult and sets selectUri.
                sdv_topic_theme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPhotoDialog();
                    }
                });

                //开启最大投票数选择
                rl_max_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        maxNumDialog.show();
                    }
                });


            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, leaving every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request codes 2, 3 and 4 are forwarded to photoUtils, which reports the theme
                // picture through onPhotoResult.
                case 2:
                case 3:
                case 4:
                    photoUtils.onActivityResult(this, requestCode, resultCode, data);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // The list is refreshed for each selected entry. In single-selection mode
                    // there is one entry; with more, the last path would win at indexPosition.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        voteMultipleData.get(indexPosition).setPic(media.getPath());
                        wBaseRecyclerAdapter.setList(voteMultipleData);
                        wBaseRecyclerAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * Formats with the default locale and time zone; the result is display text only, never sent.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.e("getTime()jj", "choice date millis: " + date.getTime() / 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * EventBus delivers the text edited in VoteMultipleMoreInfoActivity. Redrawing the list makes
     * row 0 show it.
     */
    public void onEvent(MoreInfoEvent WWEvent) {
        Log.e("fdsafsafsa", WWEvent.getContent() + "--");
        moreInfo = WWEvent.getContent();
        wBaseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Success of the submit call: hide the loading view and close the editor.
        if ("VOTE_CAMPAIGN_MULPLE_BUILD".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.shortToast(mContext, "多选投票发布成功");
            finish();
        } else if ("VOTE_PAGE_MODIFY".equals(action)) {
            // The "VOTE_PAGE_MODIFY" result carries the existing vote, which is copied into the
            // same fields the form edits.
            VoteMemberDetailResult2 voteDetailResult = (VoteMemberDetailResult2) result;
            VoteMemberDetailData2 singleSelectData3 = voteDetailResult.getData();

            String vote_title = singleSelectData3.getVote_title();
            singleSelectData3.getPhone();
            String deadline = singleSelectData3.getDeadline();
            String vote_rule = singleSelectData3.getVote_rule();
            singleSelectData3.getAward();
            String  vote_set= singleSelectData3.getVote_set();
            String max_select= singleSelectData3.getMax_select();
            String select_type= singleSelectData3.getSelect_type();
            String  theme_img= singleSelectData3.getTheme_img();

            themeImageUrl=theme_img;
            wayChoiceNew=select_type;
            maxNumInfo=max_select;
            mainTitle = vote_title;
            moreInfo = vote_rule;
            voteInfo = vote_set;
            // The deadline comes in seconds and is scaled to milliseconds for display. For
            // example, "1700000000" becomes 1700000000000 ms. A null or non-numeric deadline makes
            // Long.parseLong throw.
            String currentDate = CalendarUtil.getCurrentDate(Long.parseLong(deadline) * 1000);
            endTimestr = currentDate;
            // The raw seconds string is kept unchanged, so an untouched deadline is resent exactly
            // as loaded.
            endTime=deadline;

            ArrayList<VoteItemData> voteOptionsData = singleSelectData3.getOptions();
            // A missing or empty option list keeps the current rows, by default the two blank ones
            // from onCreate.
            if (!ListUtil.isEmpty(voteOptionsData)) {
                voteMultipleData.clear();
                for (VoteItemData voteItemData : voteOptionsData) {
                    // Each server option becomes a row that keeps its id, so submit sends the id
                    // back. An http img is then treated as already uploaded.
                    VoteMultipleData Data2 = new VoteMultipleData(voteItemData.getId(), voteItemData.getName(),
                            voteItemData.getImg(),
                            voteItemData.getName());
                    voteMultipleData.add(Data2);
                }
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void onActionFail(Result result) {
        // Nothing beyond the base behavior happens on failure.
        super.onActionFail(result);
    }


    /**
     * Builds the vote-rule picker. The selected label is first stored in voteInfo and then
     * replaced by its code, for example index 1 gives "每天能投一票" and then "2".
     */
    private void initInheriten() {
        pvInheritance = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                voteInfo = inheritance.get(options1);
                if (inheritance.get(options1).equals("只能投一票")) {
                    voteInfo = "1";
                } else if (inheritance.get(options1).equals("每天能投一票")) {
                    voteInfo = "2";
                }
                wBaseRecyclerAdapter.notifyDataSetChanged();

            }
        }).setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvInheritance.setPicker(inheritance);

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

    private void wayChoice() {
        // Builds the choice-way picker. choiceWay keeps the label, while wayChoiceNew gets the
        // code that drives the row layout and the submit path.
        wayChoiceDialog = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                choiceWay = wayChoice.get(options1);
                if (wayChoice.get(options1).equals("文字")) {
                    wayChoiceNew = "2";
                } else if (wayChoice.get(options1).equals("文字和图片")) {
                    wayChoiceNew = "1";

                }
                wBaseRecyclerAdapter.notifyDataSetChanged();

            }
        }).setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(false)//是否显示为对话框样式
                .build();
        wayChoiceDialog.setPicker(wayChoice);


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

    private void maxNumChoice() {
        // Builds the max-votes picker. The selected label is stored directly, for example index 4
        // gives "5".
        maxNumDialog = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                maxNumInfo = maxNum.get(options1);
                wBaseRecyclerAdapter.notifyDataSetChanged();

            }
        }).setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(false)//是否显示为对话框样式
                .build();
        maxNumDialog.setPicker(maxNum);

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
     * 初始化图片选择工具
     */
    private void setPortraitChangeListener() {
        // Handles theme picture results from PhotoUtils. A null URI or one with an empty path is
        // ignored. Otherwise selectUri is set and the list is redrawn so that row 0 loads it
        // through Fresco.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    LogUtil.e("fdsafasfsdafdsa", "fdasfsdafasfsda");
                    selectUri = uri;
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPhotoCancel() {

            }
        });
    }

    private void showPhotoDialog() {
        // Closes any previous menu before creating a new one, so only one menu stays open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new BottomMenuDialog(mContext);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Camera branch. PhotoUtils starts the capture, and onActivityResult forwards
                // codes 2, 3 and 4 back to it.
                photoUtils.takePicture(VoteMultipleLaunchModifyActivity.this);
            }
        });
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Gallery branch, returning through the same photoUtils result path as the camera.
                photoUtils.selectPicture(VoteMultipleLaunchModifyActivity.this);
            }
        });
        dialog.show();
    }
}
