/*
 * Lists shopping categories with their qualification review status and sends the user on according
 * to that status. onCreate builds the adapter over an empty list and attaches it to the
 * RecyclerView. onResume requests the list every time the screen comes back to the foreground, so
 * it is reloaded after returning from the certify screens. onActionSucc replaces the adapter's
 * list when the certify response is non-empty. Tapping a row opens the submit screen for an
 * unsubmitted category or the modify screen for a rejected one; a pending or approved category
 * only gets a toast.
 */
package com.talrevex.xuanhelp.view.ui.catogary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingCategaryResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingCategaryData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.ui.mine.MyCertifyActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyCertifyModifyActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_shopping_catogray_certify)
public class CertifyCatogaryActivity extends BaseActivity {

    IShop iShop;
    @BindView(R.id.rl_category)
    RecyclerView rlCategory;
    WBaseRecyclerAdapter<ShoppingCategaryData> wBaseRecyclerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iShop = mController.getiShop(mContext,this);
        // The adapter must exist before setAdapter below. The click listener and onActionSucc use
        // the same instance.
        initAdapter();
        rlCategory.setLayoutManager(new LinearLayoutManager(mContext));
        rlCategory.setAdapter(wBaseRecyclerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting here rather than in onCreate refreshes the statuses each time the user
        // returns to this screen.
        iShop.getCertifyShoppingCatogray();

    }

    private void initAdapter(){
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingCategaryData>(mContext,new ArrayList<ShoppingCategaryData>(),R.layout.item_shopping_category_certify) {
            @Override
            public void convert(ViewHolder holder, ArrayList<ShoppingCategaryData> mList, int position) {
                super.convert(holder, mList, position);

                final String id = mList.get(position).getId();
                String name = mList.get(position).getName();
                String is_examine = mList.get(position).getIs_examine();


                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvStatus = holder.getView(R.id.tv_status);

                tvName.setText(name);
                if(is_examine.equals("-1")){
                    tvStatus.setText("未提交");
                    tvStatus.setBackgroundResource(R.drawable._ag_yellow_round);
                }else if(is_examine.equals("0")){
                    tvStatus.setText("审核中");
                    tvStatus.setBackgroundResource(R.drawable._ag_blue_round);
                }else if(is_examine.equals("1")){
                    tvStatus.setText("已通过");
                    tvStatus.setBackgroundResource(R.drawable._ag_green_round);
                }else if(is_examine.equals("2")){
                    tvStatus.setText("未通过");
                    tvStatus.setBackgroundResource(R.drawable._ag_red_round);
                }

            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Reads the row from the adapter's current list, so the position refers to the
                // list last set in onActionSucc.
                final String id = wBaseRecyclerAdapter.getList().get(position).getId();
                String name = wBaseRecyclerAdapter.getList().get(position).getName();
                String is_examine = wBaseRecyclerAdapter.getList().get(position).getIs_examine();

                // "-1" starts MyCertifyActivity with the category id and name for a first
                // submission. "2" starts MyCertifyModifyActivity with the same extras plus
                // message_id "2". "0" and "1" only show a toast.
                if(is_examine.equals("-1")){
                    Intent intent=new Intent(mContext, MyCertifyActivity.class);
                    intent.putExtra("classify_id",id);
                    intent.putExtra("classify_name",name);
                    startActivity(intent);
                }else if(is_examine.equals("0")){
                    ToastUtil.shortToast(mContext,"资质审核中，请等待审核结果");
                }else if(is_examine.equals("1")){
                    ToastUtil.shortToast(mContext,"该类型资质已审核成功");

                }else if(is_examine.equals("2")){
                    Intent intent=new Intent(mContext, MyCertifyModifyActivity.class);
                    intent.putExtra("classify_id",id);
                    intent.putExtra("classify_name",name);
                    intent.putExtra("message_id","2");
                    startActivity(intent);


                }
            }
        });
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("SHOPPING_CATOGARY_CERTIFY".equals(result.getAction())){
            ArrayList<ShoppingCategaryData> shoppingCategaryData=((ShoppingCategaryResult)result).getData();
            // An empty result keeps the rows already shown instead of clearing them.
            if(!ListUtil.isEmpty(shoppingCategaryData)){
                wBaseRecyclerAdapter.setList(shoppingCategaryData);
                // Redraws every row, since the whole list was replaced.
                wBaseRecyclerAdapter.notifyDataSetChanged();
            }
        }


    }
    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }
}
