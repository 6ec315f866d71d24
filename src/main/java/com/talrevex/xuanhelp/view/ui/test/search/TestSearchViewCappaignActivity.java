/*
 * Shows stored search history with a type label for each entry, runs new searches and opens a
 * result screen chosen by type. onCreate hooks the keyboard search action, builds the list
 * adapter, loads history from SearchHistoryDB and switches between the list and an empty-state
 * view. doSearch is the shared path for the keyboard action and the confirm button. It records the
 * key, type and time, opens the screen for that type with the key as the "classify_id" extra, and
 * reloads the history. Tapping a history row reopens its screen directly, and the clean button
 * deletes the stored history.
 */
package com.talrevex.xuanhelp.view.ui.test.search;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.data.SearchHistory;
import com.talrevex.xuanhelp.data.data.SearchHistoryDB;
import com.talrevex.xuanhelp.util.IMMUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.ui.common.search.SearchActivityActivity;
import com.talrevex.xuanhelp.view.ui.common.search.SearchPrdActivity;
import com.talrevex.xuanhelp.view.ui.common.search.SearchStoreActivity;
import com.talrevex.xuanhelp.view.ui.common.search.SearchTaskActivity;
import com.talrevex.xuanhelp.view.ui.common.search.SearchVoteActivity;

import java.util.ArrayList;

@WLayout(layoutId = R.layout.activity_search_history)
public class TestSearchViewCappaignActivity extends BaseActivity {

    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.search_block)
    RelativeLayout searchBlock;
    @BindView(R.id.nlv_search_history)
    RecyclerView nlvSearchHistory;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.tv_clean)
    TextView tvClean;


    /**
     * Created with the activity and used for every history read, insert and delete on this screen.
     */
    private SearchHistoryDB mSearchHistroyDB = new SearchHistoryDB();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the bound views being set once super.onCreate returns, since etSearch is used
        // right after it.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    IMMUtil.hide(TestSearchViewCappaignActivity.this);
                    // The text is trimmed so a key of only spaces reaches doSearch as empty and is
                    // rejected there. This screen always searches with type "activity".
                    doSearch(v.getText().toString().trim(), "activity");
                    return true;
                }
                return false;
            }
        });
        // Starts with an empty list. The stored history is set below, after the adapter is
        // attached.
        mHistoryAdapter = new WBaseRecyclerAdapter<SearchHistory>(mContext, new ArrayList<SearchHistory>(),R.layout.item_search_history_content){
            @Override
            public void convert(ViewHolder holder, ArrayList<SearchHistory> list, int pos) {
                super.convert(holder, list, pos);
                // Reads from the adapter's current list rather than the list argument, so each row
                // reflects the latest setList.
                SearchHistory item = getList().get(pos);
                RelativeLayout rlHistory = holder.getView(R.id.rl_history);
                TextView tvContent = holder.getView(R.id.tv_conent);

                TextView tvType = holder.getView(R.id.tv_type);
                // A null entry hides its row instead of showing blank text.
                if(item != null){
                    rlHistory.setVisibility(View.VISIBLE);
                    tvContent.setText(item.getKey());
                    String type = item.getType();
                    // Maps the stored type to its label; for example, "goods" shows 商品. A type
                    // outside these five leaves the label text unchanged.
                    if(type.equals("task")){
                        tvType.setText("任务");
                    }else if(type.equals("goods")){
                        tvType.setText("商品");
                    }else if(type.equals("shop")){
                        tvType.setText("店铺");
                    }else if(type.equals("activity")){
                        tvType.setText("活动");
                    }else if(type.equals("vote")){
                        tvType.setText("投票");
                    }
                }else{
                    rlHistory.setVisibility(View.GONE);
                }


            }
        };
        // The empty layout is shown first, and its visibility is then set from whether any history
        // exists.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
        nlvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        nlvSearchHistory.setAdapter(mHistoryAdapter);

        // The same query runs again in doSearch after each insert, so both places show the same
        // set of entries.
        ArrayList<SearchHistory> list = mSearchHistroyDB.selectHistorysActiivty();

        // Non-empty history hides the empty view and shows the clean button, and empty history
        // does the opposite.
        if(!ListUtil.isEmpty(list)){
            stateView.setVisibility(View.GONE);
            mHistoryAdapter.setList(list);
            mHistoryAdapter.notifyDataSetChanged();
            tvClean.setVisibility(View.VISIBLE);
        }else{
            stateView.setVisibility(View.VISIBLE);
            tvClean.setVisibility(View.GONE);
        }
        // A row tap opens the screen for the entry's type with its key as "classify_id". Unlike
        // doSearch, it writes no new history entry.
        mHistoryAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                    String key = mHistoryAdapter.getList().get(position).getKey();
                    String type = mHistoryAdapter.getList().get(position).getType();
                    if(type.equals("task")){
                        Intent intent = new Intent(mContext, SearchTaskActivity.class);
                        intent.putExtra("classify_id", key);
                        startActivity(intent);
                    }else if(type.equals("goods")){
                        Intent intent = new Intent(mContext, SearchPrdActivity.class);
                        intent.putExtra("classify_id", key);
                        startActivity(intent);
                    }else if(type.equals("shop")){
                        Intent intent = new Intent(mContext, SearchStoreActivity.class);
                        intent.putExtra("classify_id", key);
                        startActivity(intent);
                    }else if(type.equals("activity")){
                        Intent intent = new Intent(mContext, SearchActivityActivity.class);
                        intent.putExtra("classify_id", key);
                        startActivity(intent);
                    }else if(type.equals("vote")){
                        Intent intent = new Intent(mContext, SearchVoteActivity.class);
                        intent.putExtra("classify_id", key);
                        startActivity(intent);
                    }
            }
        });
    }

    /**
     * Assigned in onCreate. doSearch and doClean both use it, so they depend on onCreate having
     * run first.
     */
    private WBaseRecyclerAdapter<SearchHistory> mHistoryAdapter;

    @OnClick(R.id.tv_confirm)
    void doClick() {
        IMMUtil.hide(this);
        doSearch(etSearch.getText().toString().trim(), "activity");
    }

    @OnClick(R.id.search_back)
    void doBack(){
        IMMUtil.hide(this);
        finish();
    }

    private void showWrapPopupwindow(final String key) {
        View popView = LayoutInflater.from(this).inflate(R.layout.ppw_layout,null);
        LinearLayout llShow = (LinearLayout) popView.findViewById(R.id.ll_show);
        RelativeLayout rlPrd = (RelativeLayout) popView.findViewById(R.id.rl_prd);
        RelativeLayout rlTask = (RelativeLayout) popView.findViewById(R.id.rl_task);
        RelativeLayout rlActivity = (RelativeLayout) popView.findViewById(R.id.rl_activity);
        RelativeLayout rlVote = (RelativeLayout) popView.findViewById(R.id.rl_vote);
        RelativeLayout rlStore = (RelativeLayout) popView.findViewById(R.id.rl_store);

        final PopupWindowCompat popupWindow = new PopupWindowCompat(this);
        rlPrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch(key, "goods");
                popupWindow.dismiss();
            }
        });
        rlTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch(key, "task");
                popupWindow.dismiss();
            }
        });
        rlActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch(key, "activity");

                popupWindow.dismiss();
            }
        });
        rlVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch(key, "vote");


                popupWindow.dismiss();
            }
        });
        rlStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearch(key, "shop");
                popupWindow.dismiss();
            }
        });
        llShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置好参数之后再show

        popupWindow.setContentView(popView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(searchBlock);
    }

    protected void doSearch(final String key, final String type) {
        // An empty key only shows a prompt and stores nothing.
        if (!TextUtils.isEmpty(key)) {
            LogUtil.e("fdasfa",key);
            IMMUtil.hide(this);
            etSearch.clearFocus();

            // The entry is written before the result screen opens, and its timestamp is the
            // current time in milliseconds.
            SearchHistory hisObj = new SearchHistory();
            hisObj.setKey(key);
            hisObj.setType(type);
            hisObj.setTime(System.currentTimeMillis());
            mSearchHistroyDB.insertHistory(hisObj);
            // The type picks the target screen. For example, key "shoes" with type "activity"
            // opens SearchActivityActivity with classify_id "shoes". An unknown type is still
            // stored but opens nothing.
            if (type.equals("goods")) {
                Intent intent = new Intent(mContext, SearchPrdActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            }else if(type.equals("task")){
                Intent intent = new Intent(mContext, SearchTaskActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            }else if (type.equals("activity")){
                Intent intent = new Intent(mContext, SearchActivityActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            }else if (type.equals("vote")){
                Intent intent = new Intent(mContext, SearchVoteActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            }else if (type.equals("shop")){
                Intent intent = new Intent(mContext, SearchStoreActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            }

            // History is reloaded after the insert so the list includes the new entry when the
            // user comes back to this screen.
            ArrayList<SearchHistory> list = mSearchHistroyDB.selectHistorysActiivty();
            if(!ListUtil.isEmpty(list)){
                stateView.setVisibility(View.GONE);
                mHistoryAdapter.setList(list);
                mHistoryAdapter.notifyDataSetChanged();
                tvClean.setVisibility(View.VISIBLE);
            }else{
                stateView.setVisibility(View.VISIBLE);
                tvClean.setVisibility(View.GONE);

            }


        } else {
            ToastUtil.shortToast(this, "请输入搜索内容");
        }
    }



    @OnClick(R.id.tv_clean)
    void doClean(){
        // Deletes the stored entries first, then empties the adapter and shows the empty view so
        // the screen matches the store.
        mSearchHistroyDB.deletesActivity();
        mHistoryAdapter.setList(new ArrayList<SearchHistory>());
        mHistoryAdapter.notifyDataSetChanged();
        mHistoryAdapter.setList(new ArrayList<SearchHistory>());
        mHistoryAdapter.notifyDataSetChanged();
        tvClean.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);

    }
}
