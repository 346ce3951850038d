/*
 * Toggles cruise mode for the demo screen's VR video when its cruise control is touched. A press
 * pushes a new frame carrying the current flags, then flips the static interactive flag and swaps
 * the control's icon. A release sets the static displayMode to -1 and pushes another frame
 * carrying the new flag. Both flags are static on VrDemoActivity, so every instance shares them.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.view.MotionEvent;
import android.view.View;

import com.zaldefen.gl.VrVideoView;
import com.projectnursery.smartcameraplus.R;

import java.nio.ByteBuffer;

/**
 * 巡航的监听
 */
class VrDemoCruiseTouchListener implements View.OnTouchListener {
    private final VrDemoActivity activity;

    VrDemoCruiseTouchListener(VrDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The buffer holds 3/2 bytes per pixel, so a 640x480 frame gives 460800 bytes.
                ByteBuffer buffer = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
                // This frame still carries the interactive value from before this press; the
                // toggled value first reaches the view on the release frame.
                activity.mVideoView.updateFrame(buffer, VrVideoView.frameWidth, VrVideoView.frameHeight,
                        VrDemoActivity.displayMode, VrDemoActivity.interactive, true);
                if (VrDemoActivity.interactive == true) {
                    activity.cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_close_the_cruise_normal, 0, 0);
                    VrDemoActivity.interactive = false;
                } else {
                    activity.cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_open_the_cruise_normal, 0, 0);
                    VrDemoActivity.interactive = true;
                }
                break;
            case MotionEvent.ACTION_UP: {
                VrDemoActivity.displayMode = -1;
                ByteBuffer mNV21 = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
                activity.mVideoView.updateFrame(mNV21, VrVideoView.frameWidth,
                        VrVideoView.frameHeight, VrDemoActivity.displayMode, VrDemoActivity.interactive, true);
            }
            break;
        }
        // Consuming the press makes the view deliver the matching ACTION_UP to this listener.
        return true;
    }
}
