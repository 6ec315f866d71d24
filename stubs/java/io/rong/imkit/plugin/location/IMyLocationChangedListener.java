// Stand-in for RongCloud IMKit's IMyLocationChangedListener (the IM SDK is not served): receives the
// device's location fixes from LocationManager.
package io.rong.imkit.plugin.location;

public interface IMyLocationChangedListener {
    void onMyLocationChanged(AMapLocationInfo location);
}
