package com.talrevex.xuanhelp.view.ui.community;

import android.view.View;

import com.talrevex.xuanhelp.R;

/**
 * destination: the place pick of a new task (TaskSentActivity, TaskSentDetailActivity). The pick is
 * posted as a PlaceChoiceEvent, as on the edit screen's TaskDesitinationThirdActivity; back returns
 * to the screen that opened it.
 */
public class TaskDesitinationSecondActivity extends TaskDesitinationThirdActivity {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.destination_back) {
            finish();
        }
    }
}
