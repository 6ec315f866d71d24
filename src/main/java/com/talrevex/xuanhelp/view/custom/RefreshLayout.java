/*
 * Wraps a list view in a SwipeRefreshLayout and adds an up-pull "load more" footer. The
 * constructor inflates the footer and hides it with negative top padding. The list is found on
 * first layout or passed to setAbsListView, which also adds the footer. dispatchTouchEvent records
 * finger Y, onScroll caches the visible range, and onScrollStateChanged calls the OnLoadListener
 * when the list rests at its end after an upward drag. The caller must then call setLoading(false)
 * to hide the footer and allow the next load.
 */
package com.talrevex.xuanhelp.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.Util;

/**
 * 自定义可上拉加载的下拉刷新Layout
 */
@SuppressLint("ClickableViewAccessibility")
public class RefreshLayout<T extends AbsListView> extends SwipeRefreshLayout
// 对 AbsListView 滚动状态进行监听
		implements OnScrollListener {

	/**
	 * TAG
	 */
	private static final String TAG = RefreshLayout.class.getSimpleName();

	private Context mContext;

	/**
	 * 加载更多数据到监听接口
	 */
	private OnLoadListener mOnLoadListener;

	/**
	 * 上拉加载更多 footer
	 */
	protected View mListViewFooter;

	protected TextView tvLoadMore;

	protected ProgressBar pbProgress;
	/**
	 * 触发上拉的最小滑动距离
	 */
	private int mTouchSlop;

	/**
	 * 是否正在加载数据
	 */
	public boolean isLoading = false;

	/**
	 * 是否允许上拉加载数据
	 */
	private boolean isLoadMore = true;

	/**
	 * 封装 AbsListView对象
	 */
	protected T mAbsListView;

	/**
	 * 上拉时手指落点 Y
	 */
	protected int mYDown;

	/**
	 * 上拉时手指移动后位置Y
	 */
	protected int mLastY;

	/**
	 * AbsListView OnScrollListener
	 */
	private OnScrollListener mListViewOnScrollListener;

	/**
	 * AbsListView手指按下的x
	 */
	float lastx = 0;
	/**
	 * AbsListView手指按下的y
	 */
	float lasty = 0;
	boolean ismovepic = false;

	// System data
	private int mScrollState = -1;
	private int mFirstVisibleItem = -1;
	private int mVisibleItemCount = -1;
	private int mVotalItemCount = -1;

	/**
	 * 上拉监听接口
	 */
	public interface OnLoadListener {
		/**
		 * 加载数据
		 */
		void onLoad();
	}

	View footerView;

	/**
	 * 构造
	 *
	 * @param context
	 */
	public RefreshLayout(Context context) {

		// Delegates to the two-argument constructor, which already stores the context and builds
		// the footer.
		this(context, null);

		this.mContext = context;
	}

	/**
	 * 构造
	 *
	 * @param context
	 * @param attrs
	 */
	public RefreshLayout(Context context, AttributeSet attrs) {

		super(context, attrs);

		this.mContext = context;
		// Smallest upward finger travel, in pixels, that isPullUp accepts as a pull.
		mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();

		// init footer view
		footerView = LayoutInflater.from(context).inflate(R.layout.ptr_footer, null);
		mListViewFooter = (RelativeLayout) footerView.findViewById(R.id.rl_main);
		tvLoadMore = (TextView) footerView.findViewById(R.id.tv_load_more);
		pbProgress = (ProgressBar) footerView.findViewById(R.id.pb_progress);

		tvLoadMore.setText("加载中");
		// A spec of 0 means UNSPECIFIED with size 0, so the footer reports its natural height.
		footerView.measure(0, 0);
		footViewHeight = footerView.getMeasuredHeight();

		// Top padding equal to minus its height collapses the footer out of view, e.g. height 60
		// gives padding -60; setLoading(false) restores this same value.
		footerView.setPadding(0, -footViewHeight, 0, 0);
		// 防止footerview点击下去，点击事件穿透
		mListViewFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});

	}

	private int footViewHeight;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		super.onLayout(changed, left, top, right, bottom);

		// Children are attached only by layout time, so the search runs here and stops once a list
		// is held.
		if (mAbsListView == null) {
			// 得到传入的 listView
			getRefreshView();
		}
	}

	/**
	 * 获取AbsListView，并设置滑动事件监听
	 */
	private void getRefreshView() {

		int childs = getChildCount();

		for (int i = 0; i < childs; i++) {

			View childView = getChildAt(i);

			if (childView instanceof AbsListView) {
				// If several children are lists, the loop keeps the last one.
				mAbsListView = (T) childView;
				mAbsListView.setOnScrollListener(this);
				LogUtil.e(TAG, "### 找到listview = " + mAbsListView);
			}

		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {


		switch (ev.getAction()) {
			// 手指按下时得到 Y
			case MotionEvent.ACTION_DOWN:
				// Raw Y is in screen coordinates, so scrolling the list does not shift it.
				mYDown = (int) ev.getRawY();
				break;

			// 手指移动时记录位置
			case MotionEvent.ACTION_MOVE:
				mLastY = (int) ev.getRawY();
				break;

			case MotionEvent.ACTION_UP:
				break;
		}

		// Positions are recorded before dispatch, so they are kept even when the parent
		// intercepts.
		return super.dispatchTouchEvent(ev);

	}

	/**
	 * 是否允许加载数据
	 *
	 * @return
	 */
	private boolean canLoad() {

		// All three must hold: the last adapter row is visible, no load is running, and the finger
		// moved up at least the touch slop.
		return isBottom() && !isLoading && isPullUp();
	}

	/**
	 * 判断AbsListView是否到底
	 *
	 * @return
	 */
	private boolean isBottom() {

		if (mAbsListView != null && mAbsListView.getAdapter() != null) {

			return mAbsListView.getLastVisiblePosition() == (mAbsListView
					.getAdapter().getCount() - 1);
		}

		return false;
	}

	/**
	 * 判断当前手势是否为上拉状态
	 *
	 * @return
	 */
	private boolean isPullUp() {
		Log.e("fdsafasds",mYDown+"-"+mLastY+"-"+mTouchSlop);
		// Example: down at 800 and last move at 760 with slop 16 gives 40 >= 16, a pull; a
		// downward drag gives a negative value.
		return (mYDown - mLastY) >= mTouchSlop;
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// Skipped without a listener or when load-more is switched off, so no footer appears.
		if (this.mOnLoadListener != null) {
			// 设置加载状态，让布局显示loading view
			// 加载更多开关
			if (isLoadMore) {

				setLoading(true);

				// 调用加载数据接口
				mOnLoadListener.onLoad();
			}

		}
	}

	/**
	 * Starts a load directly, without the bottom, pull or isLoadMore checks.
	 */
	public void loadMoreData() {

		// 设置加载状态，让布局显示loading view
		setLoading(true);
		// 调用加载数据接口
		mOnLoadListener.onLoad();
	}

	/**
	 * Shows the footer as a fixed end message without spinner and selects the position equal to
	 * the adapter count to move to the end.
	 */
	public void setLoadNoMore() {
		tvLoadMore.setText("没有更多数据了");
		pbProgress.setVisibility(View.GONE);

		this.mListViewFooter.setVisibility(View.VISIBLE);
		this.mListViewFooter.setPadding(0, 0, 0, 0);

		((ListView) mAbsListView).setSelection((((ListAdapter) mAbsListView
				.getAdapter()).getCount()));
	}

	public void setLoadEmpty() {

		tvLoadMore.setText("没有更多数据了");
		pbProgress.setVisibility(View.GONE);

		this.mListViewFooter.setVisibility(View.GONE);
		// Hides the footer with a fixed 48dp offset instead of the measured height.
		this.mListViewFooter.setPadding(0, - Util.dip2px(mContext, 48), 0, 0); // 把底部布局隐藏了
	}

	/**
	 * 设置加载状态
	 *
	 * @param loading
	 */
	public void setLoading(boolean loading) {

		// While true, onScrollStateChanged starts no further load.
		isLoading = loading;

		if (isLoading) {

			footerView.setVisibility(View.VISIBLE);
			footerView.setPadding(0, 0, 0, 0);
			((ListView) mAbsListView).setSelection((((ListAdapter) mAbsListView
					.getAdapter()).getCount()));
			LogUtil.e("hah", "true");

		} else {

			footerView.setVisibility(View.GONE);
			LogUtil.e("hah", "false");

			footerView.setPadding(0, -footViewHeight, 0, 0);
		}

		// 重置滑动位置
		mYDown = 0;
		mLastY = 0;
	}

	/**
	 * 添加自定义 OnScrollListener
	 *
	 * @param l
	 */
	public void addOnScrollListener(OnScrollListener l) {

		// Holds one listener only; a new call replaces the old one, and it gets every scroll
		// callback passed through.
		this.mListViewOnScrollListener = l;
	}

	/**
	 * 添加加载更多数据到监听接口
	 *
	 * @param mOnLoadListener
	 */
	public void setOnLoadListener(OnLoadListener mOnLoadListener) {

		this.mOnLoadListener = mOnLoadListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// During a pull-down refresh the state is neither stored nor forwarded.
		if(isRefreshing()){
			LogUtil.e("","正在刷新_");
		return;
		}
		// Uses values cached by onScroll; e.g. first 12 plus visible 8 equals total 20, so the end
		// is shown.
		this.mScrollState = scrollState;
		LogUtil.e("fdsf",""+scrollState);

		// judge to load data
		// 如果正在加载，不处理滚动事件
		// 判断如果 mOnLoadListener 不为空并且当前不是正在加载状态并且当前条目大于0
		// 并且当前可见条目在加上第一个可见条目等于所有条目时判定为到底部
		if (mOnLoadListener != null && !isLoading && mVotalItemCount > 0
				&& (mVisibleItemCount + mFirstVisibleItem == mVotalItemCount)) {

			//底部状况
			if (mScrollState == OnScrollListener.SCROLL_STATE_FLING||mScrollState== SCROLL_STATE_IDLE) {
				LogUtil.e("fadsfsafsa","滑到底部_");


				if (canLoad()) {
					loadData();
				// -1 matches neither fling nor idle, so the bottom checks in onScroll fail until
				// the next state change.
				mScrollState=-1;
				}
			}
		}

		if (mListViewOnScrollListener != null) {
			mListViewOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// Returns early while refreshing, so cached positions keep their last values.
		if(isRefreshing()){
			LogUtil.e("","正在刷新");
			return;
		}
		// 保存所需数据
		this.mFirstVisibleItem = firstVisibleItem;
		this.mVisibleItemCount = visibleItemCount;
		this.mVotalItemCount = totalItemCount;
		if (mListViewOnScrollListener != null) {
			mListViewOnScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}


		LogUtil.e("firstVisibleItem",""+firstVisibleItem);
		LogUtil.e("visibleItemCount",""+visibleItemCount);
		LogUtil.e("totalItemCount",""+totalItemCount);

		if (mOnLoadListener != null) {
			LogUtil.e("fsadfaew",""+mScrollState);
			if (!isLoading && mVotalItemCount > 0
					&& (mVisibleItemCount + firstVisibleItem == mVotalItemCount)) {
				if (mScrollState == OnScrollListener.SCROLL_STATE_FLING||mScrollState== SCROLL_STATE_IDLE) {
					LogUtil.e("fdsafsa","fdsfsa");

					// Only logs; no load is started here.
					if (totalItemCount % 8 == 0) {
						LogUtil.e("3333","滑到底部");

					}
				}
			}
		}

		if (firstVisibleItem == 0) {
			int scrollState = mScrollState;
			//移动到顶部
		}
	}

	public T getAbsListView() {
		return mAbsListView;
	}

	/**
	 * The list must be a ListView; the footer is added here, not by the automatic search in
	 * onLayout.
	 */
	public void setAbsListView(T mAbsListView) {
		this.mAbsListView = mAbsListView;
		((ListView)this.mAbsListView).setOnScrollListener(this);
		((ListView)this.mAbsListView).addFooterView(footerView);
	}

	public boolean isLoadMore() {
		return isLoadMore;
	}

	public void setLoadMore(boolean loadMore) {
		isLoadMore = loadMore;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// Each new gesture resets the horizontal latch and stores its start point.
		if(ev.getAction()==MotionEvent.ACTION_DOWN){

			lastx=ev.getX();
			lasty=ev.getY();
			ismovepic=false;
			return super.onInterceptTouchEvent(ev);
		}

		MotionEventCompat.getActionMasked(ev);
		// Distances are measured from the down point in view coordinates.
		int offx = (int) Math.abs(ev.getX() - lastx);
		int offy = (int) Math.abs(ev.getY() - lasty);
        boolean r;
		// 横向滑动时不拦截，交给子 View 处理
		if(offx>offy){
			// Example: offx 120 and offy 30 latch ismovepic, so later vertical-leaning moves are
			// not intercepted until the next down.
			if(offx>=100){
				ismovepic=true;
			}
            r=false;
		}
		else {
			if(ismovepic){
                r=false;
			}else {
                // Vertical movement with no latch is left to SwipeRefreshLayout to decide.
                r= super.onInterceptTouchEvent(ev);
			}
		}
		return r;
	}
}
