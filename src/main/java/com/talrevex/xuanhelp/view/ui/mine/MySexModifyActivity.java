/*
 * Lets the user pick a sex with two radio buttons and submit the choice. The radio listener sets
 * tag to "1" for rb_boy or "2" for rb_girl. The title's function button shows a loading indicator
 * and sends tag under the key "sex" through iCommon. When onActionSucc is called, it stores tag
 * through SPUser.setSex, posts a PostEvent, hides the loading indicator and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.MyRadioGroup;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_modify_sex)
public class MySexModifyActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TitleView tvTitle;
  @BindView(R.id.rg)
  MyRadioGroup rg;
  @BindView(R.id.rb_boy)
  RadioButton rbBoy;
  @BindView(R.id.rb_girl)
  RadioButton rbGirl;
  /**
   * tag is read both when the request is sent and again in onActionSucc, so each read sees the
   * selection current at that moment.
   */
  String tag = "1";
  ICommon iCommon;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    iCommon = mController.getiCommen(mContext, MySexModifyActivity.this);
    tvTitle.setFunctionText("确定");
    tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
      @Override
      public void onFunctionClick() {
        LoadingUtil.show(mContext);
        iCommon.getUserModifyData("sex", tag);
      }
    });
    // rb_boy is checked before the listener is attached, so this default never reaches
    // onCheckedChanged; the initial "1" in tag already matches it.
    rg.setCheckWithoutNotif(R.id.rb_boy);
    rg.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_boy:
            tag = "1";
            break;
          case R.id.rb_girl:
            tag = "2";

            break;
        }
      }
    });
  }

  @OnClick(R.id.iv_back)
  void doBack() {
    finish();
  }

  /**
   * The loading indicator shown by the function button is hidden here, before the screen finishes.
   */
  @Override
  public void onActionSucc(Result result) {
    super.onActionSucc(result);
    SPUser.setSex(mContext, tag);
    EventBus.getDefault().post(new PostEvent());
    LoadingUtil.hide();
    finish();
  }
}
