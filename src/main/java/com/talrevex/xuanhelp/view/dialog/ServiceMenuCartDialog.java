/*
 * Shows a full-width dialog for choosing one SKU variant of a service item and a purchase
 * quantity, then hands both to a listener. showDialog calls the base showDialog before it fills
 * sdvPic and the other fields that showView assigns. It then inflates one chip per SkuData into
 * the wrapping layout. Tapping an in-stock chip copies that SKU's id, stock and price into skuId,
 * stuck and the price text. The plus and minus controls keep the count on btnNum between 1 and
 * stuck, and the add button passes skuId and the btnNum text to OnCartConfirmListener before
 * closing.
 */
package com.talrevex.xuanhelp.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.shop.entity.SkuData;
import com.talrevex.xuanhelp.util.LineWrapLayout;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.Util;

import java.util.ArrayList;

/**
 * 服务菜单添加购物车弹窗.
 */

public class ServiceMenuCartDialog extends BaseDialog {

    RelativeLayout rlColse;
    Button btnShopping;
    LinearLayout cancel;
    Button btnNum;
    SimpleDraweeView sdvPic;
    TextView tvTitle, tvPrice, tvStuck, tvPlus, tvMinus;
    LineWrapLayout mSizeLwl;
    /**
     * skuId stays empty until a chip is tapped, and the add button refuses to confirm while it is
     * empty.
     */
    String skuId = "", skuName = "", skuCount = "";
    String buyCount = "1";
    /**
     * Stock of the selected SKU as text; empty means nothing is selected yet, otherwise the plus
     * handler parses it as the upper limit for the count.
     */
    String stuck = "";
    /**
     * The add handler calls this directly, so it must be set before the user can press the add
     * button.
     */
    private OnCartConfirmListener mOnCartConfirmListener;

    public interface OnCartConfirmListener {
        /**
         * buyCount is the quantity exactly as the text of the count button shows it.
         */
        void onConfirm(String skuId, String buyCount);
    }

    public void setOnCartConfirmListener(OnCartConfirmListener onCartConfirmListener) {
        mOnCartConfirmListener = onCartConfirmListener;
    }

    public ServiceMenuCartDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_service_menu_cart;
    }

    @Override
    protected void showView(View view) {

        mSizeLwl = (LineWrapLayout) view.findViewById(R.id.search_linar);
        cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        sdvPic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
        btnShopping = (Button) view.findViewById(R.id.btn_add_shopping);
        rlColse = (RelativeLayout) view.findViewById(R.id.rl_close);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvStuck = (TextView) view.findViewById(R.id.tv_stuck);
        tvPlus = (TextView) view.findViewById(R.id.item_chlid_add);
        tvMinus = (TextView) view.findViewById(R.id.item_chlid_close);
        btnNum = (Button) view.findViewById(R.id.item_chlid_num);

        /**
         * 点击取消
         */
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });


        /**
         * 加减
         */
        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (stuck.equals("")) {
                    ToastUtil.shortToast(mContext, "请选择型号");
                    return;
                }

                // The count exists only as btnNum's text, so it is parsed back on each tap; with
                // stock "3" and text "3", count becomes 4 > 3, so the toast shows and the text
                // stays 3.
                int count = Integer.parseInt(btnNum.getText().toString());
                count += 1;
                if (count > Integer.parseInt(stuck)) {
                    ToastUtil.shortToast(mContext, "超过最大购买数量");
                    return;
                }

                btnNum.setText("" + count);
            }
        });


        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (stuck.equals("")) {
                    ToastUtil.shortToast(mContext, "请选择型号");
                    return;
                }

                int count = Integer.parseInt(btnNum.getText().toString());
                // The lower limit is 1: at a text of "1" the tap only shows a toast and the count
                // is unchanged.
                if (count <= 1) {
                    ToastUtil.shortToast(mContext, "数量不能小于1");
                    return;
                }
                count -= 1;
                btnNum.setText("" + count);
            }
        });

        rlColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // skuId and stuck are assigned together in the chip handler, so this check means
                // the same "please choose a model" condition as the plus and minus guards.
                if (skuId.equals("")) {
                    ToastUtil.shortToast(mContext, "请选择型号");
                    return;
                }

                mOnCartConfirmListener.onConfirm(skuId, btnNum.getText().toString());
                cancel();

            }
        });
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimDialogBottomEntry;
    }

    @Override
    protected int getWidth() {
        return Util.getScreenWidth(mContext);
    }

    @Override
    public boolean isOutSideTouch() {
        return true;
    }


    /**
     * mSizeList supplies the chips, url is passed through UriUtil.getImage for the picture, and
     * price is shown until a chip's own price replaces it.
     */
    public void showDialog(ViewGroup viewGroup, final ArrayList<SkuData> mSizeList, String url, String title, String price) {
        super.showDialog(viewGroup);
        sdvPic.setImageURI(UriUtil.getImage(url));
        tvTitle.setText(title);
        tvPrice.setText(price);
        // Stock text stays blank until a chip is selected.
        tvStuck.setText("");

        if (mSizeList.size() > 0) {

            for (SkuData sizeData : mSizeList) {

                View layout = View.inflate(mContext, R.layout.widget_spec, null);

                //要设置点中状态的对象
                final TextView textView = (TextView) layout.findViewById(R.id.widget_spec_tv);

                layout.setSelected(false);
                // Stock arrives as a string and is parsed; a stock of 0 or less leaves the chip
                // disabled and gives it no click listener, so it can never become the selection.
                if (Integer.parseInt(sizeData.getStock()) > 0) {
                    layout.setEnabled(true);
                    textView.setEnabled(true);
                } else {
                    layout.setEnabled(false);
                }
                // The SKU id stored as the tag is how the click handler finds this chip's SkuData
                // again.
                layout.setTag(sizeData.getId());
                //给没有被禁用的对象添加点中监听事件。
                if (layout.isEnabled()) {
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Every list entry whose id equals the tapped chip's tag is copied
                            // into the selection fields.
                            for (int i = 0; i < mSizeList.size(); i++) {

                                if (mSizeList.get(i).getId().equals(v.getTag())) {


                                    skuId = mSizeList.get(i).getId(); // 选中后的id
                                    skuName = mSizeList.get(i).getProperties_name(); // 名字
                                    stuck = mSizeList.get(i).getStock(); // 库存
                                    String price = mSizeList.get(i).getPrice(); // 价格
                                    // Quantity goes back to 1 on each new selection, because the
                                    // new SKU's stock may be lower than the current count.
                                    btnNum.setText("1");
                                    tvStuck.setText("库存：" + stuck);
                                    tvPrice.setText(price);
                                }
                            }

                            //清空（重置）所有子布局的状态。
                            for (int i = 0; i < mSizeLwl.getChildCount(); i++) {
                                mSizeLwl.getChildAt(i).setSelected(false);
                            }
                            //将点中的视图对象的状态设为true。
                            v.setEnabled(true);
                            v.setSelected(true);
                        }
                    });
                }

                /**
                 * 赋值
                 */
                textView.setText(sizeData.getProperties_name());
                // 8 dp converted to pixels; this one value is used as the margin and is also added
                // to each side of the existing padding.
                int padding = ScreenUtil.dip2px(mContext, 8.0F);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                params.setMargins(padding, padding, padding, padding);

                //设置内边距
                textView.setPadding(padding + textView.getPaddingLeft(), padding + textView.getPaddingTop(),
                        padding + textView.getPaddingRight(), padding + textView.getPaddingBottom());
                mSizeLwl.addView(layout);
            }
        }

    }
}
