/*
 * Keeps one static list of markers it has placed on an AMap, so they can be moved or removed
 * together. On its first call, addEmulateData fills the list with 20 random markers around a
 * location; on later calls it scatters the listed markers again instead of adding new ones.
 * addRealData appends one marker per task, picking its icon from the type id and setting the task
 * id as its title. removeMarkers removes and destroys every listed marker and empties the list.
 * Both add methods share the list, so markers from addRealData also make addEmulateData take its
 * move branch.
 */
package com.talrevex.xuanhelp.util.mapUtil.lib;

import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.task.entity.TaskListData;

import java.util.ArrayList;

public class Utils {

    /**
     * Shared by all calls and maps; entries stay until removeMarkers clears them.
     */
    private static ArrayList<Marker> markers = new ArrayList<Marker>();

    /**
     * 模拟数据
     *
     * @param aMap
     * @param location
     */
    public static void addEmulateData(AMap aMap, LatLng location) {
        if (markers.size() == 0) {
            BitmapDescriptor bd = BitmapDescriptorFactory
                    .fromResource(R.mipmap.stable_cluster_marker_one_normal);
            for (int i = 0; i < 20; i++) {
                double lat;
                double lon;
                // Even indices land within ±0.05 degrees and odd ones within ±0.005 degrees; for
                // example, a random value of 0.8 gives (0.8 − 0.5) × 0.1 = 0.03.
                if (i % 2 == 0) {
                    lat = (Math.random() - 0.5) * 0.1;
                    lon = (Math.random() - 0.5) * 0.1;

                } else {
                    lat = (Math.random() - 0.5) * 0.01;
                    lon = (Math.random() - 0.5) * 0.01;

                }
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.icon(bd);
                markerOptions.position(new LatLng(location.latitude + lat,
                        location.longitude + lon));
                Marker marker = aMap.addMarker(markerOptions);
                markers.add(marker);
            }
        } else {
            // On repeat calls, every listed marker gets the wider ±0.05 spread, including ones
            // from addRealData.
            for (Marker marker : markers) {
                double lat = (Math.random() - 0.5) * 0.1;
                double lon = (Math.random() - 0.5) * 0.1;
                marker.setPosition(new LatLng(location.latitude + lat,
                        location.longitude + lon));

            }

        }
    }

    public static void addRealData(AMap aMap, TaskListData taskListData) {
        MarkerOptions markerOptions = new MarkerOptions();
        Log.e("fdsafsafas",taskListData.getTask_type());
        // Type ids "1" to "6" pick an icon, and any other id keeps the default marker icon. A null
        // type id throws here.
        if(taskListData.getType_id().equals("1")){
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_click_shop));
        }else if(taskListData.getType_id().equals("2")){
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_click_repair));
        }else if(taskListData.getType_id().equals("3")){
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_click_delivery));
        }else if(taskListData.getType_id().equals("4")){
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_click_edu));
        }else if(taskListData.getType_id().equals("5")){
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_click_jianzhi));
        }else if(taskListData.getType_id().equals("6")){
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_click_others));
        }
        // Latitude and longitude arrive as strings; a null or non-numeric value makes parseDouble
        // throw before any marker is added.
        markerOptions.position(new LatLng(Double.parseDouble(taskListData.getLat()), Double.parseDouble(taskListData.getLng())));
        Marker marker = aMap.addMarker(markerOptions);
        marker.setTitle(taskListData.getId());
        markers.add(marker);




    }





    /**
     * 清除Marker点
     */
    public static void removeMarkers() {
        // Each marker is removed from the map and destroyed before the list is cleared, so
        // addEmulateData starts fresh on its next call.
        for (Marker marker : markers) {
            marker.remove();
            marker.destroy();
        }
        markers.clear();
    }
}
