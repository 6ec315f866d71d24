/*
 * A form screen that adds a new delivery address or edits an existing one, chosen by the
 * "type_address" extra ("1" means edit). In edit mode it fills the form from a serialized
 * UserAddress. The region comes back from AddressRegionActivity as an AddressRegionEvent on the
 * default EventBus, so the screen registers in onCreate and unregisters in onDestroy. Saving runs
 * checkUserForm, then sends the fields through iCommon, and a success reply closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.AddressRegionEvent;
import com.talrevex.xuanhelp.model.Region;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.UserAddress;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@WLayout(layoutId = R.layout.activity_address_add)
public class AddressAddActivity extends BaseActivity {
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_region)
    RelativeLayout llRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.recomment_switch)
    SwitchButton switchButton;
    @BindView(R.id.rl_recomment)
            RelativeLayout rlRecomment;
    ICommon iCommon;
    /**
     * Set only in edit mode; add mode never reads it.
     */
    UserAddress userAddress;
    /**
     * The default flag sent on save, "1" or "0"; it starts from the edited address and is then
     * kept in step with the switch.
     */
    String recomment = "0";
    String flag = "-1";
    /**
     * Stays null until a region event arrives; save uses it to choose between the newly picked
     * region and the stored one.
     */
    ArrayList<Region> regions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = getIntent().getStringExtra("type_address");

        if (flag.equals("1")) {
            userAddress = (UserAddress) getIntent().getSerializableExtra("address_flag");
        }
        if (flag.equals("1")) {
            etName.setText(userAddress.getName());
            etPhone.setText(userAddress.getPhone());
            etAddress.setText(userAddress.getAddress());
            tvArea.setText(userAddress.getProvince() + userAddress.getCity() + userAddress.getArea());
            // Copying is_default means that saving without touching the switch keeps the address's
            // current default state.
            recomment = userAddress.getIs_default();
            if (userAddress.getIs_default().equals("1")) {
                // The listener is attached only later in onCreate, so this initial setChecked
                // cannot overwrite recomment.
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }
        iCommon = mController.getiCommen(mContext, this);
        tvTitle.setFunctionText("保存");
        EventBus.getDefault().register(mContext);
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                if (!checkUserForm()) {
                    return;
                }
                String name = etName.getText().toString();
                String address = etAddress.getText().toString();
                String phone = etPhone.getText().toString();
                // With three region levels, all three names are sent; with two, the area is sent
                // as "". Edit mode passes the existing address id and add mode passes "", so one
                // call covers both.
                if (regions != null) {
                    if (regions.size() == 3) {
                        String provine = regions.get(0).getName();
                        String city = regions.get(1).getName();
                        String area = regions.get(2).getName();
                        if (flag.equals("1")) {
                            iCommon.getAddressAdOrModify(userAddress.getAddress_id(), recomment, name, phone, provine, city, area, address);
                        } else {
                            iCommon.getAddressAdOrModify("", recomment, name, phone, provine, city, area, address);
                        }
                    } else if (regions.size() == 2) {
                        String provine = regions.get(0).getName();
                        String city = regions.get(1).getName();
                        if (flag.equals("1")) {
                            iCommon.getAddressAdOrModify(userAddress.getAddress_id(), recomment, name, phone, provine, city, "", address);
                        } else {
                            iCommon.getAddressAdOrModify("", recomment, name, phone, provine, city, "", address);
                        }
                    }
                } else {
                    if (flag.equals("1")) {
                        iCommon.getAddressAdOrModify(userAddress.getAddress_id(), recomment, name, phone,
                                userAddress.getProvince(), userAddress.getCity(), userAddress.getArea(), address);
                    }
                }
            }
        });
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    recomment = "1";
                } else {
                    recomment = "0";
                }
            }
        });
    }

    /**
     * Collects every missing-field message in one string and shows it as a single toast. For
     * example, if only the phone is empty, err is "\n" followed by the phone message; if nothing
     * is missing, err stays "" and the method returns true.
     */
    public boolean checkUserForm() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String region = tvArea.getText().toString();
        String address = etAddress.getText().toString();
        String err = "";
        if (TextUtils.isEmpty(name)) {
            err = "收货人名称不能为空！";
        }
        if (TextUtils.isEmpty(phone)) {
            err += "\n手机号码不能为空！";
        }
        // The region counts as unset while tvArea holds exactly this literal, spacing included;
        // onEvent writes picked names with single spaces.
        if (region.equals("省  市  区")) {
            err += "\n请选择地区！";
        }
        if (TextUtils.isEmpty(address)) {
            err += "\n请填写详细地址！";
        }
        if (TextUtils.isEmpty(err)) {
            return true;
        }
        ToastUtil.shortToast(mContext, err);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.ll_region)
    void llRegion() {
        // The picked region does not come back as an activity result but through onEvent.
        Intent intent = new Intent(mContext, AddressRegionActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(AddressRegionEvent addressRegionEvent) {
        // Two or three levels are shown with spaces between them; a list of any other size is
        // stored but leaves the label as it was.
        regions = addressRegionEvent.getRegions();
        if (regions.size() == 3) {
            tvArea.setText(regions.get(0).getName() + " " + regions.get(1).getName() + " " + regions.get(2).getName());
        }
        if (regions.size() == 2) {
            tvArea.setText(regions.get(0).getName() + " " + regions.get(1).getName());
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // After finish() the list screen resumes and fetches the list again, so the saved address
        // shows up.
        ToastUtil.shortToast(mContext, "1".equals(flag) ? "修改成功" : "添加成功");
        finish();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // The screen stays open after a failure so the user can correct the form and save again.
        ToastUtil.shortToast(mContext,result.getMsg());
    }
}
