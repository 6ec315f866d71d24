/*
 * Runs once per process, before any screen starts. It keeps the instance for getInstance and
 * initialises Fresco, the database helper's context, ZXing and the QQ/WeChat auth builder, then
 * calls initIM. initIM points the IM's user lookups at UserInfoManager's local store. It then
 * replaces the IM SDK's default input extensions with the app's own modules. Taps on transfer and
 * wish cards go through open(), which starts the matching screen with the card's id.
 */
package com.talrevex.xuanhelp;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.talrevex.xuanhelp.data.data.DBOpenHelper;
import com.talrevex.xuanhelp.view.custom.ForwardClickActions;
import com.talrevex.xuanhelp.view.custom.msgcustom.CustomMsgExtensionModule;
import com.talrevex.xuanhelp.view.custom.redpackage.RedPackageExtensionModule;
import com.talrevex.xuanhelp.view.custom.ridioandvideo.RadioAndVideoModule;
import com.talrevex.xuanhelp.view.custom.transforaccount.ITransforAccountClickListener;
import com.talrevex.xuanhelp.view.custom.transforaccount.TranserforAccountExtensionModule;
import com.talrevex.xuanhelp.view.custom.transforaccount.TranserforMessage;
import com.talrevex.xuanhelp.view.custom.wishlover.ILoverWishClickListener;
import com.talrevex.xuanhelp.view.custom.wishlover.LoverWishExtensionModule;
import com.talrevex.xuanhelp.view.custom.wishlover.WishLoverMessage;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.common.TransforAccountDetailActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishLoverAcceptActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishLoverTakeMoneyOutActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.UserInfo;
import tech.jianyue.auth.Auth;
import tech.jianyue.auth.AuthBuildForQQ;
import tech.jianyue.auth.AuthBuildForWX;

/**
 * The application: sets up what the screens rely on before any of them starts: Fresco, the local
 * databases, QR codes, third-party log-in, and the IM SDK with the app's message types, whose
 * cards open their screens when tapped (a red packet's own bubble opens it).
 */
public class TalreVexApplication extends Application {
    /**
     * The wish notice type that asks the partner to accept an invitation; the other notices are
     * take-out requests.
     */
    private static final String WISH_INVITE = "1";
    /**
     * Set in onCreate, so it stays null until the Application has been created.
     */
    private static TalreVexApplication instance;

    public static TalreVexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        // BaseDB.initDb gets its database from DBOpenHelper, so the context has to be set here
        // before any table class is used.
        DBOpenHelper.setContext(this);
        ZXingLibrary.initDisplayOpinion(this);
        Auth.init()
                .setQQAppID("YOUR_QQ_APP_ID")
                .setWXAppID("YOUR_WX_APP_ID")
                .setWXSecret("YOUR_WX_SECRET")
                .addFactoryForQQ(AuthBuildForQQ.getFactory())
                .addFactoryForWX(AuthBuildForWX.getFactory())
                .build();
        initIM();
    }

    private void initIM() {
        // The IM must be initialised before the provider and the extension modules are registered.
        RongIM.init(this);
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // When the IM needs the name and avatar of a user id it does not know, it gets
                // them from the local contact store.
                return UserInfoManager.getInstance().getUserInfo(userId);
            }
        }, true);
        // Loops over a copy, because unregistering from the live list while iterating it would
        // change the collection under the loop. This removes every DefaultExtensionModule, so only
        // the app's own modules stay in the input panel.
        for (IExtensionModule module : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            if (module instanceof DefaultExtensionModule) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module);
            }
        }
        // Adds ForwardClickActions to the conversation screen's more actions.
        ConversationFragment.addMoreClickAction(new ForwardClickActions());
        RongExtensionManager.getInstance().registerExtensionModule(new RadioAndVideoModule());
        RongExtensionManager.getInstance().registerExtensionModule(new CustomMsgExtensionModule());
        // Registered without a listener; per the class comment, a red packet's own bubble opens
        // it.
        RongExtensionManager.getInstance().registerExtensionModule(new RedPackageExtensionModule());
        RongExtensionManager.getInstance().registerExtensionModule(new TranserforAccountExtensionModule(new ITransforAccountClickListener() {
            @Override
            public void onContactCardClick(View view, TranserforMessage content) {
                // Tapping a transfer card opens its detail screen with the card's order id.
                open(TransforAccountDetailActivity.class, content.getOrderId());
            }
        }));
        RongExtensionManager.getInstance().registerExtensionModule(new LoverWishExtensionModule(new ILoverWishClickListener() {
            @Override
            public void onContactCardClick(View v, WishLoverMessage wishLoverMessage) {
                // Type "1" opens the accept screen. Any other type, including null
                // (WISH_INVITE.equals(null) is false), opens the take-out screen, and both receive
                // the card's about id.
                open(WISH_INVITE.equals(wishLoverMessage.getType()) ? WishLoverAcceptActivity.class
                        : WishLoverTakeMoneyOutActivity.class, wishLoverMessage.getAboutID());
            }
        }));
    }

    /**
     * Both screens read the id from the "classify_id" extra. FLAG_ACTIVITY_NEW_TASK is needed
     * because the activity is started from the Application context, not from an activity.
     */
    private void open(Class<?> screen, String id) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("classify_id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
