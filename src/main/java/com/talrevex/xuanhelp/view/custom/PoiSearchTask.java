/*
 * search sends an asynchronous AMap point-of-interest query for a keyword within a city, with this
 * task as the listener. onPoiSearched turns each returned item into a PositionEntity holding its
 * title, city name and coordinates. It then hands the whole list to the adapter, replacing what
 * was shown. A failed or empty result leaves the adapter unchanged.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.view.custom.adapter.RecomandAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks a place name up among AMap's points of interest in a city and lists the matches, each with
 * its coordinates, in the adapter.
 */
public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {

    private final Context mContext;
    private final RecomandAdapter mAdapter;

    public PoiSearchTask(Context context, RecomandAdapter adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    public void search(String keyWord, String city) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        // Only page 0 is requested, with a page size of 10, so at most ten matches are listed.
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(this);
        // The call returns at once, and the results arrive later through onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 1000 is AMap's success code.
        if (resultCode != 1000 || poiResult == null || poiResult.getPois() == null) {
            return;
        }
        List<PositionEntity> entities = new ArrayList<>();
        for (PoiItem item : poiResult.getPois()) {
            LatLonPoint point = item.getLatLonPoint();
            PositionEntity entity = new PositionEntity();
            // An item without a point keeps the entity's default coordinates, but it is still
            // listed.
            if (point != null) {
                entity.latitue = point.getLatitude();
                entity.longitude = point.getLongitude();
            }
            entity.address = item.getTitle();
            entity.city = item.getCityName();
            entities.add(entity);
        }
        // Results are passed only on success, so after a failed search the adapter keeps its
        // previous list.
        mAdapter.setPositionEntities(entities);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }
}
