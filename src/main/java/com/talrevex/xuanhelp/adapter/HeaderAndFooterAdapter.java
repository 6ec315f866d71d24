package com.talrevex.xuanhelp.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.xuanhelp.data.DataServer;
import com.talrevex.xuanhelp.model.Status;

/**
 * The SKU rows of the product editors, between the editor's header and footer views: one row per
 * Status, with boxes for its type (规格), price and stock (库存) that write into the Status as the
 * user types. It starts with the given number of empty rows.
 */
public class HeaderAndFooterAdapter extends BaseQuickAdapter<Status> {

    /** The row type BaseQuickAdapter gives data rows; header and footer rows keep theirs. */
    private static final int ITEM_VIEW_TYPE = 0;

    public HeaderAndFooterAdapter(int dataSize) {
        super(0, DataServer.getSampleData(dataSize));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != ITEM_VIEW_TYPE) {
            return super.onCreateViewHolder(parent, viewType);
        }
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(field(row, "规格", InputType.TYPE_CLASS_TEXT), weight());
        row.addView(field(row, "价格", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL), weight());
        row.addView(field(row, "库存", InputType.TYPE_CLASS_NUMBER), weight());
        return new BaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Status item) {
        LinearLayout row = (LinearLayout) helper.itemView;
        bind((EditText) row.getChildAt(0), item.getType(), new Setter() {
            @Override
            public void set(String value) {
                item.setType(value);
            }
        });
        bind((EditText) row.getChildAt(1), item.getPrice(), new Setter() {
            @Override
            public void set(String value) {
                item.setPrice(value);
            }
        });
        bind((EditText) row.getChildAt(2), item.getPiece(), new Setter() {
            @Override
            public void set(String value) {
                item.setPiece(value);
            }
        });
    }

    private interface Setter {
        void set(String value);
    }

    /**
     * Shows value in the box and, from now on, writes what is typed through setter. The watcher of
     * the row's previous Status is taken off first, since rows are reused.
     */
    private static void bind(EditText editText, String value, final Setter setter) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setText(value == null ? "" : value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    private static EditText field(ViewGroup parent, String hint, int inputType) {
        EditText editText = new EditText(parent.getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        editText.setTextColor(Color.parseColor("#333333"));
        return editText;
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }
}
