/*
 * Adds the transfer button to a conversation's input panel and gives its icon and title. On click
 * it stores the current activity, conversation type and target id, then for private chats opens
 * the transfer screen with the other user's id. Group chats fall into an empty branch, so the
 * click does nothing there; TranserforAccountExtensionModule offers this plugin only in private
 * chats.
 */
package com.talrevex.xuanhelp.view.custom.transforaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.ui.mine.TransforAccountActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class TransforAccountPlugin implements IPluginModule {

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
        return ContextCompat.getDrawable(context, R.drawable.icon_tranfor_account);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_trans_account);
    }

    /**
     * 点击事件
     *
     * @param currentFragment 会话 Fragment
     * @param extension       输入框
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.context = currentFragment.getActivity();
        //获取对话类型
        conversationType = extension.getConversationType();
        //获取目标 Id
        targetId = extension.getTargetId();

        //是单聊
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {

            // The target id travels under the "classify_id" key, the same key the red-packet
            // plugin uses.
            Intent intent = new Intent(context, TransforAccountActivity.class);
            //传输目标 id
            intent.putExtra("classify_id", targetId);
            // Launching through the extension routes the result, tagged with request code 56, back
            // to this plugin's onActivityResult, which ignores it.
            extension.startActivityForPluginResult(intent, REQUEST_CONTACT, this);
            intent.putExtra(IS_FROM_CARD, true);
            //折叠菜单
            extension.collapseExtension();
        }
        //是群聊
        else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
