/*
 * When Braintree creates a payment method nonce, shows PayActivity's loading indicator and hands
 * the nonce, the order amount and the order id to PlatformManager.saveValue.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.zaldefen.ulifeplus.core.PlatformManager;

class PayNonceListener implements PaymentMethodNonceCreatedListener {
    final PayActivity activity;

    PayNonceListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override // com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The indicator is shown before the save call starts and is not hidden anywhere in this
        // listener.
        this.activity.showLoading2();
        final String nonce = paymentMethodNonce.getNonce();
        // orderAmount is turned into text by string concatenation, and both it and orderId are
        // read from the activity when the nonce arrives, not when payment began.
        PlatformManager.getInstance().saveValue(nonce, "" + activity.orderAmount, activity.orderId);
    }
}
