/*
 * Forwards each tick and the finish of a CountDownTimer to a CountDownCallback; on finish it also
 * clears the shared static timer in CountDownHelper after the callback has run.
 */
package com.zaldefen.ulifeplus.util;

import android.os.CountDownTimer;

final class CallbackCountDownTimer extends CountDownTimer {

    final CountDownHelper.CountDownCallback callback;

    CallbackCountDownTimer(long millisInFuture, long countDownInterval, CountDownHelper.CountDownCallback callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        callback.onFinish();
        CountDownHelper.timer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }
}
