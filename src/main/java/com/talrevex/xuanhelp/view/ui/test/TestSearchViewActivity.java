/*
 * Lists saved search history and runs new searches, sending each one to a search screen for one of
 * five categories. Text confirmed by the keyboard's search action or by tvConfirm goes to
 * showWrapPopupwindow, a full-screen popup below the search bar where the user picks a category.
 * doSearch then saves key, type and time through SearchHistoryDB, starts the matching screen with
 * the key as the "classify_id" extra, and reloads the list. Tapping a history row opens the same
 * screen for its stored type without saving again. stateView and tvClean are kept in step with the
 * list: entries hide stateView and show tvClean, and an empty list does the reverse.
 */
package com.talrevex.xuanhelp.view.ui.test;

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
public class TestSearchViewActivity extends BaseActivity {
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
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * Starts with an empty list. onCreate and doSearch fill it from the database, and doClean
     * empties it.
     */
    private WBaseRecyclerAdapter<SearchHistory> mHistoryAdapter;
    /**
     * Created with the activity. Every read, insert and delete of history goes through this one
     * instance.
     */
    private SearchHistoryDB mSearchHistroyDB = new SearchHistoryDB();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the view fields right after super.onCreate, so it relies on them being bound by
        // then.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    IMMUtil.hide(TestSearchViewActivity.this);
                    //这里执行搜索逻辑


                    showWrapPopupwindow(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        //先不获取数据，直接刷新adapter
        mHistoryAdapter = new WBaseRecyclerAdapter<SearchHistory>(mContext, new ArrayList<>(), R.layout.item_search_history_content) {
            @Override
            public void convert(ViewHolder holder, ArrayList<SearchHistory> list, int position) {
                super.convert(holder, list, position);
                // Reads from getList() rather than the list parameter, so a row always reflects
                // the adapter's current list after setList.
                SearchHistory history = getList().get(position);
                RelativeLayout rlHistory = holder.getView(R.id.rl_history);
                TextView tvContent = holder.getView(R.id.tv_conent);
                TextView tvType = holder.getView(R.id.tv_type);
                // A null entry collapses its row to GONE instead of showing empty text.
                if (history != null) {
                    rlHistory.setVisibility(View.VISIBLE);
                    tvContent.setText(history.getKey());
                    String type = history.getType();
                    // Turns the stored type keys into the category labels shown beside each entry.
                    // These are the same five keys that the popup passes to doSearch.
                    if (type.equals("task")) {
                        tvType.setText("任务");
                    } else if (type.equals("goods")) {
                        tvType.setText("商品");
                    } else if (type.equals("shop")) {
                        tvType.setText("店铺");
                    } else if (type.equals("activity")) {
                        tvType.setText("活动");
                    } else if (type.equals("vote")) {
                        tvType.setText("投票");
                    }
                } else {
                    rlHistory.setVisibility(View.GONE);
                }
            }
        };
        // Sets up and shows the empty layout first. The visibility calls below then hide or keep
        // it depending on the loaded list.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
        nlvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        nlvSearchHistory.setAdapter(mHistoryAdapter);
        // First load of saved history. The same load-and-toggle block runs again at the end of
        // doSearch.
        ArrayList<SearchHistory> list = mSearchHistroyDB.selectHistorys();
        if (!ListUtil.isEmpty(list)) {
            stateView.setVisibility(View.GONE);
            mHistoryAdapter.setList(list);
            mHistoryAdapter.notifyDataSetChanged();
            tvClean.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.VISIBLE);
            tvClean.setVisibility(View.GONE);

        }
        // Reopens a past search directly. Unlike doSearch it does not call insertHistory, so the
        // stored rows stay unchanged.
        mHistoryAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //跳转到对应分类的列表界面
                String key = mHistoryAdapter.getList().get(position).getKey();
                // Uses the same type-to-screen mapping as doSearch. For example, a row whose type
                // is "shop" opens SearchStoreActivity with its key.
                String type = mHistoryAdapter.getList().get(position).getType();
                if (type.equals("task")) {
                    Intent intent = new Intent(mContext, SearchTaskActivity.class);
                    intent.putExtra("classify_id", key);
                    startActivity(intent);
                } else if (type.equals("goods")) {
                    Intent intent = new Intent(mContext, SearchPrdActivity.class);
                    intent.putExtra("classify_id", key);
                    startActivity(intent);
                } else if (type.equals("shop")) {
                    Intent intent = new Intent(mContext, SearchStoreActivity.class);
                    intent.putExtra("classify_id", key);
                    startActivity(intent);
                } else if (type.equals("activity")) {
                    Intent intent = new Intent(mContext, SearchActivityActivity.class);
                    intent.putExtra("classify_id", key);
                    startActivity(intent);
                } else if (type.equals("vote")) {
                    Intent intent = new Intent(mContext, SearchVoteActivity.class);
                    intent.putExtra("classify_id", key);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Trimmed text goes to the popup without a check. An empty key is only caught in doSearch,
     * after a category has been tapped.
     */
    @OnClick(R.id.tv_confirm)
    void doClick() {
        IMMUtil.hide(this);
        showWrapPopupwindow(etSearch.getText().toString().trim());
    }

    @OnClick(R.id.search_back)
    void doBack() {
        IMMUtil.hide(this);
        finish();
    }

    //选择搜索类型的弹窗
    private void showWrapPopupwindow(String key) {
        // A fresh popup and view are built on each call. The listeners capture this key and this
        // popupWindow.
        final PopupWindowCompat popupWindow = new PopupWindowCompat(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.ppw_layout, null);
        LinearLayout llShow = popupView.findViewById(R.id.ll_show);
        RelativeLayout rlPrd = popupView.findViewById(R.id.rl_prd);
        RelativeLayout rlTask = popupView.findViewById(R.id.rl_task);
        RelativeLayout rlActivity = popupView.findViewById(R.id.rl_activity);
        RelativeLayout rlVote = popupView.findViewById(R.id.rl_vote);
        RelativeLayout rlStore = popupView.findViewById(R.id.rl_store);
        // Each category row runs doSearch with its own type key and then closes the popup.
        rlPrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(key, "goods");
                popupWindow.dismiss();
            }
        });
        rlTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(key, "task");
                popupWindow.dismiss();
            }
        });
        rlActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(key, "activity");
                popupWindow.dismiss();
            }
        });
        rlVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(key, "vote");
                popupWindow.dismiss();
            }
        });
        rlStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(key, "shop");
                popupWindow.dismiss();
            }
        });
        // Tapping llShow closes the popup without searching.
        llShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // MATCH_PARENT in both directions makes the popup fill the area it drops into below
        // searchBlock.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);// 设置窗口显示的内容界面
        popupWindow.setOutsideTouchable(true);// 设置窗口外可点击
        // Together with the background drawable and outside touchability, this is the usual setup
        // that lets a touch outside, or the back key, dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored under searchBlock so the search bar stays visible above the category list.
        popupWindow.showAsDropDown(searchBlock);

    }

    /**
     * Saves the search and opens its results screen. It is reached only from the popup rows, with
     * one of five type keys.
     */
    protected void doSearch(String key, String type) {
        // An empty key saves nothing and opens nothing. The user only sees the toast in the else
        // branch.
        if (!TextUtils.isEmpty(key)) {
            LogUtil.e("fdasfa", key);
            //        隐藏键盘
            IMMUtil.hide(this);
            // Clears focus after hiding the keyboard so the field does not keep the cursor when
            // the user comes back.
            etSearch.clearFocus();
            //        保存历史搜索记录到数据库
            SearchHistory history = new SearchHistory();
            history.setKey(key);
            history.setType(type);
            // Stores the moment of the search alongside the key and type.
            history.setTime(System.currentTimeMillis());
            // The record is inserted before the new screen starts, so the reload below already
            // includes it.
            mSearchHistroyDB.insertHistory(history);
            //        进行搜索
            if (type.equals("goods")) {
                Intent intent = new Intent(mContext, SearchPrdActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            } else if (type.equals("task")) {
                Intent intent = new Intent(mContext, SearchTaskActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            } else if (type.equals("activity")) {
                Intent intent = new Intent(mContext, SearchActivityActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            } else if (type.equals("vote")) {
                Intent intent = new Intent(mContext, SearchVoteActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            } else if (type.equals("shop")) {
                Intent intent = new Intent(mContext, SearchStoreActivity.class);
                intent.putExtra("classify_id", key);
                startActivity(intent);
            }
            //        刷新历史记录列表
            ArrayList<SearchHistory> list = mSearchHistroyDB.selectHistorys();
            if (!ListUtil.isEmpty(list)) {
                stateView.setVisibility(View.GONE);
                mHistoryAdapter.setList(list);
                mHistoryAdapter.notifyDataSetChanged();
                tvClean.setVisibility(View.VISIBLE);
            } else {
                stateView.setVisibility(View.VISIBLE);
                tvClean.setVisibility(View.GONE);

            }
        } else {
            ToastUtil.shortToast(this, "请输入搜索内容");

        }


    }

    @OnClick(R.id.tv_clean)
    void doClean() {
        // Deletes all stored history, then empties the adapter and switches to the empty view with
        // tvClean hidden.
        mSearchHistroyDB.deletes();
        mHistoryAdapter.setList(new ArrayList<>());
        mHistoryAdapter.notifyDataSetChanged();
        mHistoryAdapter.setList(new ArrayList<>());
        mHistoryAdapter.notifyDataSetChanged();
        tvClean.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
    }

}
