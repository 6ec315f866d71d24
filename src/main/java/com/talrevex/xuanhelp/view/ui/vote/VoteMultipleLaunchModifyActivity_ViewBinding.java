/*
 * Connects a VoteMultipleLaunchModifyActivity to its views. The constructor finds the required
 * picture RecyclerView and main LinearLayout and stores them in the activity's fields. It also
 * gives the back view a debounced click listener that calls doBack. unbind reverses all of this
 * and may be called only once.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class VoteMultipleLaunchModifyActivity_ViewBinding implements Unbinder {
	private VoteMultipleLaunchModifyActivity target;

	private View view2131296728;

	@UiThread
	public VoteMultipleLaunchModifyActivity_ViewBinding(VoteMultipleLaunchModifyActivity target) {
		// Binding against the window's decor view lets the lookups search the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VoteMultipleLaunchModifyActivity_ViewBinding(final VoteMultipleLaunchModifyActivity target, View source) {
		this.target = target;

		View view;
		target.rlAddPic = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'rlAddPic'", RecyclerView.class);
		target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
		view2131296728 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doBack();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		VoteMultipleLaunchModifyActivity target = this.target;
		// A second unbind finds target already null and throws instead of touching cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlAddPic = null;
		target.llMain = null;

		view2131296728.setOnClickListener(null);
		view2131296728 = null;
	}
}
