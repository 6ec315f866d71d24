/*
 * Test screen that starts third-party login and sharing through the Auth library. onCreate sets
 * the layout, binds the buttons, and configures Auth with an app id, a secret and the WX factory.
 * It then gives loginWx a login request with action 121 and shareWxText a text-share request with
 * action 131. Every request reports to the single mCallback, which shows a toast for success,
 * cancel or failure.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevex.xuanhelp.R;

import tech.jianyue.auth.Auth;
import tech.jianyue.auth.AuthBuildForWX;
import tech.jianyue.auth.AuthCallback;
import tech.jianyue.auth.UserInfoForThird;

import java.io.InputStream;

public class TestShareActivity extends AppCompatActivity {
//    第三方登录⬇⬇
    @BindView(R.id.login_wx)
    Button loginWx;
    @BindView(R.id.login_qq)
    Button loginQq;
    @BindView(R.id.login_wb)
    Button loginWb;
//    第三方支付⬇⬇
    @BindView(R.id.pay_zfb)
    Button payZfb;
    @BindView(R.id.pay_yl)
    Button payYl;
    @BindView(R.id.pay_wx)
    Button payWx;

//    第三方分享⬇⬇
    //微信
    @BindView(R.id.share_wx_text)
    Button shareWxText;
    @BindView(R.id.share_wx_link)
    Button shareWxLink;
    @BindView(R.id.share_wx_image)
    Button shareWxImage;
    @BindView(R.id.share_wx_music)
    Button shareWxMusic;
    @BindView(R.id.share_wx_video)
    Button shareWxVideo;
    @BindView(R.id.share_wx_program)
    Button shareWxProgram;
    //新浪微博
    @BindView(R.id.share_wb_text)
    Button shareWbText;
    @BindView(R.id.share_wb_link)
    Button shareWbLink;
    @BindView(R.id.share_wb_image)
    Button shareWbImage;
    @BindView(R.id.share_wb_video)
    Button shareWbVideo;
    //QQ
    @BindView(R.id.share_qq_music)
    Button shareQqMusic;
    @BindView(R.id.share_qq_video)
    Button shareQqVideo;
    @BindView(R.id.share_qq_image)
    Button shareQqImage;
    @BindView(R.id.share_qq_program)
    Button shareQqProgram;

//    第三方应用唤起
    @BindView(R.id.rouse_web)
    Button rouseWeb;
    private String LinkUrl = "http://www.baidu.com";
    /**
     * Shared callback for every Auth request on this screen. Each result becomes a short toast.
     */
    private AuthCallback mCallback = new AuthCallback() {
        @Override
        public void onSuccessForPay(String result) {
            Toast.makeText(TestShareActivity.this,"支付成功: " + result,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForRouse(String result) {
            Toast.makeText(TestShareActivity.this,"唤起签约成功: " + result,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForLogin(UserInfoForThird userInfo) {
            Toast.makeText(TestShareActivity.this,"登录成功: " + userInfo.userInfo ,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForShare() {
            Toast.makeText(TestShareActivity.this,"分享成功",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(TestShareActivity.this,"取消",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailed(String message) {

            // Stays empty when getWith() returns none of 141 to 145, so the toast then starts with
            // the action label.
            String platForm="";
            // 平台编号
            switch (getWith()) {
                case 141:
                    platForm="微信";
                    break;
                case 142:
                    platForm="微博";
                    break;
                case 143:
                    platForm="QQ";
                    break;
                case 144:
                    platForm="支付宝";
                    break;
                case 145:
                    platForm="银联";
                    break;
            }

            String action;
            // 操作编号
            switch (getAction()) {
                case -1:
                    action="未设置Action ";
                    break;
                case 100:
                    action="支付";
                    break;
                case 111:
                    action="唤起";
                    break;
                case 121:
                    action="登录";
                    break;
                default:
                    action="分享";
                    break;
            }
            Toast.makeText(TestShareActivity.this,platForm + action + "失败: " + message,Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_share);
        ButterKnife.bind(this);
        // Configured in onCreate before either click listener can run. The withWX calls below rely
        // on this WX setup.
        Auth.init()
                .setWXAppID("YOUR_WX_APP_ID")
                .setWXSecret("YOUR_WX_SECRET")
                .addFactoryForWX(AuthBuildForWX.getFactory())
                .build();
        //登录
        loginWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action 121 here matches the login label in onFailed, so a failed login toasts
                // with that label.
                Auth.withWX(TestShareActivity.this)
                        .setAction(121)
                        .build(mCallback);
            }
        });
        //分享
        shareWxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a titled text with a description to the session target. Its action 131
                // reaches the default case in onFailed.
                Auth.withWX(TestShareActivity.this)
                        .setAction(131)
                        .shareToSession()
                        .shareText("Text")
                        .shareTextDescription("Description")
                        .shareTextTitle("Title")
                        .build(mCallback);
            }
        });
    }
    /**
     * Decodes img_01.jpg from assets and closes the stream in finally. Any exception, such as a
     * missing asset, is printed and null is returned.
     */
    private Bitmap getBitmap() {
        try {
            InputStream in = getResources().getAssets().open("img_01.jpg");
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
}
