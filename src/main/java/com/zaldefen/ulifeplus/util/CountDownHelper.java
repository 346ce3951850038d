/*
 * Runs one countdown at a time through startCountdown, kept in the static timer field.
 */
package com.zaldefen.ulifeplus.util;

import android.os.CountDownTimer;

public class CountDownHelper {

    /**
     * Null until a countdown starts, and again after CallbackCountDownTimer finishes.
     */
    public static CountDownTimer timer;

    public static void startCountdown(long millisInFuture, long countDownInterval, CountDownCallback callback) {
        // An earlier timer is cancelled and then replaced in the field.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CallbackCountDownTimer(millisInFuture, countDownInterval, callback);
        timer.start();
    }

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
