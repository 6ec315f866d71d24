/*
 * Shows the user's favourited "im" entries in a paged, pull-to-refresh list. Each row shows
 * optional text and an optional picture, tapping the picture opens it in ImagePagerActivity, and
 * the delete button removes the favourite. Loads go through iCommon.favListByType with a page
 * number and the "im" type, and replies return to onActionSucc, where page decides whether rows
 * replace or extend the adapter. Refresh, onResume and every removal reset page to 1, while
 * load-more advances it before asking.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment.fav;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.MyFavResult;
import com.talrevex.xuanhelp.model.mine.MyFavData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_fav)
public class FavIMFragment extends BaseFragment {
    Unbinder unbinder;
    ICommon iCommon;
    /**
     * Page of the latest request; it must be updated before each favListByType call because
     * onActionSucc uses it to choose between replacing and appending.
     */
    int page = 1;

    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;


    WBaseRecyclerAdapter<MyFavData> baseRecyclerAdapter;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields to the layout BaseFragment inflates and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iCommon = mController.getiCommen(getActivity(), this);
        // Creates baseRecyclerAdapter, which is still null until this call and is needed by
        // setAdapter below.
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(baseRecyclerAdapter);
        stateView.setEmptyResource(R.layout.view_empty);
        // The empty view starts out shown and is swapped with refreshLayout by visibility in
        // onActionSucc.
        stateView.showEmpty();
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 1500 ms, independent of the reply.
                refreshLayout.finishRefresh(1500);
                page = 1;
                iCommon.favListByType("1", "im");

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // Pre-increment: from page 1 this requests "2", and page is already 2 when the
                // reply is handled, so those rows are appended.
                iCommon.favListByType(String.valueOf(++page), "im");


            }

        });
        // Hidden again in onActionSucc.
        LoadingUtil.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // The first page is fetched again on every resume.
        iCommon.favListByType("1", "im");
    }

    private void initAdapter() {
        baseRecyclerAdapter = new WBaseRecyclerAdapter<MyFavData>(getActivity(), new ArrayList<>(), R.layout.item_fav_im) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<MyFavData> list, int position) {
                super.convert(holder, list, position);
                final String pic = list.get(position).getTheme_img();
                String title = list.get(position).getTitle();
                // Final so the delete listener can capture it; pic is final for the same reason.
                final String id = list.get(position).getId();
                String create_time = list.get(position).getCreate_time();

                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tvDate = (TextView) holder.getView(R.id.tv_date);
                TextView tvContent = (TextView) holder.getView(R.id.tv_conent);
                Button btnDelete = (Button) holder.getView(R.id.btn_delete);

                // A missing title hides the text view, so a picture-only favourite shows no blank
                // text line.
                if (TextUtils.isEmpty(title)) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(title);
                }
                if (TextUtils.isEmpty(pic)) {
                    sdvPic.setVisibility(View.GONE);
                } else {
                    sdvPic.setVisibility(View.VISIBLE);
                    sdvPic.setImageURI(UriUtil.getImage(pic));
                    // The listener is set only when there is a picture; a recycled holder whose
                    // new row has none keeps the old listener, but its view is GONE and cannot be
                    // tapped.
                    sdvPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(pic);
                            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                            // Opens the pager with a one-item list holding this picture and the
                            // measured size of the tapped thumbnail.
                            ImagePagerActivity.startImagePagerActivity(getActivity(), arrayList, 1, imageSize);
                        }
                    });
                }
                // The timestamp is shown as received, without conversion.
                tvDate.setText(create_time);

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal goes through isFav with the "im" type; the list is refreshed
                        // only when the IS_FAV reply arrives.
                        iCommon.isFav("im", id);
                    }
                });
            }

        };


    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("FAV_LIST_BY_TYPE".equals(action)) {
            ArrayList<MyFavData> data = ((MyFavResult) result).getData();

            if (!ListUtil.isEmpty(data)) {
                // The null checks cover replies that arrive after onDestroyView has cleared the
                // bound views.
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                if (page == 1) {
                    baseRecyclerAdapter.setList(data);
                    baseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    baseRecyclerAdapter.addDatas(data);
                    baseRecyclerAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty first page clears the rows and shows the state view in place of the
                // list.
                if (page == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                    }
                    baseRecyclerAdapter.setList(new ArrayList<MyFavData>());
                    baseRecyclerAdapter.notifyDataSetChanged();

                } else {
                    // An empty later page keeps the rows already shown, shows a toast and stops
                    // further load-more.
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();

                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }


            }
        } else if ("IS_FAV".equals(action)) {
            // After any removal the first page is fetched again, and because page is 1 the reply
            // replaces all rows, so the deleted entry disappears.
            page = 1;
            iCommon.favListByType("1", "im");
        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }
}
