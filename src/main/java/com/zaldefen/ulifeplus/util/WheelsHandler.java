package com.zaldefen.ulifeplus.util;

import android.os.Handler;
import android.os.Message;

import com.zaldefen.ulifeplus.views.WheelsView;

/**
 * Handler that runs WheelsView redraw, fling-continuation and selection callbacks on the looper it
 * is bound to. Message codes other than the three handled ones are ignored.
 */
public class WheelsHandler extends Handler {

    public WheelsHandler(WheelsView wheelsView) {
        this.wheelsView = wheelsView;
    }

    final WheelsView wheelsView;

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000: // redraw
                wheelsView.invalidate();
                break;
            case 2000: // continue scrolling after a fling
                wheelsView.smoothScroll(WheelsView.Action.FLING);
                break;
            case 3000: // selection settled
                wheelsView.onItemSelected();
                break;
        }
    }
}
