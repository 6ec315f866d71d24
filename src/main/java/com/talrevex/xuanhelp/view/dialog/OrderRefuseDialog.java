/*
 * Collects a free-text reason in a dialog sized by Util.getScreenWidth and hands it to the
 * registered listener when confirm is pressed. An empty entry shows a short toast instead, and the
 * dialog stays open.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.Util;

public class OrderRefuseDialog extends BaseDialog {
    private Button btnConfirm;
    private EditText etContent;
    private OnCartDeleteListener mOnCartDeleteListener;

    public OrderRefuseDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        etContent = (EditText) view.findViewById(R.id.et_type);

        // The listener gets the text as read at click time. With no listener registered, the click
        // does nothing and the dialog stays shown, because cancel sits inside the null check.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is refused, so text made only of spaces passes
                // through.
                if(etContent.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext,"请输入拒绝原因");
                    return;
                }
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete(etContent.getText().toString());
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
        return R.layout.order_refuse_dialog;
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        this.mOnCartDeleteListener = listener;
    }


    public interface OnCartDeleteListener {
        void onDelete(String type);
    }
}
