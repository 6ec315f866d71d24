/*
 * Lets the user preview a local video and upload it to Alibaba Cloud OSS once temporary upload
 * credentials have arrived. onCreate starts a Volley request for those credentials. The response
 * fills the bucket, directory and callback fields and builds the OSS client. The title bar's
 * function button uploads the video directly if it is under 2 MB, or first compresses a copy into
 * the public Downloads directory. ResuambleUploadSamples reports progress, success and failure as
 * Messages to the handler. The handler updates the wave progress view, and on success it posts a
 * VideoEvent and closes the activity.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.iceteck.silicompressorr.VideoCompress;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.VideoEvent;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.MyJzvdStd;
import com.talrevex.xuanhelp.view.custom.ResuambleUploadSamples;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.WaterWaveProgress;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The WLayout annotation names the layout, so no setContentView call appears in this class.
 */
@WLayout(layoutId = R.layout.activity_video_show)
public class VideoShowActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.waterWaveProgress1)
    WaterWaveProgress waterWaveProgress1;
    @BindView(R.id.ll_visible)
    LinearLayout llVisible;
    /**
     * Stays null until the credential response arrives, and stays null if that request fails, so
     * the upload click checks it before using any upload field.
     */
    OSS oss;
    /**
     * All four are set together from the credential response and passed unchanged to each
     * ResuambleUploadSamples upload.
     */
    String BucketName, Directory, callbackUrl, callbackBody;
    /**
     * Assigned at the end of onCreate. The upload listener reads it only on a click, which can
     * only come after onCreate has returned, so by then it is set.
     */
    Handler handler;

    /**
     * Compressed copies are written here, under the public Downloads directory, and the copy is
     * what gets uploaded.
     */
    private  String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The credential request starts first so the credentials can arrive while the user is
        // still watching the preview.
        requestOss();
        // The "classify_id" extra is used as a local file path, both for the player and for the
        // size check.
        final String videoUrl = getIntent().getStringExtra("classify_id");
        tvTitle.setFunctionText("上传");
        jzVideo.setUp(videoUrl, "点击预览视频");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                if (oss == null) {
                    Toast.makeText(mContext, "上传服务未就绪，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(videoUrl)) {
                    // This is a size in MB, and a missing file counts as 0. For example, a 1.5 MB
                    // file goes straight to upload, while a 3.0 MB file takes the compression
                    // branch.
                    final double fileSize = getFileSize(videoUrl);
                    Log.e("压缩后大小", fileSize + "--");
                    if (fileSize < 2.0) {
                        // Each click on this branch creates a new uploader for the original file.
                        new ResuambleUploadSamples(oss, BucketName, Directory, videoUrl, callbackUrl, callbackBody, handler).PutObjectRequest();
                        LogUtil.e("fdsafsafsaf", fileSize + "--");
                    } else {
                        LoadingUtil.show(mContext);
                       // The millisecond clock in the file name keeps each compressed copy
                       // separate from earlier ones.
                       final String destPath=outputDir + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
                        VideoCompress.compressVideoLow(videoUrl, destPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {
                                //Start Compress
                            }

                            @Override
                            public void onSuccess() {
                                //Finish successfully
                                LoadingUtil.hide();
                                // The compressed size is only logged. The copy is uploaded
                                // whatever its size.
                                double fileSize = getFileSize(destPath);
                                Log.i(TAG, "压缩后大小 = " + fileSize + "MB");
                                new ResuambleUploadSamples(oss, BucketName, Directory, destPath, callbackUrl, callbackBody, handler).PutObjectRequest();

                            }

                            @Override
                            public void onFail() {
                                //Failed
                            }

                            @Override
                            public void onProgress(float percent) {
                                //Progress
                                Log.i(TAG, String.valueOf(percent) + "%");
                            }
                        });
                    }
                }
            }
        });
        // Created on the main thread with no Looper argument, so handleMessage runs on the main
        // thread and may touch views directly.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // On success, msg.obj must be a String. It is passed to subscribers inside a
                // VideoEvent before the screen closes.
                if (msg.what == ResuambleUploadSamples.UPLOAD_SUCCESS) {
                    waterWaveProgress1.setShowProgress(false);
                    String message = (String) msg.obj;
                    EventBus.getDefault().post(new VideoEvent(message));
                    Log.e("上传成功", "success");
                    finish();
                } else if (msg.what == ResuambleUploadSamples.UPLOAD_PROGRESS) {
                    waterWaveProgress1.setVisibility(View.VISIBLE);
                    waterWaveProgress1.setShowProgress(true);
                    // msg.arg1 carries the progress value. The first progress message also makes
                    // the wave view visible.
                    waterWaveProgress1.setProgress(msg.arg1);
                } else if (msg.what == ResuambleUploadSamples.UPLOAD_FAIL) {
                    waterWaveProgress1.setShowProgress(false);
                    Toast.makeText(mContext, "视频上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    // File size in MB, 0 if the file does not exist
    private double getFileSize(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return 0.0;
        }
        return file.length() / 1024.0F / 1024.0F;
    }

    private void requestOss() {
        // A new queue is made for this single request, and both listeners stop it once the one
        // response or error has arrived.
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "https://api.app-host.example/tools/osssts.html",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        // getString returns null for any key missing from the response, and that
                        // null is then stored in the field or passed to the credential provider.
                        JSONObject jsStr = JSON.parseObject(response);
                        String AccessKeyId = jsStr.getString("AccessKeyId");
                        String AccessKeySecret = jsStr.getString("AccessKeySecret");
                        String SecurityToken = jsStr.getString("SecurityToken");
                        BucketName = jsStr.getString("BucketName");
                        Directory = jsStr.getString("Directory");
                        callbackUrl = jsStr.getString("callbackUrl");
                        callbackBody = jsStr.getString("callbackBody");

                        // Sets 15-second connection and socket timeouts, at most 5 concurrent
                        // requests and up to 2 retries after a failure.
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        OSSLog.enableLog();

                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                        // The endpoint is fixed to the Beijing region. Assigning oss here is what
                        // enables the upload button.
                        oss = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
                    }
                },
                new Response.ErrorListener() {
                    // On failure oss stays null and the user is told.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        Log.e(TAG, "osssts request failed", error);
                        Toast.makeText(mContext, "获取上传凭证失败", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("userID", SPUser.getMember_id(mContext));
                headers.put("token", SPUser.getToken(mContext));
                return headers;
            }
        };
        requestQueue.add(stringRequest);
    }
}
