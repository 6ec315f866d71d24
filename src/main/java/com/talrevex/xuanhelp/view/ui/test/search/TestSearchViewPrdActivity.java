/*
 * Search screen that keeps a history list and routes a typed keyword to one of five category
 * search screens. A keyword in etSearch is confirmed by the keyboard's search action or by
 * tvConfirm, which opens a full-screen popup below the search bar. Choosing a category row there
 * runs doSearch, which saves a SearchHistory record, launches the matching screen with the
 * keyword, and reloads the list. Tapping a history row relaunches its saved category with its
 * saved keyword, and tvClean deletes the stored history. onCreate, doSearch and doClean each
 * refresh the shared adapter from mSearchHistroyDB, and they keep the empty-state view and tvClean
 * in opposite visibility states.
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
public class TestSearchViewPrdActivity extends BaseActivity {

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
   * Set up in onCreate and given new lists by doSearch and doClean.
   */
  private WBaseRecyclerAdapter<SearchHistory> mHistoryAdapter;
  /**
   * Single store instance used for reads, inserts and deletes of this screen's history for the
   * activity's whole life.
   */
  private SearchHistoryDB mSearchHistroyDB = new SearchHistoryDB();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The bound fields are read right after super.onCreate, so they must already be populated at
    // that point.
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning true consumes it, while any
        // other action returns false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          IMMUtil.hide(TestSearchViewPrdActivity.this);
          // The text is trimmed here, so a keyword of only spaces reaches doSearch as empty and is
          // rejected there.
          String key = v.getText().toString().trim();
          showWrapPopupwindow(key);
          return true;
        } else {
          return false;
        }
      }
    });

    mHistoryAdapter = new WBaseRecyclerAdapter<SearchHistory>(mContext, new ArrayList<SearchHistory>(), R.layout.item_search_history_content) {
      @Override
      public void convert(WBaseRecyclerAdapter.ViewHolder holder, ArrayList<SearchHistory> list, int position) {
        super.convert(holder, list, position);
        SearchHistory bean = getList().get(position);
        RelativeLayout rl_search_histroy = (RelativeLayout) holder.getView(R.id.rl_history);
        TextView tv_content = (TextView) holder.getView(R.id.tv_conent);
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        // A null entry hides the row instead of binding it; a non-null entry shows the keyword,
        // and a category label is set only for the five known type strings.
        if (null != bean) {
          rl_search_histroy.setVisibility(View.VISIBLE);
          tv_content.setText(bean.getKey());
          String type = bean.getType();
          if (type.equals("task")) {
            tv_type.setText("任务");
          } else if (type.equals("goods")) {
            tv_type.setText("商品");
          } else if (type.equals("shop")) {
            tv_type.setText("店铺");
          } else if (type.equals("activity")) {
            tv_type.setText("活动");
          } else if (type.equals("vote")) {
            tv_type.setText("投票");
          }
        } else {
          rl_search_histroy.setVisibility(View.GONE);
        }

      }
    };


    // The empty layout is registered and shown first; the history check below then decides whether
    // the state view stays visible.
    stateView.setEmptyResource(R.layout.view_empty);
    stateView.showEmpty();

    nlvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
    nlvSearchHistory.setAdapter(mHistoryAdapter);
    ArrayList<SearchHistory> searchHistorys = mSearchHistroyDB.selectHistorysPrd();
    // History and empty state are mutually exclusive: with records the list is filled and tvClean
    // shown, with none the empty view shows and tvClean is hidden.
    if (!ListUtil.isEmpty(searchHistorys)) {
      stateView.setVisibility(View.GONE);
      mHistoryAdapter.setList(searchHistorys);
      mHistoryAdapter.notifyDataSetChanged();
      tvClean.setVisibility(View.VISIBLE);
    } else {
      stateView.setVisibility(View.VISIBLE);
      tvClean.setVisibility(View.GONE);
    }
    mHistoryAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onClick(int position) {
        // Routing uses the same type-to-screen mapping as doSearch, passing the saved keyword
        // under the classify_id extra; an unknown type launches nothing.
        String key = mHistoryAdapter.getList().get(position).getKey();
        String type = mHistoryAdapter.getList().get(position).getType();
        if (type.equals("task")) {
          Intent intentTask = new Intent(mContext, SearchTaskActivity.class);
          intentTask.putExtra("classify_id", key);
          startActivity(intentTask);
        } else if (type.equals("goods")) {
          Intent intentPrd = new Intent(mContext, SearchPrdActivity.class);
          intentPrd.putExtra("classify_id", key);
          startActivity(intentPrd);
        } else if (type.equals("shop")) {
          Intent intentStore = new Intent(mContext, SearchStoreActivity.class);
          intentStore.putExtra("classify_id", key);
          startActivity(intentStore);
        } else if (type.equals("activity")) {
          Intent intentActivity = new Intent(mContext, SearchActivityActivity.class);
          intentActivity.putExtra("classify_id", key);
          startActivity(intentActivity);
        } else if (type.equals("vote")) {
          Intent intentAnnouncement = new Intent(mContext, SearchVoteActivity.class);
          intentAnnouncement.putExtra("classify_id", key);
          startActivity(intentAnnouncement);
        }
      }
    });
  }

  @OnClick(R.id.tv_confirm)
  void doClick() {
    // Same path as the keyboard search action: hide the keyboard, trim the text, then ask for a
    // category.
    IMMUtil.hide(this);
    String key = etSearch.getText().toString().trim();
    showWrapPopupwindow(key);
  }

  @OnClick(R.id.search_back)
  void doBack() {
    IMMUtil.hide(this);
    finish();
  }

  /**
   * key is fixed when the popup opens; each of the five category rows runs doSearch with it and
   * its own type string, then dismisses the popup.
   */
  private void showWrapPopupwindow(final String key) {
    final PopupWindowCompat popupWindow = new PopupWindowCompat(this);
    View contentView = LayoutInflater.from(this).inflate(R.layout.ppw_layout_prd, null);
    LinearLayout ll_show = (LinearLayout) contentView.findViewById(R.id.ll_show);
    RelativeLayout rl_prd = (RelativeLayout) contentView.findViewById(R.id.rl_prd);
    RelativeLayout rl_task = (RelativeLayout) contentView.findViewById(R.id.rl_task);
    RelativeLayout rl_activity = (RelativeLayout) contentView.findViewById(R.id.rl_activity);
    RelativeLayout rl_vote = (RelativeLayout) contentView.findViewById(R.id.rl_vote);
    RelativeLayout rl_store = (RelativeLayout) contentView.findViewById(R.id.rl_store);

    // 设置按钮的点击事件
    rl_prd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doSearch(key, "goods");
        popupWindow.dismiss();
      }
    });

    rl_task.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doSearch(key, "task");
        popupWindow.dismiss();
      }
    });

    rl_activity.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doSearch(key, "activity");
        popupWindow.dismiss();
      }
    });

    rl_vote.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doSearch(key, "vote");
        popupWindow.dismiss();
      }
    });

    rl_store.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doSearch(key, "shop");
        popupWindow.dismiss();
      }
    });

    // A tap on ll_show itself dismisses without searching; the row listeners above take taps on
    // the rows.
    ll_show.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });


    // Full-window size with showAsDropDown places the popup under searchBlock and lets it cover
    // the rest of the screen.
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setContentView(contentView);
    /*---设置点击弹出窗口之外的地方关闭弹出窗口---*/
    popupWindow.setOutsideTouchable(true);
    // 设置此参数获得焦点，否则无法点击
    popupWindow.setFocusable(true);
    // On older Android versions a PopupWindow only closes on outside touches or the back key when
    // it has a background, so an empty drawable is set.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.showAsDropDown(searchBlock);

  }

  protected void doSearch(String key, String type) {
    // TextUtils.isEmpty treats null and an empty string alike; both end in the toast branch, so no
    // record is saved and nothing is launched.
    if (!TextUtils.isEmpty(key)) {
      LogUtil.e("fdasfa", key);
      IMMUtil.hide(this);
      etSearch.clearFocus();
      // The record carries the current time in milliseconds alongside keyword and type, and is
      // stored before the next screen starts.
      SearchHistory searchHistory = new SearchHistory();
      searchHistory.setKey(key);
      searchHistory.setType(type);
      searchHistory.setTime(System.currentTimeMillis());
      mSearchHistroyDB.insertHistory(searchHistory);
      if (type.equals("goods")) {
        Intent intentPrd = new Intent(mContext, SearchPrdActivity.class);
        intentPrd.putExtra("classify_id", key);
        startActivity(intentPrd);
      } else if (type.equals("task")) {
        Intent intentTask = new Intent(mContext, SearchTaskActivity.class);
        intentTask.putExtra("classify_id", key);
        startActivity(intentTask);
      } else if (type.equals("activity")) {
        Intent intentActivity = new Intent(mContext, SearchActivityActivity.class);
        intentActivity.putExtra("classify_id", key);
        startActivity(intentActivity);
      } else if (type.equals("vote")) {
        Intent intentAnnouncement = new Intent(mContext, SearchVoteActivity.class);
        intentAnnouncement.putExtra("classify_id", key);
        startActivity(intentAnnouncement);
      } else if (type.equals("shop")) {
        Intent intentAnnouncement = new Intent(mContext, SearchStoreActivity.class);
        intentAnnouncement.putExtra("classify_id", key);
        startActivity(intentAnnouncement);
      }
      // History is reloaded from the store after the launch, so when the user returns the list
      // already includes the new search.
      ArrayList<SearchHistory> searchHistorys = mSearchHistroyDB.selectHistorysPrd();
      if (!ListUtil.isEmpty(searchHistorys)) {
        stateView.setVisibility(View.GONE);
        mHistoryAdapter.setList(searchHistorys);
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
    // The stored history is deleted first; the adapter is then given an empty list so the rows
    // disappear without a reload.
    mSearchHistroyDB.deletesPrd();
    mHistoryAdapter.setList(new ArrayList<SearchHistory>());
    mHistoryAdapter.notifyDataSetChanged();
    mHistoryAdapter.setList(new ArrayList<SearchHistory>());
    mHistoryAdapter.notifyDataSetChanged();
    // With no history left, tvClean is hidden and the empty state view shown, matching the empty
    // branch in onCreate.
    tvClean.setVisibility(View.GONE);
    stateView.setVisibility(View.VISIBLE);
  }
}
