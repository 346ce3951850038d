package com.zaldefen.ulifeplus.views;

import android.view.View;
import android.widget.ImageView;

/**
 * A tap on the guide image ends the guide and passes the tap on to the target, if there is one.
 */
class GuideClickListener implements View.OnClickListener {
    final GuideView owner;
    final ImageView guideView;
    final View target;

    GuideClickListener(GuideView owner, ImageView guideView, View target) {
        this.owner = owner;
        this.guideView = guideView;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        owner.removeView(guideView);
        owner.saveFlag(GuideLayoutListener.flagKey(owner), true);
        if (target != null) {
            target.setOnTouchListener(null);
            target.performClick();
        }
    }
}
