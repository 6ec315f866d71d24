/*
 * Stores and reads a latitude, longitude and city name as strings under the "map" group. Each
 * accessor passes one fixed key to the inherited getContent or setContent.
 */
package com.talrevex.xuanhelp.data.sp;

import android.content.Context;

import com.talrevex.xuanhelp.data.SPBase;

public class SPGaodeMap extends SPBase {

    /**
     * All three keys share this group name, so the keys must stay distinct or one value would
     * overwrite another.
     */
    private final static String MAP = "map";
    private final static String lat = "lat";
    private final static String lon = "lon";
    private final static String city = "city";

    public static String getLat(Context context) {
        return getContent(context, MAP, lat);
    }

    public static void setLat(Context context, String data) {
        setContent(context, MAP, lat, data);
    }

    public static String getLon(Context context) {
        return getContent(context, MAP, lon);
    }

    public static void setLon(Context context, String data) {
        setContent(context, MAP, lon, data);
    }
    public static String getCity(Context context) {
        return getContent(context, MAP, city);
    }

    public static void setCity(Context context, String data) {
        setContent(context, MAP, city, data);
    }
    public static void clear(Context context) {

    }
}
