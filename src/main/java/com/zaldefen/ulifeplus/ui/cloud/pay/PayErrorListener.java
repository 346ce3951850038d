/*
 * Reacts to a Braintree error by logging its message, toasting pay_failed and calling
 * PayActivity.onPayFailed.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.util.Log;

import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

class PayErrorListener implements BraintreeErrorListener {
    final PayActivity activity;

    PayErrorListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override // com.braintreepayments.api.interfaces.BraintreeErrorListener
    public void onError(Exception error) {
        // String.valueOf turns a null message into the text "null", so the log call always
        // receives a non-null string.
        Log.d("paylog", String.valueOf(error.getMessage()));
        ToastUtils.showTextToast(this.activity.getApplicationContext(), R.string.pay_failed, 1);
        this.activity.onPayFailed();
    }
}
