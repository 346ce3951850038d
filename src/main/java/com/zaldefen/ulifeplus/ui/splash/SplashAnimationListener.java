package com.zaldefen.ulifeplus.ui.splash;

import android.view.animation.Animation;

/**
 * Continues startup when the splash fade ends.
 */
class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;
    final boolean permissionGranted;

    SplashAnimationListener(SplashActivity activity, boolean permissionGranted) {
        this.activity = activity;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is the permission state the activity passed in. When false, nothing further
        // happens here.
        if (permissionGranted) {
            activity.presenter.requestServerAddress();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
