/*
 * Test screen that, once created, builds a TaskSentSuccDialog, shows it from the bound llMain
 * layout, and closes itself from the dialog's listener whatever type string it reports.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.dialog.TaskSentSuccDialog;

@WLayout(layoutId = R.layout.test_activity_dilaog)
public class TaskDialogActivity extends BaseActivity {

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TaskSentSuccDialog dialog = new TaskSentSuccDialog(mContext);
        // The dialog calls its listener on every button; here each one just closes this screen.
        dialog.setOnRedPackageOpenListener(new TaskSentSuccDialog.OnRedPackageOpenListener() {
            @Override
            public void onOpen(String type) {
                finish();
            }
        });
        // llMain is the view the dialog is shown from, so it must already hold the R.id.ll_main
        // layout that the binding class assigns.
        dialog.showDialog(llMain);

    }
}
