/*
 * Returns half of the default display's width or height in pixels, read through the application
 * instance's window service. It is a different class from the util package's ScreenUtil.
 */
package com.talrevex.xuanhelp.util.mapUtil;

import android.content.Context;
import android.view.WindowManager;

import com.talrevex.xuanhelp.TalreVexApplication;

/**  
 * 屏幕工具：返回屏幕宽高的一半
 */
public class ScreenUtil {
	public static int sysWidth() {
		WindowManager wm = (WindowManager) TalreVexApplication.getInstance()
			        .getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// Integer division rounds down, so a width of 1080 gives 540, and 1081 also gives 540.
		return  width/2;
	}
	
	public static  int sysHeight() {
		WindowManager wm = (WindowManager) TalreVexApplication.getInstance()
			        .getSystemService(Context.WINDOW_SERVICE);
		int height = wm.getDefaultDisplay().getHeight();
		
		return height/2;
	}
	
}
