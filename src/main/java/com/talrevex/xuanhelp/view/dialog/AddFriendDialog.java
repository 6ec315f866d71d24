/*
 * Dialog for entering a friend-request message. On confirm, an empty input triggers a toast.
 * Otherwise the text goes to the registered listener and the dialog closes; if no listener is set,
 * confirm does nothing and the dialog stays open.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.Util;

/**
 * <br>描述： 申请好友对话框
 */

public class AddFriendDialog extends BaseDialog {
    private Button btnConfirm;
    private EditText etContent;
    private AddFriendDialog.OnCartDeleteListener mOnCartDeleteListener;

    public AddFriendDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnConfirm = (Button)view.findViewById(R.id.btn_confirm);
        etContent = (EditText)view.findViewById(R.id.et_type);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; text made only of spaces passes
                // through.
                if(etContent.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext, "请输入申请内容");
                    return;
                }
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete(etContent.getText().toString());
                    // The dialog closes after the callback returns, and only when a listener
                    // exists.
                    cancel();
                }
            }
        });
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_friend_dialog;
    }

    /**
     * Should be called before the user confirms; the listener receives the entered text.
     */
    public void setCartDeleteListener(AddFriendDialog.OnCartDeleteListener mOnCartDeleteListener) {
        this.mOnCartDeleteListener = mOnCartDeleteListener;
    }

    public interface OnCartDeleteListener {
        void onDelete(String content);
    }
}
