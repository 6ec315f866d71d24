/*
 * Adds a red-packet button to the input panel of a RongIM conversation. It supplies the icon and
 * title for the plugin panel. On click it reads the conversation type and target id from the
 * extension, then opens the private or the group red-packet sending screen. The context, type and
 * target id sit in fields that each click overwrites.
 */
package com.talrevex.xuanhelp.view.custom.redpackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.ui.im.RedPackageGroupSentActivity;
import com.talrevex.xuanhelp.view.ui.im.RedPackageSentActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RedPackagePlugin implements IPluginModule {

    //键值
    public static final String IS_FROM_CARD = "isFromCard";

    //请求码
    private static final int REQUEST_CONTACT = 56;
    //对话类型
    private Conversation.ConversationType conversationType;
    //目标 Id
    private String targetId;
    //上下文对象
    private Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable._ic_hongbao);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_red_package);
    }

    /**
     * 点击事件
     *
     * @param currentFragment 会话 Fragment
     * @param extension       输入框
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The Intent below needs this Context; getActivity gives null when the fragment is not
        // attached to an activity.
        this.context = currentFragment.getActivity();
        //获取对话类型
        conversationType = extension.getConversationType();
        //获取目标 Id
        targetId = extension.getTargetId();

        //是单聊
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {

            // Private chats open the one-to-one sending screen, and the target id here is the
            // other user's id, passed under the "classify_id" key.
            Intent intent = new Intent(context, RedPackageSentActivity.class);
            //传输目标 id
            intent.putExtra("classify_id", targetId);
            // The launch goes through the extension, so the result comes back to this plugin's
            // onActivityResult with request code 56. Only PRIVATE and GROUP conversations reach a
            // launch; any other type does nothing.
            extension.startActivityForPluginResult(intent, REQUEST_CONTACT, this);
            intent.putExtra(IS_FROM_CARD, true);
            //折叠菜单
            extension.collapseExtension();
        }
        //是群聊
        else if (conversationType.equals(Conversation.ConversationType.GROUP)) {

            // Group chats open the group sending screen, and the target id here is the group id.
            Intent intent = new Intent(context, RedPackageGroupSentActivity.class);
            //传输目标 id
            intent.putExtra("classify_id", targetId);
            extension.startActivityForPluginResult(intent, REQUEST_CONTACT, this);
            intent.putExtra(IS_FROM_CARD, true);
            //折叠菜单
            extension.collapseExtension();
        }
    }

    /**
     * Results from both sending screens arrive here and are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
