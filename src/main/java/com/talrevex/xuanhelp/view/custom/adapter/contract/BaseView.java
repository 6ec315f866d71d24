/*
 * Declares loading and error display calls that view contracts inherit.
 */
package com.talrevex.xuanhelp.view.custom.adapter.contract;

/**
 * 封装了适用于所有界面的方法，例如显示进度条、显示错误。
 */
public interface BaseView
{
    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);
}
