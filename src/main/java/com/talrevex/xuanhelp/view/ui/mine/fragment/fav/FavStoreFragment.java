/*
 * Shows the user's favourited shops as one unpaged list, with an empty-state view when there are
 * none. It requests type "shop" through the ICommon from the controller, both when the view is
 * created and on each onResume, and onActionSucc switches on the reply's action string. Each list
 * reply replaces the adapter's rows entirely, and an IS_FAV reply, caused by a row's delete
 * button, always triggers a fresh request for page "1".
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment.fav;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.MyFavResult;
import com.talrevex.xuanhelp.model.mine.MyFavData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreDetailActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_fav)
public class FavStoreFragment extends BaseFragment {

    /**
     * Filled by FavStoreFragment_ViewBinding and cleared by its unbind, which is why onActionSucc
     * null-checks refreshLayout and stateView.
     */
    @BindView(R.id.rv_fav_prd) RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView) StateView stateView;
    @BindView(R.id.ll_main) LinearLayout llMain;
    Unbinder unbinder;

    ICommon iCommon;
    WBaseRecyclerAdapter<MyFavData> baseRecyclerAdapter;

    /**
     * Reset to 1 in onResume; the requests here pass the literal "1".
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields through FavStoreFragment_ViewBinding; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before initAdapter's listeners, the request below or onResume use it.
        iCommon = mController.getiCommen(getActivity(), this);
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(baseRecyclerAdapter);
        // The first list request goes out before the empty state and loading indicator are set up;
        // its reply is handled in onActionSucc.
        iCommon.favListByType("1", "shop");

        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
        // Hidden again at the end of onActionSucc.
        LoadingUtil.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads the whole shop list.
        page = 1;
        iCommon.favListByType("1", "shop");
    }

    private void initAdapter() {
        // Store rows use item_fav_store and bind only name and image.
        baseRecyclerAdapter = new WBaseRecyclerAdapter<MyFavData>(getActivity(), new ArrayList<MyFavData>(), R.layout.item_fav_store) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<MyFavData> _list, int _position) {
                super.convert(holder, _list, _position);
                String pic = _list.get(_position).getTheme_img();
                String name = _list.get(_position).getTitle();
                String price = _list.get(_position).getPrice();
                String status = _list.get(_position).getStatus();
                final String id = _list.get(_position).getId();

                RelativeLayout rlClick = (RelativeLayout) holder.getView(R.id.rl_click);
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                Button btn_delete = (Button) holder.getView(R.id.btn_delete);

                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends isFav for type "shop" with this row's id; the IS_FAV reply reloads
                        // the list.
                        iCommon.isFav("shop", id);
                    }
                });

                rlClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ShoppingStoreDetailActivity.class);
                        // The shop id is passed to the detail screen under the extra key
                        // "classify_id".
                        intent.putExtra("classify_id", id);
                        getActivity().startActivity(intent);
                    }
                });

                tv_name.setText(name);
                sdvPic.setImageURI(UriUtil.getImage(pic));
            }
        };
    }

    @Override
    public void onActionSucc(Result _result) {
        super.onActionSucc(_result);
        String action = _result.getAction();
        if ("FAV_LIST_BY_TYPE".equals(action)) {
            MyFavResult result = (MyFavResult)_result;
            ArrayList<MyFavData> list = result.getData();
            // A non-empty reply replaces all rows, e.g. five shown shops become the four the
            // server returns after one removal.
            if (!ListUtil.isEmpty(list)) {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                baseRecyclerAdapter.setList(list);
                baseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty reply clears the adapter and swaps the list for the empty state.
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.VISIBLE);
                }
                baseRecyclerAdapter.setList(new ArrayList<MyFavData>());
                baseRecyclerAdapter.notifyDataSetChanged();
            }
        } else if ("IS_FAV".equals(action)) {
            // The IS_FAV reply is not inspected; the full list is fetched again and that reply
            // decides between rows and empty state.
            iCommon.favListByType("1", "shop");
        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result _result) {
        // Failures are left to the base class only.
        super.onActionFail(_result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
    }
}
