/*
 * Sets the loading hint and retry button for one of three state codes on the main thread, and
 * hides the REC label and add button whatever the code.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class LoadingStateRunnable implements Runnable {
    final PlayerOverlay owner;
    final int state;

    LoadingStateRunnable(PlayerOverlay owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        // 20 shows the spinner, 22 hides both, 24 shows only retry; any other code leaves these
        // two views untouched.
        if (20 == state) {
            owner.loadingLayout.setVisibility(View.VISIBLE);
            owner.retryButton.setVisibility(View.INVISIBLE);
        } else if (22 == state) {
            owner.loadingLayout.setVisibility(View.INVISIBLE);
            owner.retryButton.setVisibility(View.INVISIBLE);
        } else if (24 == state) {
            owner.loadingLayout.setVisibility(View.INVISIBLE);
            owner.retryButton.setVisibility(View.VISIBLE);
        }
        owner.recordLabel.setVisibility(View.INVISIBLE);
        owner.addButton.setVisibility(View.INVISIBLE);
    }
}
