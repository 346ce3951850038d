/*
 * Debounced click handler built by the view binding: DebouncingOnClickListener swallows rapid
 * repeat clicks and doClick passes the view on to DevInfoActivity.onClick; the binding field is
 * stored but never read.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevInfoClickDelegate3 extends DebouncingOnClickListener {
	final DevInfoActivity activity;
	final DevInfoActivity_ViewBinding binding;

	DevInfoClickDelegate3(DevInfoActivity_ViewBinding binding, DevInfoActivity activity) {
		super();
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
