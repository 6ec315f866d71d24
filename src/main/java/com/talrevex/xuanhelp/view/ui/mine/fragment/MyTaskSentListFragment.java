/*
 * Shows one tab of the user's sent tasks as a paged, pull-to-refresh list, and runs the per-row
 * actions for that tab, including a payment flow. The tab code from the "classify_id" argument is
 * sent with every list request and also decides which of three action buttons each row shows and
 * what they do. Requests go out through iTask and iCommon, and their replies come back by action
 * name to onActionSucc or onActionFail, which update the adapter, the page counter and the empty
 * view. Payment is a chain: fetch the order's payment details, pick a channel in a dialog, request
 * payment parameters, then hand them to PayUtil, whose success callbacks reload page 1.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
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
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.task.MyTaskSentResult;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.model.task.entity.TaskDetailData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.ITask;
import com.talrevex.xuanhelp.view.dialog.CircleDeleteDialog;
import com.talrevex.xuanhelp.view.dialog.OrderCancelDialog;
import com.talrevex.xuanhelp.view.dialog.OrderConfirmDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskCommentDetailActiivty;
import com.talrevex.xuanhelp.view.ui.community.TaskSentDetailModifyActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderDetailActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.fragment_campaign_list)
public class MyTaskSentListFragment extends BaseFragment {

    @BindView(R.id.rv_fav_prd)
    RecyclerView rvFavPrd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    StateView stateView;

    Unbinder unbinder;
    /**
     * 1-based page of the last list request. Load-more raises it before sending, and onActionFail
     * lowers it again when that request fails, so a failed load-more asks for the same page next
     * time.
     */
    int page = 1;

    ITask iTask;
    ICommon iCommon;
    /**
     * Tab code read from the "classify_id" argument. Row binding and every button click call
     * equals on it, so it must be set before the first row is bound.
     */
    String orderId;
    WBaseRecyclerAdapter<TaskDetailData> wBaseRecyclerAdapter;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private SelectPopupWindow menuWindow;
    private PayUtil mPayUtil;
    /**
     * The amount, balance and channel list from the last payment-details reply are kept here so
     * that cancelling the password popup can reopen the channel dialog with the same values.
     */
    String payMoney;
    String myMoney;
    ArrayList<String> list;
    /**
     * Records the channel the user picked. Balance and Alipay both reply with the same PAY_WAY_GET
     * action, so this field is the only way onActionSucc and onActionFail can tell them apart. It
     * starts empty, so a reply that arrives before any choice matches no branch.
     */
    String payWayCode = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields. The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both controllers get this fragment as the receiver of their results, which is why
        // replies arrive in onActionSucc and onActionFail.
        iTask = mController.getiTask(getActivity(), this);
        iCommon = mController.getiCommen(getActivity(), this);
        // The adapter has to exist before setAdapter is called below, and before any reply reaches
        // onActionSucc.
        initAdapter();

        if(getArguments() != null){
            orderId = getArguments().getString("classify_id");
        }

        rvFavPrd.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFavPrd.setAdapter(wBaseRecyclerAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 加载完成
                refreshlayout.finishRefresh(1500);
                // Resetting to 1 makes onActionSucc replace the list instead of appending to it.
                page = 1;
                iTask.getMyTaskSent(orderId, String.valueOf(page));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // 加载完成
                refreshlayout.finishLoadMore(1500);
                // For example, with page at 2 a load-more asks for page 3. If that request fails,
                // onActionFail sets page back to 2.
                page ++;
                iTask.getMyTaskSent(orderId, String.valueOf(page));
            }
        });

        page = 1;
        // Initial load. Its reply also hides the loading indicator shown at the end of this
        // method.
        iTask.getMyTaskSent(orderId, String.valueOf(page));

        stateView.setEmptyResource(R.layout.view_empty);
        // The empty view stays up until the first non-empty list reply hides it.
        stateView.showEmpty();

        mPayUtil = new PayUtil(getActivity());
        // Both success callbacks reload page 1 so the list reflects the payment. Failure callbacks
        // do nothing.
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                page = 1;
                iTask.getMyTaskSent(orderId, String.valueOf(page));
                ToastUtil.longToast(getContext(), "支付成功");
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpaySucc() {
                page = 1;
                iTask.getMyTaskSent(orderId, String.valueOf(page));
                ToastUtil.longToast(getContext(), "支付成功");
            }

            @Override
            public void onWxpayFail() {

            }
        });
        // Paired with unregistPay in onDestroy.
        mPayUtil.registPay();

        // Hidden again at the end of onActionSucc or onActionFail, whatever the action.
        LoadingUtil.show(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pay listener registered in onViewCreated.
        mPayUtil.unregistPay();
    }


    private void initAdapter(){
        // Starts with an empty list. Rows arrive later through setList or addDatas.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<TaskDetailData>(getActivity(), new ArrayList<TaskDetailData>(), R.layout.item_task_sent) {
            @Override
            public void convert(ViewHolder holder, final ArrayList<TaskDetailData> list, final int position) {
                super.convert(holder, list, position);
                // These values are captured as final so the click listeners created below can use
                // them.
                final TaskDetailData data = list.get(position);
                final String type_id = data.getType_id();
                String task_title = data.getTask_title();
                String start_time = data.getStart_time();
                String end_time = data.getEnd_time();
                String task_price = data.getTask_price();
                final String id = data.getId();
                String phone = data.getPhone();
                final String user_id = data.getUser_id();
                final String nickname = data.getNickname();

                SimpleDraweeView sdv_pic = holder.getView(R.id.sdv_pic);
                TextView tv_address = holder.getView(R.id.tv_address);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_price = holder.getView(R.id.tv_price);
                final TextView tv_info1 = holder.getView(R.id.tv_info_1);
                final TextView tv_info2 = holder.getView(R.id.tv_info_2);
                final TextView tv_info3 = holder.getView(R.id.tv_info_3);

                // The buttons per tab are: "0" pay, edit, cancel; "2" delete, edit; "4" contact,
                // confirm done, complain; "5" view comment and complain. Each branch sets
                // visibility on all three views because holders are recycled and could otherwise
                // keep another row's state.
                if(orderId.equals("0")){
                    tv_info1.setVisibility(View.VISIBLE);
                    tv_info2.setVisibility(View.VISIBLE);
                    tv_info3.setVisibility(View.VISIBLE);
                    tv_info1.setText("去支付");
                    tv_info2.setText("编辑");
                    tv_info3.setText("取消订单");
                } else if(orderId.equals("2")){
                    tv_info1.setVisibility(View.VISIBLE);
                    tv_info2.setVisibility(View.VISIBLE);
                    tv_info3.setVisibility(View.GONE);
                    tv_info1.setText("删除订单");
                    tv_info2.setText("编辑");
                }else if(orderId.equals("4")){
                    tv_info1.setText("联系他");
                    tv_info2.setText("确认完成");
                    tv_info3.setText("申诉");
                    tv_info1.setVisibility(View.VISIBLE);
                    tv_info2.setVisibility(View.VISIBLE);
                    tv_info3.setVisibility(View.VISIBLE);
                } else if(orderId.equals("5")){
                    tv_info1.setText("查看评价");
                    tv_info3.setText("申诉");
                    tv_info1.setVisibility(View.VISIBLE);
                    tv_info2.setVisibility(View.GONE);
                    tv_info3.setVisibility(View.VISIBLE);
                }
                tv_price.setText(task_price+"/次");
                // start_time and end_time must be numeric strings holding epoch values, since
                // Long.parseLong throws on anything else, including null.
                tv_time.setText(CalendarUtil.formatDate(Long.parseLong(start_time))+"到"+CalendarUtil.formatDate(Long.parseLong(end_time)));
                tv_address.setText(task_title);

                LinearLayout ll_show = holder.getView(R.id.ll_show);
                // The header block shows only above the first row. The other rows reset it to GONE
                // because recycled holders may still show it.
                if(position == 0){
                    ll_show.setVisibility(View.VISIBLE);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

                // Icons exist only for type ids "1" to "6". Any other value leaves whatever image
                // the recycled view already had.
                if(type_id.equals("1")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_shop);
                } else if(type_id.equals("2")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_repair);
                } else if(type_id.equals("3")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_delivery);
                } else if(type_id.equals("4")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_edu);
                } else if(type_id.equals("5")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_jianzhi);
                } else if(type_id.equals("6")){
                    sdv_pic.setImageResource(R.mipmap.icon_task_list_others);
                }

                tv_info1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("fdsafdasfasd", orderId+"--");
                        if(orderId.equals("0")){//去支付
                            LogUtil.e("fdsafdsafasdfsa", id+"--");
                            // Fetches the order's payment details. The MY_TASK_PAY_GET_ORDER reply
                            // opens the channel dialog in onActionSucc.
                            iTask.getWaitPayGetOrder(id);
                        } else if(orderId.equals("2")){//删除订单
                            // Deletes only after the user confirms in the dialog. The
                            // MY_TASK_SENT_DELETE reply reloads page 1.
                            CircleDeleteDialog dialog = new CircleDeleteDialog(getActivity());
                            dialog.setCartDeleteListener(new CircleDeleteDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    iTask.getMyTaskSentDelete(id);
                                }
                            });
                            dialog.showDialog(llMain);
                        } else if(orderId.equals("4")){//联系他
                            // Opens a private chat keyed by the task owner's user id, with the
                            // nickname as the title.
                            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, user_id, nickname);

                        } else if(orderId.equals("5")){//查看评价
                            Intent intent = new Intent(getActivity(), TaskCommentDetailActiivty.class);
                            intent.putExtra("classify_id", data.getId());
                            getActivity().startActivity(intent);
                        }
                    }
                });

                tv_info2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("fdsafdasfasd2", orderId+"--");
                        // Both edit branches open the same screen with request code 100. Only tab
                        // "0" adds address_flag "1". On return, onActivityResult decides whether
                        // to reload.
                        if(orderId.equals("0")){//编辑
                            Intent intent = new Intent(getActivity(), TaskSentDetailModifyActivity.class);
                            intent.putExtra("classify_id", id);
                            intent.putExtra("address_flag", "1");
                            startActivityForResult(intent, 100);
                        } else if(orderId.equals("2")){//编辑
                            Intent intent = new Intent(getActivity(), TaskSentDetailModifyActivity.class);
                            intent.putExtra("classify_id", id);
                            startActivityForResult(intent, 100);
                        }else if(orderId.equals("4")){//确认完成
                            // After the user confirms, the MY_TASK_DONE reply reloads page 1.
                            OrderConfirmDialog dialog = new OrderConfirmDialog(getActivity());
                            dialog.setCartDeleteListener(new OrderConfirmDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    iTask.getMyTaskDone(id);
                                }
                            });
                            dialog.showDialog(llMain);
                        } else if(orderId.equals("5")){//删除订单
                            iTask.getMyTaskSentDelete(id);
                        }
                    }
                });

                tv_info3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(orderId.equals("0")){//取消订单
                            OrderCancelDialog dialog = new OrderCancelDialog(getActivity());
                            dialog.setCartDeleteListener(new OrderCancelDialog.OnCartDeleteListener() {
                                @Override
                                public void onDelete() {
                                    // The row is removed locally right away, without waiting for a
                                    // reply. onActionSucc has no branch for the cancel reply, so
                                    // this removal is what updates the list.
                                    iTask.getWaitPayCancel(id);
                                    wBaseRecyclerAdapter.getList().remove(position);
                                    wBaseRecyclerAdapter.notifyDataSetChanged();
                                }
                            });
                            dialog.showDialog(llMain);
                        } else if(orderId.equals("4") || orderId.equals("5")){//申诉
                            // The complaint screen gets the task id and the category "task".
                            Intent intent = new Intent(getActivity(), ComplainMainActivity.class);
                            intent.putExtra("classify_id", id);
                            intent.putExtra("classify_name", "task");
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        // A row tap opens the order detail with request code 101, and onActivityResult reloads
        // when that screen returns.
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), MyTaskOrderDetailActivity.class);
                intent.putExtra("classify_id", wBaseRecyclerAdapter.getList().get(position).getId());
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // A list reply either fills the adapter or, when the page is empty, switches between the
        // list and the empty view.
        if ("MY_TASK_SENT".equals(action)) {
            MyTaskSentResult myTaskSentResult = (MyTaskSentResult) result;
            ArrayList<TaskDetailData> taskDetailDatas = myTaskSentResult.getData();
            if (!ListUtil.isEmpty(taskDetailDatas)){
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    stateView.setVisibility(View.GONE);
                }
                // Page 1 replaces the adapter contents. Later pages are appended.
                if(page == 1){
                    wBaseRecyclerAdapter.setList(taskDetailDatas);
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    wBaseRecyclerAdapter.addDatas(taskDetailDatas);
                }
            } else {
                // An empty first page hides the list and shows the empty view. An empty later page
                // keeps the existing rows and shows the "all loaded" toast. In both cases
                // load-more is marked as having no more data, and page stays at the empty page's
                // number.
                if(page == 1){
                    if(refreshLayout != null){
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if(stateView != null){
                        stateView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(refreshLayout != null){
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    if(stateView != null){
                        stateView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getActivity(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                }

                if(refreshLayout != null){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else if ("MY_TASK_SENT_DELETE".equals(action)) {
            page = 1;
            iTask.getMyTaskSent(orderId, String.valueOf(page));
        } else if ("MY_TASK_DONE".equals(action)) {
            page = 1;
            iTask.getMyTaskSent(orderId, String.valueOf(page));
        } else if ("MY_TASK_PAY_GET_ORDER".equals(action)) {
            // Hidden here because the channel dialog comes next.
            LoadingUtil.hide();
            TaskSentDetailResult taskSentDetailResult = (TaskSentDetailResult) result;
            PayDetailData payDetailData = taskSentDetailResult.getData();
            final String pwdPayCode = payDetailData.getPwd();
            // This local name hides the tab-code field inside this branch. Here it is the order
            // number passed to the payment calls.
            final String orderId = payDetailData.getOrder_no();
            payMoney = payDetailData.getAmount();
            myMoney = payDetailData.getBalance();
            list = payDetailData.getChannel();
            // Puts "left" first in the list as the balance option. It is also the code the dialog
            // reports back when balance is chosen.
            list.add(0, "left");
            final PayWayChoiceDialog payWayChoiceDialog = new PayWayChoiceDialog(getActivity());
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String payCode, final String money) {
                    // Paying from balance requires the pwd flag to be exactly "true". Otherwise
                    // the user is sent to the account security screen to set a payment password.
                    if(payCode.equals("left")){
                        if(!pwdPayCode.equals("true")){
                            ToastUtil.longToast(getActivity(), "请先设置支付密码");
                            Intent intent = new Intent(getActivity(), MyAccountSafeActivity.class);
                            startActivity(intent);
                        } else {
                            payWayCode = "left";
                            menuWindow = new SelectPopupWindow(getActivity(), new SelectPopupWindow.OnPopWindowClickListener() {
                                @Override
                                public void onPopWindowClickListener(String str, boolean isWhat) {
                                    if(isWhat == true){
                                        // The entered password is sent only as its MD5 digest. The
                                        // reply comes back as PAY_WAY_GET with payWayCode set to
                                        // "left".
                                        iCommon.getPayWay(money, "balance", "task", orderId, MD5.digest(str));
                                    } else if(str.equals("cancel")){
                                        // Cancelling the password entry reopens the channel dialog
                                        // using the stored amount, balance and list.
                                        payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
                                    }
                                }
                            });
                            menuWindow.setTitle("请输入支付密码");
                            Rect rect = new Rect();
                            getActivity().getWindow().getDecorView()
                                    .getWindowVisibleDisplayFrame(rect);
                            // 窗口高度减去可见区域底部，使弹窗位于软键盘之上
                            int statusBarHeight = getActivity().getWindow().getDecorView().getHeight();
                            menuWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                                    Gravity.BOTTOM, 0, statusBarHeight - rect.bottom);
                        }
                    } else if(payCode.equals("alipay")){
                        payWayCode = "alipay";
                        // The Alipay reply also comes back as PAY_WAY_GET and is routed by
                        // payWayCode.
                        iCommon.getPayWay(money, "alipay", "task", orderId, "");
                    } else if(payCode.equals("weixin")){
                        payWayCode = "weixin";
                        // WeChat uses its own call, and its reply arrives as PAY_WAY_GET_WECHAT.
                        iCommon.getPayWayWechat(money, "weixin", "task", orderId, "");
                    } else if(payCode.equals("cancel")){
                        payWayChoiceDialog.cancel();
                    }
                }
            });
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        } else if("PAY_WAY_GET".equals(action)){
            Log.e("dfasfdasfas", payWayCode + "--");
            if(payWayCode.equals("alipay")){
                AlipayResult alipayResult = (AlipayResult) result;
                AlipayResult.DataBean dataBean = alipayResult.getData();
                String pay = dataBean.getPay();
                // The Alipay outcome comes back through the PayUtil listener, where onAlipaySucc
                // reloads page 1.
                mPayUtil.doAlipay(pay);
            } else if(payWayCode.equals("left")){
                // A balance payment is complete once this reply arrives, so the list is reloaded
                // at once.
                page = 1;
                iTask.getMyTaskSent(orderId, String.valueOf(page));
                ToastUtil.shortToast(getActivity(), "支付成功");
            } else if(payWayCode.equals("weixin")){

            }

        } else if("PAY_WAY_GET_WECHAT".equals(action)){
            WechatPayResult wechatPayResult = (WechatPayResult) result;
            WXPayInfo wxPayInfo = wechatPayResult.getData().getPay();
            // The outcome comes back through onWxpaySucc in the PayUtil listener.
            mPayUtil.doWxpay(wxPayInfo);
        }
        // Runs for every action, including those handled by no branch above.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Undoes the increment from a failed load-more. For example, page 3 fails, page returns to
        // 2, and the next load-more asks for 3 again.
        if("MY_TASK_SENT".equals(result.getAction()) && page > 1){
            page--;
        }
        if("PAY_WAY_GET".equals(result.getAction())){
            // For a balance payment, a failed PAY_WAY_GET is reported to the user as a wrong
            // password.
            if(payWayCode.equals("left")){
                ToastUtil.shortToast(getActivity(), "密码不正确");
            } else if(payWayCode.equals("weixin")){

            }
        }
        LoadingUtil.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads page 1 for tabs "2", "4" and "5", but not for "0". orderId is
        // assigned in onViewCreated only after iTask, so the null check also skips calls made
        // before that point.
        if(orderId != null && isVisibleToUser && orderId.equals("0")){

        } else if(orderId != null && isVisibleToUser && orderId.equals("2")){
            page = 1;
            iTask.getMyTaskSent(orderId, String.valueOf(page));
        } else if(orderId != null && isVisibleToUser && orderId.equals("4")){
            page = 1;
            iTask.getMyTaskSent(orderId, String.valueOf(page));
        }else if(orderId != null && isVisibleToUser && orderId.equals("5")){
            page = 1;
            iTask.getMyTaskSent(orderId, String.valueOf(page));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 when the returning screen reports result code 100, or when the order
        // detail opened with request code 101 comes back.
        if(resultCode == 100){
            page = 1;
            iTask.getMyTaskSent(orderId, String.valueOf(page));
        } else if(requestCode == 101){
            page = 1;
            iTask.getMyTaskSent(orderId, String.valueOf(page));
        }
    }

    /**
     * Any delivered PostEvent reloads page 1, whatever the event contains.
     */
    public void onEvent(PostEvent postEvent) {
        page = 1;
        iTask.getMyTaskSent(orderId, String.valueOf(page));
    }
}
