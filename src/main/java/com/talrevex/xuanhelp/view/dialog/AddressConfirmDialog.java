/*
 * Full-screen-width confirmation dialog with cancel and confirm buttons and two labels filled in
 * for each showing. Cancel just closes it. Confirm notifies the listener and then closes, but only
 * when a listener is set. It returns true from isDisableBack and false from isOutSideTouch for
 * BaseDialog to act on.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class AddressConfirmDialog extends BaseDialog {
    private Button btnCancel,btnConfirm;
    private TextView tvHint,tvName;
    private OnCartDeleteListener mOnCartDeleteListener;

    public AddressConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button)view.findViewById(R.id.btn_confirm);
        tvHint = (TextView)view.findViewById(R.id.tv_do_hint);
        tvName = (TextView)view.findViewById(R.id.tv_name);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancel();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the confirm tap leaves the dialog open.
                if (mOnCartDeleteListener != null) {
                    mOnCartDeleteListener.onDelete();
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
        return R.layout.dialog_address_confirm;
    }

    /**
     * Replaces any earlier listener; set it before the user can press confirm.
     */
    public void setCartDeleteListener(OnCartDeleteListener mOnCartDeleteListener) {
        this.mOnCartDeleteListener = mOnCartDeleteListener;
    }

    public interface OnCartDeleteListener {
        void onDelete();
    }

    @Override
    public boolean isDisableBack() {
        return true;
    }

    @Override
    public boolean isOutSideTouch() {
        return false;
    }

    /**
     * The labels are filled after super.showDialog, because tvHint and tvName stay null until
     * showView has run.
     */
    public void showDialog(ViewGroup content, String str, String cname){
        super.showDialog(content);
        tvHint.setText(str);
        tvName.setText(cname);
    }
}
