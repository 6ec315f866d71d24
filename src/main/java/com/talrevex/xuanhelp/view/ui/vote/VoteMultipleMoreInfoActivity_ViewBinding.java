/*
 * Attaches a VoteMultipleMoreInfoActivity to its views. It finds the title view, card, send button
 * and note EditText in the given root and writes them into the activity's fields. It then wires
 * debounced click listeners so the send button calls doSent and the back view calls doBack. unbind
 * undoes every step and is valid once per binding.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class VoteMultipleMoreInfoActivity_ViewBinding implements Unbinder {
	private VoteMultipleMoreInfoActivity target;

	/**
	 * The clicked views are held so unbind can remove their listeners later; the first is the send
	 * button, the second the back view.
	 */
	private View view2131296396;
	private View view2131296728;

	@UiThread
	public VoteMultipleMoreInfoActivity_ViewBinding(VoteMultipleMoreInfoActivity target) {
		// The decor view spans the whole window, so every id in the activity's layout can be found
		// from it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VoteMultipleMoreInfoActivity_ViewBinding(final VoteMultipleMoreInfoActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
		target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
		// The send button is looked up once and serves both as a field and as the click source, so
		// a missing id fails with a message naming both uses.
		view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
		target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
		view2131296396 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doSent();
			}
		});
		target.tvnInfo = Utils.findRequiredViewAsType(source, R.id.tvn_info, "field 'tvnInfo'", EditText.class);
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
		VoteMultipleMoreInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the reference first makes any later unbind hit the check above and throw.
		this.target = null;

		target.tvTitle = null;
		target.cvView = null;
		target.btnSent = null;
		target.tvnInfo = null;

		// Removing the listeners matters because each anonymous listener holds the activity and
		// would keep it reachable through the views.
		view2131296396.setOnClickListener(null);
		view2131296396 = null;
		view2131296728.setOnClickListener(null);
		view2131296728 = null;
	}
}
