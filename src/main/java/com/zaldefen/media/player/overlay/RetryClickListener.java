/*
 * Forwards a click on the retry button to the owning overlay's abstract onRetry handler.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class RetryClickListener implements View.OnClickListener{
    final PlayerOverlay owner;

    RetryClickListener(PlayerOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onRetry();
    }
}
