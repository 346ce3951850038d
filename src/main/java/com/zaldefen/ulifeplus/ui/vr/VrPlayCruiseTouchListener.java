/*
 * Toggles cruise mode for the VR play screen's video when its cruise control is touched. A press
 * pushes a new frame with the current flags, then flips the static interactive flag and swaps the
 * icon. A release sets the static displayMode to -1 and pushes another frame with the new flag.
 * These flags are static on VrPlayActivity and shared by all instances.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.view.MotionEvent;
import android.view.View;

import com.zaldefen.gl.VrVideoView;
import com.projectnursery.smartcameraplus.R;

import java.nio.ByteBuffer;

class VrPlayCruiseTouchListener implements View.OnTouchListener {
    private final VrPlayActivity activity;

    VrPlayCruiseTouchListener(VrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The buffer is sized at 3/2 bytes per pixel, for example 460800 bytes for a
                // 640x480 frame.
                ByteBuffer buffer = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
                // The frame goes out with interactive as it was before this press; the flipped
                // value is sent with the release frame.
                activity.mVideoView.updateFrame(buffer, VrVideoView.frameWidth, VrVideoView.frameHeight,
                        VrPlayActivity.displayMode, VrPlayActivity.interactive, true);
                if (VrPlayActivity.interactive == true) {
                    activity.cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_close_the_cruise_normal, 0, 0);
                    VrPlayActivity.interactive = false;
                } else {
                    activity.cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_open_the_cruise_normal, 0, 0);
                    VrPlayActivity.interactive = true;
                }
                break;
            case MotionEvent.ACTION_UP: {
                VrPlayActivity.displayMode = -1;
                ByteBuffer mNV21 = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
                activity.mVideoView.updateFrame(mNV21, VrVideoView.frameWidth, VrVideoView.frameHeight,
                        VrPlayActivity.displayMode, VrPlayActivity.interactive, true);
            }
            break;
        }
        // Consuming the press is what lets this listener receive the later ACTION_UP.
        return true;
    }
}
