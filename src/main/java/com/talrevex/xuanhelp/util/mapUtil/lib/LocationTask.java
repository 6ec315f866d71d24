/*
 * Keeps one shared instance that receives location updates from the imkit LocationManager and
 * turns each successful update into a PositionEntity for the registered OnLocationGetListener.
 * startLocate makes this object the manager's listener. onMyLocationChanged copies the
 * coordinates, POI name and street, and copies address and city only when they are non-empty. A
 * RegeocodeTask is built with this object as its listener, but its results land in the empty
 * onRegecodeGet. The listener must be set before the first update arrives, because
 * onMyLocationChanged calls it with no null check.
 */
package com.talrevex.xuanhelp.util.mapUtil.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.autonavi.amap.mapcore.Inner_3dMap_locationOption;

import io.rong.imkit.plugin.location.AMapLocationInfo;
import io.rong.imkit.plugin.location.IMyLocationChangedListener;
import io.rong.imkit.plugin.location.LocationManager;

public class LocationTask implements IMyLocationChangedListener, OnLocationGetListener {

    private OnLocationGetListener mOnLocationGetListener;
    private Context mContext;
    private RegeocodeTask mRegecodeTask;
    /**
     * The first Context passed to getInstance builds the instance, and later calls reuse it
     * whatever context they pass until onDestroy clears it.
     */
    private static LocationTask mLocationTask;

    private LocationTask(Context context) {
        mRegecodeTask = new RegeocodeTask(context);
        mRegecodeTask.setOnLocationGetListener(this);
        mContext = context;
    }

    public void setOnLocationGetListener(OnLocationGetListener listener) {
        this.mOnLocationGetListener = listener;
    }

    public static LocationTask getInstance(Context context) {
        if (mLocationTask == null) {
            mLocationTask = new LocationTask(context);
        }
        return mLocationTask;
    }


    public void startSingleLocate() {
        Inner_3dMap_locationOption mLocationOption = new Inner_3dMap_locationOption();
        mLocationOption.setLocationMode(Inner_3dMap_locationOption.Inner_3dMap_Enum_LocationMode.Hight_Accuracy);
        // 只是用单次定位功能
        mLocationOption.setOnceLocation(true);
    }


    public void startLocate() {
        LocationManager.getInstance().setMyLocationChangedListener(this);
    }

    public void stopLocate() {

    }

    public void onDestroy() {
        // The next getInstance call then builds a fresh task and RegeocodeTask; the listener set
        // on the old task is not carried over.
        mLocationTask = null;
    }


    @Override
    public void onLocationGet(PositionEntity position) {

    }

    @Override
    public void onRegecodeGet(PositionEntity position) {

    }

    @Override
    public void onMyLocationChanged(AMapLocationInfo location) {
        Log.e("onLocationGet", "onLocationGet");
        // Error code 0 counts as success; a null update or any other code is dropped with no
        // callback.
        if (location != null && location.getErrorCode() == 0) {
            PositionEntity position = new PositionEntity();
            position.latitue = location.getLat();
            position.longitude = location.getLng();
            position.poiname = location.getPoiname();
            position.street = location.getStreet();
            // An empty description or city leaves that field of the entity untouched rather than
            // storing an empty string.
            if (!TextUtils.isEmpty(location.getDesc())) {
                position.address = location.getDesc();
            }
            if (!TextUtils.isEmpty(location.getCity())) {
                position.city = location.getCity();
            }
            mOnLocationGetListener.onLocationGet(position);
        }
    }

}
