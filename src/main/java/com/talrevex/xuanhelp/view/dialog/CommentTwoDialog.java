/*
 * Centred popup for a single comment that offers copy and, to the comment's own author, delete.
 * onCreate sets the layout, narrows the window and wires both actions. Clicks reach onClick, which
 * either copies the content to the clipboard or hands the comment id to the registered delete
 * listener, then dismisses. Ownership is decided once, in initView, by comparing the stored member
 * id with the comment's user id.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.circle.entity.CircleCommentsData;
import com.talrevex.xuanhelp.view.custom.adapter.CirclePresenter;

public class CommentTwoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private CircleCommentsData mCommentItem;
    private OnCartDeleteListener mOnCartDeleteListener;


    private CirclePresenter mPresenter;
    private int mCirclePosition;

    /**
     * Also keeps a presenter and list position; the two-argument constructor leaves these as null
     * and 0.
     */
    public CommentTwoDialog(Context context, CirclePresenter presenter, CircleCommentsData commentItem, int position) {
        super(context, R.style.comment_dialog);
        mContext = context;
        mPresenter = presenter;
        mCommentItem = commentItem;
        mCirclePosition = position;
    }


    public CommentTwoDialog(Context context, CircleCommentsData commentItem) {
        super(context, R.style.comment_dialog);
        mContext = context;
        mCommentItem = commentItem;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        initWindowParams();
        initView();
    }

    /**
     * 初始化弹出框属性
     */
    private void initWindowParams() {
        Window window = getWindow();
        Display defaultDisplay = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 65% of the display width, cast down to an int; for example, a display 1080
        // pixels wide gives 702 pixels.
        params.width = (int) (defaultDisplay.getWidth() * 0.65);  //设置宽度
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    private void initView() {
        TextView copyTv = (TextView) findViewById(R.id.copyTv);
        copyTv.setOnClickListener(this);
        TextView deleteTv = (TextView) findViewById(R.id.deleteTv);
        // Delete appears only for a non-null comment whose user id equals the stored member id.
        // The member id is the receiver of equals, so it must not be null.
        if (mCommentItem != null && SPUser.getMember_id(mContext).equals(mCommentItem.getUser_id())) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }
        deleteTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copyTv:
                if (mCommentItem != null){
                    // Uses the android.text ClipboardManager and puts the comment text on the
                    // clipboard as plain text. With no comment, the tap just dismisses.
                    ClipboardManager manager=(ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(mCommentItem.getContent());
                }
                dismiss();
                break;
            case R.id.deleteTv:
                // Delete needs a listener from setCartDeleteListener, since it is called without a
                // check. The dialog is dismissed whether or not a comment was present.
                if (mCommentItem != null) {
                    mOnCartDeleteListener.onDelete(mCommentItem.getId());
                }
                dismiss();
                break;
        }
    }

    public void setCartDeleteListener(OnCartDeleteListener listener) {
        mOnCartDeleteListener = listener;
    }

    /**
     * 回调接口
     */
    public interface OnCartDeleteListener {
        void onDelete(String comment_id);
    }
}
