/*
 * Turns a payment result broadcast into PayActivity updates using the integer errCode extra: 0
 * reports success, while -1 and -2 hide the loading indicator and toast a failure or a cancel
 * message.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

class PayResultReceiver extends BroadcastReceiver {
    final PayActivity activity;

    PayResultReceiver(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no errCode defaults to -1 and is shown as a failure; codes other than
        // 0, -1 and -2 fall through every branch and do nothing.
        int result = intent.getIntExtra("errCode", -1);
        intent.getStringExtra("transaction");
        if (result == 0) {
            // On success the activity's onPaySuccess is called directly, with no toast from this
            // receiver.
            this.activity.onPaySuccess();
        } else if (-1 == result) {
            this.activity.hideLoading2();
            ToastUtils.showTextToast(this.activity.getApplicationContext(), R.string.pay_failed, 1);
        } else if (-2 == result) {
            this.activity.hideLoading2();
            ToastUtils.showTextToast(this.activity.getApplicationContext(), R.string.pay_cancel, 1);
        }
    }
}
