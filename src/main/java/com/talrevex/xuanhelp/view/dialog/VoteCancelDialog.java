package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;

/**
 * Confirmation before cancelling a vote that has not ended, with cancel and confirm buttons, shown at full screen width.
 */
public class VoteCancelDialog extends VoteDeleteDialog {

    public VoteCancelDialog(Context context) {
        super(context);
    }

    @Override
    protected String getMessage() {
        return "确定取消该投票吗？";
    }
}
