/*
 * Lists the votes the user has enrolled in, page by page, in a pull-to-refresh list with an
 * empty-state view. onViewCreated gets an IVote from mController and asks it for page "1"; refresh
 * and load-more ask for later pages. The results come back through onActionSucc, which replaces or
 * appends the adapter's list, or switches to the empty view or a "no more data" state. The shared
 * page counter is raised before each load-more request and rolled back in onActionFail, so a
 * failed page is asked for again. Row buttons open a delete confirmation (its success reloads page
 * 1), the edit screen or the complaint screen.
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
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IVote;
import com.talrevex.xuanhelp.view.dialog.VoteDeleteDialog;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMoreSelectDetailActivity;
import com.talrevex.xuanhelp.view.ui.vote.VotePartInModifyActivity;

import java.util.ArrayList;

/**
 * 我报名的投票页面
 */
@WLayout(layoutId = R.layout.fragment_my_vote)
public class MyVoteEnrollFragment extends BaseFragment {

    /**
     * Obtained in onViewCreated and null before it, so no request can be made earlier; every list
     * and delete request goes through it.
     */
    IVote iVote;
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based number of the last page requested, sent as a string; onActionSucc reads it to choose
     * between replacing and appending.
     */
    int page = 1;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.stateView)
    StateView stateView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent before the adapter exists, and this only works because the reply
        // comes back later through onActionSucc.
        iVote = mController.getIVote(getActivity(), this);
        iVote.voteMyEnrol("1");
        initAdapter();
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);

        // Starts on the empty view; the first non-empty result hides it.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after a fixed 1500 ms delay whether or not the
                // request has answered.
                refreshLayout.finishRefresh(1500);
                // Resetting to 1 makes the next non-empty result replace the list instead of
                // appending to it.
                page = 1;
                iVote.voteMyEnrol("1");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // Pre-increment, so the first load-more after page 1 asks for "2"; onActionFail
                // lowers it again if that request fails.
                iVote.voteMyEnrol(String.valueOf(++page));
            }

        });
    }




    /**
     * Builds the adapter that binds each MyVoteData row and routes row and button taps to the
     * matching screen or request.
     */
    private void initAdapter() {
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<MyVoteData>(getActivity(), new ArrayList<>(), R.layout.item_my_vote) {
            @Override
            public void convert(ViewHolder holder, ArrayList<MyVoteData> data, int position) {
                super.convert(holder, data, position);
                // Each row reads its own fields, and the click listeners below keep this row's id
                // and vote_id, because they are set again on every bind and a recycled holder must
                // not keep an older row's ids.
                String bgpic = data.get(position).getTheme_img();
                String title = data.get(position).getVote_title();
                String enrol_num = data.get(position).getEnrol_num();
                data.get(position).getStatus();//投票状况
                String vote_type = data.get(position).getVote_type();//投票的类型
                String check_state = data.get(position).getCheck_state();//审核状态
                String vote_id = data.get(position).getVote_id();

                SimpleDraweeView sdv_bg_pic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                sdv_bg_pic.setImageURI(UriUtil.getImage(bgpic));
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(title);
                TextView tv_people_num = (TextView) holder.getView(R.id.tv_people_num);
                tv_people_num.setText(enrol_num + "人参与报名");
                TextView tv_type_name = (TextView) holder.getView(R.id.tv_type_name);//类型名字

                TextView tv_type_state = (TextView) holder.getView(R.id.tv_type_state);//退出

                TextView tv_type_state_two = (TextView) holder.getView(R.id.tv_type_state_two);//编辑

                TextView tv_complain = (TextView) holder.getView(R.id.tv_complain);//投诉

                ImageView iv_type = (ImageView) holder.getView(R.id.iv_type);

                // Only check_state "0", "1" and "2" set the status text and button visibility; any
                // other value leaves whatever a recycled holder last showed.
                tv_complain.setVisibility(View.VISIBLE);
                // "0" (under review) and "2" (rejected) both show exit and edit; "1" (approved)
                // hides both.
                if (check_state.equals("0")) {
                    //审核中
                    tv_type_name.setText("审核中");
                    tv_type_state.setText("退出");
                    tv_type_state_two.setText("编辑");

                    tv_type_state.setVisibility(View.VISIBLE);
                    tv_type_state_two.setVisibility(View.VISIBLE);
                } else if (check_state.equals("1")) {
                    //审核通过
                    tv_type_name.setText("审核已通过");
                    tv_type_state.setVisibility(View.GONE);
                    tv_type_state_two.setVisibility(View.GONE);

                } else if (check_state.equals("2")) {
                    //审核未通过
                    tv_type_name.setText("审核未通过");
                    tv_type_state.setText("退出");
                    tv_type_state_two.setText("编辑");
                    tv_type_state.setVisibility(View.VISIBLE);
                    tv_type_state_two.setVisibility(View.VISIBLE);
                }

                // Any vote_type other than "1" gets the second icon, while the item click below
                // only opens a screen for "1" or "2".
                if (vote_type.equals("1")) {
                    iv_type.setImageResource(R.mipmap.icon_vote_one);
                } else {
                    iv_type.setImageResource(R.mipmap.icon_vote_multify);
                }

                // The enrollment's own id, kept apart from vote_id: delete sends both, and edit
                // sends only this one.
                String id = data.get(position).getId();
                tv_type_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VoteDeleteDialog cartDeleteDialog = new VoteDeleteDialog(MyVoteEnrollFragment.this.getActivity());
                        cartDeleteDialog.setCartDeleteListener(new VoteDeleteDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                // Runs only once the dialog confirms; a successful delete comes
                                // back as VOTE_ENROLL_DELETE and reloads from page 1.
                                iVote.voteEnrollDelete(id, vote_id);
                            }
                        });
                        cartDeleteDialog.showDialog(llMain);
                    }
                });

                tv_type_state_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyVoteEnrollFragment.this.getActivity(), VotePartInModifyActivity.class);
                        // The edit screen gets the enrollment id under "classify_id", while the
                        // complaint and detail screens get vote_id under the same key.
                        intent.putExtra("classify_id", id);
                        MyVoteEnrollFragment.this.startActivity(intent);
                    }
                });

                tv_complain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyVoteEnrollFragment.this.getActivity(), ComplainMainActivity.class);
                        intent.putExtra("classify_id", vote_id);
                        intent.putExtra("classify_name", "vote");
                        MyVoteEnrollFragment.this.startActivity(intent);
                    }
                });
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Reads from the adapter's current list, so the position must be valid for the
                // list as it stands after the last setList or addDatas.
                String vote_id = wBaseRecyclerAdapter.getList().get(position).getVote_id();
                String vote_type = wBaseRecyclerAdapter.getList().get(position).getVote_type();
                if (vote_type.equals("1")) {
                    Intent intent = new Intent(getActivity(), VoteDetailActivity.class);
                    intent.putExtra("classify_id", vote_id);
                    startActivity(intent);
                } else if (vote_type.equals("2")) {
                    Intent intent = new Intent(getActivity(), VoteMoreSelectDetailActivity.class);
                    intent.putExtra("classify_id", vote_id);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Created in initAdapter during onViewCreated; onActionSucc uses it without a null check.
     */
    WBaseRecyclerAdapter<MyVoteData> wBaseRecyclerAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why onActionSucc checks stateView and
        // refreshLayout before use.
        unbinder.unbind();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("VOTE_MINE_ENROLL".equals(action)) {
            ArrayList<MyVoteData> data = ((MyVoteResult) result).getData();
            // Example: page 1 with 10 rows replaces the list; then page 2 with 10 rows is
            // appended, giving 20.
            if (!ListUtil.isEmpty(data)) {
                // A non-empty first page replaces the adapter's whole list; later pages are appended.
                if (page == 1) {
                    wBaseRecyclerAdapter.setList(data);
                } else {
                    wBaseRecyclerAdapter.addDatas(data);
                }
                wBaseRecyclerAdapter.notifyDataSetChanged();
                if (stateView != null)
                    stateView.setVisibility(View.GONE);
            } else {
                // An empty page 1 hides the whole list and shows the empty view; an empty later
                // page keeps the list and only shows the "all loaded" toast.
                if (page == 1) {
                    LogUtil.e("fdsfasfsa", "fdsafasfas2");
                    if (refreshLayout != null)
                        refreshLayout.setVisibility(View.GONE);
                    if (stateView != null)
                        stateView.setVisibility(View.VISIBLE);
                } else {
                    if (refreshLayout != null)
                        refreshLayout.setVisibility(View.VISIBLE);
                    if (stateView != null)
                        stateView.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                }
                // Runs for an empty page in both cases, so load-more stays finished with no more
                // data; page keeps the raised number it reached.
                if (refreshLayout != null)
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if ("VOTE_ENROLL_DELETE".equals(action)) {
            ToastUtil.shortToast(getActivity(), "删除成功");
            // Resetting to page 1 makes the reloaded first page replace the list, so the deleted
            // row disappears.
            page = 1;
            iVote.voteMyEnrol("1");
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Only a failed list request past page 1 is rolled back. Example: page is 3 after
        // load-more, the call fails, page goes back to 2, and the next load-more asks for 3 again.
        if ("VOTE_MINE_ENROLL".equals(result.getAction()) && page > 1) {
            page--;
        }
    }
}
