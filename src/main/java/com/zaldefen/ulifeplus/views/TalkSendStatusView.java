/*
 * A TextView shown in one of three states through showWaiting, showTalking and hide; each of them
 * first cancels any queued tick, then sets status and visibility and tells the listener the new
 * status with errCode 0. While talking, the tick runnable re-posts itself on the view's queue
 * every second, adds a second and redraws the "mm:ss" time. On the last second it calls hide and
 * then reports STATUS_TIME_OUT, so the listener hears STATUS_HIDDEN first and STATUS_TIME_OUT
 * right after.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;

import java.util.Locale;

/**
 * Bubble over the video that tells the state of talking to the camera: waiting for the talk
 * channel, or talking with the elapsed time. A talk ends by itself after MAX_TALK_SECONDS.
 */
public class TalkSendStatusView extends TextView {

    public interface TalkStatusListener {
        /**
         * @param status  one of the STATUS_ values
         * @param errCode 0, no error is reported by the view itself
         */
        void onTalkStatusChanged(int status, int errCode);
    }

    public static final int STATUS_HIDDEN = 0;
    public static final int STATUS_TALKING = 1;
    public static final int STATUS_WAITING = 2;
    /** The talk reached MAX_TALK_SECONDS; the bubble hides itself. */
    public static final int STATUS_TIME_OUT = 100;
    public static final int MAX_TALK_SECONDS = 60;

    private TalkStatusListener listener;
    private int status = STATUS_HIDDEN;
    private int talkSeconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after the status has left TALKING stops here, without counting or
            // re-posting.
            if (status != STATUS_TALKING) {
                return;
            }
            talkSeconds++;
            // The tick that brings talkSeconds to 60 hides the bubble before drawing, so the last
            // time shown is 00:59.
            if (talkSeconds >= MAX_TALK_SECONDS) {
                hide();
                notifyStatus(STATUS_TIME_OUT);
                return;
            }
            showTalkTime();
            postDelayed(this, 1000);
        }
    };

    public TalkSendStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // 8 dp in pixels; the horizontal padding and the corner radius use twice that.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0x99000000);
        bubble.setCornerRadius(pad * 2);
        setBackground(bubble);
        setVisibility(GONE);
    }

    public void setOnTalkStatusListener(TalkStatusListener listener) {
        this.listener = listener;
    }

    public void showTalking() {
        // Without this, calling showTalking twice would leave two tick chains queued, and the time
        // would advance two seconds per second.
        removeCallbacks(tick);
        status = STATUS_TALKING;
        talkSeconds = 0;
        showTalkTime();
        setVisibility(VISIBLE);
        postDelayed(tick, 1000);
        notifyStatus(status);
    }

    public void showWaiting() {
        removeCallbacks(tick);
        status = STATUS_WAITING;
        setText(R.string.talk_status_waiting);
        setVisibility(VISIBLE);
        notifyStatus(status);
    }

    public void hide() {
        removeCallbacks(tick);
        status = STATUS_HIDDEN;
        setVisibility(GONE);
        notifyStatus(status);
    }

    private void showTalkTime() {
        // Example: talkSeconds 75 gives 75/60 = 1 and 75%60 = 15, so "01:15"; Locale.ENGLISH keeps
        // the digits ASCII.
        setText(getResources().getString(R.string.talk_status_talking) + " "
                + String.format(Locale.ENGLISH, "%02d:%02d", talkSeconds / 60, talkSeconds % 60));
    }

    private void notifyStatus(int newStatus) {
        if (listener != null) {
            listener.onTalkStatusChanged(newStatus, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick from re-posting after the view leaves its window; status stays as it was
        // and the listener is not told.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
