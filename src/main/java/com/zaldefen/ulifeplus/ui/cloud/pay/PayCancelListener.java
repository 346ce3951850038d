/*
 * Handles a Braintree cancel callback by hiding PayActivity's loading indicator and toasting the
 * pay_cancel message.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

class PayCancelListener implements BraintreeCancelListener {
    final PayActivity activity;

    PayCancelListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override // com.braintreepayments.api.interfaces.BraintreeCancelListener
    public void onCancel(int requestCode) {
        // requestCode is not read, so every cancellation is handled the same way.
        this.activity.hideLoading2();
        // The toast uses the application context rather than the activity itself.
        ToastUtils.showTextToast(this.activity.getApplicationContext(), R.string.pay_cancel, 1);
    }
}
