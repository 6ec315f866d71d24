/*
 * Answers connectivity questions through the system ConnectivityManager and, when no network is
 * connected, shows a dialog that sends the user to the system wireless settings. isWifi and
 * isMobile each check one network type for availability. isNetworkAvalible scans every network for
 * a connected state, and checkNetwork builds on it. Each method gets its Context or Activity on
 * every call, and the class keeps no state.
 */
package com.talrevex.xuanhelp.util.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.util.ScreenUtil;

public class NetUtil {

	/** 
	 * 判断wifi是否接通
	 * @param context
	 * @return
	 */
	public static boolean isWifi(Context context){
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo  =  connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// isAvailable reports whether a Wi-Fi connection is possible, so true here does not prove
		// a connection is up. A null NetworkInfo, as on a device without that network type, gives
		// false.
		if (activeNetInfo != null && activeNetInfo.isAvailable()) {
			return true;
		}
		return false;
	}


	/** 
	 * 判断mobile是否接通
	 * @param context
	 * @return
	 */
	public static boolean isMobile(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo activeNetInfo  =  connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);  
		// This is the same test as in isWifi, applied to the mobile data network.
		if (activeNetInfo != null && activeNetInfo.isAvailable()) {
			return true;
		}
		return false;
	}
	
	/**  
     * 检查当前网络是否可用  
     * @param context  
     * @return  
     */  
    public static boolean isNetworkAvalible(Context context) {  
        ConnectivityManager connectivityManager = (ConnectivityManager) context  
                .getSystemService(Context.CONNECTIVITY_SERVICE);  
        // A missing connectivity service counts as no network.
        if (connectivityManager == null) {  
            return false;  
        } else {  
            // 获取NetworkInfo对象  
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();  
            // A null or empty array falls through to false. Otherwise the first network whose
            // state is CONNECTED returns true, so one connected network of any type is enough.
            if (networkInfo != null && networkInfo.length > 0) {  
                for (int i = 0; i < networkInfo.length; i++) {  
                    // 判断当前网络状态是否为连接状态  
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {  
                        return true;  
                    }  
                }  
            }  
        }  
        return false;  
    } 
    
    /**
     * 检查当前网络是否可用，不可用时弹出提示框
     */
    public static void checkNetwork(final Activity activity) {
        // Nothing is shown while any network reports CONNECTED.
        if (!isNetworkAvalible(activity)) {
            TextView msg = new TextView(activity);
            // Padding is given in dp (left 22, top 8, right 12, bottom 0) and passed through the
            // util package's ScreenUtil, not the mapUtil class of the same name.
            msg.setPadding(ScreenUtil.dipToPixels(activity, 22), ScreenUtil.dipToPixels(activity, 8), ScreenUtil.dipToPixels(activity, 12), 0);
            msg.setText("\u5f53\u524d\u6ca1\u6709\u53ef\u4ee5\u4f7f\u7528\u7684\u7f51\u7edc\uff0c\u8bf7\u8bbe\u7f6e\u7f51\u7edc\uff01");
            new AlertDialog.Builder(activity).setIcon(R.mipmap.ic_launcher).setTitle("\u7f51\u7edc\u72b6\u6001\u63d0\u793a").setView(msg).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The current activity is finished first, and then the wireless settings
                    // screen is started with request code 0.
                    activity.finish();
                    // 跳转到系统的网络设置界面
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    activity.startActivityForResult(intent, 0);
                }
            }).create().show();
        }
    }

}
