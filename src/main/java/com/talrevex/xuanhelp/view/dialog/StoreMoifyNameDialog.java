/*
 * Asks the user for a store name and passes the entered text to a listener on confirm. A toast is
 * shown instead when the field is empty. The dialog closes only after the listener has been
 * called.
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
 * 修改店铺名称对话框
 */
public class StoreMoifyNameDialog extends BaseDialog {

    private Button btnConfirm;
    private EditText etContent;
    /**
     * Set through setCartDeleteListener. If it is null, a confirm click does nothing and the
     * dialog stays open.
     */
    private OnCartDeleteListener mOnCartDeleteListener;

    public StoreMoifyNameDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnConfirm=(Button) view.findViewById(R.id.btn_confirm);
        etContent=(EditText) view.findViewById(R.id.et_type);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected. Text made only of spaces passes and
                // reaches the listener as is.
                if (etContent.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext,"店铺名称不能位空");
                    return;
                }
                if (mOnCartDeleteListener != null) {
                    // The same text that passed the check is handed to onDelete, and the dialog
                    // closes only after that call.
                    mOnCartDeleteListener.onDelete(etContent.getText().toString());
                    cancel();
                }
            }
        });

    }









    @Override
    protected int getWidth() {
        // Requests a dialog as wide as the screen.
        return Util.getScreenWidth(mContext);
    }

    public void setCartDeleteListener(OnCartDeleteListener onCartDeleteListener) {
        mOnCartDeleteListener = onCartDeleteListener;
    }
    public interface OnCartDeleteListener {
        public void onDelete(String name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.store_modify_name_dialog;
    }

}
