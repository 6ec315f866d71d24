/*
 * Shows a full-width dialog at the bottom that shares the ShareInfo given to showDialog to QQ
 * friends, Qzone, a WX chat or the WX timeline, plus two views that only close it. QQ shares pass
 * an image URL, using a fixed logo URL when the image is empty. WX shares need a Bitmap. With no
 * image, the launcher icon from assets is decoded on the spot. Otherwise Glide loads the image
 * into target, and the type field, set by the tapped button, later decides which WX share target
 * builds. Every share reports through mCallback, which turns results into toasts.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tech.jianyue.auth.Auth;
import tech.jianyue.auth.AuthCallback;
import tech.jianyue.auth.UserInfoForThird;

/**
 * 分享到玄玄.
 */

public class ShareTalrevexDialog extends BaseDialog {

    LinearLayout llCancel, ll_wx_friend, ll_wx_circle, ll_qq_friend, ll_qq_space;
    RelativeLayout rlCancel;
    /**
     * "1" selects a WX chat share and any other value the timeline; target reads it only when
     * Glide delivers the bitmap.
     */
    String type = "1";

    public ShareTalrevexDialog(Context context) {
        super(context);
    }

    /**
     * The handlers below read shareInfo when tapped, which works because showDialog stores it
     * before showing the dialog.
     */
    @Override
    @TargetApi(16)
    protected void showView(View view) {
        rlCancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        ll_wx_friend = (LinearLayout) view.findViewById(R.id.ll_wx_friend);
        ll_wx_circle = (LinearLayout) view.findViewById(R.id.ll_wx_circle);

        ll_qq_friend = (LinearLayout) view.findViewById(R.id.ll_qq_friend);
        ll_qq_space = (LinearLayout) view.findViewById(R.id.ll_qq_space);

        llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);

        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The QQ builders take an image address rather than a bitmap, so no loading is
                // needed and the share starts at once.
                if (shareInfo.getImage().equals(""))
                    Auth.withQQ(mContext).setAction(132)
                            .shareToQzone(true)//分享到空间
                            .shareImageUrl("http://api.app.example/applogo.jpg")
                            .shareImageTitle(shareInfo.getTitle())
                            .shareImageTargetUrl("http://www.app.example/down/index.html")
                            .shareImageDescription("炫炫互助，一起创造美好生活")
                            .build(mCallback);
                else
                    Auth.withQQ(mContext).setAction(132)
                            .shareToQzone(true)//分享到空间
                            .shareImageUrl(shareInfo.getImage())
                            .shareImageTitle(shareInfo.getTitle())
                            .shareImageTargetUrl("http://www.app.example/down/index.html")
                            .shareImageDescription("炫炫互助，一起创造美好生活")
                            .build(mCallback);
                // The dialog closes as soon as the QQ request is built, independent of the share's
                // outcome.
                cancel();
            }
        });

        ll_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareInfo.getImage().equals(""))
                    Auth.withQQ(mContext).setAction(132)
                            .shareToQzone(false)//分享到好友
                            .shareImageUrl("http://api.app.example/applogo.jpg")
                            .shareImageTitle(shareInfo.getTitle())
                            .shareImageTargetUrl("http://www.app.example/down/index.html")
                            .shareImageDescription("炫炫互助，一起创造美好生活")
                            .build(mCallback);
                else
                    Auth.withQQ(mContext).setAction(132)
                            .shareToQzone(false)//分享到好友
                            .shareImageUrl(shareInfo.getImage())
                            .shareImageTitle(shareInfo.getTitle())
                            .shareImageTargetUrl("http://www.app.example/down/index.html")
                            .shareImageDescription("炫炫互助，一起创造美好生活")
                            .build(mCallback);
                cancel();
            }
        });


        ll_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // type is set before branching so that, if the image has to load first, target
                // later builds a chat share instead of a timeline share.
                type = "1";
                if (shareInfo.getImage().equals("")) {
                    Auth.withWX(mContext).setAction(133)
                            .shareToSession()//分享好友
                            .shareLinkTitle(shareInfo.getTitle())
                            .shareLinkDescription("炫炫互助，一起创造美好生活")
                            .shareLinkImage(getBitmap())
                            .shareLinkUrl("http://www.app.example/down/index.html")
                            .build(mCallback);
                    cancel();
                } else {
                    // In this branch the dialog stays open; target closes it once the bitmap has
                    // arrived.
                    loadImageSimpleTarget();
                }
            }
        });

        ll_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = "2";
                if (shareInfo.getImage().equals("")) {
                    Auth.withWX(mContext).setAction(133)
                            .shareToTimeline()//分享朋友圈
                            .shareLinkTitle(shareInfo.getTitle())
                            .shareLinkDescription("炫炫互助，一起创造美好生活")
                            .shareLinkImage(getBitmap())
                            .shareLinkUrl("http://www.app.example/down/index.html")
                            .build(mCallback);

                    cancel();
                } else {
                    loadImageSimpleTarget();
                }
            }
        });


        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_yoger_sport_share;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    public boolean isOutSideTouch() {
        return false;
    }

    @Override
    public boolean isDisableBack() {
        return true;
    }

    /**
     * Decodes ic_launcher.png from the app's assets, closing the stream in finally; any failure is
     * printed and yields null, which is then passed on as the share image.
     */
    private Bitmap getBitmap() {
        Bitmap bitmap = null;
        try {
            InputStream is = mContext.getResources().getAssets().open("ic_launcher.png");
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Set by showDialog and read by every share handler and by target.
     */
    ShareInfo shareInfo;

    public void showDialog(ViewGroup viewGroup, ShareInfo shareInfo) {
        // Assigned before the base showDialog runs, so shareInfo is present before any handler can
        // fire.
        this.shareInfo = shareInfo;
        super.showDialog(viewGroup);
    }

    /**
     * Downloads url on the calling thread with a 2000 ms read timeout and decodes the body as a
     * bitmap; only a 200 response is decoded, and any other code, any exception or undecodable
     * data returns null.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(2000);
            conn.connect();
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();

                // The body is read in 8192-byte chunks into baos until read returns -1, so the
                // decoder receives the complete byte array at once.
                byte[] tmpBytes = new byte[8192];

                baos = new ByteArrayOutputStream();
                while (true) {
                    int numBytes = is.read(tmpBytes);

                    if (numBytes != -1) {
                        baos.write(tmpBytes, 0, numBytes);
                    } else {
                        break;
                    }
                }

                byte[] respByte = baos.toByteArray();
                bm = BitmapFactory.decodeByteArray(respByte, 0, respByte.length);
            }
        } catch (Exception e) {
            // Any exception, from URL parsing to decoding, collapses into a null result; the
            // finally block still closes both streams.
            bm = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ec) {
                    ec.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException ec) {
                    ec.printStackTrace();
                }
            }
        }
        return bm;
    }

    /**
     * One callback instance serves all four share builders; the login, wake-up and payment methods
     * exist because AuthCallback declares them, and each only shows a toast.
     */
    private AuthCallback mCallback = new AuthCallback() {
        @Override
        public void onSuccessForLogin(UserInfoForThird userInfo) {
            Toast.makeText(mContext, "登录成功: " + userInfo.userInfo, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForRouse(String content) {
            Toast.makeText(mContext, "唤起签约成功: " + content, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForShare() {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForPay(String content) {
            Toast.makeText(mContext, "支付成功: " + content, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFailed(String errorMsg) {
            String actionName = "";
            String withName = "";
            // The toast is assembled from a platform name chosen by getWith() and an action name
            // chosen by getAction(); an unlisted platform code leaves the name empty, and any
            // unlisted action code is reported as a share failure.
            switch (getWith()) {
                case 141:
                    withName = "微信";
                    break;
                case 142:
                    withName = "微博";
                    break;
                case 143:
                    withName = "QQ";
                    break;
                case 144:
                    withName = "支付宝";
                    break;
                case 145:
                    withName = "银联";
                    break;
                default:
                    break;
            }
            switch (getAction()) {
                case 121:
                    actionName = "登录";
                    break;
                case 111:
                    actionName = "唤起";
                    break;
                case 100:
                    actionName = "支付";
                    break;
                case -1:
                    actionName = "未设置Action ";
                    break;
                default:
                    actionName = "分享";
                    break;
            }
            Toast.makeText(mContext, withName + actionName + "失败: " + errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Glide is asked for a bitmap at 250 by 250 pixels; when it arrives, type picks a chat share
     * for "1" and the timeline for anything else, and the dialog closes after either.
     */
    public SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {

        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {

            if (type.equals("1")) {

                Auth.withWX(mContext).setAction(133)
                        .shareToSession()//分享好友
                        .shareLinkTitle(shareInfo.getTitle())
                        .shareLinkDescription("炫炫互助，一起创造美好生活")
                        .shareLinkImage(bitmap)
                        .shareLinkUrl("http://www.app.example/down/index.html")
                        .build(mCallback);
                cancel();
            } else {
                Auth.withWX(mContext).setAction(133)
                        .shareToTimeline()//分享朋友圈
                        .shareLinkTitle(shareInfo.getTitle())
                        .shareLinkDescription("炫炫互助，一起创造美好生活")
                        .shareLinkImage(bitmap)
                        .shareLinkUrl("http://www.app.example/down/index.html")
                        .build(mCallback);
                cancel();
            }
        }
    };

    /**
     * 加载图片
     */
    private void loadImageSimpleTarget() {
        // The image loads asynchronously into the shared target field, so type and shareInfo are
        // read when the bitmap arrives, not when the button was tapped.
        Glide.with(mContext)
                .load(shareInfo.getImage())
                .asBitmap()
                .into(target);
    }
}
