package com.talrevex.xuanhelp.view.custom;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.view.custom.adapter.RecomandAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions for the text typed so far, from AMap's input tips in the given city, shown in
 * the adapter. A tip without a location is listed with latitude and longitude 0.
 */
public class InputTipTask implements Inputtips.InputtipsListener {

    private static InputTipTask sInstance;
    private RecomandAdapter mAdapter;

    private InputTipTask(RecomandAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * The one task, now filling this adapter.
     */
    public static InputTipTask getInstance(RecomandAdapter adapter) {
        if (sInstance == null) {
            sInstance = new InputTipTask(adapter);
        }
        sInstance.mAdapter = adapter;
        return sInstance;
    }

    public void searchTips(Context context, String keyWord, String city) {
        Inputtips inputTips = new Inputtips(context, new InputtipsQuery(keyWord, city));
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // 1000 is AMap's success code.
        if (rCode != 1000 || tips == null || mAdapter == null) {
            return;
        }
        List<PositionEntity> entities = new ArrayList<>();
        for (Tip tip : tips) {
            PositionEntity entity = new PositionEntity();
            LatLonPoint point = tip.getPoint();
            if (point != null) {
                entity.latitue = point.getLatitude();
                entity.longitude = point.getLongitude();
            }
            entity.address = tip.getName();
            entity.city = tip.getDistrict();
            entities.add(entity);
        }
        mAdapter.setPositionEntities(entities);
    }
}
