/*
 * Two-button confirmation dialog at full screen width for the campaign commit layout. Cancel
 * always closes it. Confirm reports to the listener through onDelete and then closes, but only
 * when a listener has been set; otherwise confirm leaves the dialog open.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.Util;

public class CampaignCommitDialog extends BaseDialog {
    private Button btnCancel,btnConfirm;
    private OnCartDeleteListener mOnCartDeleteListener;

    public CampaignCommitDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button)view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancel();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before cancel(), and a missing listener means the tap has no
                // effect.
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
        return R.layout.dialog_campaign_commit;
    }

    /**
     * Replaces any earlier listener; it should be set before the dialog is shown.
     */
    public void setCartDeleteListener(OnCartDeleteListener mOnCartDeleteListener) {
        this.mOnCartDeleteListener = mOnCartDeleteListener;
    }

    public interface OnCartDeleteListener {
        void onDelete();
    }
}
