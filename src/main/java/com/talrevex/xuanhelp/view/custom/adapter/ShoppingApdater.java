/*
 * Fills header-aware recycler rows from ShoppingPrdListData: onCreate inflates
 * R.layout.item_shopping into a HomeHolder, and onBind writes the product image, name, price and
 * sales count into its views.
 */
package com.talrevex.xuanhelp.view.custom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingPrdListData;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;

public class ShoppingApdater extends BaseHeaderRecyclerAdapter<ShoppingPrdListData> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
        return new HomeHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, ShoppingPrdListData data) {
        // The theme image path goes through UriUtil.getImage before the drawee loads it; the sales
        // figure is joined with a fixed suffix by string concatenation, so a null count shows as
        // "null".
        if (holder instanceof HomeHolder) {
            ((HomeHolder) holder).sdvPic.setImageURI(UriUtil.getImage(data.getTheme_img()));
            ((HomeHolder) holder).tvName.setText(data.getName());
            ((HomeHolder) holder).tvPrice.setText(data.getPrice());
            ((HomeHolder) holder).tvSales.setText(data.getSales()+"人付款");
        }
    }

    /**
     * Looks up each row view once so onBind can reuse them when the row is recycled.
     */
    class HomeHolder extends Holder {
        TextView text;
        SimpleDraweeView sdvPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvSales;

        public HomeHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            sdvPic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvSales = (TextView) itemView.findViewById(R.id.tv_sales);
        }


    }
}
