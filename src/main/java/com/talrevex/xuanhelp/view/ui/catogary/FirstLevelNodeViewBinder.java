/*
 * Renders a top-level category row in the tree and reacts when it is expanded or collapsed.
 * bindView shows the category name, sets the arrow's rotation from the expanded state and hides
 * the arrow for nodes without children. onNodeToggled animates the arrow. Expanding a childless
 * node inside CatogaryListActivity counts as choosing that category: depending on type, it either
 * opens the product list or posts the category on the event bus and closes the tree screen.
 */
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

public class FirstLevelNodeViewBinder extends CheckableNodeViewBinder {

    TextView textView;
    ImageView imageView;
    Context context;
    String type;

    public FirstLevelNodeViewBinder(View view,Context context,String type) {
        super(view);

        textView = (TextView) view.findViewById(R.id.node_name_view);
        imageView = (ImageView) view.findViewById(R.id.arrow_img);
        this.context=context;
        this.type=type;
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        CatogaryListData category = (CatogaryListData) treeNode.getValue();
        textView.setText(category.getName());
        // 90 degrees is the expanded position and 0 the collapsed one. Setting it on every bind
        // keeps a reused row view matching its node.
        imageView.setRotation(treeNode.isExpanded() ? 90 : 0);
        // INVISIBLE rather than GONE keeps the arrow's space, so leaf rows line up with expandable
        // ones.
        imageView.setVisibility(treeNode.hasChild() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // Only expanding a leaf triggers navigation; collapsing just animates the arrow back.
        if (expand) {
            if(!treeNode.hasChild()){
                if(CatogaryListActivity.class.isInstance(context)){
                    CatogaryListActivity catogaryListActivity = (CatogaryListActivity)context;
                    // Type "0" opens ShoppingSortPrdListActivity with classify_id and
                    // classify_name. Any other type posts a ProductCatogaryEvent with the same id
                    // and name to the default EventBus and finishes the picker.
                    if(type.equals("0")){
                        Intent intent = new Intent(context, ShoppingSortPrdListActivity.class);
                        intent.putExtra("classify_id",((CatogaryListData) treeNode.getValue()).getId());
                        intent.putExtra("classify_name",((CatogaryListData) treeNode.getValue()).getName());
                        catogaryListActivity.startActivity(intent);
                    }else {
                        EventBus.getDefault().post(new ProductCatogaryEvent(((CatogaryListData) treeNode.getValue()).getId(),((CatogaryListData) treeNode.getValue()).getName()));
                        catogaryListActivity.finish();
                    }
                }
            }
            // The 200 ms rotation also runs for leaves, after the navigation above has been
            // started.
            imageView.animate().rotation(90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }
    }
}
