/*
 * Reverse-geocodes a coordinate with the AMap search service and reports the address to an
 * OnLocationGetListener. search sends an asynchronous query, and the result arrives later in
 * onRegeocodeSearched. That method builds a PositionEntity holding the formatted address, the city
 * and the first AOI name, then passes it to onRegecodeGet. It reports only when the code is 1000,
 * the result has an address and a listener is set; otherwise it reports nothing.
 */
package com.talrevex.xuanhelp.util.mapUtil.lib;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.talrevex.xuanhelp.util.LogUtil;

public class RegeocodeTask implements GeocodeSearch.OnGeocodeSearchListener {

	private GeocodeSearch mGeocodeSearch;
	private OnLocationGetListener mOnLocationGetListener;

	/**
	 * Radius handed to each RegeocodeQuery around the searched point.
	 */
	private final static float SEARCH_RADIUS = 50;

	public RegeocodeTask(Context context) {
		mGeocodeSearch = new GeocodeSearch(context);
		mGeocodeSearch.setOnGeocodeSearchListener(this);
	}

	/**
	 * 响应逆地理编码
	 */
	public void search(double x, double y) {
		// 位置
		LatLonPoint latLonPoint = new LatLonPoint(x, y);
		// 范围
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, SEARCH_RADIUS, "autonavi");
		// x becomes the latitude and y the longitude, the order LatLonPoint takes. The call
		// returns at once, and the outcome comes back through the listener registered in the
		// constructor.
		mGeocodeSearch.getFromLocationAsyn(query);
	}

	public void setOnLocationGetListener(OnLocationGetListener listener) {
		this.mOnLocationGetListener = listener;
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		LogUtil.e("fdsafsfsa", rCode + "--" + (result != null && result.getRegeocodeAddress() != null
				? result.getRegeocodeAddress().toString() : null));
		// 1000 是成功返回码
		if (rCode == 1000) {
			//定位到
			if (result != null && result.getRegeocodeAddress() != null && mOnLocationGetListener != null) {
				String address = result.getRegeocodeAddress().getFormatAddress();
				String city = result.getRegeocodeAddress().getCity();
				// Uses the first road and the first AOI when present. The road name is read, but only the AOI
				// name goes into poiname.
				RegeocodeRoad regeocodeRoad = result.getRegeocodeAddress().getRoads().isEmpty()
						? null : result.getRegeocodeAddress().getRoads().get(0);
				String poiname = regeocodeRoad != null ? regeocodeRoad.getName() : null;
				AoiItem aoi = result.getRegeocodeAddress().getAois().isEmpty()
						? null : result.getRegeocodeAddress().getAois().get(0);
				String aoiName = aoi != null ? aoi.getAoiName() : null;
				// The entity carries no coordinates; only address, city and poiname are filled.
				PositionEntity position = new PositionEntity();
				position.address = address;
				position.city = city;
				position.poiname = aoiName;
				mOnLocationGetListener.onRegecodeGet(position);
			}
		}
	}

	/**
	 * Forward geocoding is never requested here, so this callback ignores its result.
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

	}
}
