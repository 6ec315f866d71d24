package com.talrevex.xuanhelp.util.mapUtil.lib;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared start and end points of a task's route. search() asks AMap for the driving route
 * between them; each registered listener then gets the first path's distance (meters) and
 * duration (seconds) with the driving mode, and reads the points back through getStartPoint /
 * getEndPoint.
 */
public class RouteTask implements RouteSearch.OnRouteSearchListener {

    private static RouteTask mRouteTask;

    private final RouteSearch mRouteSearch;
    private PositionEntity mStartPoint;
    private PositionEntity mEndPoint;
    private final List<OnRouteCalculateListener> mListeners = new ArrayList<>();

    private RouteTask(Context context) {
        mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * Creates the shared instance on the first call; later contexts are ignored.
     */
    public static RouteTask getInstance(Context context) {
        if (mRouteTask == null) {
            mRouteTask = new RouteTask(context);
        }
        return mRouteTask;
    }

    public PositionEntity getStartPoint() {
        return mStartPoint;
    }

    public void setStartPoint(PositionEntity startPoint) {
        mStartPoint = startPoint;
    }

    public PositionEntity getEndPoint() {
        return mEndPoint;
    }

    public void setEndPoint(PositionEntity endPoint) {
        mEndPoint = endPoint;
    }

    /**
     * Starts the driving route search from the start to the end point; nothing happens until both
     * are set.
     */
    public void search() {
        if (mStartPoint == null || mEndPoint == null) {
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(mStartPoint.latitue, mStartPoint.longitude),
                new LatLonPoint(mEndPoint.latitue, mEndPoint.longitude));
        mRouteSearch.calculateDriveRouteAsyn(
                new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, ""));
    }

    /**
     * Adds the listener once; the instance is shared, so it keeps its listeners until they are
     * removed.
     */
    public void addRouteCalculateListener(OnRouteCalculateListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeRouteCalculateListener(OnRouteCalculateListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // 1000 is AMap's success code.
        if (rCode != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        DrivePath path = result.getPaths().get(0);
        for (OnRouteCalculateListener listener : new ArrayList<>(mListeners)) {
            listener.onRouteCalculate(path.getDistance(), path.getDuration(), RouteSearch.DrivingDefault);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    public interface OnRouteCalculateListener {
        void onRouteCalculate(float distance, float duration, int routeType);
    }
}
