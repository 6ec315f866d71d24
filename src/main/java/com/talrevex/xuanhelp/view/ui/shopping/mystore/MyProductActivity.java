/*
 * A store owner's product screen with store totals at the top and a list of products below. The
 * products are split into on-shelf and off-shelf tabs and ordered by one of four columns. Each
 * request goes through iShop.getMyPrdManagerment with a page, a shelf code and a sort code. The
 * reply lands in onActionSucc, which fills the header counts and replaces the adapter's list. The
 * shared fields isShelf and sort are changed by tab and column taps before a reload, and onResume
 * reloads with them, so coming back from the add, edit, batch or sort screens refreshes the same
 * view.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingManagerResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingManagerData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingManagerItemData;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdStatusData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.MStickyScrollView;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.dialog.ShareInfo;
import com.talrevex.xuanhelp.view.dialog.ShareTalrevexDialog;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingAddPrdAllInfoActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingAddPrdAllInfoModifyActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingBatchManagermantActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingPrdDetailActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingSortManagerActivity;

import java.util.ArrayList;

/**
 * 我的商品
 */

@WLayout(layoutId = R.layout.activity_my_product)
public class MyProductActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TitleView tvTitle;
	@BindView(R.id.tv_view_num)
	TextView tvViewNum;
	@BindView(R.id.tv_sales_num)
	TextView tvSalesNum;
	@BindView(R.id.tv_turn_over)
	TextView tvTurnOver;
	@BindView(R.id.tv_up_shelf)
	TextView tvUpShelf;
	@BindView(R.id.tv_down_sheft)
	TextView tvDownSheft;
	@BindView(R.id.tv_line_sell)
	ImageView tvLineSell;
	@BindView(R.id.tv_line_sold_out)
	ImageView tvLineSoldOut;
	@BindView(R.id.rl_data)
	RecyclerView rlData;
	@BindView(R.id.ssv_scroll)
	MStickyScrollView ssvScroll;
	@BindView(R.id.stateView)
	StateView stateView;
	@BindView(R.id.ll_main)
	RelativeLayout llMain;
	@BindView(R.id.rl_sold_out)
	RelativeLayout rlSoldOut;
	@BindView(R.id.rl_sell)
	RelativeLayout rlSell;
	@BindView(R.id.cb_sale)
	TextView cbSale;
	@BindView(R.id.iv_sales)
	ImageView ivSales;
	@BindView(R.id.ll_show)
	LinearLayout llShow;

	@BindView(R.id.cb_time)
	TextView cbTime;
	@BindView(R.id.iv_time)
	ImageView ivTime;
	@BindView(R.id.ll_time)
	LinearLayout llTime;
	@BindView(R.id.cb_type)
	TextView cbType;
	@BindView(R.id.iv_price)
	ImageView ivPrice;
	@BindView(R.id.ll_type)
	LinearLayout llType;
	@BindView(R.id.iv_stuck)
	ImageView ivStuck;
	@BindView(R.id.ll_stuck)
	LinearLayout llStuck;
	@BindView(R.id.ll_stay_visit_selsect)
	LinearLayout llStayVisitSelsect;
	@BindView(R.id.ll_bottom_view)
	LinearLayout llBottomView;
	@BindView(R.id.ll_batch_manager)
	LinearLayout llBatchManager;
	@BindView(R.id.ll_sort)
	LinearLayout llSort;
	@BindView(R.id.ll_add_prd)
	LinearLayout llAddPrd;
	@BindView(R.id.ll_place_tab)
	LinearLayout llPlaceTab;
	/**
	 * Set in onCreate from mController; every list request and every delete goes through it.
	 */
	IShop iShop;
	WBaseRecyclerAdapter<ShoppingManagerItemData> wBaseRecyclerAdapter;
	/**
	 * Shelf code sent with each request: "1" for the selling tab, "2" for the off-shelf tab.
	 */
	String isShelf = "1";
	/**
	 * Sort code, in pairs per column: "1"/"2" time, "3"/"4" sales, "5"/"6" price, "7"/"8" stuck.
	 * setVisible alternates within a pair.
	 */
	String sort = "1";
	/**
	 * Only read in this class, so it stays 1: onResume and the post-delete reload ask for page
	 * "1", and the empty-reply branch in onActionSucc applies.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loading indicator stays up until onActionSucc or onActionFail hides it; the first
		// request itself is sent by onResume.
		LoadingUtil.show(mContext);
		iShop = mController.getiShop(mContext, this);
		initAdapter();
		// Vertical scrolling is turned off for the list itself, so it never scrolls on its own.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rlData.setLayoutManager(linearLayoutManager);
		rlData.setAdapter(wBaseRecyclerAdapter);
		// With sort at its start value "1", this flips it to "2" and shows the time up-arrow, so
		// the first request from onResume sends "2".
		setVisible("time");
		stateView.setEmptyResource(R.layout.view_empty);
		// The empty view shows until a reply with items hides it in onActionSucc.
		stateView.showEmpty();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LoadingUtil.show(mContext);
		// Runs after onCreate and again each time the screen returns, reusing the current tab and
		// sort codes.
		iShop.getMyPrdManagerment(page + "", isShelf, sort);

	}

	@OnClick(R.id.ll_back)
	void doBack() {
		finish();
	}

	@OnClick(R.id.rl_sell)
	void doSell() {
		// Switches to the selling tab, moves the underline to it and reloads from page "1" with
		// the current sort.
		isShelf = "1";
		tvLineSoldOut.setVisibility(View.GONE);
		tvLineSell.setVisibility(View.VISIBLE);
		initData();
	}

	@OnClick(R.id.rl_sold_out)
	void doSoldOut() {
		// Same as doSell, but with shelf code "2" for the off-shelf tab.
		isShelf = "2";
		tvLineSoldOut.setVisibility(View.VISIBLE);
		tvLineSell.setVisibility(View.GONE);
		initData();
	}

	@OnClick(R.id.ll_add_prd)
	void doAdd() {
		startActivity(new Intent(mContext, ShoppingAddPrdAllInfoActivity.class));
	}

	@OnClick(R.id.ll_batch_manager)
	void doBatch() {
		Intent intent = new Intent(mContext, ShoppingBatchManagermantActivity.class);
		// The batch screen receives the current shelf code under the key "classify_id".
		intent.putExtra("classify_id", isShelf);
		startActivity(intent);
	}

	@OnClick(R.id.ll_sort)
	void doSort() {
		Intent intent = new Intent(mContext, ShoppingSortManagerActivity.class);
		// The sort screen receives the fixed value "list" under the same key the other screens use
		// for ids.
		intent.putExtra("classify_id", "list");
		startActivity(intent);
	}

	private void initData() {
		// Always asks for page "1" rather than the page field.
		iShop.getMyPrdManagerment("1", isShelf, sort);
	}


	private void initAdapter() {
		wBaseRecyclerAdapter = new WBaseRecyclerAdapter<ShoppingManagerItemData>(mContext, new ArrayList<ShoppingManagerItemData>(), R.layout.item_product_list) {
			@Override
			public void convert(ViewHolder holder, ArrayList<ShoppingManagerItemData> list, int position) {
				super.convert(holder, list, position);
				String create_time = list.get(position).getCreate_time();
				String item_id = list.get(position).getItem_id();
				String turnover = list.get(position).getTurnover();
				String name = list.get(position).getName();
				String stock = list.get(position).getStock();
				String price = list.get(position).getPrice();
				String sales = list.get(position).getSales();
				final String imageUrl = list.get(position).getTheme_img();
				String id = list.get(position).getItem_id();


				TextView tvShare = holder.getView(R.id.tv_share);
				TextView tvName = holder.getView(R.id.tv_name);
				TextView tvPrice = holder.getView(R.id.tv_price);
				TextView tvSales = holder.getView(R.id.tv_sales);
				TextView tvTurnOver = holder.getView(R.id.tv_turn_over);
				TextView tvReview = holder.getView(R.id.tv_review);
				final String finalId = id;
				Button btnDelete = holder.getView(R.id.btn_delete);
				LinearLayout lLDetailModify = holder.getView(R.id.ll_detail_modify);

				TextView tvLeftPiece = holder.getView(R.id.tv_left_piece);
				TextView tvCreateTime = holder.getView(R.id.tv_create_time);

				tvLeftPiece.setText("库存：" + stock);
				// create_time is in seconds and becomes milliseconds, e.g. "1500000000" becomes
				// 1500000000000; Long.parseLong throws NumberFormatException on text that is not a
				// whole number.
				tvCreateTime.setText("添加时间：" + CalendarUtil.getCurrentDate(Long.parseLong(create_time) * 1000));
				tvTurnOver.setText("成交额：" + turnover);
				tvName.setText(name);
				tvSales.setText("销量：" + sales);
				tvPrice.setText("¥" + price);
				SimpleDraweeView imageView = holder.getView(R.id.sdv_pic);
				// An empty theme image falls back to the avatar saved in SPUser.
				if (imageUrl.equals("")) {
					imageView.setImageURI(UriUtil.getImage(SPUser.getAvatar(mContext)));
				} else {
					imageView.setImageURI(UriUtil.getImage(imageUrl));
				}
				tvReview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, ShoppingPrdDetailActivity.class);
						intent.putExtra("classify_id", finalId);
						startActivity(intent);
					}
				});

				btnDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The delete request takes the row's item_id; its success arrives as
						// STORE_PRD_DELETE in onActionSucc, which reloads the list.
						iShop.myStorePrdDelete(finalId);
					}
				});
				final String finalId1 = item_id;
				lLDetailModify.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, ShoppingAddPrdAllInfoModifyActivity.class);
						// The edit screen gets the item_id under "classify_id", as the detail
						// screen does.
						intent.putExtra("classify_id", finalId1);
						startActivity(intent);
					}
				});

				tvShare.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ShareInfo shareInfo = new ShareInfo(name, imageUrl);
						// The share dialog is shown over llMain with this row's name and raw image
						// URL.
						new ShareTalrevexDialog(mContext).showDialog(llMain, shareInfo);
					}
				});
			}
		};
		wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {

			}
		});
	}

	@Override
	public void onActionSucc(Result result) {
		super.onActionSucc(result);
		String action = result.getAction();
		LoadingUtil.hide();
		// The action string tells which request answered; the cast below holds only for the list
		// action.
		if ("SHOPPING_RPODUCT_MANAGER".equals(action)) {
			ShoppingManagerResult shoppingManagerResult = (ShoppingManagerResult) result;
			ShoppingManagerData shoppingManagerData = shoppingManagerResult.getData();
			ShoppingPrdStatusData storeData = shoppingManagerData.getStore();
			String view_count = storeData.getView_count();
			String sales = storeData.getSales();
			String total_turnover = storeData.getTotal_turnover();
			String up_shelf = storeData.getUp_shelf();
			String down_shelf = storeData.getDown_shelf();
			tvViewNum.setText(view_count);
			tvSalesNum.setText(sales);
			tvTurnOver.setText(total_turnover);

			// Tab labels carry the counts, e.g. up_shelf "3" gives "出售中（3）".
			tvUpShelf.setText("出售中（" + up_shelf + "）");
			tvDownSheft.setText("下架（" + down_shelf + "）");

			ArrayList<ShoppingManagerItemData> itemDataArrayList = shoppingManagerData.getItem();
			if (!ListUtil.isEmpty(itemDataArrayList)) {
				stateView.setVisibility(View.GONE);
				// The new items replace the adapter's list rather than being appended to it.
				wBaseRecyclerAdapter.setList(itemDataArrayList);
				wBaseRecyclerAdapter.notifyDataSetChanged();
			} else {
				// On page 1, an empty reply shows the empty view and clears the rows, so rows from
				// the previous tab or sort do not stay on screen.
				if (page == 1) {
					stateView.setVisibility(View.VISIBLE);
					wBaseRecyclerAdapter.setList(new ArrayList<ShoppingManagerItemData>());
					wBaseRecyclerAdapter.notifyDataSetChanged();
				}
			}
			LoadingUtil.hide();
		} else if ("STORE_PRD_DELETE".equals(action)) {
			ToastUtil.shortToast(mContext, "删除成功");
			// Reloads with the same page, tab and sort, so the deleted row disappears and the
			// header counts update.
			iShop.getMyPrdManagerment(page + "", isShelf, sort);
		}
	}

	@Override
	public void onActionFail(Result result) {
		super.onActionFail(result);
		// Shows the server's message; the list and header keep their previous contents.
		ToastUtil.shortToast(mContext, result.getMsg());
		LoadingUtil.hide();

	}

	/*
    时间排序
     */

	@OnClick(R.id.ll_time)
	void doTime() {
		// Switching in from another column starts from this column's second code, which setVisible
		// flips to the first; tapping the same column flips the current code.
		if (!sort.equals("1") && !sort.equals("2")) {
			sort = "2";
		}
		// setVisible flips sort before the request goes out, so the list, its arrow and the reload
		// in onResume all use the same code. Each tap on the same column sends the direction
		// opposite to the previous tap, e.g. "1", then "2", then "1".
		setVisible("time");
		initData();

	}

	@OnClick(R.id.ll_sales)
	void doSales() {
		// Same pattern as doTime with codes "3" and "4": coming from another column sends "3", and
		// repeated taps alternate.
		if (!sort.equals("3") && !sort.equals("4")) {
			sort = "4";
		}
		setVisible("sales");
		initData();
	}

	@OnClick(R.id.ll_price)
	void doPrice() {
		// Codes "5" and "6": coming from another column sends "5".
		if (!sort.equals("5") && !sort.equals("6")) {
			sort = "6";
		}
		setVisible("price");
		initData();
	}

	@OnClick(R.id.ll_stuck)
	void doStuck() {
		// Codes "7" and "8": coming from another column sends "7".
		if (!sort.equals("7") && !sort.equals("8")) {
			sort = "8";
		}
		setVisible("stuck");
		initData();
	}

	/**
	 * 只显示所选排序项的箭头，并在该项的升序与降序之间切换
	 */
	public void setVisible(String vis) {
		// Any value other than the four column names changes neither the arrows nor sort.
		if (vis.equals("time")) {
			ivTime.setVisibility(View.VISIBLE);
			ivSales.setVisibility(View.GONE);
			ivPrice.setVisibility(View.GONE);
			ivStuck.setVisibility(View.GONE);
			// Flipping to the even code shows the up icon, and flipping to the odd code shows the
			// down icon. If sort is outside this column's pair, neither sort nor the image
			// changes, which is why the do* handlers preset the even code first.
			if (sort.equals("1")) {
				sort = "2";
				ivTime.setImageResource(R.mipmap.icon_time_up);
			} else if (sort.equals("2")) {
				sort = "1";
				ivTime.setImageResource(R.mipmap.icon_time_down);
			}
		} else if (vis.equals("sales")) {
			ivTime.setVisibility(View.GONE);
			ivSales.setVisibility(View.VISIBLE);
			ivPrice.setVisibility(View.GONE);
			ivStuck.setVisibility(View.GONE);
			if (sort.equals("3")) {
				sort = "4";
				ivSales.setImageResource(R.mipmap.icon_time_up);
			} else if (sort.equals("4")) {
				sort = "3";
				ivSales.setImageResource(R.mipmap.icon_time_down);
			}
		} else if (vis.equals("price")) {
			ivTime.setVisibility(View.GONE);
			ivSales.setVisibility(View.GONE);
			ivPrice.setVisibility(View.VISIBLE);
			ivStuck.setVisibility(View.GONE);
			if (sort.equals("5")) {
				sort = "6";
				ivPrice.setImageResource(R.mipmap.icon_time_up);
			} else if (sort.equals("6")) {
				sort = "5";
				ivPrice.setImageResource(R.mipmap.icon_time_down);
			}
		} else if (vis.equals("stuck")) {
			ivTime.setVisibility(View.GONE);
			ivSales.setVisibility(View.GONE);
			ivPrice.setVisibility(View.GONE);
			ivStuck.setVisibility(View.VISIBLE);
			if (sort.equals("7")) {
				sort = "8";
				ivStuck.setImageResource(R.mipmap.icon_time_up);
			} else if (sort.equals("8")) {
				sort = "7";
				ivStuck.setImageResource(R.mipmap.icon_time_down);
			}
		}
	}
}
