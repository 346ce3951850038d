/*
 * Set on the guide's target view; it keeps the owner and the guide image it removes.
 */
package com.zaldefen.ulifeplus.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touching the highlighted target ends the guide; the touch still goes on to the target.
 */
class GuideTouchListener implements View.OnTouchListener {
    final GuideView owner;
    final ImageView guideView;

    GuideTouchListener(GuideView owner, ImageView guideView) {
        this.owner = owner;
        this.guideView = guideView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger-down ends the guide, and only while the image is still a child of the
        // owner, so a guide already closed elsewhere is not saved again.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && guideView.getParent() == owner) {
            owner.removeView(guideView);
            owner.saveFlag(GuideLayoutListener.flagKey(owner), true);
            v.setOnTouchListener(null);
        }
        return false;
    }
}
