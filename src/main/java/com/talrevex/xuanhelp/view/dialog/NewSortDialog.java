/*
 * Collects one line of text from the etn_sort field of the dialog_new_sort layout, shown at full
 * screen width. showView stores the two buttons and the field in instance fields and wires them.
 * Cancel just closes. Confirm rejects empty input with a toast and keeps the dialog open;
 * otherwise it passes the text to OnCartDeleteListener.onDelete and closes. Confirm calls the
 * listener without a null check, so setCartDeleteListener must be called before the user can press
 * it.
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
 * 对话框
 */

public class NewSortDialog extends BaseDialog {
    private Button btnCancel;
    private Button btnConfirm;
    private EditText etnSort;
    private OnCartDeleteListener mOnCartDeleteListener;

    public NewSortDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_sort;
    }

    @Override
    protected void showView(View view) {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        etnSort = (EditText) view.findViewById(R.id.etn_sort);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is rejected; input made only of spaces, such as "
                // ", passes and reaches the listener unchanged.
                if(etnSort.getText().toString().equals("")){
                    ToastUtil.shortToast(mContext,"请输入类别");
                    return;
                }
                // The text is read again here rather than reused from the check above; both reads
                // see the same field content.
                mOnCartDeleteListener.onDelete(etnSort.getText().toString());
                cancel();
            }
        });
    }

    public interface OnCartDeleteListener {
        void onDelete(String content);
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        this.mOnCartDeleteListener = listener;
    }
}
