/*
 * Lists users on the block list and lets each one be removed. onCreate requests the list through
 * IIMRongCould and sets up a RecyclerView adapter. Each row shows an avatar and nickname, and its
 * remove button calls removeUserBlack with that row's id. onActionSucc dispatches on the action:
 * "IM_BLACK_LIST" fills or empties the list, while "IM_REMOVE_BLACK" re-requests the list and
 * toasts the returned message. Any failure is shown as a toast.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.BlackData;
import com.talrevex.xuanhelp.model.BlackResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.TitleView;

import java.util.ArrayList;

/**
 * @describe 黑名单
 */

@WLayout(layoutId = R.layout.activity_black_list)
public class BlackListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rl_data)
    RecyclerView rlData;
    @BindView(R.id.stateView)
    StateView stateView;
    IIMRongCould iimRongCould;
    WBaseRecyclerAdapter<BlackData> blackListWBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iimRongCould = mController.getIimRongCould(mContext, this);
        // The reply arrives in onActionSucc under "IM_BLACK_LIST"; until then the adapter set up
        // below is empty.
        iimRongCould.getBlackList();
        blackListWBaseRecyclerAdapter = new WBaseRecyclerAdapter<BlackData>(mContext, new ArrayList(), R.layout.item_black_list) {
            @Override
            public void convert(ViewHolder holder, ArrayList<BlackData> arrayList, int position) {
                super.convert(holder, arrayList, position);
                // Captured per row so the remove click targets the user bound when this row was
                // filled.
                String id = arrayList.get(position).getId();
                String headimg = arrayList.get(position).getHeadimg();
                String nickname = arrayList.get(position).getNickname();
                SimpleDraweeView sdvPic = holder.getView(R.id.sdv_pic);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvRemove = holder.getView(R.id.tv_remove);
                sdvPic.setImageURI(UriUtil.getImage(headimg));
                tvName.setText(nickname);
                tvRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaves the adapter untouched; the row disappears only after the
                        // IM_REMOVE_BLACK reply triggers a fresh getBlackList.
                        iimRongCould.removeUserBlack(id);
                    }
                });
            }
        };
        rlData.setLayoutManager(new LinearLayoutManager(mContext));
        rlData.setAdapter(blackListWBaseRecyclerAdapter);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("IM_BLACK_LIST".equals(action)) {
            ArrayList<BlackData> data = ((BlackResult) result).getData();
            if (!ListUtil.isEmpty(data)) {
                // Hides an empty state left by an earlier empty reply.
                stateView.setVisibility(View.GONE);
                blackListWBaseRecyclerAdapter.setList(data);
                blackListWBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                // An empty result, including one after the last entry was removed, empties the list
                // and shows the empty layout.
                blackListWBaseRecyclerAdapter.setList(new ArrayList<BlackData>());
                blackListWBaseRecyclerAdapter.notifyDataSetChanged();
                // The empty resource is set here, so the empty layout appears only after an empty
                // reply.
                stateView.setEmptyResource(R.layout.view_empty);
                stateView.showEmpty();
                stateView.setVisibility(View.VISIBLE);
            }
        } else if ("IM_REMOVE_BLACK".equals(action)) {
            // Reloading from the server, rather than deleting the row locally, keeps the list
            // matching the server's.
            iimRongCould.getBlackList();
            ToastUtil.shortToast(mContext, result.getMsg());
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // No action check, so a failed list load and a failed removal both show the returned
        // message.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
