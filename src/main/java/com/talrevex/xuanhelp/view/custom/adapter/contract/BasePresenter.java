/*
 * Empty marker type that presenter contracts extend.
 */
package com.talrevex.xuanhelp.view.custom.adapter.contract;

public interface BasePresenter
{ }
