/*
 * Callback receiving an untyped result when a data request succeeds.
 */
package com.talrevex.xuanhelp.view.custom.adapter.listener;

public interface IDataRequestListener {
    void loadSuccess(Object result);
}
