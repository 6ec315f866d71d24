/*
 * Shows the current user's own votes in a paged pull-to-refresh list and sends each row to a
 * detail, edit, member-list, cancel or delete action. onViewCreated asks the IVote controller for
 * page 1 and wires the adapter and the refresh listener. Replies come back through onActionSucc
 * and onActionFail, keyed by the result's action string. The shared page field holds the last page
 * asked for: refresh resets it to 1, load-more raises it, and a failed page load lowers it again.
 * onActionSucc reads page to choose between replacing and appending rows, and a successful delete
 * reloads from page 1.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.talrevex.xuanhelp.model.vote.MyVoteResult;
import com.talrevex.xuanhelp.model.vote.entity.MyVoteData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.dialog.VoteCancelDialog;
import com.talrevex.xuanhelp.view.dialog.VoteDeleteDialog;
import com.talrevex.xuanhelp.view.ui.vote.VoteCampaignModifyActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteEnrollListActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMoreSelectDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMultipleLaunchModifyActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_my_vote)
public class MyVoteFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields below are null once
     * it is unbound.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * Page number of the latest list request, sent as a string to voteMyStart; 1 means the list
     * gets replaced rather than extended.
     */
    int page = 1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields to the view that super.onCreateView returns.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Built in initAdapter; onActionSucc replaces or extends its list.
     */
    WBaseRecyclerAdapter<MyVoteData> wBaseRecyclerAdapter;
    /**
     * Obtained in onViewCreated with this fragment as the callback target, so its replies arrive
     * in onActionSucc and onActionFail.
     */
    IVote iVote;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The indicator shown here is hidden at the end of onActionSucc or onActionFail, whichever
        // runs.
        LoadingUtil.show(getActivity());
        iVote = mController.getIVote(getActivity(), this);
        // Asks for page 1, which matches the initial value of page.
        iVote.voteMyStart("1");
        initAdapter();

        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);
        stateView.setEmptyResource(R.layout.view_empty);
        // The empty view stays up until a non-empty page arrives, which makes onActionSucc hide
        // it.
        stateView.showEmpty();
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1500 ms, whether or not the response has
                // arrived by then.
                refreshLayout.finishRefresh(1500);
                // Resetting to 1 makes onActionSucc replace the rows instead of appending to them.
                page = 1;
                iVote.voteMyStart("1");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // Raised before the request is sent, and onActionFail lowers it if that request
                // fails. For example, if page 3 fails, page goes back to 2 and the next load-more
                // asks for 3 again.
                page = page + 1;
                iVote.voteMyStart(String.valueOf(page));
            }
        });

    }
    /**
     * Builds the row adapter. Each row shows the theme image, the title and the enrolment count.
     * It also gets a type icon and two action buttons, all chosen from the item's vote_type and
     * status strings.
     */
    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<MyVoteData>(getActivity(), new ArrayList<>(), R.layout.item_my_vote) {
            @Override
            public void convert(WBaseRecyclerAdapter.ViewHolder holder, ArrayList<MyVoteData> list, int i) {
                super.convert(holder, list, i);
                String the_img = list.get(i).getTheme_img();
                String cart_id;
                String voteTitle = list.get(i).getVote_title();
                String cons_name = list.get(i).getEnrol_num();
                list.get(i).getStatus_name();
                cart_id = list.get(i).getId();
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                sdvPic.setImageURI(UriUtil.getImage(the_img));
                // Declared final so the click listeners below can capture status and voteType for
                // this row.
                final String status=list.get(i).getStatus();
                final String voteType=list.get(i).getVote_type();

                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvPeopleNum = (TextView) holder.getView(R.id.tv_people_num);
                tvTitle.setText(voteTitle);
                // Appends a fixed Chinese suffix to the enrolment count, so "12" shows as 12
                // followed by that suffix.
                tvPeopleNum.setText(cons_name+"人参与报名");

                TextView tvTypeName = (TextView) holder.getView(R.id.tv_type_name);
                TextView tvTypeOne = (TextView) holder.getView(R.id.tv_type_state);
                TextView tvTypeTwo = (TextView) holder.getView(R.id.tv_type_state_two);
                ImageView ivType = (ImageView) holder.getView(R.id.iv_type);
                // Type "1" gets the single-vote icon and any other value gets the multiple icon,
                // though the click handlers below act only on "1" and "2".
                if (voteType.equals("1")){
                    ivType.setImageResource(R.mipmap.icon_vote_one);
                }else {
                    ivType.setImageResource(R.mipmap.icon_vote_multify);
                }
             // Status sets the state label and which buttons show. "0" and "1" show both edit and
             // withdraw, and "2" shows view-members for type "1" only. "3" and "4" hide both
             // buttons, and "5" shows delete.
             if ( status.equals("0")){
                 tvTypeTwo.setText("编辑");
                 tvTypeTwo.setVisibility(View.VISIBLE);

                 tvTypeOne.setText("撤销");
                 tvTypeOne.setVisibility(View.VISIBLE);
                 tvTypeName.setText("审核中");
             }else if ( status.equals("1")){
                 tvTypeTwo.setText("编辑");
                 tvTypeTwo.setVisibility(View.VISIBLE);

                 tvTypeOne.setText("撤销");
                 tvTypeOne.setVisibility(View.VISIBLE);
                 tvTypeName.setText("审核未通过");
             }else if ( status.equals("2")){
                 if (voteType.equals("1")){
                     tvTypeTwo.setText("编辑");
                     tvTypeTwo.setVisibility(View.GONE);

                     tvTypeOne.setText("查看成员");
                     tvTypeOne.setVisibility(View.VISIBLE);
                     tvTypeName.setText("活动报名中");
                 }else {
                     tvTypeTwo.setText("编辑");
                     tvTypeTwo.setVisibility(View.GONE);

                     tvTypeOne.setText("查看成员");
                     tvTypeOne.setVisibility(View.GONE);
                     tvTypeName.setText("多选投票中");

                 }

             }else if ( status.equals("3")){
                 tvTypeTwo.setText("编辑");
                 tvTypeTwo.setVisibility(View.GONE);

                 tvTypeOne.setText("撤销");
                 tvTypeOne.setVisibility(View.GONE);
                 tvTypeName.setText("投票进行中");
             }else if ( status.equals("4")){
                 tvTypeTwo.setText("编辑");
                 tvTypeTwo.setVisibility(View.GONE);

                 tvTypeOne.setText("撤销");
                 tvTypeOne.setVisibility(View.GONE);
                 tvTypeName.setText("投票已结束");
             }else if ( status.equals("5")){
                 tvTypeTwo.setText("编辑");
                 tvTypeTwo.setVisibility(View.GONE);

                 tvTypeOne.setText("删除");
                 tvTypeOne.setVisibility(View.VISIBLE);
                 tvTypeName.setText("投票已撤销");
             }
             // Final copy of the row id, captured by both button listeners and sent as
             // "classify_id".
             final String id=cart_id;
                // The edit button opens the modify screen for the vote's type. A type other than
                // "1" or "2" opens nothing.
                tvTypeTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (voteType.equals("1")){
                            Intent intent=new Intent(getActivity(), VoteCampaignModifyActivity.class);
                            intent.putExtra("classify_id",id);
                            startActivity(intent);
                        }else if (voteType.equals("2")){
                            Intent intent=new Intent(getActivity(), VoteMultipleLaunchModifyActivity.class);
                            intent.putExtra("classify_id",id);
                            startActivity(intent);
                        }
                    }
                });
                // Branches on status, not on the button text. "0" or "1" opens the cancel dialog,
                // "2" opens the member list and "5" opens the delete dialog. Both dialogs call
                // voteDelete, and its success reloads page 1. Statuses "3" and "4" do nothing
                // here, since the button is hidden for them.
                tvTypeOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status.equals("0")||status.equals("1")){
                            final VoteCancelDialog activityDialog = new VoteCancelDialog(getActivity());
                            activityDialog.setCartDeleteListener(new VoteCancelDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    iVote.voteDelete(id);
                                }
                            });
                            // The dialog is shown using llMain as its anchor view.
                            activityDialog.showDialog(llMain);
                        }else if (status.equals("2")){
                            Intent intent=new Intent(getActivity(), VoteEnrollListActivity.class);
                            intent.putExtra("classify_id",id);
                            startActivity(intent);
                        }else if (status.equals("5")){
                            final VoteDeleteDialog activityDialog = new VoteDeleteDialog(getActivity());
                            activityDialog.setCartDeleteListener(new VoteDeleteDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    iVote.voteDelete(id);
                                }
                            });
                            activityDialog.showDialog(llMain);
                        }
                    }
                });
            }
        };
        // Tapping a row reads the item at that position from the adapter's current list. It then
        // opens the detail screen for the vote's type.
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String cart_id=wBaseRecyclerAdapter.getList().get(position).getId();
                String voteType=wBaseRecyclerAdapter.getList().get(position).getVote_type();
                if (voteType.equals("1")){
                    Intent intent=new Intent(getActivity(), VoteDetailActivity.class);
                    intent.putExtra("classify_id",cart_id);
                    startActivity(intent);
                }else if (voteType.equals("2")){
                    Intent intent=new Intent(getActivity(), VoteMoreSelectDetailActivity.class);
                    intent.putExtra("classify_id",cart_id);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why onActionSucc checks stateView and
        // refreshLayout for null.
        unbinder.unbind();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("VOTE_MINE_START".equals(action)) {

            MyVoteResult myVoteResult = (MyVoteResult) result;
            ArrayList<MyVoteData> arrayList = myVoteResult.getData();
            // A non-empty first page replaces the shown list; later pages are appended. Either hides
            // the empty view.
            if (!ListUtil.isEmpty(arrayList)) {
                // Page 1 comes from the first load, a refresh or a post-delete reload, so it
                // replaces the rows. Any later page is appended to them.
                if (page == 1) {
                    wBaseRecyclerAdapter.setList(arrayList);
                } else {
                    wBaseRecyclerAdapter.addDatas(arrayList);
                }
                wBaseRecyclerAdapter.notifyDataSetChanged();
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
            }else {
                // An empty first page means there are no votes at all, so the list area is hidden
                // and the empty view is shown.
                if (page == 1) {
                    LogUtil.e("fdsfasfsa", "fdsafasfas2");
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty later page keeps the rows already loaded and only reports that
                    // everything is loaded. page keeps its raised value.
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                }
                // Runs for both empty cases and marks load-more as having no more data.
                if (refreshLayout != null)
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else if ("VOTE_DELETE".equals(action)) {
            // Reloading from page 1 replaces the whole list, so the deleted vote disappears.
            page = 1;
            iVote.voteMyStart("1");
        }
        LoadingUtil.hide();
    }
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(getActivity(), result.getMsg());
        // Only list loads past page 1 roll back, which keeps the next load-more on the page that
        // failed. A failed page 1 keeps page at 1.
        if ("VOTE_MINE_START".equals(result.getAction()) && page > 1) {
            page--;
        }
        LoadingUtil.hide();
    }
}
