// Stand-in for RongCloud IMKit's conversation screen (the IM SDK is not served): a title over a
// ConversationFragment. RongIM.startConversation opens it; the app's manifest declares it. The title
// bar's 详情 opens the app's screen that views rong://<package>/conversationsetting/<type>?targetId=<id>.
package io.rong.imkit;

import android.graphics.Typeface;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends FragmentActivity {

    public static final String EXTRA_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";
    private static final int CONTAINER_ID = android.R.id.widget_frame;

    /** The user's or group's name from the info cache or providers, else the id. */
    public static String titleOf(Conversation.ConversationType type, String targetId) {
        String name = null;
        if (type == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
            name = user == null ? null : user.getName();
        }
        return TextUtils.isEmpty(name) ? targetId : name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Conversation.ConversationType type = Conversation.ConversationType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        final String targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(TextUtils.isEmpty(title) ? titleOf(type, targetId) : title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView setting = new TextView(this);
        setting.setText("详情");
        setting.setPadding(pad, pad, pad, pad);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSetting(type, targetId);
            }
        });
        bar.addView(setting);
        root.addView(bar);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commit();
        }
    }

    private void openSetting(Conversation.ConversationType type, String targetId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + getPackageName() + "/conversationsetting/"
                + type.name().toLowerCase(Locale.ROOT) + "?targetId=" + Uri.encode(targetId)));
        ComponentName screen = intent.resolveActivity(getPackageManager());
        if (screen != null) {
            startActivity(intent.setComponent(screen));
        }
    }
}
