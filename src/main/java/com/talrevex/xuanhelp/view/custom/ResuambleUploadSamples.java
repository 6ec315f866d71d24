package com.talrevex.xuanhelp.view.custom;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.HashMap;

/**
 * Uploads one local video to the OSS bucket, under the given directory, and tells the screen's
 * handler how it goes: message 112 with the percentage done in arg1 while it uploads, then 111
 * with the uploaded file's URL in obj, or 113 when the upload fails. When a callback URL is given,
 * OSS also posts callbackBody to it once the file is stored.
 */
public class ResuambleUploadSamples {

    private static final String TAG = "ResuambleUploadSamples";
    public static final int UPLOAD_SUCCESS = 111;
    public static final int UPLOAD_PROGRESS = 112;
    public static final int UPLOAD_FAIL = 113;

    private final OSS oss;
    private final String bucketName;
    private final String directory;
    private final String uploadFilePath;
    private final String callbackUrl;
    private final String callbackBody;
    private final Handler handler;

    public ResuambleUploadSamples(OSS oss, String bucketName, String directory, String uploadFilePath,
                                  String callbackUrl, String callbackBody, Handler handler) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.directory = directory;
        this.uploadFilePath = uploadFilePath;
        this.callbackUrl = callbackUrl;
        this.callbackBody = callbackBody;
        this.handler = handler;
    }

    /**
     * Starts the upload in the background. Without an OSS client (its credentials have not come
     * yet) nothing is sent.
     */
    public void PutObjectRequest() {
        if (oss == null || bucketName == null || uploadFilePath == null) {
            Log.e(TAG, "no OSS client or file, upload skipped");
            return;
        }
        String dir = directory == null ? "" : directory;
        if (dir.length() > 0 && !dir.endsWith("/")) {
            dir = dir + "/";
        }
        // A time stamp keeps two uploads of files with the same name apart.
        final String objectKey = dir + System.currentTimeMillis() + "_" + new File(uploadFilePath).getName();
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        if (callbackUrl != null && callbackUrl.length() > 0) {
            HashMap<String, String> callbackParam = new HashMap<>();
            callbackParam.put("callbackUrl", callbackUrl);
            callbackParam.put("callbackBody", callbackBody == null ? "" : callbackBody);
            put.setCallbackParam(callbackParam);
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (totalSize <= 0 || handler == null) {
                    return;
                }
                Message msg = handler.obtainMessage(UPLOAD_PROGRESS);
                msg.arg1 = (int) (currentSize * 100 / totalSize);
                handler.sendMessage(msg);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (handler == null) {
                    return;
                }
                Message msg = handler.obtainMessage(UPLOAD_SUCCESS);
                msg.obj = oss.presignPublicObjectURL(bucketName, objectKey);
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    Log.e(TAG, "upload failed: " + clientException.getMessage());
                }
                if (serviceException != null) {
                    Log.e(TAG, "upload failed: " + serviceException.getErrorCode() + " " + serviceException.getRawMessage());
                }
                if (handler != null) {
                    handler.sendEmptyMessage(UPLOAD_FAIL);
                }
            }
        });
    }
}
