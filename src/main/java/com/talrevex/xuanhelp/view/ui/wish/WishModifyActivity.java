/*
 * Edits or deletes one wish. onCreate takes the wish from the extra, fills in its title and price,
 * and builds a date-and-time picker that writes the chosen moment into tvDeadline. Confirm
 * requires a non-empty title and price and then sends them with the wish id through createWish;
 * delete sends only the id through wishDelete. Either success toasts and closes the screen, while
 * a failure toasts the server message and keeps the screen open.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.wish.entity.WishListData;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IWish;
import com.talrevex.xuanhelp.view.custom.TitleView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Edits or deletes the wish passed in the "wish" extra (a WishListData): the same form as
 * WishesCreateActivity, sent with the wish's id.
 */
@WLayout(layoutId = R.layout.activity_wish_modify)
public class WishModifyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.etn_title)
    EditText etnTitle;
    @BindView(R.id.etn_price)
    EditText etnPrice;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private TimePickerView pvTime;
    IWish iWish;
    WishListData wish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iWish = mController.getIWish(mContext, this);
        // onCreate depends on this extra: it reads the wish's name and money right away, and both
        // confirm and delete use its id.
        wish = (WishListData) getIntent().getSerializableExtra("wish");
        etnTitle.setText(wish.getWish_name());
        etnPrice.setText(wish.getMoney());
        // The six true flags make the picker offer year, month, day, hour, minute and second,
        // matching the pattern used for the label.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDeadline.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.tv_deadline)
    void doTime() {
        pvTime.show(llMain);
    }

    @OnClick(R.id.btn_confirm)
    void doConfirm() {
        // The title is checked before the price, and each failure returns after a single toast.
        if (etnTitle.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入心愿名称");
            return;
        }
        if (etnPrice.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入目标价格");
            return;
        }
        // Reuses createWish with the wish's id; its success comes back under WISH_CREATE_OR_MODIFY
        // below.
        iWish.createWish(etnTitle.getText().toString(), etnPrice.getText().toString(), wish.getId());
    }

    @OnClick(R.id.btn_delete)
    void doDelete() {
        // Sent at once, with no confirmation step and no loading indicator.
        iWish.wishDelete(wish.getId());
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("WISH_CREATE_OR_MODIFY".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "修改成功");
            finish();
        } else if ("WISH_DELETE".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "删除成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
