package com.zaldefen.ulifeplus.ui.notification;

import a.b.a.d.d.b.GlideDrawable;
import a.b.a.h.RequestListener;
import a.b.a.h.b.Target;

import logging.support.util.core.AppLogger;

 /**
  * Logs only. Returning false in both callbacks leaves result and error display to the request
  * itself.
  */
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
