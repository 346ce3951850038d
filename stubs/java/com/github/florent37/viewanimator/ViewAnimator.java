// Stand-in for com.github.florent37.viewanimator.ViewAnimator (florent37's ViewAnimator, not served by
// Maven Central): a fluent front for android.animation property animations of views.
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.view.View;

public class ViewAnimator {

    private final AnimatorSet animatorSet;

    ViewAnimator(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    /** Starts describing an animation of the given views. */
    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    /** Stops the animation where it is. */
    public void cancel() {
        animatorSet.cancel();
    }
}
