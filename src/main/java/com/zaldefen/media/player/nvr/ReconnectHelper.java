/*
 * Overlay for the player view whose retry action restarts the current channel; the other overlay
 * actions do nothing.
 */
package com.zaldefen.media.player.nvr;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zaldefen.media.player.overlay.PlayerOverlay;

class ReconnectHelper extends PlayerOverlay {
    final NvrPlayerView player;

    ReconnectHelper(NvrPlayerView player, Context context, RelativeLayout reconnectLayout) {
        super(context, reconnectLayout);
        this.player = player;
    }

    @Override
    public void onAddDevice() {
    }

    @Override
    public void onRetry() {
        // setStream runs first and playback restarts one second later. The sleep blocks the
        // calling thread for that second, and any exception is only printed.
        this.player.setStream(this.player.channel);
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.player.startPlayback(this.player.channel);
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onCameraSwitchedOn() {
    }
}
