// Stand-in for com.github.florent37.viewanimator.AnimationBuilder (florent37's ViewAnimator, not
// served by Maven Central): collects property animations of some views and plays them together.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 3000;

    AnimationBuilder(View[] views) {
        this.views = views;
    }

    /** Animates the translationY of every view through the given values. */
    public AnimationBuilder translationY(float... y) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, "translationY", y));
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.start();
    }
}
