/*
 * Lets the user pick a sex filter for the nearby list and hands it back through EventBus. Radio
 * changes only update tag. The title's function button posts a SexChangeEvent with tag and closes
 * the screen, so PersonNearByActivity.onEvent reloads with it. The clean button sends a clear
 * request through ICircle, and a PERSON_NEAR_BY_CLEAN success closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.SexChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICircle;
import com.talrevex.xuanhelp.view.custom.MyRadioGroup;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_personal_nearby_filter)
public class PersonNeayByFilterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rg)
    MyRadioGroup rg;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.btn_clean)
    Button btnClean;
    ICircle iCircle;
    /**
     * The filter value to post; it starts at "0", the value the listener assigns for rb_all, which
     * is checked first.
     */
    String tag="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setFunctionText("完成");
        iCircle = mController.getICircle(mContext, this);
        rg.setCheckWithoutNotif(R.id.rb_all);
        rg.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup myRadioGroup, int i) {
                // Ids other than the three buttons leave tag unchanged.
                switch (i){
                    case R.id.rb_all:
                        //0全部，1男，2女
                        tag ="0";
                        break;
                    case R.id.rb_boy:
                        tag ="1";
                        break;
                    case R.id.rb_girl:
                        tag ="2";
                        break;
                }

            }
        });

        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Posting before finish means the list screen gets the choice even if nothing
                // changed, so it reloads from page 1 anyway.
                EventBus.getDefault().post(new SexChangeEvent(tag));
                finish();
            }
        });

    }


    @OnClick(R.id.btn_clean)
    void doClean(){
        iCircle.getNearByClean();
    }
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("PERSON_NEAR_BY_CLEAN".equals(result.getAction())) {
            ToastUtil.shortToast(mContext,"清除成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Every failed action shows its message, not just the clean request.
        ToastUtil.shortToast(mContext,result.getMsg());
    }
}
