// Stand-in for RongCloud IMKit's location LocationManager (the IM SDK is not served). It hands the
// device's location from Android's location service (last known fix, then updates from every enabled
// provider) to the listener; without location access or RongIM.init it reports an error fix. The
// stand-in has no real-time location sharing, so there is none to quit or unbind.
package io.rong.imkit.plugin.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;

import io.rong.imkit.RongIM;

public class LocationManager {

    private static final LocationManager INSTANCE = new LocationManager();
    private IMyLocationChangedListener listener;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onMyLocationChanged(new AMapLocationInfo(location));
            }
        }
    };

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public void setMyLocationChangedListener(IMyLocationChangedListener listener) {
        this.listener = listener;
        Context context = RongIM.getInstance().getApplicationContext();
        if (context == null) {
            if (listener != null) {
                listener.onMyLocationChanged(new AMapLocationInfo(AMapLocationInfo.ERROR_NO_LOCATION_ACCESS));
            }
            return;
        }
        android.location.LocationManager system =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        system.removeUpdates(updates);
        if (listener == null) {
            return;
        }
        try {
            for (String provider : system.getProviders(true)) {
                if (provider.equals(android.location.LocationManager.PASSIVE_PROVIDER)) {
                    continue;
                }
                Location last = system.getLastKnownLocation(provider);
                if (last != null) {
                    listener.onMyLocationChanged(new AMapLocationInfo(last));
                }
                system.requestLocationUpdates(provider, 10000, 10, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            listener.onMyLocationChanged(new AMapLocationInfo(AMapLocationInfo.ERROR_NO_LOCATION_ACCESS));
        }
    }

    public void quitLocationSharing() {
    }

    public void unBindConversation() {
    }
}
