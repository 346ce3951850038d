package com.zaldefen.ulifeplus.ui.cloud.pay;

import org.json.JSONObject;

/**
 * Callbacks the pay presenter uses for order details, the payment URL, result checks and failure.
 */
interface CloudPayView {
    void showOrderInfo(JSONObject object);

    void showPayUrl(String url);

    void showMessage(String msg);

    void checkPayResult();

    void onPayFailed();

    void hideLoading();
}
