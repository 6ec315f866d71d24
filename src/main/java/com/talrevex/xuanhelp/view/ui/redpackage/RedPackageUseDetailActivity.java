/*
 * Shows a scrolling list of red package usage entries, each with a description, a time and a
 * signed amount. onCreate first builds an adapter over an empty list and attaches it to the
 * RecyclerView with a vertical linear layout. It then sends the detail request through the IMoney
 * object obtained from the controller. When a result tagged RED_PACKAGE_USE_DETAIL reaches
 * onActionSucc, its entries replace the adapter's list and the rows are redrawn; the back view
 * closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.redpackage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.money.RedPackageUseDetailResult;
import com.talrevex.xuanhelp.model.money.entity.RedPackageUserDetailData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IMoney;

import java.util.ArrayList;

/**
 * 红包使用详情页面
 */
@WLayout(layoutId = R.layout.activity_red_package_use_detail)
public class RedPackageUseDetailActivity extends BaseActivity {

    /**
     * Left package-private because the binding class in the same package assigns it directly.
     */
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    WBaseRecyclerAdapter<RedPackageUserDetailData> wBaseRecyclerAdapter;
    IMoney iMoney;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iMoney=mController.getIMoney(mContext,this);
        TestUtil testUtil=new TestUtil();
        testUtil.getPicList();

        // The adapter must exist before it is attached below and before the request goes out,
        // since onActionSucc writes into it.
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(mContext));
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);
        iMoney.redpackageUseListDetail("redenvelopes","","");
    }
    private void initAdapter() {
        wBaseRecyclerAdapter=new WBaseRecyclerAdapter<RedPackageUserDetailData>(mContext,new ArrayList<RedPackageUserDetailData>(),R.layout.item_red_use_list_detail) {
            @Override
            public void convert(ViewHolder holder, ArrayList<RedPackageUserDetailData> list, int position) {
                super.convert(holder, list, position);
                RedPackageUserDetailData data=list.get(position);
                String symbol=data.getSymbol(); //	0为减少 1为增加
                String describe=data.getDescribe();
                String create_time =data.getCreate_time();
                String amount=data.getAmount();
                TextView tvName =(TextView) holder.getView(R.id.tv_name);
                TextView tvDate=(TextView) holder.getView(R.id.tv_date);
                TextView tvPrice=(TextView) holder.getView(R.id.tv_price);
                // Only the exact string "0" gets a minus sign and any other symbol prints a plus,
                // so with amount "5.00" symbol "0" shows "- 5.00" and symbol "1" shows "+5.00".
                if (symbol.equals("0")){
                    tvPrice.setText("- "+amount);
                }else {
                    tvPrice.setText("+"+amount);
                }
                tvName.setText(describe);
                tvDate.setText(create_time);
            }
        };
    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if("RED_PACKAGE_USE_DETAIL".equals(result.getAction())){
            RedPackageUseDetailResult redPackageUseDetailResult=(RedPackageUseDetailResult)result;
            ArrayList<RedPackageUserDetailData> models=redPackageUseDetailResult.getData();
            // When isEmpty reports no entries, the rows already shown stay as they are rather than
            // being cleared.
            if(!ListUtil.isEmpty(models)){
                wBaseRecyclerAdapter.setList(models);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }
}
