/*
 * Glide listener for the notification picture that only logs the result of the load. Both
 * callbacks return false, so Glide still does its normal work: it sets the loaded image on success
 * and shows the error drawable on failure. It holds the activity but never reads it.
 */
package com.zaldefen.ulifeplus.ui.notification;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import debug.log.core.impl.AppLogger;

 class PictureLoadListener implements RequestListener<String, GlideDrawable> {
	final NotificationDetailActivity activity;

	PictureLoadListener(NotificationDetailActivity activity){
		this.activity = activity;

	}

	@Override
	public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean
		isFirstResource) {
		AppLogger.log("Notification",e.getMessage());
		return false;
	}

	@Override
	public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable>
		target, boolean isFromMemoryCache, boolean isFirstResource) {
		AppLogger.log("Notification","onResourceReady");
		return false;
	}
}
