/*
 * Shows a RedpackageContent's image, name and content text, and reports when the user taps the
 * open area. showDialog(ViewGroup, RedpackageContent) calls the base showDialog first and only
 * then fills sdvPic, tvName and tvExtra. Those views are found in showView, so they must exist by
 * the time the base call returns. The open tap calls the listener and closes the dialog, while the
 * close icon only closes it.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.RedpackageContent;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.Util;

public class RedpackageOpenDialog extends BaseDialog {

    private LinearLayout llOpen;
    private SimpleDraweeView sdvPic;
    private TextView tvExtra;
    private TextView tvName;

    private ImageView tv_close;
    RedpackageContent redpackageData ;
    private OnRedPackageOpenListener onRedPackageOpenListener;

    public RedpackageOpenDialog(Context context) {
        super(context);
    }

    @Override
    protected void showView(View view) {

        tv_close = (ImageView) view.findViewById(R.id.tv_close);
        llOpen = (LinearLayout) view.findViewById(R.id.ll_open);
        sdvPic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
        tvExtra = (TextView) view.findViewById(R.id.tv_extra);
        tvName = (TextView) view.findViewById(R.id.tv_name);

        llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnRedPackageOpenListener must be called
                // before the open area can be tapped.
                onRedPackageOpenListener.onOpen();
                cancel();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void showDialog(ViewGroup parent,RedpackageContent redpackageData) {
        super.showDialog(parent);

        this.redpackageData = redpackageData;
        // The image address goes through UriUtil.getImage before the SimpleDraweeView loads it. A
        // null redpackageData throws a NullPointerException at getImgUrl.
        sdvPic.setImageURI(UriUtil.getImage(redpackageData.getImgUrl()));
        tvName.setText(redpackageData.getName());
        tvExtra.setText(redpackageData.getContent());
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_package_open;
    }

    public void setOnRedPackageOpenListener(OnRedPackageOpenListener listener) {
        this.onRedPackageOpenListener = listener;
    }


    public interface OnRedPackageOpenListener {
        void onOpen();
    }
}
