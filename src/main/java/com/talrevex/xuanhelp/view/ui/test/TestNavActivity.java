/*
 * Developer menu that lists test screens and opens the one tapped. onCreate registers
 * class-and-title pairs in activitiesList through addActivity, then initActivities hands that list
 * to a WBaseAdapter backing the ListView. Row drawing and row clicks both read the entry back by
 * position from the adapter's list. A separate camera-permission flow runs through
 * EasyPermissions: requestCamera either opens ScanActivity with request code 111 or asks for the
 * permission, and the two callbacks finish the flow.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseAdapter;
import com.talrevex.xuanhelp.view.ui.chat.activity.ScanActivity;
import com.talrevex.xuanhelp.view.ui.order.MyStoreOrderDetailActivity;
import com.talrevex.xuanhelp.view.ui.order.OrderDeliveryActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@WLayout(layoutId = R.layout.test_activity_nav_test)
public class TestNavActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_cate)
    ImageView ivCate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.lv_test)
    ListView lvTest;

    /**
     * Filled by the addActivity overloads during onCreate, before initActivities passes it to the
     * adapter; nothing stops the same class from being added twice.
     */
    private ArrayList<DemoActivity> activitiesList = new ArrayList<>();
    /**
     * Both getItemView and the item click handler look entries up by position through
     * mAdapter.getList(), so these must stay the same list.
     */
    private WBaseAdapter<DemoActivity> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加测试页面
        addActivity(TestShareActivity.class, "三方分享");//第三方分享
        addActivity(GuideActivity.class, "引导页面");
        addActivity(MyStoreOrderDetailActivity.class, "订单详情");
        addActivity(OrderDeliveryActivity.class, "发货");

        // Must run after every addActivity call so that the adapter is created over the full set
        // of entries.
        initActivities();
    }

    /**
     * Appends a class together with an explicit title, e.g. GuideActivity.class shown as its given
     * Chinese label.
     */
    private void addActivity(Class<?> activity,String title){
        DemoActivity demoActivity=new DemoActivity(activity,title);
        activitiesList.add(demoActivity);
    }

    private void initActivities() {
        mAdapter = new WBaseAdapter<DemoActivity>(mContext, activitiesList, R.layout.item_test) {
            @Override
            public void getItemView(int position, View convertView) {
                // Reads from the adapter's list, not from activitiesList, so the text always
                // matches what the adapter holds at that position.
                DemoActivity activity = mAdapter.getList().get(position);
                // tv_name is looked up inside the item_test row layout and shows the entry's
                // title.
                TextView tvName = ViewHolder.get(convertView, R.id.tv_name);
                tvName.setText(activity.getName());
            }
        };

        lvTest.setAdapter(mAdapter);
        lvTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DemoActivity activity = mAdapter.getList().get(position);
                // Explicit intent to the stored class; the class must be an Activity declared in
                // the manifest, or startActivity throws ActivityNotFoundException.
                startActivity(new Intent(mContext, activity.getActivity()));
            }
        });
    }

    /**
     * Overload for an already built entry; it is added as is, without a copy.
     */
    private void addActivity(DemoActivity demoActivity) {
        activitiesList.add(demoActivity);
    }

    private void addActivity(Class<?> activity) {
        // Uses the class's simple name as the title, so GuideActivity.class would show as
        // "GuideActivity".
        DemoActivity demoActivity = new DemoActivity(activity, activity.getSimpleName());
        activitiesList.add(demoActivity);
    }

    /**
     * Pairs a target activity class with the label shown for it in the list; getActivity returns
     * the class that the click handler launches.
     */
    private class DemoActivity {
        private Class<?> activity;
        private String name;

        private DemoActivity(Class<?> activity, String name) {
            this.activity = activity;
            this.name = name;
        }

        public Class<?> getActivity() {
            return activity;
        }

        public void setActivity(Class<?> activity) {
            this.activity = activity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "DemoActivity{" +
                    "activity=" + activity +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


    /**
     * 申请权限
     */
    public void requestCamera() {
        // With CAMERA already granted, the scanner opens at once; otherwise EasyPermissions shows
        // the rationale string and asks, tagging the request with 0x65, and the answer arrives in
        // one of the two callbacks below.
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            Toast.makeText(this, "已授权 Camera", Toast.LENGTH_LONG).show();
            startActivityForResult(new Intent(mContext, ScanActivity.class), 111);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rc_permission_camera), 0x65, android.Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e("granted", "yes");
        // Uses the same request code 111 as the already-granted path; requestCode and perms are
        // not checked here.
        startActivityForResult(new Intent(mContext, ScanActivity.class), 111);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been denied
        Log.e("granted", "No");
        // The settings dialog is offered only when a permission is permanently denied, because a
        // new request would no longer show the system prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    /**
     * The binding class wires taps on the iv_cate image here; with an empty body a tap changes
     * nothing.
     */
    @OnClick(R.id.iv_cate)
    void showNav() {
    }
}
