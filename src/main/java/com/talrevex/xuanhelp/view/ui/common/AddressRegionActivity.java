/*
 * Lets the user pick a region by drilling down one level at a time. It first asks for the top
 * level with id "0" and lists each returned level's names. Every tap appends the tapped Region to
 * mBundleRegionsSelection and requests that region's children. Replies arrive in onActionSucc: a
 * non-empty level replaces the list shown, while an empty level ends the walk. The accumulated
 * path is then posted on the greenrobot EventBus as an AddressRegionEvent and the screen finishes.
 * One adapter and one selection list serve every level, so each tap extends the same path.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.AddressRegionEvent;
import com.talrevex.xuanhelp.model.Region;
import com.talrevex.xuanhelp.model.RegionResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 地址：省市区数据
 */

@WLayout(layoutId = R.layout.activity_address_region)
public class AddressRegionActivity extends BaseActivity {

    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lv_address)
    ListView lvAddress;
    ICommon iCommon;
    private WBaseAdapter<Region> mAdapter;
    /**
     * Holds the tapped regions in tap order, top level first. After taps on a province, a city and
     * a district it holds those three, and that list is what the event carries.
     */
    ArrayList<Region> mBundleRegionsSelection = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ivBack.setVisibility(View.GONE);
        iCommon = mController.getiCommen(mContext, this);
        // "0" asks for the top level; the loading indicator shown next is hidden again in
        // onActionSucc.
        iCommon.getAdressRegion("0");
        LoadingUtil.show(mContext);

        //初始化数据
        mAdapter = new WBaseAdapter<Region>(mContext, new ArrayList<Region>(), R.layout.item_common_address_region) {
            @Override
            public void getItemView(int position, View v) {
                Region region = getList().get(position);
                TextView tvName = ViewHolder.get(v, R.id.tv_name);
                tvName.setText(region.getName());
            }
        };
        lvAddress.setAdapter(mAdapter);

        //列表的选择监听
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's list at tap time is the level currently shown, so position indexes
                // into that level.
                Region region = mAdapter.getList().get(position);
                if (null == mBundleRegionsSelection) {
                    mBundleRegionsSelection = new ArrayList<>();
                }
                mBundleRegionsSelection.add(region);
                LoadingUtil.show(mContext);
                // The reply either replaces the list with this region's children or, if there are
                // none, ends the selection in onActionSucc.
                iCommon.getAdressRegion(region.getId());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        ArrayList<Region> data = ((RegionResult) result).getData();
        // Non-empty data is the next level down; empty data means the last tapped region had no
        // children.
        if (!ListUtil.isEmpty(data)) {
            mAdapter.setList(data);
            mAdapter.notifyDataSetChanged();
        } else {
            // Posted before finish so subscribers get the whole path, e.g. [province, city,
            // district]; an empty top-level reply posts an empty path.
            EventBus.getDefault().post(new AddressRegionEvent(mBundleRegionsSelection));
            finish();
        }
        // Hidden in both branches, matching the show that came before each request.
        LoadingUtil.hide();
    }

    public void onEvent(AddressRegionEvent event) {
        finish();
    }
}
