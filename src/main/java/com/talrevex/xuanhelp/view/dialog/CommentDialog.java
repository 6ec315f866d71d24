/*
 * Shows a centred menu, 65% of the screen wide, for one circle comment, with copy and delete
 * actions. onCreate lays out dialog_comment and shows delete only when the stored member id
 * matches the comment's user id. onClick either puts the comment text on the clipboard or asks the
 * presenter to delete the comment by id within the post at mCirclePosition; both actions close the
 * dialog.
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

/**
 * Centred pop-up for one comment in the circle feed, offering copy and, only for the comment's
 * author, delete, which goes through the presenter for the post at the given position.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private CirclePresenter mPresenter;
    private CircleCommentsData mCommentItem;
    /**
     * Position in the feed of the post that owns the comment, passed on to the presenter's delete.
     */
    private int mCirclePosition;

    public CommentDialog(Context context, CirclePresenter presenter, CircleCommentsData commentItem, int position) {
        super(context, R.style.comment_dialog);
        mContext = context;
        mPresenter = presenter;
        mCommentItem = commentItem;
        mCirclePosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        Window window = getWindow();
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 65% of the display width, so a 1080 px display gives 702 px.
        params.width = (int) (display.getWidth() * 0.65);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);

        TextView copyTv = (TextView) findViewById(R.id.copyTv);
        copyTv.setOnClickListener(this);
        TextView deleteTv = (TextView) findViewById(R.id.deleteTv);
        // Delete shows only when the signed-in member's id equals the comment's user id; a null
        // comment hides it.
        if (mCommentItem != null && SPUser.getMember_id(mContext).equals(mCommentItem.getUser_id())) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }
        // The listener is attached even when delete is hidden; a gone view can't be tapped, so it
        // only acts for the author.
        deleteTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copyTv:
                if (mCommentItem != null) {
                    // Uses the older android.text.ClipboardManager, whose setText takes plain
                    // text.
                    ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(mCommentItem.getContent());
                }
                dismiss();
                break;
            case R.id.deleteTv:
                // A missing presenter or comment still closes the dialog, and nothing is deleted.
                if (mPresenter != null && mCommentItem != null) {
                    mPresenter.deleteComment(mCirclePosition, mCommentItem.getId());
                }
                dismiss();
                break;
        }
    }
}
