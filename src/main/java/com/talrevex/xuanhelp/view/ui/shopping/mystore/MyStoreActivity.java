/*
 * Store home screen for the signed-in seller. It shows the store name, picture, buyer, collection
 * and sales counts and a deposit badge, and it links to the store's category, product, comment and
 * order screens. onResume asks iShop for the store detail every time the screen returns, and
 * onActionSucc receives results by action name, requesting the detail again after a rename or
 * picture change succeeds. The bond value from the detail decides whether the four management
 * entries open. Changing the picture passes through a permission check, a picker dialog,
 * PhotoUtils and onActivityResult, and ends in the upload call.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.shop.ShoppingMainResult;
import com.talrevex.xuanhelp.model.shop.entity.ShoppingMainData;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.util.photo.PhotoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.dialog.MyStoreModifyDialog;
import com.talrevex.xuanhelp.view.dialog.PhotoPickerDialog;
import com.talrevex.xuanhelp.view.dialog.ShareInfo;
import com.talrevex.xuanhelp.view.dialog.ShareTalrevexTwoDialog;
import com.talrevex.xuanhelp.view.dialog.StoreMoifyNameDialog;
import com.talrevex.xuanhelp.view.ui.catogary.CertifyCatogaryActivity;
import com.talrevex.xuanhelp.view.ui.catogary.PaymentPayActivity;
import com.talrevex.xuanhelp.view.ui.order.MyStoreOrderManagerActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the camera and storage request
 * back through onPermissionsGranted and onPermissionsDenied.
 */
@WLayout(layoutId = R.layout.activity_my_shop)
public class MyStoreActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.iv_function)
    ImageView ivFunction;
    @BindView(R.id.fl_function)
    FrameLayout flFunction;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_modify)
    RelativeLayout rlModify;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_customer_fav_num)
    TextView tvCustomerFavNum;
    @BindView(R.id.tv_customer_sales_num)
    TextView tvCustomerSalesNum;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.ll_prd)
    LinearLayout llPrd;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_payment_pay)
    TextView tvPaymentPay;
    /**
     * Set in onCreate and used by onResume and by every callback, so none of them may run before
     * onCreate.
     */
    IShop iShop;
    /**
     * Created by setPortraitChangeListener and replaced each time a picture flow starts; its
     * result callback previews and uploads the chosen image.
     */
    private PhotoUtils photoUtils;
    /**
     * Last picture uri that the photo callback accepted.
     */
    private Uri selectUri;
    //    1 需要缴纳保证金 0不需要缴纳保证金
    String needBond = "0";
    // 1 已缴纳 0 未缴纳
    String bond = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the loading indicator while iShop is set up; onResume, which follows, shows it
        // again and starts the request whose result hides it.
        LoadingUtil.show(mContext);
        iShop = mController.getiShop(mContext, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingUtil.show(mContext);
        // Requesting the detail on every resume means that coming back from the payment or
        // management screens shows the current bond state and counts.
        iShop.getMyStoreDetail(SPUser.getShop(mContext));
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        String action = result.getAction();
        if ("SHOPPING_STORE_DETAIL".equals(action)) {
            LoadingUtil.hide();
            ShoppingMainResult shoppingMainResult = (ShoppingMainResult) result;
            ShoppingMainData shoppingMainData = shoppingMainResult.getData();
            String shopName = shoppingMainData.getName();
            String shopPic = shoppingMainData.getImg();
            String shopCust = shoppingMainData.getBuyers();
            String shopCare = shoppingMainData.getCollect_num();
            String shopCount = shoppingMainData.getSales();
            bond = shoppingMainData.getBond();
            needBond = shoppingMainData.getNeed_bond();
            // Need_bond "1" with bond "1" shows a green paid label, need_bond "1" with any other
            // bond shows a red unpaid label, and any other need_bond hides the label; both values
            // are compared with equals, so the detail must return them non-null.
            if (needBond.equals("1")) {
                tvPaymentPay.setVisibility(View.VISIBLE);
                if (bond.equals("1")) {
                    tvPaymentPay.setText("已缴纳保证金");
                    tvPaymentPay.setBackgroundResource(R.drawable._ag_green_round);
                } else {
                    tvPaymentPay.setText("未缴纳保证金");
                    tvPaymentPay.setBackgroundResource(R.drawable._ag_red_round);
                }
            } else {
                tvPaymentPay.setVisibility(View.GONE);
            }
            tvCustomerNum.setText(shopCust);
            tvCustomerFavNum.setText(shopCare);
            tvCustomerSalesNum.setText(shopCount);
            // UriUtil turns the stored picture value into a loadable uri before it reaches the
            // drawee view.
            sdvPic.setImageURI(UriUtil.getImage(shopPic));
            tvName.setText(shopName);
        } else if ("SHO_MODIFY_NAME".equals(action)) {
            // After a rename or picture change succeeds, the detail is requested again so the
            // header shows the server's values; no loader is shown for this second request.
            ToastUtil.shortToast(mContext, "更改成功");
            iShop.getMyStoreDetail(SPUser.getShop(mContext));
        } else if ("USER_UPDATE_PIC_SHOP".equals(action)) {
            ToastUtil.shortToast(mContext, "更改头像成功");
            iShop.getMyStoreDetail(SPUser.getShop(mContext));
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Any failed action, including the detail request, only shows the server message and hides
        // the loader; the displayed values stay as they were.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * Tapping either the deposit badge or the store name opens the payment screen.
     */
    @OnClick({R.id.tv_payment_pay, R.id.tv_name})
    void doPaymentPay() {
        startActivity(new Intent(mContext, PaymentPayActivity.class));
    }

    //分享
    @OnClick(R.id.iv_function)
    void doFunction() {
        // The share content carries the current store id read from SPUser, and the dialog is
        // anchored to rlMain.
        String shop = SPUser.getShop(mContext);
        ShareInfo info = new ShareInfo("精彩生活就在此，快来行动吧，我在炫炫互助，等你来。", "", shop, "2");
        ShareTalrevexTwoDialog dialog1 = new ShareTalrevexTwoDialog(mContext);
        dialog1.showDialog(rlMain, info);
    }

    //我的品类
    @OnClick(R.id.ll_customer)
    void doManaegr() {
        // Entries are blocked only when bond is exactly "0"; before any detail response bond keeps
        // its initial "1", so a tap that comes before the first load finishes still opens the
        // screen.
        if (bond.equals("0")) {
            ToastUtil.shortToast(mContext, "未缴纳保证金");
        } else {
            startActivity(new Intent(mContext, CertifyCatogaryActivity.class));
        }
    }

    //我的产品
    @OnClick(R.id.ll_prd)
    void doPrd() {
        if (bond.equals("0")) {
            ToastUtil.shortToast(mContext, "未缴纳保证金");
        } else {
            startActivity(new Intent(mContext, MyProductActivity.class));
        }
    }

    //互动评价
    @OnClick(R.id.ll_comments)
    void doComments() {
        if (bond.equals("0")) {
            ToastUtil.shortToast(mContext, "未缴纳保证金");
        } else {
            startActivity(new Intent(mContext, MyStoreCommentsActivity.class));
        }
    }

    //订单管理
    @OnClick(R.id.ll_order)
    void doOrder() {
        if (bond.equals("0")) {
            ToastUtil.shortToast(mContext, "未缴纳保证金");
        } else {
            startActivity(new Intent(mContext, MyStoreOrderManagerActivity.class));
        }
    }

    //修改信息
    @OnClick(R.id.rl_modify)
    void doModify() {
        // The modify dialog offers two actions: its onCameraPick path changes the store picture,
        // and its onGalleryPick path opens the rename dialog.
        MyStoreModifyDialog myStoreModifyDialog = new MyStoreModifyDialog(mContext);
        myStoreModifyDialog.setListener(new MyStoreModifyDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                // Both camera and storage access are needed; with both already granted the picker
                // opens at once, otherwise the same picker opens later from onPermissionsGranted.
                if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // A fresh PhotoUtils is made before the picker opens so that its result
                    // callback is in place when onActivityResult delivers the photo.
                    setPortraitChangeListener();

                    final PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
                    photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
                        @Override
                        public void onPostCameraPick() {
                        }

                        @Override
                        public void onGalleryPick() {
                            photoUtils.selectPicture(MyStoreActivity.this);
                        }

                        @Override
                        public void onCameraPick() {
                            photoUtils.takePicture(MyStoreActivity.this);
                        }
                    });
                    photoPickerDialog.showDialog(rlMain);
                } else {
                    // Asks for camera and storage access, with request code 101; the picker then opens
                    // from onPermissionsGranted.
                    EasyPermissions.requestPermissions(MyStoreActivity.this, getString(R.string.rc_permission_camera), 101, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                }


            }

            @Override
            public void onGalleryPick() {
                // 修改店铺昵称
                final StoreMoifyNameDialog storeMoifyNameDialog = new StoreMoifyNameDialog(mContext);
                storeMoifyNameDialog.setCartDeleteListener(new StoreMoifyNameDialog.OnCartDeleteListener() {
                    @Override
                    public void onDelete(String result) {
                        // The entered name goes straight to iShop; success comes back as
                        // SHO_MODIFY_NAME in onActionSucc.
                        iShop.shopModifyName(result);
                    }
                });
                storeMoifyNameDialog.showDialog(rlMain);
            }

            @Override
            public void onPostCameraPick() {

            }
        });
        myStoreModifyDialog.showDialog(rlMain);

    }

    /**
     * Replaces photoUtils with one whose callback previews and uploads the chosen image; a null
     * uri, a uri with an empty path and a cancel are all ignored.
     */
    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {


            @Override
            public void onPhotoResult(Uri uri) {
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    selectUri = uri;
                    // Evicting the uri from Fresco's memory and disk caches makes the drawee
                    // reload the file if a new photo reuses a uri that Fresco has already cached.
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.evictFromMemoryCache(uri);
                    imagePipeline.evictFromDiskCache(uri);
                    imagePipeline.evictFromCache(uri);
                    // Passing the old controller lets Fresco reuse the existing controller of
                    // sdvPic instead of building a new one from scratch.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri).setOldController(sdvPic.getController()).build();
                    sdvPic.setController(controller);
                    // The upload sends the local file path; success returns as
                    // USER_UPDATE_PIC_SHOP, which triggers a new detail request.
                    iShop.getShopUpdatePic(uri.getPath());
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 2, 3 and 4 go to PhotoUtils, so they must match the codes PhotoUtils
        // starts its activities with; any other result is dropped here.
        switch (requestCode) {
            case 2:
            case 3:
            case 4:
                // photoUtils is null when the activity was recreated while the camera or gallery
                // was open, so a new one is made to receive the result.
                if (photoUtils == null) {
                    setPortraitChangeListener();
                }
                photoUtils.onActivityResult(this, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
// EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e("granted", "yes");
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        setPortraitChangeListener();

        final PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(mContext);
        photoPickerDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
            @Override
            public void onPostCameraPick() {
            }

            @Override
            public void onGalleryPick() {
                photoUtils.selectPicture(MyStoreActivity.this);
            }

            @Override
            public void onCameraPick() {
                photoUtils.takePicture(MyStoreActivity.this);
            }
        });
        photoPickerDialog.showDialog(rlMain);

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.e("granted", "No");


    }
}
