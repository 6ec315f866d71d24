/*
 * onCreate either redirects to the category list or sets up the picture grid and calls load().
 * load() asks for the category's requirements, which arrive in onActionSucc and fill tvExplains.
 * Picked pictures live in selectList, which the GridImageAdapter shows. The commit button turns
 * selectList into file paths and passes them to submit(). load() and submit() are the hooks
 * MyCertifyModifyActivity overrides. A loading dialog is shown before each request and hidden in
 * both result callbacks.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.certify.MyCertifyResult;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.FullyGridLayoutManager;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.adapter.GridImageAdapter;
import com.talrevex.xuanhelp.view.ui.catogary.CertifyCatogaryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Submits the qualification certificate of one store category ("classify_id", its name in
 * "classify_name"): shows what the category asks for and uploads the chosen pictures. Opened
 * without a category (from MineFragment) it leads to the category list instead.
 */
@WLayout(layoutId = R.layout.activity_my_certify)
public class MyCertifyActivity extends BaseActivity {

    /**
     * These fields are package-visible so that MyCertifyModifyActivity can use cateId, iShop and
     * tvExplains.
     */
    String cateId;
    IShop iShop;
    TextView tvExplains;
    GridImageAdapter adapter;
    /**
     * The adapter shows this same list. A picker result replaces the whole list, so the adapter
     * must be pointed at the new one.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cateId = getIntent().getStringExtra("classify_id");
        // Only a missing extra redirects; an empty string still goes on with that id.
        if (cateId == null) {
            startActivity(new Intent(mContext, CertifyCatogaryActivity.class));
            finish();
            // The return stops onCreate after finish(), so no views or requests are set up for a
            // screen that is closing.
            return;
        }
        iShop = mController.getiShop(mContext, this);
        ((TitleView) findViewById(R.id.tv_title)).setTitle(getIntent().getStringExtra("classify_name"));
        tvExplains = (TextView) findViewById(R.id.tv_explains);
        RecyclerView rvPic = (RecyclerView) findViewById(R.id.rv_pic);
        // The picture grid has four columns.
        rvPic.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(mContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Passing selectList as selectionMedia keeps the earlier picks ticked in the
                // picker. The picker limit of 9 matches setSelectMax below.
                PictureSelector.create(MyCertifyActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_QQ_style)
                        .maxSelectNum(9)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .compress(true)
                        .selectionMedia(selectList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        rvPic.setAdapter(adapter);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingUtil.show(mContext);
                // Paths are read from selectList at the moment of the click.
                submit(getPaths());
            }
        });
        // The dialog stays up until onActionSucc or onActionFail hides it.
        LoadingUtil.show(mContext);
        load();
    }

    /**
     * Asks for what this category's certificate must show.
     */
    void load() {
        iShop.upLoadCertifyShop(cateId);
    }

    /**
     * The subclass overrides this to send the certificate id and the images already stored along
     * with the new paths.
     */
    void submit(ArrayList<String> paths) {
        iShop.ModifyCertifyShop(cateId, paths);
    }

    private ArrayList<String> getPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // The compressed file is preferred when one exists. Example: a picked photo with a
            // compressed copy sends getCompressPath(); one without a compressed copy sends
            // getPath().
            paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return paths;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A new list object is returned here, so the adapter is re-pointed before the refresh.
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // The dialog is hidden for every action, whichever request finished.
        LoadingUtil.hide();
        if ("SHOPPING_CATOGARY_CERTIFY_UPLOAD".equals(result.getAction())) {
            // The cast is safe only because this action's result type is MyCertifyResult. The
            // explanation text stays unchanged when the data is null.
            MyCertifyResult certifyResult = (MyCertifyResult) result;
            if (certifyResult.getData() != null) {
                tvExplains.setText(certifyResult.getData().getExplains());
            }
        } else if ("SHOPPING_CERTIFY_MODIFY".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "提交成功，请等待审核");
            // After a successful submit the screen closes; the certificate then awaits review.
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
        // A failure of either load or submit shows the server message and keeps the screen open.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
