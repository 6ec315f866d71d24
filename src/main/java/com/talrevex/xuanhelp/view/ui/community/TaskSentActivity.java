/*
 * First step of posting a task: it settles on a place, then sends the chosen task type with that
 * place to TaskSentDetailActivity. lat, lon and address are the shared state. They start from
 * SPGaodeMap and are overwritten by each location fix, each reverse-geocode reply and each
 * PlaceChoiceEvent. sent() refuses to go on until all three are set. Each callback posts its work
 * to the UI thread before it touches the fields or views.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.eventbus.PlaceChoiceEvent;
import com.talrevex.xuanhelp.model.community.MapDetail;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.mapUtil.lib.LocationTask;
import com.talrevex.xuanhelp.util.mapUtil.lib.OnLocationGetListener;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.util.mapUtil.lib.RegeocodeTask;
import com.talrevex.xuanhelp.util.mapUtil.lib.RouteTask;
import com.talrevex.xuanhelp.view.base.BaseActivity;

import io.rong.eventbus.EventBus;

/**
 * 发布任务：选择任务类型和地点
 * (1,商品采购；2，维修服务；3，快递服务；4，教育辅导；5，临时兼职；6，其他)
 */
@WLayout(layoutId = R.layout.activity_task_sent)
public class TaskSentActivity extends BaseActivity implements OnLocationGetListener {

    TextView tvAddress;
    ImageView ivRefresh;

    /**
     * Start from the last fix the home page stored. A new fix or a picked place replaces them.
     */
    String lat;
    String lon;
    String address;

    /**
     * A shared instance from LocationTask.getInstance; doFresh points its listener at this
     * activity before each locate.
     */
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lat = SPGaodeMap.getLat(mContext);
        lon = SPGaodeMap.getLon(mContext);
        mLocationTask = LocationTask.getInstance(getApplicationContext());
        // Turns a latitude and longitude into an address, which it reports through onRegecodeGet.
        mRegeocodeTask = new RegeocodeTask(getApplicationContext());
        mRegeocodeTask.setOnLocationGetListener(this);
        EventBus.getDefault().register(this);
        // Starts a location fix and, if stored coordinates exist, a reverse lookup for them at
        // once, so an address can appear before the fix returns.
        doFresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void doFresh() {
        mLocationTask.setOnLocationGetListener(this);
        mLocationTask.startLocate();
        search();
    }

    private void search() {
        // Both strings must be non-empty; Double.parseDouble then converts them, for example
        // "30.5" to 30.5.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            mRegeocodeTask.search(Double.parseDouble(lat), Double.parseDouble(lon));
        }
    }

    void doBack() {
        finish();
    }

    /**
     * 选择任务地点，结果由 PlaceChoiceEvent 送回
     */
    void doDestination() {
        startActivity(new Intent(mContext, TaskDesitinationSecondActivity.class));
    }

    void doShopping() {
        sent("1");
    }

    void doRepair() {
        sent("2");
    }

    void doDelivery() {
        sent("3");
    }

    void doEducation() {
        sent("4");
    }

    void doJianzhi() {
        sent("5");
    }

    void doOthers() {
        sent("6");
    }

    private void sent(String type) {
        // All three values must be present, so coordinates without an address, such as a fix with
        // no address before the geocode reply, still block.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(address)) {
            ToastUtil.shortToast(mContext, "请选择任务地点");
            return;
        }
        // MapDetail carries the type and the place in classify_id; for example, doRepair sends
        // type "2" with the current lat, lon and address.
        MapDetail mapDetail = new MapDetail();
        mapDetail.setType(type);
        mapDetail.setLat(lat);
        mapDetail.setLon(lon);
        mapDetail.setAddress(address);
        Intent intent = new Intent(mContext, TaskSentDetailActivity.class);
        intent.putExtra("classify_id", mapDetail);
        startActivity(intent);
    }

    /**
     * A fix also becomes the route start, whose city the place search uses.
     */
    @Override
    public void onLocationGet(final PositionEntity position) {
        // This runs on the callback's own thread, before the hop to the UI thread.
        RouteTask.getInstance(getApplicationContext()).setStartPoint(position);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lat = String.valueOf(position.latitue);
                lon = String.valueOf(position.longitude);
                // A fix that already has an address is used as is; otherwise the new coordinates
                // are reverse-geocoded and onRegecodeGet fills in the address.
                if (!TextUtils.isEmpty(position.address)) {
                    address = position.address;
                    tvAddress.setText(address);
                } else {
                    search();
                }
            }
        });
    }

    @Override
    public void onRegecodeGet(final PositionEntity position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the address is overwritten; the coordinates stay as the fix or pick that
                // started the lookup set them.
                address = position.address;
                tvAddress.setText(address);
            }
        });
    }

    public void onEvent(PlaceChoiceEvent event) {
        final PositionEntity entity = event.getCity();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A picked place replaces the coordinates and address together; search() then
                // looks the address up again, and that reply overwrites the picked text.
                lat = String.valueOf(entity.latitue);
                lon = String.valueOf(entity.longitude);
                address = entity.address;
                tvAddress.setText(address);
                search();
            }
        });
    }
}
