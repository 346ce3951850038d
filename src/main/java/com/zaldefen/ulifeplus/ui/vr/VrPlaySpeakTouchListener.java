/*
 * Push-to-talk on the VR play screen. Pressing the speak control starts talking and shows the
 * pressed icon; lifting or cancelling the gesture restores the icon and stops talking.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.view.MotionEvent;
import android.view.View;

import com.projectnursery.smartcameraplus.R;

class VrPlaySpeakTouchListener implements View.OnTouchListener {
    private final VrPlayActivity activity;

    VrPlaySpeakTouchListener(VrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {  // 按下对讲
                activity.startTalk(true);
                activity.mSpeakTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_talk_pressed, 0, 0);
            }
            break;
            // A cancelled gesture stops talk just as a release does, so talk does not stay on when
            // the touch is taken away.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {  // 松开对讲
                activity.mSpeakTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.talk_select, 0, 0);
                activity.startTalk(false);
            }
            break;
        }
        // Consuming the press keeps the release and cancel events coming to this listener.
        return true;
    }
}
