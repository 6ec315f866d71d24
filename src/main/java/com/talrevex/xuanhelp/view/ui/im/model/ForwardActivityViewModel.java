package com.talrevex.xuanhelp.view.ui.im.model;

/**
 * The forward screens' view model. The screens keep a field of this type but send through
 * BatchForwardHelper themselves, so it holds nothing yet.
 */
public class ForwardActivityViewModel {
}
