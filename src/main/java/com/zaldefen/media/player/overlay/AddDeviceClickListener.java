/*
 * Forwards a click on the add-device button to the owning overlay's abstract onAddDevice handler.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class AddDeviceClickListener implements View.OnClickListener {
    final PlayerOverlay owner;

    AddDeviceClickListener(PlayerOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onAddDevice();
    }
}
