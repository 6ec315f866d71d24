/*
 * Shows a three-level expandable category tree. onCreate reads the "TYPE_MESSAGE" extra, shows a
 * loading indicator and requests the category list. onActionSucc turns the nested CatogaryListData
 * lists into TreeNode objects under one root. It wraps them in a TreeView whose row views come
 * from MyNodeViewFactory and adds that view to the container. The type string is passed down to
 * the factory so the node binders can decide what tapping a leaf does. The loading indicator is
 * hidden after either callback.
 */
package com.talrevex.xuanhelp.view.ui.catogary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.CatogaryListResult;
import com.talrevex.xuanhelp.model.shop.entity.CatogaryListData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IShop;

import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

@WLayout(layoutId = R.layout.catogary_list)
public class CatogaryListActivity extends BaseActivity {

    private TreeView treeView;
    private TreeNode root;
    IShop iShop;
    private ViewGroup viewGroup;

    /**
     * Copied from the launching intent; it is null if the extra is absent. It is passed unchanged
     * to MyNodeViewFactory.
     */
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getStringExtra("TYPE_MESSAGE");
        viewGroup = (RelativeLayout) findViewById(R.id.container);
        // The root has to exist before the category result arrives, because onActionSucc attaches
        // every top-level node to it.
        root = TreeNode.root();
        LoadingUtil.show(mContext);
        //获取新的商品分类列表
        iShop = mController.getiShop(mContext, this);
        iShop.getCatogaryNew();

    }

    /**
     * Lists up to five selected node values, each followed by a comma. With more selections it
     * stops after five and appends a count: seven selected gives five values, then "...and 2
     * more.". treeView must already be built.
     */
    private String getSelectedNodes() {
        StringBuilder builder = new StringBuilder("You have selected: ");
        List<TreeNode> selectedNodes = treeView.getSelectedNodes();

        for (int i = 0; i < selectedNodes.size(); i++) {
            if (i >= 5) {
                builder.append("...and " + (selectedNodes.size() - 5) + " more.");
                break;
            }

            builder.append(selectedNodes.get(i).getValue().toString() + ",");
        }

        return builder.toString();
    }


    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the category response builds the tree; any other action goes straight to hiding the
        // loader.
        if("SHOP_CATOGARY_NEW".equals(result.getAction())){
            ArrayList<CatogaryListData> catogaryListData=((CatogaryListResult)result).getData();
            for (int i=0;i<catogaryListData.size();i++){
                // The second constructor argument is the tree level (0, 1 or 2), which
                // MyNodeViewFactory uses to pick the row layout and binder. The third argument is
                // the category id.
                TreeNode treeNode1 = new TreeNode(catogaryListData.get(i), 0,catogaryListData.get(i).getId());
                // A category with an empty child list stays a leaf, and the first-level binder
                // treats expanding a leaf as choosing it.
                if(!ListUtil.isEmpty(catogaryListData.get(i).getChild())){
                    for (int j=0;j<catogaryListData.get(i).getChild().size();j++){
                        TreeNode treeNode2 = new TreeNode(catogaryListData.get(i).getChild().get(j), 1,catogaryListData.get(i).getChild().get(j).getId());
                        if(!ListUtil.isEmpty(catogaryListData.get(i).getChild().get(j).getChild())){
                            for (int k=0;k<catogaryListData.get(i).getChild().get(j).getChild().size();k++){
                                treeNode2.addChild(new TreeNode(catogaryListData.get(i).getChild().get(j).getChild().get(k), 2,catogaryListData.get(i).getChild().get(j).getChild().get(k).getId()));
                            }
                        }
                        treeNode1.addChild(treeNode2);
                    }
                }
                root.addChild(treeNode1);
            }
            // Created only after the whole node hierarchy is filled in. The activity's type is
            // handed to the factory for the binders.
            treeView = new TreeView(root, this, new MyNodeViewFactory(mContext,type));
            View view = treeView.getView();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewGroup.addView(view);

        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();

    }
}
