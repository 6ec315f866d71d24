/*
 * Screen that shows the app's version name and, when the version row is tapped, asks the common
 * controller for an update check. The controller answers through the onActionSucc and onActionFail
 * callbacks from BaseActivity. A success tagged VERSION_UPDATE is cast to VersionResult, and its
 * download URL and content text go to AllenVersionChecker, which shows an update prompt and
 * downloads the file. Any failure shows the result's message as a short toast.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.VersionData;
import com.talrevex.xuanhelp.model.common.VersionResult;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.Util;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

@WLayout(layoutId = R.layout.activity_about_xuan)
public class AboutTalrevexActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iCommon must be set here before the version row can be tapped, because doVersion calls
        // it with no null check.
        iCommon = mController.getiCommen(mContext,this);
        String versionName = Util.getVersionName(mContext);
        tvVersion.setText("炫炫 "+versionName);
    }

    @OnClick(R.id.iv_back)
    void doback(){
        finish();
    }

    @OnClick(R.id.rl_version)
    void doVersion(){
        // Sends the platform tag and the current version name; the reply is handled in
        // onActionSucc or onActionFail, not returned here.
        iCommon.getVersionUpdate("android",Util.getVersionName(mContext));
    }

    ICommon iCommon;

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Other actions reaching this callback get only the base class handling.
        if("VERSION_UPDATE".equals(result.getAction())){
            VersionResult versionResult = (VersionResult) result;

            VersionData versionUrl = versionResult.getData();
            String downloadUrl = versionUrl.getAppurl();
            // setForceRedownload(true) asks the checker to fetch the file again rather than reuse
            // an earlier download; the cancel listener takes no action.
            AllenVersionChecker.getInstance()
                    .downloadOnly(UIData.create().setTitle("炫炫互助更新提示").setContent(versionUrl.getContent())
                            .setDownloadUrl(downloadUrl)).setForceRedownload(true).setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {
                }
            })
                    .executeMission(mContext);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext,result.getMsg());
    }
}
