/*
 * Shows a result dialog with three choices: see, check detail and close. Each one reports a string
 * code to OnRedPackageOpenListener and then closes the dialog. A RedpackageContent passed to
 * showDialog is stored on the instance after the dialog is shown.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.RedpackageContent;
import com.talrevex.xuanhelp.util.Util;

public class TaskSentSuccDialog extends BaseDialog {

    private Button btnSee;
    private Button btnDetail;
    /**
     * Called without a null check by all three buttons, so setOnRedPackageOpenListener must be
     * called before the dialog can be clicked.
     */
    private OnRedPackageOpenListener onRedPackageOpenListener;
    RedpackageContent redpackageData;
    private ImageView iv_close; //关闭按钮
    public TaskSentSuccDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {
        iv_close = (ImageView) view.findViewById(R.id.iv_cancle);
        btnSee=(Button) view.findViewById(R.id.btn_see);
        btnDetail=(Button) view.findViewById(R.id.btn_check_detail);
        btnSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener tells the choices apart by code: "1" for btn_see, "2" for
                // btn_check_detail and "3" for the close icon.
                onRedPackageOpenListener.onOpen("1");
                cancel();
            }
        });
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRedPackageOpenListener.onOpen("2");
                cancel();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRedPackageOpenListener.onOpen("3");
                cancel();
            }
        });
    }
    /**
     * Opens the dialog first and only then assigns redpackageData. Anything that reads the field
     * while the view is being set up sees the earlier value.
     */
    public void showDialog(final ViewGroup parent,RedpackageContent redpackageData) {
         super.showDialog(parent);
         this.redpackageData=redpackageData;
    }
    @Override
    protected int getWidth() {
        // Requests a dialog as wide as the screen.
        return Util.getScreenWidth(mContext);
    }

    public interface OnRedPackageOpenListener{
        public void onOpen(String type);
    }
    public void setOnRedPackageOpenListener(OnRedPackageOpenListener onRedPackageOpenListener){
        this.onRedPackageOpenListener=onRedPackageOpenListener;
    }




    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_sent_succ;
    }

    @Override
    public boolean isDisableBack() {
        return true;
    }

    @Override
    public boolean isOutSideTouch() {
        return false;
    }
}
