/*
 * Sets the overlay background's visibility on the main thread, first raising it above its siblings
 * when it is being shown.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class BackgroundVisibilityRunnable implements Runnable {
    final PlayerOverlay owner;
    final int visibility;

    BackgroundVisibilityRunnable(PlayerOverlay owner, int visibility) {
        this.owner = owner;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        if (this.visibility == View.VISIBLE) {
            owner.background.bringToFront();
        }
        owner.background.setVisibility(visibility);
    }
}
