/*
 * Lets a participant edit an existing vote entry and resubmit it. onCreate reads the vote id and
 * asks IVote for the entry's details. onActionSucc fills the name, phone and introduction fields,
 * shows any refusal reason, and loads the image grid. The grid's adapter list holds image URLs or
 * local paths, plus a trailing empty string that draws the "add picture" tile. The picker dialog,
 * the close buttons and onActivityResult all edit that list in place. doSent checks the form,
 * splits remote URLs from local files and sends the modify request, whose success or failure comes
 * back through onActionSucc or onActionFail.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.SelectorChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.vote.VoteMemberDetailResult;
import com.talrevex.xuanhelp.model.vote.entity.VoteMemberDetailData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.WWImageUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.util.common.SDCardUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.custom.GridSpacingTask;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.ui.common.CirclePhotoShowActivity;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@WLayout(layoutId = R.layout.activity_vote_part_in_modify)
public class VotePartInModifyActivity extends BaseActivity {

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.etn_name)
    EditText etnName;
    @BindView(R.id.etn_phone)
    EditText etnPhone;
    @BindView(R.id.tv_tag_introduce)
    TextView tvTagIntroduce;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.iv_deadline)
    ImageView ivDeadline;
    @BindView(R.id.rl_deadline)
    RelativeLayout rlDeadline;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_reason_detail)
    TextView tvReasonDetail;
    @BindView(R.id.rl_refuse_reason)
    RelativeLayout rlRefuseReason;

    /**
     * Controller for the vote requests. It is created in onCreate and used for both the detail
     * load and the modify submit, whose results arrive in onActionSucc or onActionFail.
     */
    IVote iVote;

    /**
     * Backing list of the image grid: "http" entries are already uploaded, other non-empty entries
     * are local file paths, and an empty string, kept last while fewer than 5 entries exist, is
     * the add tile.
     */
    private WBaseRecyclerAdapter<String> mAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Current introduction text. It is filled from the loaded entry and replaced by onEvent, and
     * doSent checks and sends it instead of reading tvIntroduce.
     */
    String introduceInfo = "";
    /**
     * Id sent with both the detail request and the modify request.
     */
    String voteId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from the "classify_id" extra.
        voteId = getIntent().getStringExtra("classify_id");
        // Four tiles per row, with 12dp gaps from GridSpacingTask.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingTask(ScreenUtil.dip2px(mContext, 12)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Registering here and unregistering in onDestroy lets onEvent receive SelectorChangeEvent
        // while the screen exists.
        EventBus.getDefault().register(mContext);
        iVote = mController.getIVote(mContext, this);
        // The response arrives as "VOTE_MEMBER_INFO_DETAIL" in onActionSucc.
        iVote.voteMemberInfoDetail(voteId);

        initAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Enrol success hides the loading indicator before closing. The modify branch below only
        // toasts and finishes.
        if ("VOTE_ENROLL".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.shortToast(mContext, "报名成功");
            finish();

        }
        else if("VOTE_MEMBER_INFO_DETAIL".equals(action)){
            VoteMemberDetailResult finalResult = (VoteMemberDetailResult) result;
            VoteMemberDetailData data = finalResult.getData();
            String name = data.getName();
            String options_describe = data.getOptions_describe();
            String phone = data.getPhone();
            data.getId();
            data.getVote_num();
            ArrayList<String> img = data.getImg();
            data.getViews();
            String reason = data.getReason();

            // An empty reason hides the refusal row; any other text is shown in it.
            if(reason.equals("")){
                rlRefuseReason.setVisibility(View.GONE);
            }else{
                tvReasonDetail.setText(reason);
                rlRefuseReason.setVisibility(View.VISIBLE);
            }

            // Kept in the field so that doSent can validate and send it.
            introduceInfo = options_describe;

            etnName.setText(name);
            etnPhone.setText(phone);
            tvIntroduce.setText(options_describe);

            if (!ListUtil.isEmpty(img)) {
                // Adds the add tile only while there is room. For example, 3 server images become
                // [a, b, c, ""], 4 tiles; 5 images get no tile.
                if(img.size() < 5){
                    img.add("");
                }

                LogUtil.e("fsadfdasfas", "fdsfasdfs");

                recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setList(img);
                mAdapter.notifyDataSetChanged();
            }else{
                // With no images the grid still shows a single add tile, so the user can start
                // adding pictures.
                ArrayList<String>  imgNew = new ArrayList<>();
                imgNew.add("");
                LogUtil.e("fsadfdasfas", "fdsfasdfs");

                recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setList(imgNew);
                mAdapter.notifyDataSetChanged();
            }

        }else if("VOTE_MEMBER_MODIFY".equals(action)){
            ToastUtil.shortToast(mContext, "更新提交成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    /**
     * The selection limit counts the tiles already shown, including the add tile. For example, 4
     * tiles (3 images + "") allow 6 - 4 = 2 more picks.
     */
    public void callImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(6 - mAdapter.getItemCount())// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Uses the same request code as callImage, so camera shots take the same path through
     * onActivityResult.
     */
    public void callCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(6 - mAdapter.getItemCount())// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_sent)
    void doSent() {
        LogUtil.e("2322342342", selectList.size() + "--");
        // Checks run in order and only the first failure is reported. The introduction check uses
        // introduceInfo, not the text view.
        if (etnName.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入您的姓名");
        } else if (etnPhone.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入您的电话");
        } else if (introduceInfo.equals("")) {
            ToastUtil.shortToast(mContext, "请输入选手介绍");
        } else if (mAdapter.getItemCount() == 1) {
            ToastUtil.shortToast(mContext, "至少添加一张图片");
        } else {
            ArrayList<String> list = mAdapter.getList();
            ArrayList<String> onlineList = new ArrayList<>();
            ArrayList<String> offlineList = new ArrayList<>();
            // Entries starting with "http" are sent as a JSON array of existing URLs. Every other
            // entry goes to offlineList, and that includes the "" add tile when it is present.
            for (String path : list) {

                Log.e("fdasfasfas3", path + "--");
                if (path.startsWith("http")) {
                    onlineList.add(path);
                } else {
                    Log.e("fdasfasfas", path + "--");
                    offlineList.add(path);
                }
            }

            LoadingUtil.show(mContext);
            // The loading indicator is hidden by onActionFail on failure; success arrives as
            // "VOTE_MEMBER_MODIFY".
            iVote.voteMemberInfoModify(voteId, etnName.getText().toString(), etnPhone.getText().toString(), introduceInfo, JSON.toJSONString(onlineList), offlineList);
        }
    }

    @OnClick(R.id.rl_deadline)
    void doIntroduce() {
        // Passes the current introduction under the "id" extra. A new value comes back only
        // through onEvent.
        Intent intent = new Intent(mContext, VoteSelectorActivity.class);
        intent.putExtra("id", introduceInfo);
        startActivity(intent);
    }

    /**
     * Replaces both the stored introduction and the shown text with the event's getCity value.
     */
    public void onEvent(SelectorChangeEvent event) {
        introduceInfo = event.getCity();
        tvIntroduce.setText(event.getCity());
    }

    private void initAdapter() {

        // Each tile is either the add tile (empty string) or an image with a close button.
        mAdapter = new WBaseRecyclerAdapter<String>(mContext, new ArrayList(), R.layout.item_task_commit) {

            @Override
            public void convert(ViewHolder holder, final ArrayList<String> list, final int position) {
                super.convert(holder, list, position);
                // The bound path is captured as final, so the click handlers act on the entry at
                // bind time.
                final String filePath = getList().get(position);
                final SimpleDraweeView picView = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                final ImageView closeView = (ImageView) holder.getView(R.id.iv_close);
                RelativeLayout mainView = (RelativeLayout) holder.getView(R.id.rl_main);
                // An empty entry draws the add-picture drawable, a transparent background and no
                // close button.
                if (TextUtils.isEmpty(filePath)) {
                    picView.setImageURI(Uri.parse("res:///" + R.drawable.icon_add_pic));
                    picView.setBackground(getResources().getDrawable(R.color.transparent));
                    closeView.setVisibility(View.GONE);

                } else {

                    // Remote URLs go through UriUtil; local paths are turned into file URIs.
                    if (filePath.startsWith("http")) {
                        picView.setImageURI(UriUtil.getImage(filePath));
                    } else {
                        picView.setImageURI(WWImageUtil.getPicUri(new File(filePath)));

                    }
                    picView.setBackgroundResource(R.drawable.bg_solid_corner_pic);
                    closeView.setVisibility(View.VISIBLE);

                }


                closeView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Removes by the bound position and then restores the add tile. [a, ""]
                        // minus a leaves [""], which is reset to [""]. [a, b, c, d, e] minus b
                        // gives [a, c, d, e], and "" is appended because the last entry is an
                        // image.
                        getList().remove(position);
                        int size = getList().size();
                        LogUtil.e("fasfadsfasfsa", size + "--");
                        if (size == 1) {
                            getList().clear();
                            getList().add("");

                        } else {
                            if (!TextUtils.isEmpty(getList().get(size - 1))) {
                                getList().add("");
                            }

                        }
                        // The temp image is deleted with the removed entry's path, and the whole
                        // grid is then redrawn so positions rebind.
                        WWReviewUtil.delTempReviewImage(filePath);
                        notifyDataSetChanged();

                    }
                });

                picView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The add tile opens the picker. An image opens the full-screen viewer on
                        // the whole list at this position.
                        if (TextUtils.isEmpty(filePath)) {
                            doAddPic();
                        } else {
                            ArrayList<String> list = mAdapter.getList();
                            Intent intent = new Intent(VotePartInModifyActivity.this.mContext, CirclePhotoShowActivity.class);
                            intent.putExtra("album_pics", list);
                            intent.putExtra("album_pics_position", position);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    public void doAddPic() {
        // Stops with a toast when SDCardUtil reports storage is unavailable, before any picker is
        // shown.
        if (!SDCardUtil.isEnable()) {
            ToastUtil.shortToast(mContext, R.string.toast_please_check_sdcard);
            return;
        }
        WWReviewUtil.createReviewFile();
        PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
        dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
            @Override
            public void onGalleryPick() {
                callImage();

            }

            @Override
            public void onCameraPick() {
                callCamera();
            }

            @Override
            public void onPostCameraPick() {

            }

        });
        dialog.showDialog(llMain);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> datas = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> newFiles = new ArrayList<String>();
                // Prefers the compressed file's path when compression ran, and otherwise uses the
                // original path.
                for (LocalMedia item : datas) {
                    if (item.isCompressed()) {
                        newFiles.add(item.getCompressPath());
                    } else {
                        newFiles.add(item.getPath());
                    }
                    Log.i("图片-----》", item.getPath());
                }
                ArrayList<String> list = mAdapter.getList();
                int size1 = newFiles.size();
                int size2 = list.size();
                final int size = size1 + size2;
                // Zero new files and an empty list hide the grid and leave the list untouched.
                if (size == 0) {
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                // Removes the first "" so new images go before the add tile. For example, [a, ""]
                // plus x, y gives [a, x, y] and then [a, x, y, ""].
                if (size2 > 0) {
                    list.remove("");
                }
                for (String item : newFiles) {
                    list.add(item);
                }

                // The add tile is appended again only below 5 entries, so 5 or more images show no
                // add tile.
                if (list.size() < 5) {
                    list.add("");
                }
                recyclerView.setVisibility(View.VISIBLE);

                mAdapter.notifyDataSetChanged();
                // Redraws again 500 ms after the immediate refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                }, 500);


            }

        }
    }

    /**
     * Offers the same gallery/camera dialog as doAddPic, but without the storage check or
     * createReviewFile.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
            dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                @Override
                public void onGalleryPick() {
                    callImage();
                }

                @Override
                public void onCameraPick() {
                    callCamera();

                }

                @Override
                public void onPostCameraPick() {

                }

            });
            dialog.showDialog(llMain);

        }
    };
}
