/*
 * Shows a paged list of tasks the user has taken, filtered by a category string read from the
 * arguments under "classify_id", and turns each row's state into up to four action buttons.
 * Requests go through the ITask obtained from mController, and results return to onActionSucc or
 * onActionFail, keyed by an action string. The shared page field decides whether a returned page
 * replaces the list or is appended to it. Pull-to-refresh, becoming visible, a PostEvent and a
 * successful cancel, done or delete action all reset page to 1 and reload.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.task.MyTaskSentResult;
import com.talrevex.xuanhelp.model.task.entity.TaskDetailData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.photo.TestUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.dialog.CancelReminderDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelDialog;
import com.talrevex.xuanhelp.view.dialog.OrderConfirmDialog;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskCommentDetailActiivty;
import com.talrevex.xuanhelp.view.ui.community.TaskDetailActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderTakeDetailActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_campaign_list)
public class MyTaskTakeListFragment extends BaseFragment {

    /**
     * Holds TaskDetailData rows; it is built in initAdapter before onViewCreated hands it to the
     * RecyclerView, so that order must be kept.
     */
    WBaseRecyclerAdapter<TaskDetailData> wBaseRecyclerAdapter;
    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;
    Unbinder unbinder;
    ITask iTask;
    /**
     * One-based page index, sent as a string. Load-more increments it before the request,
     * onActionSucc reads it to choose between replacing and appending, and onActionFail steps it
     * back after a failed load-more.
     */
    int page = 1;
    /**
     * Filter string read from the arguments; the code branches on "0", "2", "4" and "5". It stays
     * null when the fragment has no arguments.
     */
    String orderId;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new TestUtil().getPicList();

        // Runs before setAdapter below, because wBaseRecyclerAdapter is null until this call.
        initAdapter();
        if (getArguments() != null) {
            orderId = getArguments().getString("classify_id");
        }
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the spinner after 1500 ms, whether or not the response has arrived.
                refreshLayout.finishRefresh(1500);
                page = 1;
                iTask.getMyTaskTakeList(orderId, String.valueOf(page));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // The increment happens before the value is used, so from page 1 the request asks
                // for "2".
                iTask.getMyTaskTakeList(orderId, String.valueOf(++page));
            }
        });
        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);
        // Passing this as the callback target is what routes results to onActionSucc and
        // onActionFail.
        iTask = mController.getiTask(getActivity(), this);
        page = 1;
        iTask.getMyTaskTakeList(orderId, String.valueOf(page));
        // The view starts in the empty state; a non-empty first page hides it again in
        // onActionSucc.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initAdapter() {
        // Each row is inflated from item_task_sent, and convert reads the item at position from
        // the adapter's list.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<TaskDetailData>(getActivity(), new ArrayList<>(), R.layout.item_task_sent) {
            @Override
            public void convert(WBaseRecyclerAdapter.ViewHolder helper, ArrayList<TaskDetailData> item, int position) {
                super.convert(helper, item, position);
                TaskDetailData taskDetailData = item.get(position);
                String type_id = taskDetailData.getType_id();
                String task_title = taskDetailData.getTask_title();
                String start_time = taskDetailData.getStart_time();
                String end_time = taskDetailData.getEnd_time();
                taskDetailData.getOrder_id();
                String task_price = taskDetailData.getTask_price();
                String state1 = taskDetailData.getState();
                String state = taskDetailData.getTask_state();
                taskDetailData.getOrder_id();
                String task_id = taskDetailData.getTask_id();
                String user_id = taskDetailData.getUser_id();
                String nickname = taskDetailData.getNickname();
                String cancel_reason = taskDetailData.getCancel_reason();
                String mark = taskDetailData.getMark();

                SimpleDraweeView sdv_pic = helper.getView(R.id.sdv_pic);
                TextView tv_address = helper.getView(R.id.tv_address);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_info_1 = helper.getView(R.id.tv_info_1);
                TextView tv_info_2 = helper.getView(R.id.tv_info_2);
                TextView tv_info_3 = helper.getView(R.id.tv_info_3);
                TextView tv_info_4 = helper.getView(R.id.tv_info_4);
                // The label chosen here matches the click handler on tv_info_4, which acts only
                // when mark is "0"; any other mark shows a waiting label that does nothing when
                // tapped.
                if (mark.equals("0")) {
                    tv_info_4.setText("确认完成");
                } else {
                    tv_info_4.setText("待雇主确认");
                }
                // On tab "0" the buttons depend on each row's own state1 (getState) and state
                // (getTask_state). Tabs "4", "5" and "2" use one fixed layout for every row.
                if (orderId.equals("0")) {
                    tv_info_1.setVisibility(View.GONE);
                    // A state1 of "0" overrides the task state: only tv_info_1 shows, as a status
                    // label.
                    if (state1.equals("0")) {
                        tv_info_1.setText("已取消");
                        tv_info_1.setVisibility(View.VISIBLE);
                        tv_info_2.setVisibility(View.GONE);
                        tv_info_3.setVisibility(View.GONE);
                        tv_info_4.setVisibility(View.GONE);
                    } else {
                        // Example: state1 "1" with state "4" shows all four buttons (cancel,
                        // contact, complain and the tv_info_4 confirm label).
                        if (state.equals("4")) {
                            tv_info_2.setText("联系他");
                            tv_info_1.setText("取消订单");
                            tv_info_3.setText("申诉");
                            tv_info_1.setVisibility(View.VISIBLE);
                            tv_info_2.setVisibility(View.VISIBLE);
                            tv_info_3.setVisibility(View.VISIBLE);
                            tv_info_4.setVisibility(View.VISIBLE);
                        } else if (state.equals("5")) {
                            tv_info_3.setText("申诉");
                            tv_info_1.setText("查看评价");
                            tv_info_1.setVisibility(View.VISIBLE);
                            tv_info_2.setVisibility(View.GONE);
                            tv_info_3.setVisibility(View.VISIBLE);
                            tv_info_4.setVisibility(View.GONE);
                        } else if (state.equals("3")) {
                            tv_info_1.setText("已过期");
                            tv_info_1.setVisibility(View.VISIBLE);
                            tv_info_2.setVisibility(View.GONE);
                            tv_info_3.setVisibility(View.GONE);
                            tv_info_4.setVisibility(View.GONE);
                        } else if (state.equals("7")) {
                            tv_info_1.setText("查看评价");
                            tv_info_1.setVisibility(View.VISIBLE);
                            tv_info_2.setVisibility(View.GONE);
                            tv_info_3.setVisibility(View.GONE);
                            tv_info_4.setVisibility(View.GONE);
                        } else {
                            tv_info_1.setVisibility(View.GONE);
                            tv_info_2.setVisibility(View.GONE);
                            tv_info_3.setVisibility(View.GONE);
                            tv_info_4.setVisibility(View.GONE);
                        }
                    }


                } else if (orderId.equals("4")) {
                    tv_info_1.setText("取消订单");
                    tv_info_2.setText("联系他");
                    tv_info_3.setText("申诉");
                    tv_info_1.setVisibility(View.VISIBLE);
                    tv_info_2.setVisibility(View.VISIBLE);
                    tv_info_3.setVisibility(View.VISIBLE);
                    tv_info_4.setVisibility(View.VISIBLE);
                } else if (orderId.equals("5")) {
                    tv_info_3.setText("申诉");
                    tv_info_1.setText("查看评价");
                    tv_info_1.setVisibility(View.VISIBLE);
                    tv_info_2.setVisibility(View.GONE);
                    tv_info_3.setVisibility(View.VISIBLE);
                    tv_info_4.setVisibility(View.GONE);

                } else if (orderId.equals("2")) {
                    tv_info_1.setText("已取消");
                    tv_info_1.setVisibility(View.VISIBLE);
                    tv_info_2.setVisibility(View.GONE);
                    tv_info_3.setVisibility(View.GONE);
                    tv_info_4.setVisibility(View.GONE);
                }
                Log.e("fdasfsafs", task_price);
                // The price string is shown as received, followed by a per-time suffix.
                tv_price.setText(task_price + "/次");
                // Both times are parsed with Long.parseLong and passed to CalendarUtil.formatDate,
                // so they must be numeric strings, or it throws NumberFormatException. If either
                // is null, the view keeps its previous text.
                if (!(start_time == null || end_time == null)) {
                    tv_time.setText(CalendarUtil.formatDate(Long.parseLong(start_time)) + "到" + CalendarUtil.formatDate(Long.parseLong(end_time)));
                }
                tv_address.setText(task_title);
                LinearLayout ll_show = helper.getView(R.id.ll_show);
                // The ll_show block appears only above the first row.
                if (position == 0) {
                    ll_show.setVisibility(View.VISIBLE);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

                // Only type_id "1" to "6" set an icon; any other value leaves the image the
                // recycled view already had.
                if (type_id.equals("1")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_shop);
                } else if (type_id.equals("2")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_repair);
                } else if (type_id.equals("3")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_delivery);
                } else if (type_id.equals("4")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_edu);
                } else if (type_id.equals("5")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_jianzhi);
                } else if (type_id.equals("6")) {
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_others);
                }


                // Listeners are created again on every bind and capture this row's task_id, state,
                // state1 and cancel_reason, so a click acts on the row most recently bound to this
                // holder.
                tv_info_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The branches mirror the visibility rules above: rows with state1 "0"
                        // only show a label, so a tap on them does nothing.
                        if (orderId.equals("0") && !state1.equals("0")) {
                            if (state.equals("4")) {
                                // With an empty cancel_reason, a confirm dialog opens, and
                                // confirming calls getTaskTaskCancel, whose TASK_TAKE_CANCEL
                                // result reloads page 1. With a reason present, only a reminder
                                // dialog is shown.
                                if (TextUtils.isEmpty(cancel_reason)) {
                                    OrderCancelDialog cartDialog = new OrderCancelDialog(getActivity());
                                    cartDialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                                        @Override
                                        public void onDelete() {
                                            iTask.getTaskTaskCancel(task_id);
                                        }
                                    });
                                    cartDialog.showDialog(llMain);
                                } else {
                                    new CancelReminderDialog(getActivity()).showDialog(llMain);
                                }
                            } else if (state.equals("5")) {
                                // States "5" and "7" both open the comment detail, passing the
                                // task id under "classify_id".
                                Intent intent = new Intent(getActivity(), TaskCommentDetailActiivty.class);
                                intent.putExtra("classify_id", taskDetailData.getTask_id());
                                getActivity().startActivity(intent);
                            } else if (state.equals("7")) {
                                Intent intent = new Intent(getActivity(), TaskCommentDetailActiivty.class);
                                intent.putExtra("classify_id", taskDetailData.getTask_id());
                                getActivity().startActivity(intent);
                            }
                        } else if (orderId.equals("4")) {
                            if (TextUtils.isEmpty(cancel_reason)) {
                                OrderCancelDialog cartDialog = new OrderCancelDialog(getActivity());
                                cartDialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                                    @Override
                                    public void onDelete() {
                                        iTask.getTaskTaskCancel(task_id);
                                    }
                                });
                                cartDialog.showDialog(llMain);
                            } else {
                                CancelReminderDialog cancelReminderDialog = new CancelReminderDialog(getActivity());
                                cancelReminderDialog.showDialog(llMain);
                            }
                        } else if (orderId.equals("5")) {
                            Intent intent = new Intent(getActivity(), TaskCommentDetailActiivty.class);
                            intent.putExtra("classify_id", taskDetailData.getTask_id());
                            getActivity().startActivity(intent);
                        }
                    }
                });
                // Opens a private RongIM conversation with the row's user_id, titled with
                // nickname. This happens only on tab "4", or on tab "0" with state "4", the cases
                // where tv_info_2 is visible.
                tv_info_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderId.equals("4")) {
                            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, user_id, nickname);
                        } else if (orderId.equals("0")) {
                            if (state.equals("4")) {
                                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, user_id, nickname);
                            }
                        }
                    }
                });
                // The complaint screen receives task_id and the fixed kind "task". On tab "0",
                // only states "4" and "5" open it, matching where tv_info_3 is shown.
                tv_info_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderId.equals("4") || orderId.equals("5")) {
                            Intent intent = new Intent(getActivity(), ComplainMainActivity.class);
                            intent.putExtra("classify_id", task_id);
                            intent.putExtra("classify_name", "task");
                            startActivity(intent);
                        } else if (orderId.equals("0")) {
                            if (state.equals("4")) {
                                Intent intent = new Intent(getActivity(), ComplainMainActivity.class);
                                intent.putExtra("classify_id", task_id);
                                intent.putExtra("classify_name", "task");
                                startActivity(intent);
                            } else if (state.equals("5")) {
                                Intent intent = new Intent(getActivity(), ComplainMainActivity.class);
                                intent.putExtra("classify_id", task_id);
                                intent.putExtra("classify_name", "task");
                                startActivity(intent);
                            }
                        }
                    }
                });


                tv_info_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mark.equals("0")) {
                            OrderConfirmDialog cartDialog = new OrderConfirmDialog(getActivity());
                            cartDialog.setCartDeleteListener(new OrderConfirmDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    // The MY_TASK_DONE result reloads page 1 in onActionSucc.
                                    iTask.getMyTaskDone(task_id);
                                }
                            });
                            cartDialog.showDialog(llMain);
                        }
                    }
                });
            }


        };

        // The row is read from the adapter's current list by position. State "0", or task_state
        // "2", opens TaskDetailActivity, and anything else opens MyTaskOrderTakeDetailActivity;
        // both receive the task id under "classify_id".
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String status = wBaseRecyclerAdapter.getList().get(position).getState();
                String task_state = wBaseRecyclerAdapter.getList().get(position).getTask_state();
                String task_id = wBaseRecyclerAdapter.getList().get(position).getTask_id();
                Log.e("fadsfafdsa", task_state);
                if (status.equals("0")) {
                    Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                    intent.putExtra("classify_id", task_id);
                    startActivity(intent);
                } else {
                    if (task_state.equals("2")) {
                        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                        intent.putExtra("classify_id", task_id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MyTaskOrderTakeDetailActivity.class);
                        intent.putExtra("classify_id", wBaseRecyclerAdapter.getList().get(position).getTask_id());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why onActionSucc checks refreshLayout
        // and stateView before touching them.
        unbinder.unbind();
    }

    /**
     * Tabs "2", "4" and "5" reload page 1 each time they become visible. Tab "0" does not, and
     * relies on the load in onViewCreated and on pull-to-refresh. With orderId still null, nothing
     * happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (orderId != null && isVisibleToUser && orderId.equals("0")) {
        } else if (orderId != null && isVisibleToUser && orderId.equals("2")) {
            page = 1;
            iTask.getMyTaskTakeList(orderId, String.valueOf(page));
        } else if (orderId != null && isVisibleToUser && orderId.equals("4")) {
            page = 1;
            iTask.getMyTaskTakeList(orderId, String.valueOf(page));
        } else if (orderId != null && isVisibleToUser && orderId.equals("5")) {
            page = 1;
            iTask.getMyTaskTakeList(orderId, String.valueOf(page));
        }
    }

    /**
     * Results are dispatched by action string; actions not listed are left to the base class.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("MY_TASK_TAKE".equals(action)) {
            MyTaskSentResult sentResult = (MyTaskSentResult) result;
            ArrayList<TaskDetailData> data = sentResult.getData();
            // For a non-empty page, the list is shown and the state view hidden. Page 1 replaces
            // the list and notifies the adapter, while later pages are appended with addDatas.
            if (!ListUtil.isEmpty(data)) {
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    stateView.setVisibility(View.GONE);
                }
                if (page == 1) {
                    wBaseRecyclerAdapter.setList(data);
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    wBaseRecyclerAdapter.addDatas(data);
                }
            } else {
                // For an empty result on a later page (for example, page 3 returns nothing), the
                // list stays visible and a toast reports that everything is loaded. On page 1, the
                // empty state is shown instead. Both paths then mark load-more as having no more
                // data.
                if (page != 1) {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (stateView != null) {
                        stateView.setVisibility(View.VISIBLE);
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else if ("MY_TASK_SENT_DELETE".equals(action)) {
            // Delete, cancel and done all reload from page 1, so the list shows the server's state
            // after the change; cancel also shows the server message.
            page = 1;
            iTask.getMyTaskTakeList(orderId, String.valueOf(page));
        } else if ("TASK_TAKE_CANCEL".equals(action)) {

            ToastUtil.longToast(getActivity(), result.getMsg());
            page = 1;
            iTask.getMyTaskTakeList(orderId, String.valueOf(page));

        } else if ("MY_TASK_DONE".equals(action)) {
            page = 1;
            iTask.getMyTaskTakeList(orderId, String.valueOf(page));

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The base class supplies the view; binding it here fills the @BindView fields, and the
        // Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Any PostEvent reloads page 1, whatever it carries.
     */
    public void onEvent(PostEvent postEvent) {
        page = 1;
        iTask.getMyTaskTakeList(orderId, String.valueOf(page));
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // The server's message is shown; a failed load-more steps page back so it is asked again.
        if ("MY_TASK_TAKE".equals(result.getAction()) && page > 1) {
            page--;
        }
        ToastUtil.shortToast(getActivity(), result.getMsg());
    }
}
