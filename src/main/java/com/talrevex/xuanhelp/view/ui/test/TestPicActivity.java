/*
 * Test screen that picks videos, uploads them to Alibaba Cloud OSS, and posts the resulting link.
 * onCreate builds an OSS client that gets its credentials from an STS endpoint, sets the embedded
 * player's source and callback, and sends a Volley GET to the same endpoint with the user's id and
 * token as headers. doPic opens a video-only gallery. onActivityResult uploads each picked file
 * asynchronously with a server callback. On success it sends the returned url to ICircle and uses
 * handler to show btnSucc on the main thread.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICircle;

import io.rong.sight.player.EasyVideoCallback;
import io.rong.sight.player.EasyVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@WLayout(layoutId = R.layout.test_activity_pic)
public class TestPicActivity extends BaseActivity implements EasyVideoCallback {

  @BindView(R.id.btn_pic)
  Button btnPic;
  @BindView(R.id.btn_succ)
  Button btnSucc;
  @BindView(R.id.playbackView)
  EasyVideoPlayer mPlayer;

  /**
   * Replaced by each gallery result; a media item's position in it becomes part of its object key.
   */
  private List<LocalMedia> selectList = new ArrayList<>();

  ICircle iCircle;

  /**
   * Built once in onCreate and used by every upload started in onActivityResult.
   */
  OSS oss;

  /**
   * Created in onCreate on the main thread, so Runnables posted from OSS callbacks run on the UI
   * thread.
   */
  Handler handler;

  /**
   * Stopped in onDestroy so that its dispatchers do no more work once the activity is gone.
   */
  private RequestQueue requestQueue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.iCircle = mController.getICircle(mContext, this);
    handler = new Handler();
    // 推荐使用OSSAuthCredentialsProvider。token过期可以及时更新。
    OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://api.app.example/tools/osssts.html");
// 配置类如果不设置，会有默认配置。
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒。
    conf.setSocketTimeout(15 * 1000); // socket超时，15秒。
    conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个。
    conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次。
// oss为全局变量，endpoint是一个OSS区域地址。
    OSSLog.enableLog();
    // Requests are signed with credentials obtained through credentialProvider, and the client
    // applies conf's timeout, concurrency and retry limits.
    oss = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
      // Player events come to this activity's EasyVideoCallback methods, and of these only onClose
      // does anything.
      mPlayer.setCallback(this);
      mPlayer.setSource(Uri.parse("http://media.app.example/user-vidoeo/1545048724011.mp4"));


    requestQueue = Volley.newRequestQueue(getApplicationContext());
    // Calls the credential endpoint directly; the parsed body is discarded and only its length is
    // logged.
    requestQueue.add(new StringRequest(Request.Method.GET, "https://api.app.example/tools/osssts.html", new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        JSON.parseObject(response);
        // 响应中含临时凭证，不输出内容
        LogUtil.e("fdasfasfsaf", "length: " + response.length());
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
      }
    }) {
      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SPUser.getMember_id(mContext));
        map.put("token", SPUser.getToken(mContext));
        return map;
      }
    });
  }

  @OnClick(R.id.btn_pic)
  void doPic() {
    // The choice comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST; ofVideo
    // restricts the gallery to videos, which matches the .mp4 object keys used in the upload.
    PictureSelector.create(TestPicActivity.this)
      .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
      .theme(R.style.picture_QQ_style)//主题样式设置
      .maxSelectNum(9)// 最大图片选择数量 int
      .minSelectNum(0)// 最小选择数量 int
      .imageSpanCount(3)// 每行显示个数 int
      .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
      .previewImage(true)// 是否可预览图片 true or false
      .previewVideo(true)// 是否可预览视频 true or false
      .enablePreviewAudio(false) // 是否可播放音频 true or false
      .isCamera(false)// 是否显示拍照按钮 true or false
      .isZoomAnim(true)// 图片列表点击 缩放效果
      .enableCrop(false)// 是否裁剪 true or false
      .compress(true)// 是否压缩 true or false
      .synOrAsy(true)//同步true或异步false 压缩
      .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
      .minimumCompressSize(100)// 小于100kb的图片不压缩
      .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks and any other request code are ignored.
    if (resultCode == RESULT_OK) {
      if (requestCode == PictureConfig.CHOOSE_REQUEST) {
          // Replaces any earlier selection; an empty result starts no upload.
          selectList = PictureSelector.obtainMultipleResult(data);
          for (LocalMedia media:selectList
            ) {
            Log.i("图片-----》", media.getPath());
            final File file = new File(media.getPath());
            // 构造上传请求。
            PutObjectRequest put = new PutObjectRequest("example-bucket", "user-vidoeo/" + System.currentTimeMillis() + "_" + selectList.indexOf(media) + ".mp4", media.getPath());
           final ObjectMetadata metadata=new ObjectMetadata();
// 异步调用，可以指定进度回调函数。
            put.setCallbackParam(new HashMap<String, String>() {{
              put("callbackUrl","http://api.app.example/tools/osscallback.html");
              put("callbackBody","user_id=USER_ID&filename=${object}&size=${size}&mimeType=${mimeType}&height=${imageInfo.height}&width=${imageInfo.width}");
            }});

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
              @Override
              public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
              }
            });
            // Returns at once; onSuccess and onFailure run on an OSS SDK worker thread, so the UI
            // change below is posted through handler.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
              @Override
              public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess" + result.getServerCallbackReturnBody());
                // Expects the callback server's reply to be a JSON object with a url field, which
                // is passed as the second argument of sentCircleRealease.
                JSONObject jsonObject =JSON.parseObject(result.getServerCallbackReturnBody());
                String url=jsonObject.getString("url");
                Log.e("dsfasfdafsa",jsonObject.getString("url"));
                iCircle.sentCircleRealease("",url,null);
                request.getCallbackParam();
                // Views may be touched only on the UI thread, and handler is bound to it.
                handler.post(new Runnable() {
                  @Override
                  public void run() {
                    btnSucc.setVisibility(View.VISIBLE);
                  }
                });
              }

              @Override
              public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                Log.d("PutObject", "UpFa");
                if (clientException != null) {
                  // 本地异常如网络异常等。
                  clientException.printStackTrace();
                }
                if (serviceException != null) {
                  // 服务异常。
                  Log.e("ErrorCode", serviceException.getErrorCode());
                  Log.e("RequestId", serviceException.getRequestId());
                  Log.e("HostId", serviceException.getHostId());
                  Log.e("RawMessage", serviceException.getRawMessage());
                }

              }
            });
        }
      }
    }
  }





  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Playback stops whenever the screen leaves the foreground.
    if (mPlayer != null)
      mPlayer.pause();
  }

  @Override
  public void onDestroy() {
    // The queue is stopped before super.onDestroy so that its dispatchers process no further
    // requests for this activity.
    if (requestQueue != null)
      requestQueue.stop();
    super.onDestroy();
  }


  /**
   * Required by EasyVideoCallback; these player events are received but ignored.
   */
  @Override
  public void onStarted(EasyVideoPlayer player) {

  }

  @Override
  public void onPaused(EasyVideoPlayer player) {

  }

  @Override
  public void onPreparing(EasyVideoPlayer player) {

  }

  @Override
  public void onPrepared(EasyVideoPlayer player) {

  }

  @Override
  public void onBuffering(int percent) {

  }

  @Override
  public void onError(EasyVideoPlayer player, Exception e) {

  }

  @Override
  public void onCompletion(EasyVideoPlayer player) {

  }

  @Override
  public void onSightListRequest() {

  }

  @Override
  public void onClose() {
    // Closing the player ends the whole screen.
    finish();
  }
}
