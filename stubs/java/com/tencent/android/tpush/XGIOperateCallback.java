// Stand-in for Tencent XG push (com.tencent.android.tpush): the callback of an account operation.
// Written from the callers in this project; no push service exists here.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
