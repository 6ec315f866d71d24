/*
 * Shows one product's detail page. onCreate reads the "classify_id" extra, shows a loading
 * indicator and asks the shop controller for the product. The answer arrives in onActionSucc,
 * which fills the banner, price, store, favourite states, cart badge and comment list. Cart and
 * favourite requests are fired from click handlers and answered through that same callback, with
 * the action string choosing the branch. The description HTML is split on a background thread and
 * streamed back piece by piece into the RichTextView. Fields such as storeId, skuData, theme_img,
 * titleText and price get their values only from the detail response, and the click handlers read
 * them from there.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sendtion.xrichtext.RichTextView;
import com.sendtion.xrichtext.SDCardUtil;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.order.entity.CommentsData;
import com.talrevex.xuanhelp.model.shop.PrdDetailResult;
import com.talrevex.xuanhelp.model.shop.entity.CartNumData;
import com.talrevex.xuanhelp.model.shop.entity.PrdDetailData;
import com.talrevex.xuanhelp.model.shop.entity.PrdItemDetail;
import com.talrevex.xuanhelp.model.shop.entity.SkuData;
import com.talrevex.xuanhelp.util.CalendarUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.common.StringUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.NetworkImageHolderView;
import com.talrevex.xuanhelp.view.dialog.ServiceMenuCartDialog;
import com.talrevex.xuanhelp.view.dialog.ShareInfo;
import com.talrevex.xuanhelp.view.dialog.ShareTalrevexTwoDialog;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.talrevex.xuanhelp.view.ui.order.ProductCommentsListActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@WLayout(layoutId = R.layout.activity_product_detail)
public class ShoppingPrdDetailActivity extends BaseActivity {

    /**
     * Scroll distance in dp past which the three toolbar icons switch to their selected look. It
     * is converted to pixels with dip2px on each scroll event.
     */
    private static int DISTANCE_WHEN_TO_SELECTED = 40;


    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_note_content)
    RichTextView tv_note_content;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_alert_msg)
    ImageView ivAlertMsg;
    @BindView(R.id.iv_alert_share)
    ImageView ivAlertShare;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.fl_show)
    FrameLayout flShow;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price_yang)
    TextView tvPriceYang;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.rlv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    /**
     * Scroll offset clamped to the fade height. It sets both the button bar alpha and the alpha
     * byte of the toolbar background.
     */
    private int mScrollY = 0;
    private int mOffset = 0;
    IShop iShop;
    QBadgeView qBadgeView;
    ICommon iCommon;
    /**
     * Product id from the intent extra. It is sent with the detail, add-to-cart and favourite
     * requests, and it is passed to the comments list and the share dialog.
     */
    String id = "";
    ArrayList<SkuData> skuData;
    String storeFav;
    /**
     * For both favourite fields, "0" means not favourited and any other value counts as
     * favourited. They are set from the detail response and flipped locally after each IS_FAV
     * answer.
     */
    String prdFav;
    /**
     * Records which favourite request ("goods" or "shop") was sent last, so the IS_FAV branch
     * updates the matching control.
     */
    String flag;
    String typeClick = "";
    /**
     * Owner of the product, taken from the detail response. It is the target of the chat, and it
     * is compared with the logged-in member to block buying one's own product.
     */
    String userId = "";
    String useName = "";
    String storeId;
    String theme_img;
    String titleText;
    String price;
    /**
     * Product image URLs. They feed both the banner pages and the full-screen pager opened from a
     * banner click.
     */
    ArrayList<String> testPic;
    String storeUseId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iShop = mController.getiShop(mContext, this);
        iCommon = mController.getiCommen(mContext, this);
        // The indicator is hidden again in onActionSucc or onActionFail, whichever answers the
        // request.
        LoadingUtil.show(mContext);
        id = getIntent().getStringExtra("classify_id");
        iShop.prdDetail(id);
        // Draws the page under the status bar and pads the toolbar below it. The transparent start
        // lets the scroll listener fade the toolbar in.
        StatusBarUtil.immersive((Activity) mContext);
        StatusBarUtil.setPaddingSmart(mContext, toolbar);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Fade distance: 170dp in pixels, over which the toolbar goes from transparent to
            // opaque.
            private int h = ScreenUtil.dip2px(mContext, 170);
            // Primary colour with its alpha byte masked off, so each scroll event can OR in a new
            // alpha.
            private int color = ContextCompat.getColor(mContext.getApplicationContext(), R.color.colorPrimaryXuan) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade is only recomputed while the previous position was inside the fade
                // range. Example with h = 510px: scrollY 255 gives bar alpha 0.5 and a background
                // alpha byte of 255*255/510 = 127. A jump from 300 to 2000 is clamped to 510,
                // giving full opacity. After that, further scrolling past h leaves the toolbar
                // unchanged.
                if (lastScrollY < h) {
                    // scrollY itself is clamped here, so the threshold check below sees the
                    // clamped value. Because h (170dp) is larger than the 40dp threshold, the
                    // outcome of that check is the same.
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    buttonBarLayout.setAlpha(1f * mScrollY / h);
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                }
                lastScrollY = scrollY;
                // ivType's selected state acts as a latch, so the three icons change only when the
                // 40dp line is crossed, not on every scroll event.
                if (scrollY > ScreenUtil.dip2px(mContext, DISTANCE_WHEN_TO_SELECTED) && !ivType.isSelected()) {
                    ivAlertMsg.setSelected(true);
                    ivType.setSelected(true);
                    ivAlertShare.setSelected(true);
                } else if (scrollY <= ScreenUtil.dip2px(mContext, DISTANCE_WHEN_TO_SELECTED) && ivType.isSelected()) {
                    ivAlertMsg.setSelected(false);
                    ivType.setSelected(false);
                    ivAlertShare.setSelected(false);
                }

            }
        });
        // Starts invisible to match the alpha the scroll listener gives at offset 0.
        buttonBarLayout.setAlpha(0);
        qBadgeView = new QBadgeView(mContext);
        initAdapter();
        // Vertical scrolling is disabled so the comment rows scroll with the outer
        // NestedScrollView instead of inside their own list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvComments.setLayoutManager(linearLayoutManager);
        rvComments.setAdapter(commentsDataWBaseRecyclerAdapter);
        // Tapping an image in the description opens the pager with only that image. The size comes
        // from the description view's measured width and height.
        tv_note_content.setOnSinglePic(new RichTextView.OnSinglePic() {
            @Override
            public void onSinglePic(String prvsUrl) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(prvsUrl);
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(tv_note_content.getMeasuredWidth(), tv_note_content.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(mContext,
                        paths, 0, imageSize);
            }
        });
    }

    private void initBanner() {
        if (convenientBanner != null) {
            // Banner height is the screen width divided by 1.1. For example, a width of 1080px
            // gives 981.8, stored as 981px.
            float bannerHeight = ((float) ScreenUtil.getScreenWidth(mContext) / (float) (1.1));
            convenientBanner.getLayoutParams().height = (int) bannerHeight;
        }
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, testPic)
                .setPageIndicator(new int[]{R.drawable.bg_solid_ring_blue_f, R.drawable.bg_solid_ring_blue_s})
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    // A banner tap opens the pager over all product images, starting at the tapped
                    // position. The size again comes from the description view.
                    @Override
                    public void onItemClick(int position) {
                        ArrayList<String> paths = new ArrayList<>();
                        // The pager receives testPic itself, not the new empty list created on the
                        // line above.
                        paths = testPic;
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(tv_note_content.getMeasuredWidth(), tv_note_content.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(mContext,
                                paths, position, imageSize);
                    }
                });
    }

    @OnClick(R.id.tv_add_cart)
    void doAddCart() {
        ServiceMenuCartDialog serviceMenuCartDialog = new ServiceMenuCartDialog(mContext);
        serviceMenuCartDialog.setOnCartConfirmListener(new ServiceMenuCartDialog.OnCartConfirmListener() {
            @Override
            public void onConfirm(String classifyId, String classifyName) {
                iShop.prdAddCart(storeId, id, classifyId, classifyName);
            }
        });
        serviceMenuCartDialog.showDialog(llMain, skuData, theme_img, titleText, price);
    }

    @OnClick(R.id.iv_alert_buy)
    void doCart() {
        Intent intent = new Intent(mContext, ShoppingCartActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ivBack)
    void doBack() {
        finish();
    }

    @OnClick(R.id.llCheckAllComment)
    void doCheckAllComment() {
        Intent intent = new Intent(mContext, ProductCommentsListActivity.class);
        intent.putExtra("classify_id", id);
        startActivity(intent);
    }

    @OnClick(R.id.tv_buy_now)
    void doBuy() {
        ServiceMenuCartDialog serviceMenuCartDialog = new ServiceMenuCartDialog(mContext);
        serviceMenuCartDialog.setOnCartConfirmListener(new ServiceMenuCartDialog.OnCartConfirmListener() {
            @Override
            public void onConfirm(String classifyId, String classifyName) {
                if (userId.equals(SPUser.getMember_id(mContext))) {
                    ToastUtil.shortToast(mContext, "不可以购买自己的商品");
                } else {
                    Intent intent = new Intent(mContext, ShoppingOrderConfirmActivity.class);
                    intent.putExtra("classify_id", classifyId);
                    intent.putExtra("classify_name", classifyName);
                    startActivity(intent);
                }
            }
        });
        serviceMenuCartDialog.showDialog(llMain, skuData, theme_img, titleText, price);
    }

    @OnClick(R.id.ll_customer)
    void doCustomer() {
        // Opens a private chat whose target id and title are the product owner's user id and
        // nickname from the detail response.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, userId, useName);
    }

    @OnClick(R.id.ll_fav)
    void doFav() {
        flag = "goods";
        LoadingUtil.show(mContext);
        iCommon.isFav("goods", id);
    }

    @OnClick(R.id.btn)
    void doBtn() {
        flag = "shop";
        LoadingUtil.show(mContext);
        iCommon.isFav("shop", storeId);
    }

    @OnClick(R.id.ll_store)
    void doStore() {
        Intent intent = new Intent(mContext, ShoppingStoreDetailActivity.class);
        intent.putExtra("classify_id", storeId);
        startActivity(intent);
    }

    @OnClick(R.id.iv_alert_share)
    void ivAlertShare() {
        // Builds the share payload from the loaded title, theme image and product id, with the
        // fixed type "1".
        ShareInfo shareInfo = new ShareInfo(titleText, theme_img, id, "1");
        ShareTalrevexTwoDialog shareTalrevexTwoDialog = new ShareTalrevexTwoDialog(mContext);
        shareTalrevexTwoDialog.showDialog(llMain, shareInfo);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        final String action = result.getAction();
        if ("PRD_DETAIL".equals(action)) {
            PrdDetailData data = ((PrdDetailResult) result).getData();
            skuData = data.getSku();
            String comments_num = data.getComments_num();
            PrdItemDetail item = data.getItem();
            prdFav = item.getItem_collect();
            storeFav = item.getStore_collect();
            userId = item.getUser_id();
            useName = item.getNickname();
            String detail = item.getDetail();
            titleText = item.getItem_name();
            price = item.getPrice();
            String sales = item.getSales();
            storeId = item.getStore_id();
            theme_img = item.getTheme_img();
            String store_img = item.getStore_img();
            String store_name = item.getStore_name();
            storeUseId = item.getUser_id();
            // The response sends the cart count as text. It is parsed here for the badge logic
            // below.
            int cart_num = Integer.parseInt(data.getCart_num());
            tvCommentNum.setText("评价（" + comments_num + "）");

            // "0" selects the not-favourited icon, and any other value selects the favourited one.
            // The store button text follows the same rule.
            if (prdFav.equals("0")) {
                ivFav.setImageResource(R.mipmap.icon_prd_deail_fav);
            } else {
                ivFav.setImageResource(R.mipmap.shoucang2);
            }

            if (storeFav.equals("0")) {
                btn.setText("添加关注");
            } else {
                btn.setText("取消关注");
            }
            tvStoreName.setText(store_name);
            tvSales.setText("已售 " + sales);
            tvPrice.setText(price);
            tvTitle.setText(titleText);

            testPic = data.getItem().getItem_img();
            // The banner is built only when the product has at least one image.
            if (!ListUtil.isEmpty(testPic)) {
                initBanner();
            }
            sdvPic.setImageURI(store_img);

            // The description is rendered asynchronously, so it may appear after the rest of the
            // page.
            showDataSync(detail);
            // A badge is shown only for counts 1 to 99. For example, 5 shows "5" on the message
            // icon, while 0, 120 or a negative count hide it.
            if (cart_num == 0) {
                qBadgeView.hide(true);
            } else if (cart_num > 0 && cart_num < 100) {
                qBadgeView.setBadgeNumber(cart_num)
                        .setGravityOffset(3, 2, true)
                        .bindTarget(ivAlertMsg)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                            }
                        });
            } else {
                qBadgeView.hide(true);
            }

            ArrayList<CommentsData> comments = data.getComments();
            // With no comments, the adapter keeps the empty list it was created with.
            if (!ListUtil.isEmpty(comments)) {
                commentsDataWBaseRecyclerAdapter.setList(comments);
                commentsDataWBaseRecyclerAdapter.notifyDataSetChanged();
            }
        } else if ("PRD_ADD_CART".equals(action)) {
            ToastUtil.shortToast(mContext, "添加成功");
            String data = ((CartNumData) result).getData();
            // The add-to-cart response carries the new total cart count, which goes through the
            // same badge rule: visible only for 1 to 99.
            int cart_num = Integer.parseInt(data);
            if (cart_num == 0) {
                qBadgeView.hide(true);
            } else if (cart_num > 0 && cart_num < 100) {
                qBadgeView.setBadgeNumber(cart_num)
                        .setGravityOffset(3, 2, true)
                        .bindTarget(ivAlertMsg)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                            }
                        });
            } else {
                qBadgeView.hide(true);
            }
        } else if ("IS_FAV".equals(action)) {
            // The response is not read for the new state. The stored value is inverted and the
            // text or icon switched to match, so each successful answer flips the control once.
            if (flag.equals("shop")) {
                if (storeFav.equals("0")) {
                    btn.setText("取消关注");
                    storeFav = "1";
                } else {
                    btn.setText("添加关注");
                    storeFav = "0";
                }
            } else if (flag.equals("goods")) {
                if (prdFav.equals("0")) {
                    ivFav.setImageResource(R.mipmap.shoucang2);
                    prdFav = "1";
                } else {
                    ivFav.setImageResource(R.mipmap.icon_prd_deail_fav);
                    prdFav = "0";
                }
            }

        }
        // Runs after every successful action, not only the detail load.
        LoadingUtil.hide();
        flShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionFail(Result result) {
        // Shows the server message and hides the indicator. The content frame is not made visible
        // on this path.
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }


    /**
     * Subscription for the description parse. onDestroy cancels it so pieces stop being added to
     * the view once the activity is gone.
     */
    private Subscription subsLoading;

    @Override
    protected void onDestroy() {
        if (subsLoading != null && !subsLoading.isUnsubscribed()) {
            subsLoading.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Splitting runs on the io scheduler. Each piece is delivered on the main thread and appended
     * at the RichTextView's last index, so pieces keep their source order.
     */
    private void showDataSync(final String html) {
        Log.e("ceshi", html + "--");
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditDataInternet(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.shortToast(mContext, "解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        LogUtil.e("fadsfdasfsahhhhh", text + "--");
                        // Checks run in this order: a path inside the local picture directory is
                        // added as a local image. A piece containing "<img" has its src extracted
                        // and is loaded as a remote image. A piece containing "<prd" becomes a
                        // product card with src, id, name and price. Anything else is added as
                        // plain text.
                        if (text.contains(SDCardUtil.getPictureDir())) {
                            tv_note_content.addImageViewAtIndex(tv_note_content.getLastIndex(), text);
                        } else if (text.contains("<img")) {
                            String imagePath = StringUtils.getImgInternetSrc(text);
                            LogUtil.e("fadsfdasfsahhhhh111", imagePath + "--");
                            tv_note_content.addImageViewAtIndexInternet(tv_note_content.getLastIndex(), imagePath);
                        } else if (text.contains("<prd")) {
                            String src = StringUtils.getPrdSrc(text);
                            String id = StringUtils.getPrdId(text);
                            String name = StringUtils.getPrdName(text);
                            String price = StringUtils.getPrdPrice(text);
                            LogUtil.e("src111", src + "--" + id + "--" + name + "--" + price);
                            tv_note_content.addProdutViewAtIndex(tv_note_content.getLastIndex(), id, name, price, src);

                        } else {
                            tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), text);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 解析文本
     */
    protected void showEditDataInternet(Subscriber<? super String> subscriber, String html) {
        try {
            List<String> textList = StringUtils.cutStringInternetByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i).trim();
                if (!text.equals("")) {
                    subscriber.onNext(text);
                }
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    WBaseRecyclerAdapter<CommentsData> commentsDataWBaseRecyclerAdapter;

    /**
     * Row binder for the comment list. Each bind creates a fresh image adapter with a 4-column
     * grid for that comment's pictures.
     */
    private void initAdapter() {
        commentsDataWBaseRecyclerAdapter = new WBaseRecyclerAdapter<CommentsData>(mContext, new ArrayList<CommentsData>(), R.layout.item_comments_list) {
            @Override
            public void convert(ViewHolder mHolder, ArrayList<CommentsData> commentList, int position) {
                super.convert(mHolder, commentList, position);
                CommentsData commentsData = commentList.get(position);
                String headimg = commentsData.getHeadimg();
                String content = commentsData.getContent();
                String nickname = commentsData.getNickname();
                String stars = commentsData.getStars();
                String create_time = commentsData.getCreate_time();
                ArrayList<String> evaluate_img = commentsData.getEvaluate_img();
                MaterialRatingBar rating = mHolder.getView(R.id.library_tinted_wide_ratingbar);
                SimpleDraweeView head = mHolder.getView(R.id.sdv_pic);
                RecyclerView recyclerView = mHolder.getView(R.id.rvl_pic_list);
                TextView tvContent = mHolder.getView(R.id.tv_content);
                TextView tvDate = mHolder.getView(R.id.tv_date);
                TextView tvName = mHolder.getView(R.id.tv_name);
                tvContent.setText(content);
                tvName.setText(nickname);
                // create_time is in seconds and is multiplied by 1000 to give milliseconds. For
                // example, 60 becomes 60000.
                tvDate.setText(CalendarUtil.getCurrentDate(Long.parseLong(create_time) * 1000));
                head.setImageURI(UriUtil.getImage(headimg));
                // The star count arrives as text and is parsed to a float for the rating bar.
                rating.setRating(Float.parseFloat(stars));
                WBaseRecyclerAdapter<String> stringWBaseRecyclerAdapter = new WBaseRecyclerAdapter<String>(ShoppingPrdDetailActivity.this.mContext, new ArrayList<String>(), R.layout.item_comments_pic) {
                    @Override
                    public void convert(ViewHolder mHolder, ArrayList<String> mList, int position) {
                        super.convert(mHolder, mList, position);
                        String s = mList.get(position);
                        SimpleDraweeView pic = mHolder.getView(R.id.sdv_pic);
                        pic.setImageURI(UriUtil.getImage(s));
                        // Tapping a comment picture opens the pager over all pictures of that
                        // comment, starting at the tapped one. The size comes from the tapped
                        // view.
                        pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                ImagePagerActivity.startImagePagerActivity(ShoppingPrdDetailActivity.this.mContext,
                                        mList, position, imageSize);
                            }
                        });
                    }
                };
                recyclerView.setLayoutManager(new GridLayoutManager(ShoppingPrdDetailActivity.this.mContext, 4));
                recyclerView.setAdapter(stringWBaseRecyclerAdapter);
                // When the comment has no pictures, the grid stays empty.
                if (!ListUtil.isEmpty(evaluate_img)) {
                    stringWBaseRecyclerAdapter.setList(evaluate_img);
                    stringWBaseRecyclerAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked() {
    }
}
