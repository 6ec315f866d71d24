/*
 * Lets the user choose which saved address a received gift ships to. Each resume reloads the
 * address list through ICommon into addressAdapter, and tapping a row sends that row's address_id
 * with orderNo through IOrder. Both replies come back through onActionSucc or onActionFail, which
 * tell them apart by the result's action name and hide the loading indicator shown before each
 * request. A successful submit closes the screen. The title's function button opens
 * AddressAddActivity, and the next resume brings the new address into the list.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.AddressResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.UserAddress;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.custom.TitleView;

import java.util.ArrayList;

/**
 * Gives the shipping address for a gift I received: lists my addresses (a new one can be added)
 * and sends the tapped one with the gift's order number, which MyGiftActivity passes in
 * "classify_id".
 */
@WLayout(layoutId = R.layout.activity_gift_address)
public class GivenGiftAddAddressActivity extends BaseActivity {

    /**
     * Starts empty and is replaced in full by each ADDRESS_LIST reply, so a tapped position always
     * indexes the latest list.
     */
    WBaseAdapter<UserAddress> addressAdapter;
    ICommon iCommon;
    IOrder iOrder;
    /**
     * The order number sent with the chosen address; it is null if the extra was not passed, and
     * is forwarded as is.
     */
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderNo = getIntent().getStringExtra("classify_id");
        iCommon = mController.getiCommen(mContext, this);
        iOrder = mController.getIOrder(mContext, this);
        TitleView tvTitle = (TitleView) findViewById(R.id.tv_title);
        tvTitle.setFunctionText("添加");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent = new Intent(mContext, AddressAddActivity.class);
                intent.putExtra("type_address", "-1");
                startActivity(intent);
            }
        });
        addressAdapter = new WBaseAdapter<UserAddress>(mContext, new ArrayList<UserAddress>(), R.layout.item_gift_address) {
            @Override
            public void getItemView(int position, View convertView) {
                // The address line joins province, city, area and street with no separator between
                // them.
                UserAddress userAddress = getList().get(position);
                ((TextView) ViewHolder.get(convertView, R.id.tv_name)).setText(userAddress.getName());
                ((TextView) ViewHolder.get(convertView, R.id.tv_phone)).setText(userAddress.getPhone());
                ((TextView) ViewHolder.get(convertView, R.id.tv_address)).setText(userAddress.getProvince()
                        + userAddress.getCity() + userAddress.getArea() + userAddress.getAddress());
            }
        };
        ListView lvAddress = (ListView) findViewById(R.id.lv_address);
        lvAddress.setAdapter(addressAdapter);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The indicator stays up until the reply reaches onActionSucc or onActionFail, and
                // both of them hide it.
                LoadingUtil.show(mContext);
                iOrder.orderGiftGivenAddress(addressAdapter.getList().get(position).getAddress_id(), orderNo);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an address just added shows up.
        LoadingUtil.show(mContext);
        iCommon.getAddressList();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        if ("ADDRESS_LIST".equals(result.getAction())) {
            ArrayList<UserAddress> list = ((AddressResult) result).getData();
            // A null or empty reply is replaced by a fresh empty list, so the adapter never holds
            // null and old rows are cleared.
            addressAdapter.setList(ListUtil.isEmpty(list) ? new ArrayList<UserAddress>() : list);
            addressAdapter.notifyDataSetChanged();
            // This checks the raw reply, so the hint to add an address first also shows when the
            // server returned null.
            if (ListUtil.isEmpty(list)) {
                ToastUtil.shortToast(mContext, "请先添加收货地址");
            }
        } else if ("GIVIN_GIFT_ADDRESS".equals(result.getAction())) {
            // Only a successful submit closes the screen; a failed one keeps it open through
            // onActionFail.
            ToastUtil.shortToast(mContext, "提交成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // A failure of either request only hides the indicator and shows the server's message; the
        // list keeps its current rows.
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
