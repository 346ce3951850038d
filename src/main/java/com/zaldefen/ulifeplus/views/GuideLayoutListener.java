package com.zaldefen.ulifeplus.views;

import android.view.ViewTreeObserver;

/**
 * Shows the guide once the view is laid out, unless it was finished before. Runs only once.
 */
class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GuideView owner;

    GuideLayoutListener(GuideView owner) {
        this.owner = owner;
    }

    /**
     * The guide's done flag is kept per GuideView id.
     */
    static String flagKey(GuideView guideView) {
        return "guide_done_" + guideView.getId();
    }

    @Override
    public void onGlobalLayout() {
        owner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!owner.readFlag(flagKey(owner), false)) {
            owner.showGuide();
        }
    }
}
