/*
 * Shows a list of express carriers for the user to pick from and hands the choice back through the
 * event bus. onCreate shows a loading indicator, asks the order controller for the list and
 * attaches an empty adapter. The list arrives later in onActionSucc under the GET_EXPRESS_LIST
 * action, which fills the adapter and hides the loader. Tapping a row posts an ExpressEvent with
 * that row's id and name, then closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.ExpressEvent;
import com.talrevex.xuanhelp.model.ExpressData;
import com.talrevex.xuanhelp.model.ExpressListResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IOrder;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_express_list)
public class ExpressListActivity extends BaseActivity {

    @BindView(R.id.rl_category)
    RecyclerView rlCategory;

    WBaseRecyclerAdapter<ExpressData> wBaseRecyclerAdapter;

    IOrder iOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The loader stays up until onActionSucc runs for some action.
        LoadingUtil.show(mContext);
        iOrder = mController.getIOrder(mContext, this);
        iOrder.getExpressList();
        initAdapter();
        rlCategory.setLayoutManager(new LinearLayoutManager(mContext));
        rlCategory.setAdapter(wBaseRecyclerAdapter);

    }

    private void initAdapter() {
        // The adapter starts with an empty list, so the RecyclerView shows no rows until a
        // non-empty result replaces that list. Each row shows only the carrier name.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ExpressData>(mContext, new ArrayList<ExpressData>(), R.layout.item_express) {
            @Override
            public void convert(ViewHolder holder, ArrayList<ExpressData> mList, int position) {
                super.convert(holder, mList, position);
                String id = mList.get(position).getId();
                String name = mList.get(position).getLogi_name();

                TextView tvName = holder.getView(R.id.tv_name);
                ImageView ivArrow = holder.getView(R.id.iv_arrow);

                tvName.setText(name);
            }
        };

        // The row is read from the adapter's list at click time, so the position indexes whatever
        // list setList last installed.
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                String id = wBaseRecyclerAdapter.getList().get(position).getId();
                String name = wBaseRecyclerAdapter.getList().get(position).getLogi_name();
                // Subscribers on the default EventBus receive the chosen carrier's id and name.
                // finish then leaves this screen, so only one choice is posted per visit.
                EventBus.getDefault().post(new ExpressEvent(id, name));
                finish();
            }
        });


    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Only the express-list action fills rows. When ListUtil.isEmpty reports the list empty,
        // the rows stay as they were.
        if ("GET_EXPRESS_LIST".equals(action)) {
            ArrayList<ExpressData> mList = ((ExpressListResult) result).getData();
            if (!ListUtil.isEmpty(mList)) {
                wBaseRecyclerAdapter.setList(mList);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        }
        // The loader is hidden after every successful action, not only GET_EXPRESS_LIST.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
