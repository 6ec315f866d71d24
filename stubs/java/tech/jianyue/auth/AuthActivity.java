// Stand-in for tech.jianyue.auth (third-party QQ / WeChat login and share): the base of the screen
// that WeChat opens with its answer (wxapi/WXEntryActivity). No WeChat app exists here to send one,
// so the screen has nothing to hand on and closes.
package tech.jianyue.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
