/*
 * Hosts a WebView that loads the URL passed in the intent, with JavaScript enabled. A
 * WebChromeClient copies each page's title into the title bar. Pull-to-refresh reloads the current
 * page, and the back button steps through the page history before it closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.TitleView;

/**
 * Shows the web page whose URL WWWebUtil passes in "classify_id", with the page's title in the
 * title bar; pulling down reloads it.
 */
@WLayout(layoutId = R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TitleView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This is called for each page loaded, so following links inside the view also
                // updates the title.
                tvTitle.setTitle(title);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                webView.reload();
                // The spinner closes after a fixed one-second delay, not when the reload actually
                // finishes.
                refreshLayout.finishRefresh(1000);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("classify_id"));
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        // Back goes through the page history first, then closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources; the view must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
