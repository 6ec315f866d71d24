/*
 * Lets the user type a search keyword and shows their past "vote" searches, loaded from
 * SearchHistoryDB through selectHistorysVote into a RecyclerView. Two actions start a search: the
 * keyboard's search action and the confirm button. Both call doSearch with type "vote". doSearch
 * saves the key, type and time as a history entry, opens the results screen for that type with the
 * key as the "classify_id" extra, and reloads the list. Tapping a history row opens the screen for
 * that row's stored type. The clean button deletes the vote history. Whenever the list is reloaded
 * or cleared, stateView and tvClean swap visibility depending on whether any entries remain.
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
public class TestSearchViewVoteActivity extends BaseActivity {
	@BindView(R.id.search_back) ImageView searchBack;
	@BindView(R.id.et_search) EditText etSearch;
	@BindView(R.id.tv_confirm) TextView tvConfirm;
	@BindView(R.id.search_block) RelativeLayout searchBlock;
	@BindView(R.id.nlv_search_history) RecyclerView nlvSearchHistory;
	@BindView(R.id.tv_clean) TextView tvClean;
	@BindView(R.id.stateView)StateView stateView;
	
	/**
	 * One history store serves the whole screen: it is read in onCreate, written and re-read in
	 * doSearch, and cleared in doClean.
	 */
	private SearchHistoryDB mSearchHistroyDB = new SearchHistoryDB();
	/**
	 * Starts with an empty list, and each reload replaces that list wholesale through setList.
	 */
	private WBaseRecyclerAdapter<SearchHistory> mHistoryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before the listener and adapter setup below, because that setup touches the
		// bound fields.
		super.onCreate(savedInstanceState);

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is consumed; returning false for any other
				// action leaves the EditText to handle it as usual.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					IMMUtil.hide(TestSearchViewVoteActivity. this);
					// The text is trimmed, so input of only spaces arrives empty and doSearch
					// shows the "enter search content" toast instead of searching.
					doSearch(v.getText().toString().trim(),"vote" );
					return true ;
				}
				return false ;
			}
		});
        mHistoryAdapter = new WBaseRecyclerAdapter<SearchHistory>(mContext, new ArrayList<SearchHistory>(), R.layout.item_search_history_content) {
    		
    		@Override
    		public void convert(ViewHolder holder, ArrayList<SearchHistory> list, int position) {
    			super.convert(holder, list, position);
    			// Reads the row from the adapter's current list, not from the list parameter.
    			SearchHistory history = getList().get(position);
    			RelativeLayout rlHistory = (RelativeLayout) holder.getView(R.id.rl_history);
    			TextView tvContent = (TextView) holder.getView(R.id.tv_conent);
    			TextView tvType = (TextView) holder.getView(R.id.tv_type);
    			// A null entry collapses its row to GONE instead of showing blank text.
    			if(history != null){
    				rlHistory.setVisibility(View.VISIBLE);
    				tvContent.setText(history.getKey());
    				String type = history.getType();
    				// Maps the stored type code to a Chinese label; for example "vote" shows 投票
    				// and "goods" shows 商品.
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
    	
        // The empty view is set up and shown first; the check below then hides it once the
        // database returns entries.
        stateView.setEmptyResource(R.layout.view_empty);
        stateView.showEmpty();
    	nlvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
    	nlvSearchHistory.setAdapter(mHistoryAdapter);
    	ArrayList<SearchHistory> list = mSearchHistroyDB.selectHistorysVote();
    	// With entries, the list is shown and the clean button appears; otherwise the empty view
    	// stays and the clean button is hidden.
    	if (!ListUtil.isEmpty(list)) {
    		stateView.setVisibility(View.GONE);
    		mHistoryAdapter.setList(list);
        	mHistoryAdapter.notifyDataSetChanged();
        	tvClean.setVisibility(View.VISIBLE);
		}else{
			stateView.setVisibility(View.VISIBLE);
			tvClean.setVisibility(View.GONE);
		}
    	// A row tap reuses the saved key and type and opens the matching screen directly. Unlike
    	// doSearch, it writes no new history entry and does not reload the list.
    	mHistoryAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
    		
    		@Override
    		public void onClick(int position) {
    			String key = mHistoryAdapter.getList().get(position).getKey();
    			String type = mHistoryAdapter.getList().get(position).getType();
    			
    			// Uses the same type-to-screen mapping as doSearch; a type matching none of the
    			// five branches opens nothing.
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

	@OnClick(R.id.tv_confirm)
	void doClick(){
		IMMUtil.hide(this);
		doSearch(etSearch.getText().toString().trim(), "vote");
	}

	@OnClick(R.id.search_back)
	void doBack(){
		IMMUtil.hide(this);
		finish();
	}

	/**
	 * Builds a full-screen popup that offers five categories for one key. Each category row runs
	 * doSearch with its own type ("goods", "task", "activity", "vote", "shop") and then dismisses
	 * the popup. A tap on ll_show only dismisses it.
	 */
	private void showWrapPopupwindow(final String key) {

		final PopupWindowCompat popupWindow = new PopupWindowCompat(this);
		View contentView = LayoutInflater.from(this).inflate(R.layout.ppw_layout, null);
		LinearLayout showLayout=(LinearLayout)contentView.findViewById(R.id.ll_show);
		RelativeLayout prdLayout = (RelativeLayout) contentView.findViewById(R.id.rl_prd);
		RelativeLayout taskLayout= (RelativeLayout) contentView.findViewById(R.id.rl_task);
		RelativeLayout activityLayout = (RelativeLayout) contentView.findViewById(R.id.rl_activity);
		RelativeLayout voteLayout = (RelativeLayout) contentView.findViewById(R.id.rl_vote);
		RelativeLayout storeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_store);
		prdLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSearch(key, "goods");
				popupWindow.dismiss();
			}
		});
		taskLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSearch(key, "task");
				popupWindow.dismiss();
			}
		});
		activityLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSearch(key, "activity");
				popupWindow.dismiss();
			}
		});
		voteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSearch(key, "vote");
				popupWindow.dismiss();
			}
		});
		storeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSearch(key, "shop");
				popupWindow.dismiss();
			}
		});

		showLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		// MATCH_PARENT in both directions lets the overlay fill the space below the anchor.
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		popupWindow.setContentView(contentView);
		//设置点击其它地方可以dismiss
	    popupWindow.setOutsideTouchable(true);
	    popupWindow.setFocusable(true);

		// A background drawable is set together with outside-touchable and focusable so the popup
		// can be dismissed by touching outside it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// Anchored directly beneath the search bar.
		popupWindow.showAsDropDown(searchBlock);
	}


	
	/**
	 * A search with an empty key only shows a toast. Otherwise the steps run in order: record
	 * history, open the screen, reload the list. Example: key "abc" with type "goods" saves an
	 * entry (abc, goods, now), starts SearchPrdActivity with classify_id "abc", and then reloads
	 * the list through the vote query, whatever the type was.
	 */
	protected void doSearch(String key,String type) {
		if(!TextUtils.isEmpty(key)){
			LogUtil.e("fdasfa", key);
			IMMUtil.hide(this);
			// Clearing focus together with hiding the keyboard stops the field from reopening
			// input when the user returns to this screen.
			etSearch.clearFocus();
			SearchHistory history = new SearchHistory();
			history.setKey(key);
			history.setType(type);
			// The time is stored in epoch milliseconds.
			history.setTime(System.currentTimeMillis());
			mSearchHistroyDB.insertHistory(history);
			if(type.equals("goods")){
				Intent intent = new Intent(mContext, SearchPrdActivity.class);
				intent.putExtra("classify_id", key);
				startActivity(intent);
			}else if(type.equals("task")){
				Intent intent = new Intent(mContext, SearchTaskActivity.class);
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
			}else if(type.equals("shop")){
				Intent intent = new Intent(mContext, SearchStoreActivity.class);
				intent.putExtra("classify_id", key);
				startActivity(intent);
			}
			// The list is reloaded after the insert so the new entry can appear. The visibility
			// rule is the same as in onCreate.
			ArrayList<SearchHistory> list = mSearchHistroyDB.selectHistorysVote();
			if (!ListUtil.isEmpty(list)) {
	    		stateView.setVisibility(View.GONE);
	    		mHistoryAdapter.setList(list);
	        	mHistoryAdapter.notifyDataSetChanged();
	        	tvClean.setVisibility(View.VISIBLE);
			}else{
				stateView.setVisibility(View.VISIBLE);
				tvClean.setVisibility(View.GONE);
			}
		}else{
			ToastUtil.shortToast(this, "请输入搜索内容");
		}
		
	}


	@OnClick(R.id.tv_clean)
	void doClean(){
		mSearchHistroyDB.deletesVote();
		mHistoryAdapter.setList(new ArrayList<SearchHistory>());
		mHistoryAdapter.notifyDataSetChanged();
		mHistoryAdapter.setList(new ArrayList<SearchHistory>());
		mHistoryAdapter.notifyDataSetChanged();
		stateView.setVisibility(View.VISIBLE);
		tvClean.setVisibility(View.GONE);
	}
}
