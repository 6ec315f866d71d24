/*
 * Shows an update prompt with the version's text and one update button. showDialog stores the
 * VersionData before showing, so showView can fill the text. It skips the call if the dialog is
 * already up and swallows any exception thrown while showing. The button notifies the optional
 * listener and always closes the dialog.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.common.VersionData;

public class UpdateDialog extends BaseDialog {

    private OnUpdateListener mOnUpdateListener;

    public UpdateDialog(Context context) {
        super(context);
    }

    /**
     * Written by showDialog before super.showDialog is called, so it is already set when showView
     * fills tv_content.
     */
    private VersionData mVersion;
    @Override
    protected void showView(View view) {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnUpdate = (Button) view.findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if (mOnUpdateListener != null) {
                     mOnUpdateListener.onUpdateConfirm();
                 }
                 // Runs whether or not a listener is set, so the update button always closes the
                 // dialog.
                 cancel();
             }
        });
        // With a null version, tv_content keeps whatever text the layout gives it.
        if (mVersion != null) {
            tvContent.setText(mVersion.getContent());
        }
    }
    public void showDialog(final ViewGroup parent, VersionData version) {
        mVersion = version;
        try {
            // Repeated calls while the dialog is showing only replace mVersion and do not reopen
            // the dialog. An exception from showing is printed and not rethrown.
            if (!isShowing()) {
                super.showDialog(parent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }


    TextView tvContent;
    Button btnUpdate;

    /**
     * onUpdateConfirm is called at most once per click, before the dialog closes.
     */
    public interface OnUpdateListener {
        public void onUpdateConfirm();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

}
