/*
 * Supplies one shared loading dialog fragment that shows the load layout without a title and
 * animates its image. getInstance always hands out the same LoadMapDialog, held by the nested
 * FirstQuote class. That object is created when FirstQuote is first initialised, which is on the
 * first getInstance call.
 */
package com.talrevex.xuanhelp.util.mapUtil;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.talrevex.xuanhelp.R;

public class LoadMapDialog extends DialogFragment {


	
	public static LoadMapDialog getInstance(){
		return FirstQuote.instance;
	}
	
	/**
	 * 初始化View
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The window feature has to be requested before any content is added to the dialog, so
		// this runs ahead of inflating the view.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the dialog do not dismiss it.
		getDialog().setCanceledOnTouchOutside(false);
		View view = inflater.inflate(R.layout.load, container);
		
		Animation loadAni = AnimationUtils.loadAnimation(view.getContext(), R.anim.tips);
		LinearInterpolator interpolator=new LinearInterpolator();  //线性插值器，使动画匀速播放
		loadAni.setInterpolator(interpolator); 
		ImageView iv = (ImageView) view.findViewById(R.id.iv_load);
		// The image animates with the tips animation resource.
		iv.setAnimation(loadAni);
		return view;
	}
	
	static class FirstQuote{
		private static LoadMapDialog instance = new LoadMapDialog();
	}
}
