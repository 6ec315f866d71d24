// Stand-in for xrichtext's RichTextEditor (com.sendtion.xrichtext), written from the app's callers
// (ModifyNewArticleActivity and the product-detail editors): a scrolling vertical list of blocks,
// text (EditText), picture (DataImageView with a delete button) and product card, that can be
// built up by index and read back with buildEditData(). Tapping a picture or product block asks
// the insert listener for an insertion just below it.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    /** One block: inputStr for text, imagePath for a picture, src / prdid / prdname / prdprice for a product. */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public String src;
        public String prdid;
        public String prdname;
        public String prdprice;
    }

    public interface OnTextChangedLisener {
        void onChanged(Editable s);
    }

    public interface OnInsertClickLisener {
        void onInsertLisener(int index);
    }

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private OnTextChangedLisener textChangedListener;
    private OnInsertClickLisener insertClickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        int pad = Blocks.dp(context, 12);
        allLayout.setPadding(pad, pad, pad, pad);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText first = newEditText("");
        first.setHint("请输入内容");
        allLayout.addView(first);
    }

    public void setOntextChange(OnTextChangedLisener listener) {
        textChangedListener = listener;
    }

    public void setInsertIndexChange(OnInsertClickLisener listener) {
        insertClickListener = listener;
    }

    /** The index just past the last block. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
        lastFocusEdit = null;
    }

    /** Adds a text block at index and puts the cursor at its end. */
    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText edit = newEditText(text);
        allLayout.addView(edit, clamp(index));
        edit.requestFocus();
        edit.setSelection(edit.getText().length());
    }

    /** Adds a text block at index without moving the focus. */
    public void addEditTextAtIndexOnly(int index, CharSequence text) {
        allLayout.addView(newEditText(text), clamp(index));
    }

    /** Adds a picture from a local file at index. */
    public void addImageViewAtIndex(int index, String imagePath) {
        addImage(index, imagePath, false, getWidth());
    }

    /** Adds a picture from a url at index. */
    public void addImageViewAtIndexInternet(int index, String imagePath) {
        addImage(index, imagePath, true, getWidth());
    }

    public void addProdutViewAtIndex(int index, String prdId, String prdName, String prdPrice, String prdSrc) {
        EditData data = new EditData();
        data.src = prdSrc;
        data.prdid = prdId;
        data.prdname = prdName;
        data.prdprice = prdPrice;
        View card = Blocks.product(getContext(), prdName, prdPrice, prdSrc);
        allLayout.addView(removable(card, data), clamp(index));
    }

    /**
     * Inserts a local picture at the cursor: the focused text block is split there, the picture
     * goes between the halves. Without a focused text block the picture goes at the end.
     */
    public void insertImage(String imagePath, int width) {
        int index = lastFocusEdit == null ? -1 : allLayout.indexOfChild(lastFocusEdit);
        if (index < 0) {
            addImage(getLastIndex(), imagePath, false, width);
            return;
        }
        String text = lastFocusEdit.getText().toString();
        int cursor = Math.max(0, Math.min(lastFocusEdit.getSelectionStart(), text.length()));
        if (cursor < text.length()) {
            lastFocusEdit.setText(text.substring(0, cursor));
            addEditTextAtIndexOnly(index + 1, text.substring(cursor));
        }
        addImage(index + 1, imagePath, false, width);
    }

    /** The blocks from top to bottom. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                EditData data = new EditData();
                data.inputStr = ((EditText) child).getText().toString();
                list.add(data);
            } else if (child.getTag() instanceof EditData) {
                list.add((EditData) child.getTag());
            }
        }
        return list;
    }

    private void addImage(int index, String path, boolean internet, int width) {
        EditData data = new EditData();
        data.imagePath = path;
        allLayout.addView(removable(Blocks.image(getContext(), path, internet, width), data), clamp(index));
    }

    /** Wraps a picture or product with a delete button; a tap on it asks to insert below it. */
    private View removable(View content, EditData data) {
        final FrameLayout block = new FrameLayout(getContext());
        block.setTag(data);
        block.addView(content);
        block.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertClickListener != null) {
                    insertClickListener.onInsertLisener(allLayout.indexOfChild(block) + 1);
                }
            }
        });
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(0x99000000);
        int size = Blocks.dp(getContext(), 28);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                allLayout.removeView(block);
            }
        });
        block.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return block;
    }

    private EditText newEditText(CharSequence text) {
        final EditText edit = new EditText(getContext());
        edit.setBackgroundColor(Color.TRANSPARENT);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setText(text);
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = edit;
                }
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.onChanged(s);
                }
            }
        });
        return edit;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, allLayout.getChildCount()));
    }
}
