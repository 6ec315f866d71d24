/*
 * Binds a VotePartInActivity to its layout. Eleven views are found by id in the given root and
 * assigned to the activity's fields. Three views get debounced click listeners: the deadline row
 * calls doIntroduce, the send button calls doSent and the back view calls doBack. Every lookup is
 * required, so a missing id or wrong view type fails during construction. unbind clears all fields
 * and listeners and throws if called twice.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class VotePartInActivity_ViewBinding implements Unbinder {
	private VotePartInActivity target;

	/**
	 * Views that received click listeners, held so unbind can detach them: the send button, the
	 * deadline row and the back view, in that order.
	 */
	private View view2131296396;
	private View view2131297452;
	private View view2131296728;

	@UiThread
	public VotePartInActivity_ViewBinding(VotePartInActivity target) {
		// The decor view covers the whole window, so every id in the activity's layout can be
		// reached from it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VotePartInActivity_ViewBinding(final VotePartInActivity target, View source) {
		this.target = target;

		View view;
		target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
		target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
		target.etnName = Utils.findRequiredViewAsType(source, R.id.etn_name, "field 'etnName'", EditText.class);
		target.etnPhone = Utils.findRequiredViewAsType(source, R.id.etn_phone, "field 'etnPhone'", EditText.class);
		target.tvTagIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_tag_introduce, "field 'tvTagIntroduce'", TextView.class);
		target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
		target.ivDeadline = Utils.findRequiredViewAsType(source, R.id.iv_deadline, "field 'ivDeadline'", ImageView.class);
		// The deadline row is both a field and a click source, so one lookup feeds both, and its
		// failure message names both.
		view = Utils.findRequiredView(source, R.id.rl_deadline, "field 'rlDeadline' and method 'doIntroduce'");
		target.rlDeadline = Utils.castView(view, R.id.rl_deadline, "field 'rlDeadline'", RelativeLayout.class);
		view2131297452 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doIntroduce();
			}
		});
		target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
		target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
		view2131296396 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doSent();
			}
		});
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
		VotePartInActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the reference before clearing fields releases the activity from this binding
		// and makes a repeated unbind throw at the check above.
		this.target = null;

		target.tvTag = null;
		target.recyclerView = null;
		target.llMain = null;
		target.etnName = null;
		target.etnPhone = null;
		target.tvTagIntroduce = null;
		target.tvIntroduce = null;
		target.ivDeadline = null;
		target.rlDeadline = null;
		target.llHeader = null;
		target.btnSent = null;

		// Detaching the listeners stops them, since each holds the activity, from keeping it
		// reachable through the views after unbind.
		view2131297452.setOnClickListener(null);
		view2131297452 = null;
		view2131296396.setOnClickListener(null);
		view2131296396 = null;
		view2131296728.setOnClickListener(null);
		view2131296728 = null;
	}
}
