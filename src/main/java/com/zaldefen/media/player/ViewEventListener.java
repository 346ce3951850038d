/*
 * An overlay on a PlayerView whose button events drive that view. Adding a device reports the view
 * ready. Deleting releases the view, returns the overlay to its add-device state and reports a
 * switch. Switching the camera on sets the device's cam switch and starts the stream, and retry
 * restarts streaming.
 */
package com.zaldefen.media.player;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zaldefen.media.player.overlay.PlayerOverlay;

import debug.log.core.impl.AppLogger;

/**
 * 播放页面事件监听器
 * 
 */
class ViewEventListener extends PlayerOverlay {
    final PlayerView owner;

    ViewEventListener(PlayerView owner, Context context, RelativeLayout layout) {
        super(context, layout);
        this.owner = owner;
    }

    @Override
    public void onAddDevice() {
        ((Integer) owner.getTag()).intValue();
        owner.onDevReady(owner);
    }

    @Override
    public void onDelete() {
        owner.release();
        showAddDeviceState();
        setCameraSwitchState(true);
        owner.onDevSwitched(owner);
    }

    @Override
    public void onCameraSwitchedOn() {
        if (owner.device != null) {
            owner.device.getConnection().setCamSwitch(0, 1);
            owner.startStream();
        }
    }

    @Override
    public void onRetry() {
        AppLogger.log("retry", "--------000--------");
        // A running live stream is stopped first unless videoStatus is 23. startStream runs in
        // every case.
        if (owner.videoStatus != 23) {
            if (owner.streaming) {
                owner.stopLive();
            }
        }
        owner.startStream();
    }
}
