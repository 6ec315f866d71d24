/*
 * Callback pair that receives a Result when a business action succeeds or fails.
 */
package com.talrevex.xuanhelp.controler;

import com.talrevex.xuanhelp.model.Result;

public interface IActionListener {

    public void onActionSucc(Result result);

    public void onActionFail(Result result);
}
