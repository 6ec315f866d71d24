/*
 * Declares a BaseActivity subclass that adds no members of its own.
 */
package com.talrevex.xuanhelp.view.ui.common;

import com.talrevex.xuanhelp.view.base.BaseActivity;

public class WebViewDetailActivity extends BaseActivity {

}
