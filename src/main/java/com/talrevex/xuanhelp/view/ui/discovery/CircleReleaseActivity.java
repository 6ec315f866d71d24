/*
 * Lets the user write a circle post made of text plus either up to nine images or one video, and
 * sends it through ICircle. The picker dialogs first set the type field, then open a picker.
 * onActivityResult reads type to fill either selectList or videoUrl and to switch the screen
 * between the image grid and the video preview. Pressing the title's confirm button checks the
 * input. It then posts the images at once, or uploads the video to OSS, compressing it first when
 * it is 2 MB or more. The Handler's success message then posts the text with the uploaded URL.
 * requestOss runs in onCreate, so the OSS client and upload target are usually ready before
 * confirm is pressed.
 */
package com.talrevex.xuanhelp.view.ui.discovery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.community.MapDetail;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWReviewUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.custom.FullyGridLayoutManager;
import com.talrevex.xuanhelp.view.custom.ResuambleUploadSamples;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.WaterWaveProgress;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.dialog.CircleVideoDialog;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.ui.test.TestVideoActivity;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@WLayout(layoutId = R.layout.activity_circle_release)
public class CircleReleaseActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;

    @BindView(R.id.etn_content)
    EditText etnContent;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.ll_visible)
    LinearLayout llVisible;

    @BindView(R.id.rl_add_pic)
    RecyclerView recyclerView;

    @BindView(R.id.iv_dialog_pic)
    ImageView ivDialogPic;

    @BindView(R.id.iv_dialog_video)
    ImageView ivDialogVideo;

    @BindView(R.id.ll_choice_visible)
    LinearLayout llChoiceVisible;

    @BindView(R.id.rl_video_kuan)
    RelativeLayout rlVideoKuan;

    @BindView(R.id.rl_video_visible)
    RelativeLayout rlVideoVisible;

    @BindView(R.id.video)
    ImageView video;

    @BindView(R.id.waterWaveProgress1)
    WaterWaveProgress waterWaveProgress1;

    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;

    private GridImageAdapter adapter;
    /**
     * Holds the picked images, at most nine. The camera result appends to it and the gallery
     * result replaces it, so the reference can change after the adapter was first given it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    ICircle iCircle;
    /**
     * Holds "", "pic" or "video". Each dialog choice sets it just before opening a picker, and
     * onActivityResult and the confirm handler both branch on it.
     */
    String type = "";
    /**
     * Holds the local path of the chosen or recorded video. The empty string means no video, and
     * the confirm checks test for exactly that.
     */
    String videoUrl = "";

    /**
     * Stays null until requestOss gets a response, and the confirm handler checks for null before
     * any upload.
     */
    OSS oss;
    /**
     * These are filled from the STS response and read only when an upload is built. A later
     * requestOss call overwrites all four.
     */
    String Directory, BucketName, callbackUrl, callbackBody;

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The function text turns the title's right-hand action into the confirm button, whose
        // listener below is the only submit path.
        tvTitle.setFunctionText("确定");

        MapDetail classify_ids = (MapDetail) getIntent().getSerializableExtra("classify_id");

        // Sets a four-column grid with a nine-image cap, the same cap the gallery picker uses.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it already exists when onCreate passes
        // it in.
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps get(position) from running on an empty list. The picture
                // type picks one of the three preview modes, and any other value does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CircleReleaseActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CircleReleaseActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CircleReleaseActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        adapter.setOnDeleteItemClickListener(new GridImageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteItemClick() {

                Log.e("fasfdasfasfasfas", selectList.size() + "--");
                if (selectList.size() == 0) {
                    llChoiceVisible.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llChoiceVisible.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        iCircle = mController.getICircle(mContext, this);
        WWReviewUtil.delTempReviewImage();

        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {

                // At least one of text, images or a video path is required. For example, empty
                // text, an empty selectList and videoUrl "" show the toast and send nothing.
                if (etnContent.getText().toString().equals("") && selectList.size() == 0 && videoUrl.equals("")) {
                    ToastUtil.shortToast(mContext, "请输入文字或选择图片或视频");
                } else {

                    // This list stays empty for text-only posts and is filled only in the image
                    // branch.
                    ArrayList<String> picUrls = new ArrayList<String>();

                    // The video branch runs only when type is "video" and a video path is set.
                    // Otherwise, "pic" or a filled grid posts the images, and "" or "video" with
                    // an empty path posts text alone.
                    if (!type.equals("video") || videoUrl.equals("")) {
                        if (type.equals("pic") || selectList.size() > 0) {
                            LoadingUtil.show(mContext);
                            if (selectList.size() > 0) {
                                for (int i = 0; i < selectList.size(); i++) {
                                    LocalMedia localMedia = selectList.get(i);
                                    // The picker's compressed file is preferred. Otherwise the
                                    // original path goes through WWReviewUtil.getCompressPath, and
                                    // its return value is what gets posted.
                                    if (localMedia.isCompressed()) {
                                        picUrls.add(localMedia.getCompressPath());
                                        Log.i("图片压缩地址-----》", localMedia.getCompressPath());
                                    } else {
                                        String path = localMedia.getPath();
                                        String compressPath = WWReviewUtil.getCompressPath(path);
                                        picUrls.add(compressPath);
                                        Log.i("图片-----》", path + "--" + localMedia.getCompressPath());
                                    }
                                }
                            }
                            // The video argument is the empty string because image posts carry no
                            // video URL.
                            iCircle.sentCircleRealease(etnContent.getText().toString(), "", picUrls);
                        } else if (type.equals("") || type.equals("video")) {
                            LoadingUtil.show(mContext);
                            iCircle.sentCircleRealease(etnContent.getText().toString(), "", picUrls);
                        }
                    } else {
                        // A null client means requestOss has not answered yet or has failed. The
                        // retry fetches new credentials, and the user has to press confirm again.
                        if (oss == null) {
                            ToastUtil.shortToast(mContext, "上传服务暂不可用，请稍后重试");
                            requestOss();
                            return;
                        }
                        double fileSize = getFileSize(videoUrl);
                        Log.e("压缩后大小",fileSize+"--");
                        // Sizes are in MB, so a 1.5 MB video is uploaded as it is, while a 5 MB
                        // one is first compressed to low quality. A missing file measures 0 and
                        // also goes straight to upload.
                        if (fileSize < 2){
                            // The upload reports back only through handler messages, so the post
                            // is sent from the handler, not here.
                            ResuambleUploadSamples resuambleUploadSamples = new ResuambleUploadSamples(oss, BucketName, Directory, videoUrl, callbackUrl, callbackBody, handler);
                            resuambleUploadSamples.PutObjectRequest();
                            LogUtil.e("fdsafsafsaf",fileSize+"--");
                        }else {
                            // The loading overlay covers only the compression. onSuccess hides it
                            // before the upload starts, and the water-wave progress takes over
                            // from there.
                            LoadingUtil.show(mContext);
                            // The timestamped name keeps each compression from overwriting an
                            // earlier one in the public Downloads folder.
                            String mobileLow = outputDir + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
                            VideoCompress.compressVideoLow(videoUrl, mobileLow, new VideoCompress.CompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess() {
                                    LoadingUtil.hide();
                                    Log.i(TAG, "压缩后大小 = " + getFileSize(mobileLow) + "MB");
                                    // The compressed file, not the original, is uploaded. The
                                    // bucket, directory and callback fields are read now, at
                                    // completion time.
                                    ResuambleUploadSamples resuambleUploadSamples = new ResuambleUploadSamples(oss, BucketName, Directory, mobileLow, callbackUrl, callbackBody, handler);
                                    resuambleUploadSamples.PutObjectRequest();
                                }

                                @Override
                                public void onFail() {
                                    // A failed compression stops the flow without uploading
                                    // anything, and the user can press confirm again.
                                    LoadingUtil.hide();
                                    ToastUtil.shortToast(mContext, "视频压缩失败");
                                }

                                @Override
                                public void onProgress(float percent) {
                                    // Progress is only logged, and nothing updates the UI during
                                    // compression.
                                    Log.i(TAG, String.valueOf(percent) + "%");

                                }
                            });
                        }

                    }
                }
            }
        });
        // This is called early so the STS round trip usually finishes while the user is still
        // composing.
        requestOss();
        // Message 111 means the upload finished and carries the uploaded URL in obj; 112 carries
        // upload progress in arg1; 113 means it failed. The upload code receives this handler only
        // when the confirm button is pressed, which reads the field then, so assigning it after
        // the listener is registered still works.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The text is sent together with the uploaded URL and an empty image list, so this
                // post carries the video only.
                if (msg.what == ResuambleUploadSamples.UPLOAD_SUCCESS) {
                    llVisible.setVisibility(View.GONE);
                    waterWaveProgress1.setShowProgress(false);
                    String url = (String) msg.obj;
                    iCircle.sentCircleRealease(etnContent.getText().toString(), url, new ArrayList<>());
                    LoadingUtil.hide();
                } else if (msg.what == ResuambleUploadSamples.UPLOAD_PROGRESS) {
                    // Each progress message makes the overlay visible again, and arg1 becomes the
                    // wave's progress value.
                    llVisible.setVisibility(View.VISIBLE);
                    waterWaveProgress1.setVisibility(View.VISIBLE);
                    waterWaveProgress1.setShowProgress(true);
                    waterWaveProgress1.setProgress(msg.arg1);
                } else if (msg.what == ResuambleUploadSamples.UPLOAD_FAIL) {
                    // The overlay is hidden and no post is sent, so the user can press confirm
                    // again to restart the upload.
                    llVisible.setVisibility(View.GONE);
                    waterWaveProgress1.setShowProgress(false);
                    ToastUtil.shortToast(mContext, "视频上传失败");
                }
            }
        };
    }

    /**
     * Fetches temporary STS credentials and the upload target, sending the stored member id and
     * token as headers, then builds the OSS client from them. The error listener only stops the
     * queue, so on failure every field keeps its previous value.
     */
    private void requestOss() {
        // Each call makes its own queue, and both listeners stop it after the single request. The
        // queue therefore serves exactly one request.
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, "https://api.example/tools/osssts.html",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        // The response is parsed as a flat JSON object. The three credential
                        // values feed the credential provider, and the other four are kept in
                        // fields for later uploads.
                        JSONObject jsonObject = JSON.parseObject(response);
                        String AccessKeyId = jsonObject.getString("AccessKeyId");
                        String AccessKeySecret = jsonObject.getString("AccessKeySecret");
                        String SecurityToken = jsonObject.getString("SecurityToken");
                        BucketName = jsonObject.getString("BucketName");
                        Directory = jsonObject.getString("Directory");
                        callbackUrl = jsonObject.getString("callbackUrl");
                        callbackBody = jsonObject.getString("callbackBody");
                        // 使用服务端返回的STS临时秘钥初始化OSS
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        OSSLog.enableLog();
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                        // The endpoint region is fixed here, so the bucket named by the server has
                        // to live in that region. The client is rebuilt from new credentials on
                        // every successful call.
                        oss = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The server identifies the caller from these two stored values, read from SPUser
                // at request time.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("userID", SPUser.getMember_id(mContext));
                headers.put("token", SPUser.getToken(mContext));
                return headers;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * This add tile sets the type to pic for the image options and to video for the video
     * option.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // This dialog is opened from the grid's add tile. Unlike doDialogPic, its third option
            // opens the video gallery.
            PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
            photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                @Override
                public void onCameraPick() {
                    // type is set before launching the picker because onActivityResult decides
                    // image or video from it alone.
                    type = "pic";
                    callCamera();
                }

                @Override
                public void onGalleryPick() {
                    type = "pic";
                    callImage();
                }

                @Override
                public void onPostCameraPick() {
                    type = "video";
                    callVideo();
                }
            });
            photoPickerDialog.showDialog(llMain);
        }
    };

    /**
     * The gallery pickers use request code 188, and onActivityResult tells them apart only by type.
     * The limit of 9 matches the adapter's select max.
     */
    public void callImage() {
        // Compressed images are saved under getPath. Passing selectList as the current selection
        // lets the picker show what is already chosen, and its returned list replaces the field.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)//主题样式设置
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressSavePath(getPath())
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(.5f)
                .selectionMedia(selectList)// 查看已选的图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 onActivityResult code
    }

    /**
     * Same limits as callImage; its result comes back as REQUEST_CAMERA. Compressed files go to
     * the picker's default location because no save path is given here.
     */
    public void callCamera() {
        // openCamera takes one photo per call, and onActivityResult appends it to the existing
        // list.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)//主题样式设置
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(.5f)
                .selectionMedia(selectList)// 查看已选的图片
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调 onActivityResult code
    }

    /**
     * The picker runs in single-select mode with clips of at most 10 seconds, and onActivityResult
     * reads only the first item. The result shares CHOOSE_REQUEST with the image gallery, so only
     * type tells them apart.
     */
    public void callVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_QQ_style)//主题样式设置
                .maxSelectNum(2)// 最大选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(.5f)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 onActivityResult code
    }

    /**
     * Request code 100 is matched in onActivityResult's non-OK branch, where result code 101
     * carries the recording's extras.
     */
    public void callVideoCamera() {
        Intent intent = new Intent(mContext, TestVideoActivity.class);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.ibn_back)
    void doBack() {
        finish();
    }

    /**
     * The picture icon offers the camera and the gallery. Its third option has an empty handler,
     * so it does nothing here.
     */
    @OnClick(R.id.iv_dialog_pic)
    void doDialogPic() {
        PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
        photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                type = "pic";
                callCamera();
            }

            @Override
            public void onGalleryPick() {
                type = "pic";
                callImage();
            }

            @Override
            public void onPostCameraPick() {
            }
        });

        photoPickerDialog.showDialog(llMain);
    }

    /**
     * The video icon's camera option records through TestVideoActivity, and its post option opens
     * the video gallery. The gallery callback is empty.
     */
    @OnClick(R.id.iv_dialog_video)
    void doDialogVideo() {
        CircleVideoDialog photoPickerDialog = new CircleVideoDialog(mContext);
        photoPickerDialog.setListener(new CircleVideoDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                type = "video";
                callVideoCamera();
            }

            @Override
            public void onPostCameraPick() {
                type = "video";
                callVideo();
            }

            @Override
            public void onGalleryPick() {

            }

        });
        photoPickerDialog.showDialog(llMain);
    }

    @OnClick(R.id.ll_visible)
    void doVisiable() {

    }

    @Override
    public void onActionSucc(Result result) {
        // On success the loading overlay is hidden, a PostEvent goes to EventBus subscribers, the
        // server message is shown, and the screen closes.
        super.onActionSucc(result);
        LoadingUtil.hide();
        EventBus.getDefault().post(new PostEvent());
        ToastUtil.shortToast(mContext, result.getMsg());
        finish();
    }

    @Override
    public void onActionFail(Result result) {
        // On failure only the server message is shown, and the screen and its input stay in place.
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Both request codes share one branch because the image camera, the image gallery and
            // the video gallery all return through them.
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    llChoiceVisible.setVisibility(View.GONE);
                    // A type of "" matches neither branch, so only the choice icons are hidden.
                    if (type.equals("pic")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        rlVideoVisible.setVisibility(View.GONE);
                        // The camera's one new photo is appended; the gallery's list replaces the
                        // field. Passing the list to the adapter keeps the grid, the preview and
                        // the confirm handler reading the same list.
                        if (requestCode == PictureConfig.REQUEST_CAMERA) {
                            selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        } else {
                            selectList = PictureSelector.obtainMultipleResult(data);
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    } else if (type.equals("video")) {
                        recyclerView.setVisibility(View.GONE);
                        rlVideoVisible.setVisibility(View.VISIBLE);
                        // get(0) assumes the picker returned at least one item. The single-select
                        // mode makes it the only one.
                        List<LocalMedia> selectListVideo = PictureSelector.obtainMultipleResult(data);
                        videoUrl = selectListVideo.get(0).getPath();
                        // Glide draws a frame of the local video into the preview, and the color
                        // resource shows while it loads.
                        Glide.with(mContext)
                                .load(videoUrl)
                                .centerCrop()
                                .placeholder(R.color.color_f6)
                                .into(video);
                    }
                    break;
            }
        } else {
            // TestVideoActivity replies with result code 101 rather than RESULT_OK, so its result
            // is handled here.
            if (requestCode == 100) {
                if (resultCode == 101) {
                    llChoiceVisible.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    rlVideoVisible.setVisibility(View.VISIBLE);
                    Log.e("CJT", "video");
                    // The image at path is decoded for the preview, while the url extra becomes
                    // videoUrl, which is what gets uploaded.
                    String path = data.getStringExtra("path");
                    videoUrl = data.getStringExtra("url");
                    Log.e("CJT", path + "--" + videoUrl);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    video.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * This is resolved when the activity is constructed and names the public Downloads folder that
     * holds compressed videos.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    private String getPath() {
        // mkdirs creates the missing folders. The same path is returned whether they were created
        // or already existed.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @OnClick(R.id.iv_video_play)
    void doVideo() {
        // This plays the path in videoUrl, whether it came from the gallery or from a recording.
        PictureSelector.create(this).externalPictureVideo(videoUrl);
    }

    // 文件大小，单位MB
    private double getFileSize(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        }
        // Float division keeps fractions. For example, 3,145,728 bytes / 1024 / 1024 gives 3.0,
        // and 1,048,576 bytes gives 1.0.
        return file.length() / 1024f / 1024f;
    }
}
