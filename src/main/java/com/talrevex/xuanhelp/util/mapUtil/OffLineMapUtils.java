/*
 * Builds, and creates when missing, the amapsdk/offlineMap cache directory under external storage,
 * and returns its path with a trailing slash.
 */
package com.talrevex.xuanhelp.util.mapUtil;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 离线地图相关的帮助类
 */
public class OffLineMapUtils {

	/** 
	 * 	获取离线地图的缓存路径字符串。缓存路径在SD卡中。
	 * @param context 上下文句柄
	 * @return
	 */
	public static String getSdCacheDir(Context context){

		if(Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			File file = Environment.getExternalStorageDirectory();

			File offLineMapDir = new File(file, "amapsdk");
			if (!offLineMapDir.exists()) {
				// mkdir makes only one level, so the parent folder is created before the child.
				offLineMapDir.mkdir();
			}
			File offLineMapCacheDir = new File(offLineMapDir,  "offlineMap");
			if (!offLineMapCacheDir.exists()) {
				offLineMapCacheDir.mkdir();
			}
			return offLineMapCacheDir.toString() + "/";
		} else {
			// When storage is not mounted, the empty string comes back instead of a path, so
			// callers must check for it.
			return "";
		}
	}


}
