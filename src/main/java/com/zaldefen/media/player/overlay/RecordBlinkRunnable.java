/*
 * Starts or stops the REC label's blinking on the main thread, and hides the add button either
 * way.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class RecordBlinkRunnable implements Runnable {
    final PlayerOverlay owner;
    final boolean visible;

    RecordBlinkRunnable(PlayerOverlay owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.recordLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        owner.addButton.setVisibility(View.INVISIBLE);
        if (visible) {
            // Alpha fades from 1.0 to 0.1 over 1500 ms and back in reverse without end, so one
            // full blink lasts 3000 ms until clearAnimation stops it.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f / 10.0f);
            alphaAnimation.setDuration(1500L);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            owner.recordLabel.startAnimation(alphaAnimation);
        } else {
            owner.recordLabel.clearAnimation();
        }
    }
}
