/*
 * A screen that lists the user's saved addresses and lets them add, edit, delete or set the
 * default address, and in one mode pick an address for another screen. Every time the screen comes
 * back to the front it asks for the list again through iCommen. Replies are handled in
 * onActionSucc, which picks its branch by the result's action name: a list reply fills the
 * adapter, and a delete or set-default reply asks for the list again. When the "address_flag"
 * extra is "1", tapping a row posts the address on the default EventBus and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.AddressChangeEvent;
import com.talrevex.xuanhelp.model.AddressResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.UserAddress;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.AddressDeleteDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_address_list)
public class AddessListActivity extends BaseActivity {
    @BindView(R.id.lv_address)
    ListView lvAddress;
    /**
     * Created by init() with an empty list, and its list is swapped out on every ADDRESS_LIST
     * reply; its row click handlers use both iCommen and llMain.
     */
    WBaseAdapter<UserAddress> addressDataWBaseAdapter;
    /**
     * Comes from mController in onCreate; the list, delete and set-default requests all go through
     * it.
     */
    ICommon iCommen;
    @BindView(R.id.tv_view)
    TitleView tvView;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.ll_main)
            LinearLayout llMain;
    /**
     * Holds the "address_flag" extra, which is null when the caller did not set it; only the value
     * "1" switches on picking mode in the item click listener.
     */
    String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = getIntent().getStringExtra("address_flag");
        LogUtil.e("jieguo", flag);
        // Must run before setAdapter, because init() is what creates the adapter; setting it first
        // would hand the ListView a null adapter.
        init();
        lvAddress.setAdapter(addressDataWBaseAdapter);
        iCommen = mController.getiCommen(mContext, this);
        tvView.setFunctionText("添加");
        tvView.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent = new Intent(mContext, AddressAddActivity.class);
                // "-1" marks add mode; AddressAddActivity only loads an existing address when this
                // extra is "1".
                intent.putExtra("type_address", "-1");
                startActivity(intent);
            }

        });
        // The empty layout shows until the first list reply decides whether the ListView or the
        // state view is visible.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched in onResume, not onCreate, so that returning from AddressAddActivity
        // after an add or edit shows fresh data; onActionSucc or onActionFail hides the loader.
        LoadingUtil.show(mContext);
        iCommen.getAddressList();
    }

    private void init() {
        addressDataWBaseAdapter = new WBaseAdapter<UserAddress>(mContext, new ArrayList<UserAddress>(), R.layout.item_common_user_address) {
            @Override
            public void getItemView(final int position, View convertView) {
                final UserAddress userAddress = getList().get(position);
                RelativeLayout rlAddressInfo = ViewHolder.get(convertView, R.id.rl_address_info);
                TextView rlName = ViewHolder.get(convertView, R.id.tv_name);
                TextView rlPhone = ViewHolder.get(convertView, R.id.tv_phone);
                TextView rlAddress = ViewHolder.get(convertView, R.id.tv_address);
                final ImageView rlCheckImg = ViewHolder.get(convertView, R.id.iv_check);
                ImageView rlGrayImg = ViewHolder.get(convertView, R.id.iv_checked_gray);
                LinearLayout rlLlCheck = ViewHolder.get(convertView, R.id.ll_check);
                LinearLayout rlLlDelete = ViewHolder.get(convertView, R.id.ll_delete);
                final LinearLayout rlLlModify = ViewHolder.get(convertView, R.id.ll_modify);

                rlName.setText(userAddress.getName());
                rlPhone.setText(userAddress.getPhone());
                // The parts are joined with no separator, so province "P", city "C", area "A" and
                // address "X" show as "PCAX".
                rlAddress.setText(userAddress.getProvince() + userAddress.getCity() + userAddress.getArea() + userAddress.getAddress());
                // Only is_default "1" counts as the default; any other value shows the unchecked
                // image.
                if (userAddress.getIs_default().equals("1")) {
                    //选中
                    rlCheckImg.setImageResource(R.mipmap.checkbox_s);
                } else {
                    //未选中
                    rlCheckImg.setImageResource(R.mipmap.checkbox_n);
                }
                rlLlCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox image is not changed here; an ADDRESS_DEFAULT reply
                        // triggers a reload, and the redrawn rows show the new default.
                        iCommen.setDefaultAddress(userAddress.getAddress_id());
                    }
                });
                rlLlDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressDeleteDialog deleteDialog = new AddressDeleteDialog(mContext);
                        deleteDialog.setCartDeleteListener(new AddressDeleteDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                // The delete request is sent only after the dialog confirms; a
                                // later ADDRESS_DELETE reply reloads the list.
                                iCommen.getAddressDelete(userAddress.getAddress_id());
                            }
                        });
                        deleteDialog.showDialog(llMain);
                    }
                });
                rlLlModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AddressAddActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole UserAddress is passed as a Serializable so the edit screen can
                        // fill in its fields; this key has the same name as the list's own picking
                        // flag but carries an object here.
                        bundle.putSerializable("address_flag", userAddress);
                        intent.putExtras(bundle);
                        // "1" puts AddressAddActivity into edit mode, where it reads the
                        // serialized address.
                        intent.putExtra("type_address", "1");
                        startActivity(intent);
                    }
                });
            }
        };
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e("fdsfsa", flag + "---");
                // Outside picking mode a row tap does nothing; position indexes the adapter's
                // current list, which is the one last set by a list reply.
                if (flag != null && flag.equals("1")) {
                    UserAddress userAddress = addressDataWBaseAdapter.getList().get(position);
                    AddressChangeEvent addressChangeEvent = new AddressChangeEvent(userAddress);
                    EventBus.getDefault().post(addressChangeEvent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    //接收返回数据列表
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("ADDRESS_LIST".equals(action)) {
            // The cast assumes that every ADDRESS_LIST reply is an AddressResult.
            AddressResult addressResult = (AddressResult) result;
            ArrayList<UserAddress> list = addressResult.getData();
            // A non-empty list shows the ListView and hides the state view. An empty or missing
            // list clears the adapter and shows the state view, so deleting the last address
            // leaves no old row on screen.
            if (!ListUtil.isEmpty(list)) {
                addressDataWBaseAdapter.setList(list);
                addressDataWBaseAdapter.notifyDataSetChanged();
                lvAddress.setVisibility(View.VISIBLE);
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
            } else {
                lvAddress.setVisibility(View.GONE);
                addressDataWBaseAdapter.setList(new ArrayList<UserAddress>());
                addressDataWBaseAdapter.notifyDataSetChanged();
                if (stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                }
            }
        } else if ("ADDRESS_DELETE".equals(action)) {
            // A delete reply carries no list, so the screen asks for the whole list again.
            iCommen.getAddressList();
        } else if ("ADDRESS_DEFAULT".equals(action)) {
            iCommen.getAddressList();
        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // The server message is shown and the current list stays as it was.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }
}
