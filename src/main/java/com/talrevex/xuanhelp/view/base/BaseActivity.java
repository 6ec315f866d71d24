package com.talrevex.xuanhelp.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.controler.Controller;
import com.talrevex.xuanhelp.controler.IActionListener;
import com.talrevex.xuanhelp.model.Result;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout that the class names with @WLayout (a negative id,
 * -2 in WXPayEntryActivity, means none) and binds its views. Answers to requests come back in
 * onActionSucc / onActionFail, which a screen overrides for the actions it sends.
 */
public class BaseActivity extends AppCompatActivity implements IActionListener {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Controller mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mController = new Controller(this);
        WLayout layout = getClass().getAnnotation(WLayout.class);
        if (layout != null && layout.layoutId() > 0) {
            setContentView(layout.layoutId());
            ButterKnife.bind(this);
        }
    }

    @Override
    public void onActionSucc(Result result) {
    }

    @Override
    public void onActionFail(Result result) {
    }
}
