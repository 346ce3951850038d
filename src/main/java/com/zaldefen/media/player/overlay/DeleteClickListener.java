/*
 * Forwards a click on the delete button to the owning overlay's abstract onDelete handler.
 */
package com.zaldefen.media.player.overlay;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final PlayerOverlay owner;

    DeleteClickListener(PlayerOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onDelete();
    }
}
