/*
 * Shows one destination on an AMap map and offers to hand it off to an installed navigation app.
 * onCreate reads latitude, longitude and place name from string extras "lat", "lng" and "poi",
 * draws a marker there and precomputes the Baidu-system coordinates with gaoDeToBaidu. The
 * function button opens a NavigationDialog. One choice launches the AMap app with the raw
 * coordinates, and the other launches Baidu Map with the converted ones; when the app is not
 * installed, a toast is shown instead. The MapView's lifecycle is forwarded from the activity's
 * own callbacks.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.MapJumpUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.NavigationDialog;

import java.net.URISyntaxException;

@WLayout(layoutId = R.layout.activity_map)
@SuppressLint("Registered")
public class MapLocationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * This is a second reference to the same view as the bound field map; onCreate fills it with
     * findViewById, and all lifecycle forwarding goes through it.
     */
    MapView mapView = null;
    AMap aMap ;
    CameraUpdate cameraUpdate;
    String result;//输入地址点
    double latitude;//纬度
    double longitude;//经度
    /**
     * Filled in onCreate by gaoDeToBaidu; only the Baidu navigation intent reads them.
     */
    double baiduLat,baiduLon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state before getMap and any drawing.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        tvTitle.setFunctionText("导航");
        String mLatitude = getIntent().getStringExtra("lat");
        String mLongitude = getIntent().getStringExtra("lng");
         result = getIntent().getStringExtra("poi");
        // Both extras must be present and numeric: Double.parseDouble throws on null or
        // non-numeric text, and onCreate then fails.
        latitude = Double.parseDouble(mLatitude);
        longitude = Double.parseDouble(mLongitude);
        makepoint(latitude, longitude,result);
        // The argument order is longitude then latitude, and the returned array keeps it: index 0
        // is longitude, index 1 latitude.
        double[] doubles = gaoDeToBaidu(Double.parseDouble(mLongitude), Double.parseDouble(mLatitude));
         baiduLon = doubles[0];
         baiduLat = doubles[1];
    }
    /**
     * 功能: 返回 *
     */
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
    /**
     * 功能: 调用手机导航： **
     */
    @OnClick(R.id.btn_function)
    void doFunction() {
        // Each dialog choice first checks that the navigation app's package is installed, then
        // builds an intent from a URI string.
        final NavigationDialog dialog = new NavigationDialog(mContext);
        dialog.setListener(new NavigationDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {//高德地图
                if (MapJumpUtil.isAvilible(mContext, "com.autonavi.minimap")) {
                    Intent intent = null;
                    try {
                        // Uri.encode escapes the place name so spaces or & in it cannot split the
                        // query; the coordinates go in as received, since gaoDeToBaidu treats them
                        // as already in the AMap system.
                        intent = Intent.getIntent("androidamap://navi?sourceApplication=" +
                                "&poiname="+ Uri.encode(result)+"&lat="+latitude+"&lon="+longitude+"&dev=0");
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.shortToast(mContext, "手机未安装高德地图");
                }
            }

            @Override
            public void onGalleryPick() {//百度地图
                if (MapJumpUtil.isAvilible(mContext, "com.baidu.BaiduMap")) {//传入指定应用包名
                    try {
                        // Uses the converted baiduLat and baiduLon, latitude first; the
                        // #Intent;...;end form lets Intent.getIntent build an intent with the
                        // bdapp scheme and the Baidu package set.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + baiduLat+ "," + baiduLon+
                                "|name:"+Uri.encode(result)+        //终点
                                "&mode=driving&region=北京"+        //导航路线方式
                                "&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else {//未安装
                    ToastUtil.shortToast(mContext, "手机未安装百度地图");
                }
            }

            @Override
            public void onPostCameraPick() {

            }
        });
        dialog.showDialog( llMain);
    }
    /**
     * Adds one marker titled with the place name, opens its info window at once, and centres the
     * camera on it at zoom level 14.
     */
    public void makepoint(double lat,double lon,String result){
        Log.e("Shunxu","开始绘图");
        LatLng latLng = new LatLng(lat,lon);
        final Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(result));
        marker.showInfoWindow();// 设置默认显示一个infowinfow
        cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng,14f);
        aMap.moveCamera(cameraUpdate);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker clickedMarker) {
                // Returning false leaves the map's default marker-click behaviour in place.
                return false;
            }
        });
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                Toast.makeText(MapLocationActivity.this,"点击了我的地点",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Starts an asynchronous reverse geocode of a fixed point with a radius of 200 in AMap
     * coordinates; the listener reads the formatted address into a local and only logs, so nothing
     * is returned or stored.
     */
    public void getadress(){
        Log.e("Shunxu","调用getadress");
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(39.220000,
                116.390000), 200, GeocodeSearch.AMAP);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String addressName = regeocodeAddress.getFormatAddress();
                Log.e("Shunxu","获得请求结果");
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        geocodeSearch.getFromLocationAsyn(query);
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    //高德地图转百度地图
    private double[] gaoDeToBaidu(double gaoDeLon, double gaoDeLat) {
        double[] baidu_Corr = new double[2];
        double X_PI = Math.PI * 3000.0 / 180.0;
        double x = gaoDeLon, y = gaoDeLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        baidu_Corr[0] = z * Math.cos(theta) + 0.0065;
        baidu_Corr[1] = z * Math.sin(theta) + 0.006;
        return baidu_Corr;
    }
}
