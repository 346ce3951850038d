/*
 * Callbacks a payment screen implements for creating an order, starting a payment, checking the
 * order status, and reporting final success or failure.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import org.json.JSONObject;

interface CloudPayView {
    void onWeixinOrder(JSONObject object);

    void startBraintreePayment(String url);

    void onOrderCreated(String msg);

    void fetchOrderStatus();

    void onPayFailed();

    void onPaySuccess();
}
