/*
 * Debounced click handler that the rename binding attaches to the right text view; doClick
 * forwards the view to ModifyDevNameActivity.onClick, and the stored binding reference is not
 * used.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyDevNameClickDelegate2 extends DebouncingOnClickListener {
	final ModifyDevNameActivity activity;
	final ModifyDevNameActivity_ViewBinding binding;

	ModifyDevNameClickDelegate2(ModifyDevNameActivity_ViewBinding binding, ModifyDevNameActivity activity) {
		super();
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
