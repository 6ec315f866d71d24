// Stand-in for RongCloud IMKit's AMapLocationInfo (the IM SDK is not served): one location fix. The
// stand-in takes fixes from Android's own location service, which gives coordinates only (no
// address, street or city: the app reverse-geocodes with AMap itself). Error code 0 means a fix.
package io.rong.imkit.plugin.location;

import android.location.Location;

public class AMapLocationInfo {

    public static final int ERROR_NO_LOCATION_ACCESS = 12;

    private final int errorCode;
    private final double lat;
    private final double lng;

    AMapLocationInfo(Location location) {
        errorCode = 0;
        lat = location.getLatitude();
        lng = location.getLongitude();
    }

    AMapLocationInfo(int errorCode) {
        this.errorCode = errorCode;
        lat = 0;
        lng = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoiname() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getCity() {
        return null;
    }
}
