package com.talrevex.xuanhelp.view.ui.catogary;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.eventbus.ProductCatogaryEvent;
import com.talrevex.xuanhelp.model.shop.entity.CatogaryListData;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingSortPrdListActivity;

import io.rong.eventbus.EventBus;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

/**
 * Binds third-level (leaf) category rows. A node without children is a choice, as at the first level.
 */
public class ThirdLevelNodeViewBinder extends CheckableNodeViewBinder {

    TextView textView;
    ImageView imageView;
    Context context;
    String type;

    public ThirdLevelNodeViewBinder(View view, Context context, String type) {
        super(view);
        textView = (TextView) view.findViewById(R.id.node_name_view);
        imageView = (ImageView) view.findViewById(R.id.arrow_img);
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        CatogaryListData dirent = (CatogaryListData) treeNode.getValue();
        textView.setText(dirent.getName());
        imageView.setRotation(treeNode.isExpanded() ? 90 : 0);
        imageView.setVisibility(treeNode.hasChild() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        if (expand) {
            // Inside CatogaryListActivity a leaf opens its product list (type "0") or sends the
            // choice back and closes the list.
            if (!treeNode.hasChild() && CatogaryListActivity.class.isInstance(context)) {
                CatogaryListActivity catogaryListActivity = (CatogaryListActivity) context;
                CatogaryListData data = (CatogaryListData) treeNode.getValue();
                if (type.equals("0")) {
                    Intent intent = new Intent(context, ShoppingSortPrdListActivity.class);
                    intent.putExtra("classify_id", data.getId());
                    intent.putExtra("classify_name", data.getName());
                    catogaryListActivity.startActivity(intent);
                } else {
                    EventBus.getDefault().post(new ProductCatogaryEvent(data.getId(), data.getName()));
                    catogaryListActivity.finish();
                }
            }
            imageView.animate().rotation(90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }
    }
}
