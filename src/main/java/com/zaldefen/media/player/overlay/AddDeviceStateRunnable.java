/*
 * Puts the overlay into its add-device look on the main thread: hides the loading hint, retry
 * button, REC label and status view, hands the status view empty values, and shows only the add
 * button.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class AddDeviceStateRunnable implements Runnable {
    final PlayerOverlay owner;

    AddDeviceStateRunnable(PlayerOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadingLayout.setVisibility(View.INVISIBLE);
        owner.retryButton.setVisibility(View.INVISIBLE);
        owner.recordLabel.setVisibility(View.INVISIBLE);
        owner.statusView.setVisibility(View.INVISIBLE);
        owner.statusView.setTemperature("",0);
        owner.addButton.setVisibility(View.VISIBLE);
    }
}
