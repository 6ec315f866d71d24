/*
 * Three states a loaded result can be in: success, error or loading.
 */
package com.talrevex.xuanhelp.view.ui.im.model;

public enum  Status {
    SUCCESS,
    ERROR,
    LOADING
}
