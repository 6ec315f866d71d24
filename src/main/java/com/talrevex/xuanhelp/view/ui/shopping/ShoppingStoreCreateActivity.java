package com.talrevex.xuanhelp.view.ui.shopping;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.AddressRegionEvent;
import com.talrevex.xuanhelp.model.Region;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingCreateResult;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.photo.PhotoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.ui.common.AddressRegionActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Shows a form for opening a store, taking a picture, a name, a password typed twice and a region,
 * and submits it through IShop. The picture comes from PhotoPickerDialog and PhotoUtils, whose
 * result callback stores the chosen URI and previews it. The region comes back as an
 * AddressRegionEvent handled by onEvent. doSent checks the inputs in order, stopping at the first
 * failure with a toast, then calls getShopOpen. A success for SHOPPING_STORE_CREATE saves the
 * returned string with SPUser.setShop and opens ShoppingStoreSuccActivity, while any failure shows
 * the result's message.
 */
@WLayout(layoutId = R.layout.activity_shopping_store_create)
public class ShoppingStoreCreateActivity extends BaseActivity {

    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.etn_name)
    EditText etnName;
    @BindView(R.id.etn_psw)
    EditText etnPsw;
    @BindView(R.id.etn_psw_again)
    EditText etnPswAgain;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_region)
    RelativeLayout llRegion;
    /**
     * Created by setPortraitChangeListener; null until the picker is first opened or a photo
     * result arrives.
     */
    private PhotoUtils photoUtils;
    /**
     * URI of the last accepted photo; doSent refuses to submit while it is null and sends its
     * path.
     */
    private Uri selectUri;

    IShop iShop;
    /**
     * Region list from the latest AddressRegionEvent; null until one arrives, and its length
     * decides how many names doSent sends.
     */
    ArrayList<Region> regions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so binding must be done by then;
        // the text class flag is needed for the password variation to take effect.
        etnPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etnPswAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        iShop = mController.getiShop(mContext,this);
        // mContext is registered with the default bus and onDestroy unregisters the same object;
        // the two calls must stay paired or the bus keeps a reference after the screen closes.
        EventBus.getDefault().register(mContext);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.ll_region)
    void doRegion(){
        startActivity(new Intent(mContext, AddressRegionActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Subscribe
    public void onEvent(AddressRegionEvent event) {
        regions = event.getRegions();
        // Three names are joined with single spaces, e.g. A, B and C give A B C; two names give A
        // B; any other count leaves the label unchanged.
        if(regions.size()==3){
            tvArea.setText(regions.get(0).getName()+ " " + regions.get(1).getName() +" "+ regions.get(2).getName());
        }
        if(regions.size()==2){
            tvArea.setText(regions.get(0).getName()+ " " + regions.get(1).getName());
        }
    }

    @OnClick(R.id.btn_sent)
    void doSent() {

        // Checks run in this order, and the first failing one shows its toast and returns, so each
        // tap shows at most one message.
        if (selectUri == null) {
            ToastUtil.shortToast(mContext, "请选择店铺头像");
            return;
        }
        // Only a completely empty field fails; a name of just spaces passes.
        if (etnName.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入店铺名字");
            return;
        }

        if (etnPsw.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入密码");
            return;
        }

        if (etnPswAgain.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请再次输入密码");
            return;
        }

        // The two passwords must match exactly, case and spaces included.
        if(!etnPsw.getText().toString().equals(etnPswAgain.getText().toString())){
            ToastUtil.shortToast(mContext,"两次密码不一致");
            return;
        }

        if(!etnPsw.getText().toString().equals(etnPswAgain.getText().toString())){
            ToastUtil.shortToast(mContext,"两次密码不一致");
            return;
        }

        // An area label still reading this literal is taken to mean no region was chosen.
        if(tvArea.getText().equals("所在地区")){
            ToastUtil.shortToast(mContext,"请填写店铺地址");
            return;
        }

        // Both password fields are sent; with three regions each name goes in order, and with two
        // the third argument is an empty string. A list of any other length sends nothing and
        // shows no message.
        if(regions.size()==3){
            iShop.getShopOpen(etnName.getText().toString(),etnPsw.getText().toString(), etnPswAgain.getText().toString(), selectUri.getPath(),
                    regions.get(0).getName(),regions.get(1).getName(), regions.get(2).getName());
        }

        if(regions.size()==2){
            iShop.getShopOpen(etnName.getText().toString(),etnPsw.getText().toString(), etnPswAgain.getText().toString(), selectUri.getPath(),
                    regions.get(0).getName(),regions.get(1).getName(), "");
        }
    }

    @OnClick(R.id.sdv_pic)
    void doChangePic() {
        // Camera and storage permissions must both be granted before the picker opens; otherwise
        // they are requested with code 101 and this tap does nothing more.
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // A new PhotoUtils is made each time the picker opens, so its result callback is in
            // place before either pick starts.
            setPortraitChangeListener();
            PhotoPickerDialog dialog = new PhotoPickerDialog(mContext);
            dialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                @Override
                public void onGalleryPick() {
                    photoUtils.selectPicture(ShoppingStoreCreateActivity.this);
                }

                @Override
                public void onCameraPick() {
                    photoUtils.takePicture(ShoppingStoreCreateActivity.this);
                }

                @Override
                public void onPostCameraPick() {

                }
            });
            dialog.showDialog(llMain);
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rc_permission_camera),
                    101,
                    perms);
        }
    }

    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                // Only a URI with a non-empty path is accepted; a null or empty one leaves
                // selectUri and the preview as they were.
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    selectUri = uri;
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    // Evicting the URI from every cache makes Fresco load the file again, so a new
                    // photo saved under the same URI is not shown from a stale cache.
                    imagePipeline.evictFromMemoryCache(uri);
                    imagePipeline.evictFromDiskCache(uri);
                    imagePipeline.evictFromCache(uri);
                    // Passing the current controller lets the drawee reuse it rather than build a
                    // fresh one.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setOldController(sdvPic.getController())
                            .build();
                    sdvPic.setController(controller);
                }
            }

            @Override
            public void onPhotoCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes used by PhotoUtils for taking, selecting and cropping pictures
        switch (requestCode) {
            // Codes 2, 3 and 4 are forwarded to PhotoUtils; any other code is ignored here.
            case 2:
            case 3:
            case 4:
                // photoUtils can be null here, for example if the activity was recreated while the
                // picker was open, so it is rebuilt before the result is forwarded.
                if (photoUtils == null) {
                    setPortraitChangeListener();
                }
                photoUtils.onActivityResult(ShoppingStoreCreateActivity.this, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Other actions get only the base handling; the cast below holds only for this action.
        if ("SHOPPING_STORE_CREATE".equals(result.getAction())) {
            ShoppingCreateResult shoppingCreateResult = (ShoppingCreateResult) result;
            String stringResult = shoppingCreateResult.getData();
            // Finishing after starting the success screen keeps back navigation from returning to
            // this form.
            SPUser.setShop(mContext,stringResult);
            startActivity(new Intent(mContext, ShoppingStoreSuccActivity.class));
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Every failed action, whatever its name, shows the message carried by the result.
        ToastUtil.shortToast(mContext,result.getMsg());
    }
}
