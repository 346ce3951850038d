// Stand-in for com.github.florent37.viewanimator.ViewAnimator (florent37's ViewAnimator, not served by
// Maven Central): a fluent front for android.animation property animations of views.
package com.github.florent37.viewanimator;

import android.view.View;

public class ViewAnimator {

    /** Starts describing an animation of the given views. */
    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }
}
