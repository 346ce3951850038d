/*
 * Forwards a debounced click on back_img to PlayActivity.onClick. PlayActivity_ViewBinding creates
 * this listener, and its unbind removes it from the view.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
	final PlayActivity_ViewBinding binding;
	final PlayActivity activity;

	BackClickListener(PlayActivity_ViewBinding playactivity_viewbinding, PlayActivity playactivity) {
		super();
		this.binding = playactivity_viewbinding;
		this.activity = playactivity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}

}
