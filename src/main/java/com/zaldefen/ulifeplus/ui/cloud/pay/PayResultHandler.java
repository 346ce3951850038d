/*
 * Handler that turns a payment result message into either an order submission on the presenter or
 * a failure report on its view.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.util.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {
  final PayPresenter presenter;

  PayResultHandler(PayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void handleMessage(Message msg) {
    // Only what == 1 is handled. Its obj must be a Map<String, String>, or the cast throws.
    switch (msg.what) {
      case 1: {

        PayResult payResult = new PayResult((Map<String, String>) msg.obj);

        payResult.getResult();

        String resultStatus = payResult.getResultStatus();

        // "9000" marks a successful payment
        if (TextUtils.equals(resultStatus, "9000")) {
          presenter.submitOrderInfo(payResult);
        } else {
          presenter.view.onPayFailed();
        }


        break;
      }

    }
  }
}
