/*
 * Lists the products of one store category in a pull-to-refresh RecyclerView. The fragment
 * arguments give a category id and a "data" flag that chooses the request sent through IShop, both
 * on creation and on each pull-to-refresh. The GETING_SORT_LIST_PRD reply in onActionSucc replaces
 * the adapter's rows and switches between the list and the empty state view. Each row shows stock,
 * date, turnover, sales and price. Its controls open the detail screen or the edit screen, or send
 * a delete request, all keyed by the row's item id.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingManagerResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingManagerData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingManagerItemData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdStatusData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingAddPrdAllInfoModifyActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingPrdDetailActivity;

import java.util.ArrayList;

/**
 * 我的店铺列表碎片
 */
@WLayout(layoutId = R.layout.fragment_my_prd_batch_list)
public class MyStrorBatchListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.stateView)
    StateView stateView;
    Unbinder unbinder;
    IShop iShop;
    WBaseRecyclerAdapter<ShoppingManagerItemData> wBaseRecyclerAdapter;
    /**
     * Set back to 1 on each refresh; onActionSucc clears the rows on an empty reply only while
     * this is 1.
     */
    int page = 1;
    String id = null;
    /**
     * Flag from the "data" argument: "0" sends "1" as the last argument of getSortPrdList and "1"
     * sends "2"; any other value sends no request.
     */
    String mess = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Unbinder is kept so onDestroyView can release the bound fields.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing the fragment as receiver routes the shop results to this fragment's onActionSucc
        // and onActionFail.
        iShop = mController.getiShop(getActivity(), MyStrorBatchListFragment.this);
        Bundle  bundle = getArguments();
        if(bundle!=null) {
            mess = bundle.getString("data");
            id = bundle.getString("id");
        }
        if(mess.equals("0")){
            iShop.getSortPrdList(id,"1","1");
        }else if(mess.equals("1")){
            iShop.getSortPrdList(id,"1","2");
        }
        // The adapter starts with an empty list, so the RecyclerView shows no rows until the first
        // reply fills it.
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);

        /*配置空视图*/
        stateView.setEmptyResource(R.layout.view_empty);
        // The empty layout shows from the start; onActionSucc hides the state view once rows
        // arrive.
        stateView.showEmpty();

        /*刷新加载监听器*/
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh animation after 1500 ms, whether or not the reply has
                // arrived, then repeats the request chosen by mess.
                refreshLayout.finishRefresh(1500);
                page = 1;
                if(mess.equals("0")){
                    iShop.getSortPrdList(id,"1","1");
                }else if(mess.equals("1")){
                    iShop.getSortPrdList(id,"1","2");
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends no request; it only closes the indicator after 1500 ms.
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    private void initAdapter() {
        // convert binds one row from list.get(position) and attaches listeners that capture that
        // row's item id.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingManagerItemData>(getActivity(), new ArrayList<>(), R.layout.item_product_list) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<ShoppingManagerItemData> list, final int position) {
                super.convert(holder, list, position);
                String create_time = list.get(position).getCreate_time();
                String item_id = list.get(position).getItem_id();
                String turnover = list.get(position).getTurnover();
                String name1 = list.get(position).getName();
                String stock = list.get(position).getStock();
                String price1 = list.get(position).getPrice();
                String sales = list.get(position).getSales();
                String theme_img = list.get(position).getTheme_img();
                // prdId and id both hold the row's item id; they are final so the click listeners
                // below can capture them.
                final String prdId = item_id;
                final String id = list.get(position).getItem_id();
                TextView tvName = holder.getView(R.id.tv_name);//商品名称
                TextView tvPrice = holder.getView(R.id.tv_price);//商品价格
                TextView tvSales = holder.getView(R.id.tv_sales);//商品销量
                TextView tvTurnOver = holder.getView(R.id.tv_turn_over);//成交额
                TextView tvReview = holder.getView(R.id.tv_review);//商品点评
                Button btnDelete = holder.getView(R.id.btn_delete);//删除商品按钮
                final LinearLayout llDetailModify = holder.getView(R.id.ll_detail_modify);//详情编辑
                TextView tvLeftPiece = holder.getView(R.id.tv_left_piece);//剩余库存
                TextView tvCreateTime = holder.getView(R.id.tv_create_time);//创建时间
                tvLeftPiece.setText("库存：" + stock);
                // create_time is read as seconds and multiplied to milliseconds for CalendarUtil,
                // for example "100" becomes 100000; a non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                tvCreateTime.setText("添加时间：" + CalendarUtil.getCurrentDate(Long.parseLong(create_time) * 1000));
                tvTurnOver.setText("成交额：" + turnover);
                tvName.setText(name1);
                tvSales.setText("销量：" + sales);
                tvPrice.setText("¥" + price1);
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);//图片
                // An empty image path falls back to the user's avatar stored in SPUser.
                if(theme_img.equals("")) {
                    sdvPic.setImageURI(UriUtil.getImage(SPUser.getAvatar(getActivity())));
                }else{
                    sdvPic.setImageURI(UriUtil.getImage(theme_img));
                }
                //商品评价
                tvReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The review link opens the product detail screen, passing the item id
                        // under the key "classify_id".
                        Intent intent = new Intent(getActivity(),ShoppingPrdDetailActivity.class);
                        intent.putExtra("classify_id",id);
                        startActivity(intent);
                    }
                });

                //删除按钮
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // Only sends the delete request; the rows here change only when a later
                       // list reply replaces them.
                       iShop.myStorePrdDelete(id);
                    }
                });

                //商品详情编辑
                llDetailModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The edit screen gets the same item id under "classify_id".
                        Intent intent = new Intent(getActivity(), ShoppingAddPrdAllInfoModifyActivity.class);
                        intent.putExtra("classify_id",prdId);
                        startActivity(intent);
                    }
                });
            }
        };

        // Row clicks are accepted but do nothing; the row's own controls handle navigation.
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the list action is handled; other results reach just the base class.
        if ("GETING_SORT_LIST_PRD".equals(result.getAction())) {
            ShoppingManagerData data = ((ShoppingManagerResult) result).getData();
            ShoppingPrdStatusData uptData = data.getStore();
            uptData.getView_count();//浏览
            uptData.getSales();//销量
            uptData.getTotal_turnover();//总成交额
            uptData.getUp_shelf();//在售
            uptData.getDown_shelf();//仓库中

            ArrayList<ShoppingManagerItemData> list = data.getItem();//列表数据
            // A non-empty reply replaces the rows rather than appending them.
            if (!ListUtil.isEmpty(list)) {
                stateView.setVisibility(View.GONE);
                rvFavPrd.setVisibility(View.VISIBLE);
                wBaseRecyclerAdapter.setList(list);
                wBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty reply clears the rows and shows the empty view only while page is 1;
                // otherwise the current rows stay.
                if (page == 1) {
                    rvFavPrd.setVisibility(View.GONE);
                    stateView.setVisibility(View.VISIBLE);
                    wBaseRecyclerAdapter.setList(new ArrayList<>());
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                }
            }
            // The loading indicator is hidden only after a list reply.
            LoadingUtil.hide();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Any failed action shows the server's message as a short toast.
        ToastUtil.shortToast(getActivity(),result.getMsg());
    }
}
