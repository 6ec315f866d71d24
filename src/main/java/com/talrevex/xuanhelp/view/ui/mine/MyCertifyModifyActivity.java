package com.talrevex.xuanhelp.view.ui.mine;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.certify.CertifyData;
import com.talrevex.xuanhelp.model.certify.CertifyDetailResult;

import java.util.ArrayList;

/**
 * Fixes a rejected certificate (CertifyCatogaryActivity opens it for is_examine "2"): shows the
 * submitted one and sends it again with the pictures added here; the pictures already uploaded
 * are kept.
 */
@WLayout(layoutId = R.layout.activity_my_certify)
public class MyCertifyModifyActivity extends MyCertifyActivity {

    CertifyData certifyData;

    @Override
    void load() {
        iShop.getCertifyDetail(cateId);
    }

    @Override
    void submit(ArrayList<String> paths) {
        iShop.ModifyCertifyShopWithImg(cateId, certifyData == null ? "" : certifyData.getId(), paths,
                certifyData == null || certifyData.getImgs() == null ? "" : certifyData.getImgs());
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if ("CERTIFY_DETAIL_PAGE".equals(result.getAction())) {
            certifyData = ((CertifyDetailResult) result).getData();
            if (certifyData != null) {
                tvExplains.setText(certifyData.getExplains());
            }
        }
    }
}
