/*
 * Shows a bottom share sheet for one ShareInfo item, which showDialog stores before the sheet
 * opens. showView reads that item when a button is clicked. The withQQ buttons build a share right
 * away, using the item's image URL or a fixed logo URL. The withWX buttons either share the
 * bundled launcher bitmap at once or record the target in `type` and load the item's image with
 * Glide. The shared `target` then reads `type` to pick session or timeline. All share calls report
 * back through the one mCallback, which shows toasts.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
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
import com.talrevex.xuanhelp.view.ui.wish.MyFriendListTwoActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tech.jianyue.auth.Auth;
import tech.jianyue.auth.AuthCallback;
import tech.jianyue.auth.UserInfoForThird;

public class ShareTalrevexTwoDialog extends BaseDialog {

    LinearLayout ll_wx_friend;
    LinearLayout ll_wx_circle;
    LinearLayout ll_qq_friend;
    LinearLayout ll_qq_space;
    LinearLayout llTalrevex;
    LinearLayout llCancel;
    RelativeLayout rlCancel;
    /**
     * Stored by setCartDeleteListener. Its type is VoteDeleteDialog's listener interface, not the
     * OnCartDeleteListener nested in this class.
     */
    private VoteDeleteDialog.OnCartDeleteListener mOnCartDeleteListener;
    public ShareTalrevexTwoDialog(Context context) {
        super(context);
    }
    /**
     * Assigned only by showDialog(parent, shareInfo). Every share button dereferences it when
     * clicked, so that overload must be the one used to open the sheet.
     */
    ShareInfo shareInfo;

    /**
     * Links a withWX click to the later Glide callback. "1" makes onResourceReady share to
     * session, and any other value makes it share to timeline. Each withWX handler writes it
     * before starting the image load.
     */
    String type="1";
    /**
     * Looks up the sheet's buttons in the inflated layout and attaches a click handler to each.
     * Every handler ends by closing the sheet, except the withWX image path, which closes it later
     * from onResourceReady.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void showView(View view) {
        rlCancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        ll_wx_friend = (LinearLayout) view.findViewById(R.id.ll_wx_friend);
        ll_wx_circle = (LinearLayout) view.findViewById(R.id.ll_wx_circle);
        ll_qq_friend = (LinearLayout) view.findViewById(R.id.ll_qq_friend);
        ll_qq_space = (LinearLayout) view.findViewById(R.id.ll_qq_space);
        llTalrevex = (LinearLayout) view.findViewById(R.id.ll_xuan_friend);
        llCancel=(LinearLayout) view.findViewById(R.id.ll_cancel);
        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty image string falls back to the fixed logo URL; otherwise the item's own
                // image URL is passed. The title comes from the item, while the target URL and
                // description are the same fixed values for every item.
                if(shareInfo.getImage().equals("")){
                    Auth.withQQ(mContext)
                            .setAction(132)
                            .shareToQzone(true)
                            .shareImageUrl("http://api.demo-app.example/applogo.jpg")//图片地址
                            .shareImageTitle(shareInfo.getTitle())//标题
                            .shareImageTargetUrl("http://www.demo-app.example/down/index.html")//目标地址
                            .shareImageDescription("炫炫互助，一起创造美好生活")//描述
                            .build(mCallback);
                } else {
                    Auth.withQQ(mContext)
                            .setAction(132)
                            .shareToQzone(true)
                            .shareImageUrl(shareInfo.getImage())//图片地址
                            .shareImageTitle(shareInfo.getTitle())//标题
                            .shareImageTargetUrl("http://www.demo-app.example/down/index.html")//目标地址
                            .shareImageDescription("炫炫互助，一起创造美好生活")//描述
                            .build(mCallback);
                }
                // Closes the sheet right after the share request is built, without waiting for
                // mCallback.
                cancel();
            }
        });

        // Same flow as the Qzone button above, except shareToQzone(false).
        ll_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shareInfo.getImage().equals("")){
                    Auth.withQQ(mContext)
                            .setAction(132)
                            .shareToQzone(false)
                            .shareImageUrl("http://api.demo-app.example/applogo.jpg")//图片地址
                            .shareImageTitle(shareInfo.getTitle())//标题
                            .shareImageTargetUrl("http://www.demo-app.example/down/index.html")//目标地址
                            .shareImageDescription("炫炫互助，一起创造美好生活")//描述
                            .build(mCallback);
                } else {
                    Auth.withQQ(mContext)
                            .setAction(132)
                            .shareToQzone(false)
                            .shareImageUrl(shareInfo.getImage())//图片地址
                            .shareImageTitle(shareInfo.getTitle())//标题
                            .shareImageTargetUrl("http://www.demo-app.example/down/index.html")//目标地址
                            .shareImageDescription("炫炫互助，一起创造美好生活")//描述
                            .build(mCallback);
                }
                cancel();
            }
        });
        // Sets type to "1" before the branch, so an async image load ends up in shareToSession.
        ll_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type="1";
                // With no item image, the bundled launcher bitmap is loaded synchronously and the
                // sheet closes at once. With an image, the share and the close both wait for the
                // Glide target.
                if(shareInfo.getImage().equals("")){
                    Auth.withWX(mContext)
                            .setAction(133)
                            .shareToSession()
                            .shareLinkTitle(shareInfo.getTitle())
                            .shareLinkDescription("炫炫互助，一起创造美好生活")
                            .shareLinkImage(getBitmap())
                            .shareLinkUrl("http://www.demo-app.example/down/index.html")
                            .build(mCallback);
                    cancel();
                } else{
                    // The sheet stays open until onResourceReady runs. Only that method is
                    // overridden on the target, so a failed load shares nothing and does not close
                    // the sheet.
                    loadImageSimpleTarget();
                }
            }
        });
        ll_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "2" is read by onResourceReady as "not session", which routes the share to
                // shareToTimeline.
                type="2";
                if(shareInfo.getImage().equals("")){
                    Auth.withWX(mContext)
                            .setAction(133)
                            .shareToTimeline()
                            .shareLinkTitle(shareInfo.getTitle())
                            .shareLinkDescription("炫炫互助，一起创造美好生活")
                            .shareLinkImage(getBitmap())
                            .shareLinkUrl("http://www.demo-app.example/down/index.html")
                            .build(mCallback);
                    cancel();
                } else{
                    loadImageSimpleTarget();
                }
            }
        });

        // Opens the in-app friend list instead of a third-party share, passing the item id as
        // "classify_id" and its news type as "TYPE_MESSAGE".
        llTalrevex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyFriendListTwoActivity.class);
                intent.putExtra("classify_id", shareInfo.getId());
                intent.putExtra("TYPE_MESSAGE",shareInfo.getNewsType());
                mContext.startActivity(intent);
                cancel();
            }
        });

        // The rl_cancel and ll_cancel views both just close the sheet.
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

    }

    /**
     * shareInfo is assigned before super.showDialog, so the item is already set when the sheet
     * appears and its buttons can be clicked.
     */
    public void showDialog(final ViewGroup parent,ShareInfo shareInfo) {
       this.shareInfo=shareInfo;
       super.showDialog(parent);
    }

    @Override
    protected int getWidth() {
        // Requests a dialog as wide as the screen.
        return Util.getScreenWidth(mContext);
    }
    /**
     * One callback instance serves every share built here. Each outcome only shows a toast, and a
     * cancelled share shows nothing.
     */
    private AuthCallback mCallback = new AuthCallback() {

        @Override
        public void onSuccessForPay(String s) {
            Toast.makeText(mContext, "支付成功: " + s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForRouse(String s) {
            Toast.makeText(mContext, "唤起签约成功: " + s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForLogin(UserInfoForThird s) {
            Toast.makeText(mContext, "登录成功: " + s.userInfo, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForShare() {
            Toast.makeText(mContext, "分享成功" , Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onFailed(String s) {
            // Maps getWith() to a platform label for the failure toast. Any code not listed leaves
            // the label empty.
            String with = "";
            switch (getWith()) {
                case 141: {
                    with = "微信";
                    break;
                }
                case 143: {
                    with = "QQ";
                    break;
                }
                case 142: {
                    with = "微博";
                    break;
                }
                case 144: {
                    with = "支付宝";
                    break;
                }
                case 145: {
                    with = "银联";
                    break;
                }
            }
            String action = "";
            // Every action code other than -1, 121, 100 and 111 falls to the share label,
            // including the 132 and 133 set in this class. For example, with 143 and 132 the toast
            // reads "QQ" + "分享" + "失败: " + s.
            switch (getAction()) {
                case -1: {
                    action = "未设置Action ";
                    break;
                }
                case 121: {
                    action = "登录";
                    break;
                }
                case 100: {
                    action = "支付";
                    break;
                }case 111: {
                    action = "唤起";
                    break;
                }
                default: {
                    action = "分享";
                    break;
                }
            }
            Toast.makeText(mContext, with + action + "失败: " + s, Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onCancel() {

        }
    };
    /**
     * Decodes ic_launcher.png from the app assets, closing the stream in the finally block. On any
     * exception it prints the trace and returns null, which is then passed on as the share image.
     */
    private Bitmap getBitmap(){
        try {
            AssetManager am = mContext.getResources().getAssets();
            InputStream in = am.open("ic_launcher.png");
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
    /**
     * Downloads an image with a blocking GET and a 2000 ms read timeout. It must not be called on
     * the main thread, where Android rejects network I/O.
     */
    public Bitmap getBitmap(String path) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            // 根据URL获取输入流

            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(2000);
            conn.connect();
            // Only a 200 response is read. Any other status, or any exception along the way, ends
            // in the null return.
            if (conn.getResponseCode() == 200) {
                // 从服务器获得一个输入流
                is = conn.getInputStream();

                bos = new ByteArrayOutputStream();
                // 建立一个byte类型的buffer字节数组，用于存放每次读取的图片数据
                byte[] barray = new byte[8192];
                int length = 0;
                // Copies the body in chunks of up to 8192 bytes until read returns -1, then
                // decodes the whole byte array at once.
                while ((length = is.read(barray)) != -1) {
                    // 将buffer中的数据写到outputstream对象中
                    bos.write(barray, 0, length);
                }
                // 将读到的图片数据保存到byte数组中
                byte[] result = bos.toByteArray();
                // 根据读到的图片数据，初始化一个Bitmap对象
                Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0,
                        result.length);
                return bitmap;
            }

        } catch (Exception e) {
            // 下载失败时返回 null
        } finally {
            // Runs on every path, closing whichever streams were opened. A failure while closing
            // is only printed.
            try {
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
    /**
     * Asks Glide for a 250 x 250 bitmap. When it arrives, this target builds the withWX link share
     * with that bitmap instead of the asset image, then closes the sheet.
     */
    public SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
          // Reads the type last written by a withWX click. "1" shares to session, and anything
          // else shares to timeline.
          if (type.equals("1")){
              Auth.withWX(mContext)
                      .setAction(133)
                      .shareToSession()
                      .shareLinkTitle(shareInfo.getTitle())
                      .shareLinkDescription("炫炫互助，一起创造美好生活")
                      .shareLinkImage(bitmap)
                      .shareLinkUrl("http://www.demo-app.example/down/index.html")
                      .build(mCallback);
             cancel();
          }else{

              Auth.withWX(mContext)
                      .setAction(133)
                      .shareToTimeline()
                      .shareLinkTitle(shareInfo.getTitle())
                      .shareLinkDescription("炫炫互助，一起创造美好生活")
                      .shareLinkImage(bitmap)
                      .shareLinkUrl("http://www.demo-app.example/down/index.html")
                      .build(mCallback);
              cancel();
          }
        }
    };
    private void loadImageSimpleTarget(){

        // Loads the item's image URL as a Bitmap into the shared target field, which then performs
        // the share.
        Glide.with(mContext)
                .load(shareInfo.getImage())
                .asBitmap()
                .into(target);

    }
    public void setCartDeleteListener(VoteDeleteDialog.OnCartDeleteListener onCartDeleteListener) {
        mOnCartDeleteListener = onCartDeleteListener;
    }
    public interface OnCartDeleteListener {
        public void onDelete();
    }
    @Override
    protected int getGravity() {

        // Anchors the sheet to the bottom of the screen.
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_yoger_sport_share_two;
    }

    @Override
    public boolean isDisableBack() {
        return true;
    }

    @Override
    public boolean isOutSideTouch() {
        return false;
    }
}
