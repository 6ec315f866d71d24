/*
 * Destination search screen. Each edit to the text box starts an input-tip search that fills the
 * suggestion list through the shared RecomandAdapter, using the city stored in SPGaodeMap. Tapping
 * a suggestion that has coordinates posts a PlaceChoiceEvent and closes the screen. A suggestion
 * whose latitude and longitude are both 0 instead starts a POI search by address in the route
 * start point's city, and that search feeds the same adapter. The back button brings
 * TaskSentDetailModifyActivity forward and finishes.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.eventbus.PlaceChoiceEvent;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.util.mapUtil.lib.RouteTask;
import com.talrevex.xuanhelp.view.custom.InputTipTask;
import com.talrevex.xuanhelp.view.custom.PoiSearchTask;
import com.talrevex.xuanhelp.view.custom.adapter.RecomandAdapter;

import io.rong.eventbus.EventBus;

/**
 * destination
 */
public class TaskDesitinationThirdActivity extends Activity implements View.OnClickListener, TextWatcher,
        AdapterView.OnItemClickListener {
    private ListView mRecommendList;
    private ImageView mBack_Image;
    private EditText mDestinaionText;
    private RecomandAdapter mRecomandAdapter;
    private RouteTask mRouteTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination);
        mRecommendList = (ListView) findViewById(R.id.recommend_list);
        mBack_Image = (ImageView) findViewById(R.id.destination_back);
        mBack_Image.setOnClickListener(this);
        mDestinaionText = (EditText) findViewById(R.id.destination_edittext);
        mDestinaionText.addTextChangedListener(this);
        // The application context is used, and the same adapter instance is handed to InputTipTask
        // and PoiSearchTask, which write results into it.
        mRecomandAdapter = new RecomandAdapter(getApplicationContext());
        mRecommendList.setAdapter(mRecomandAdapter);
        mRecommendList.setOnItemClickListener(this);
        mRouteTask = RouteTask.getInstance(getApplicationContext());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires once per edit, including deletions, so typing three characters starts three
        // searches.
        InputTipTask.getInstance(mRecomandAdapter).searchTips(getApplicationContext(), s.toString(), SPGaodeMap
                .getCity(TaskDesitinationThirdActivity.this));

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.destination_back:
                Intent intent=new Intent(this,TaskSentDetailModifyActivity.class);
                // REORDER_TO_FRONT brings an existing TaskSentDetailModifyActivity in the task
                // forward instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PositionEntity entity = (PositionEntity) mRecomandAdapter.getItem(position);
        // A suggestion with both coordinates at 0 is treated as having no position yet, so the tap
        // resolves the coordinates instead of returning the place.
        if (entity.latitue == 0 && entity.longitude == 0) {
            //计算点坐标
            PoiSearchTask poiSearchTask = new PoiSearchTask(getApplicationContext(), mRecomandAdapter);
            // The search city comes from the route start point, not from the SPGaodeMap city used
            // for the tips.
            poiSearchTask.search(entity.address, RouteTask.getInstance(getApplicationContext()).getStartPoint().city);
        } else {
            // The chosen entity goes out on the EventBus before finish, so the subscriber receives
            // it even though this screen closes right after.
            EventBus.getDefault().post(new PlaceChoiceEvent(entity));
            finish();
        }
    }
}
