/*
 * Edits the user's signature. onCreate fills the text box from the "classify_id" intent extra. It
 * makes the title's function button send the text under the key "mood" through iCommon, and an
 * empty box gets a toast instead. onActionSucc posts the text as a MoodChangeEvent, stores it
 * through SPUser.setMood and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.MoodChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_modify_signiture)
public class MySignatureModifyActivity extends BaseActivity {


  @BindView(R.id.tv_title)
  TitleView tvTitle;

  ICommon iCommon;
  @BindView(R.id.etn_name)
  EditText etnName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String classifyid = getIntent().getStringExtra("classify_id");
    etnName.setText(classifyid);
    iCommon = mController.getiCommen(mContext, MySignatureModifyActivity.this);
    tvTitle.setFunctionText("确定");
    tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
      @Override
      public void onFunctionClick() {
        // Only the exact empty string is refused; text made only of spaces is sent as it is.
        if (etnName.getText().toString().equals("")) {
          ToastUtil.shortToast(mContext, "请输入签名");
        } else {
          iCommon.getUserModifyData("mood", etnName.getText().toString());
        }
      }
    });
  }

  @OnClick(R.id.iv_back)
  void doBack() {
    finish();
  }

  @Override
  public void onActionSucc(Result result) {
    super.onActionSucc(result);
    // The field is read again here rather than reusing what was sent, so the event and SPUser both
    // get the text as it stands when the callback runs.
    EventBus.getDefault().post(new MoodChangeEvent(etnName.getText().toString()));
    SPUser.setMood(mContext, etnName.getText().toString());
    finish();
  }
}
