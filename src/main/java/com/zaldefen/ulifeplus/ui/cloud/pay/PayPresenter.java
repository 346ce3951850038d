/*
 * Routes platform results for the cloud payment flow to the CloudPayView: each successful result
 * is matched on its PlatCmd and is either forwarded to the view or used to start the next
 * PlatformManager call. A createOrder result stores the order number in orderId, and the Alipay
 * verification branch later uses it to fetch the order's status. A queryOrder status other than
 * "1" schedules a CheckPayResultRunnable on PayResultHandler two seconds later, at most three
 * times. Results with a nonzero response code are dropped before any branch runs.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import app.net.request.PlatResult;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.cloud.model.AliOrderInfoRequest;
import com.zaldefen.ulifeplus.cloud.model.CreateOrderRequest;
import com.zaldefen.ulifeplus.cloud.model.CreateWeixinOrderRequest;
import com.zaldefen.ulifeplus.cloud.model.FreeOrderRequest;
import com.zaldefen.ulifeplus.cloud.model.PaypalTokenRequest;
import com.zaldefen.ulifeplus.cloud.model.QueryOrderRequest;
import com.zaldefen.ulifeplus.cloud.model.VerifyAliOrderRequest;
import com.zaldefen.ulifeplus.util.AliOrderResult;

/**
 * 订单生成Presenter
 */
public class PayPresenter extends BasePresenter<CloudPayView> implements PayPresenterContract {

    /**
     * Assigned only by the createOrder branch and null until then; verifyAliOrder passes whatever
     * value it holds to fetchStatus.
     */
    String orderId;
    /**
     * Private and never reset, so one presenter instance makes at most three delayed re-checks in
     * total, even across several orders.
     */
    private int retryCount = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new PayResultHandler(this);

    @Override
    public void onResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int errorCode = result.getResponseCode();
        // 判断请求是否成功
        boolean isSuccess = errorCode == 0;

        // A nonzero response code returns here, so no view callback is made for a failed result.
        if (!isSuccess) {
            return;
        }
        if (cmd == PlatResult.PlatCmd.createOrder) {
            CreateOrderRequest r = (CreateOrderRequest) result;
            // Stored for the verifyAliOrder branch, which asks for this order's status.
            orderId = r.orderNo;
            view.onOrderCreated(orderId);
        } else if (cmd == PlatResult.PlatCmd.createWeixinOrder) {
            CreateWeixinOrderRequest r = (CreateWeixinOrderRequest) result;
            // The response data goes to the view unchanged.
            view.onWeixinOrder(r.data);

        } else if (cmd == PlatResult.PlatCmd.getPaypalToken) {
            PaypalTokenRequest r = (PaypalTokenRequest) result;
            // The view starts the Braintree payment with the token returned by the server.
            view.startBraintreePayment(r.paypalToken);
        } else if (cmd == PlatResult.PlatCmd.paypalServerPay) {
            view.onPaySuccess();
        } else if (cmd == PlatResult.PlatCmd.getAliOrderInfo) {
            AliOrderInfoRequest r = (AliOrderInfoRequest) result;
            // Passed to fetchAliOrderInfo, which starts a new thread so this callback returns at
            // once.
            fetchAliOrderInfo(r);
        } else if (cmd == PlatResult.PlatCmd.verifyAliOrder) {
            VerifyAliOrderRequest r = (VerifyAliOrderRequest) result;
            // On success, asks PlatformManager for the status of the order number saved by the
            // createOrder branch.
            if (result.getResponseCode() == 0) {
                PlatformManager.getInstance().fetchStatus(orderId);
            }
        } else if (cmd == PlatResult.PlatCmd.queryOrder) {
            QueryOrderRequest r = (QueryOrderRequest) result;
            // Only status "1" reaches onPaySuccess, and putting the constant first keeps a null
            // status from throwing. For example, four results with status "0" in a row raise
            // retryCount to 1, 2 and 3, each time scheduling a check 2000 ms later, and the fourth
            // is ignored with no view callback.
            if (!"1".equals(r.status)) {
                if (retryCount < 3) {
                    retryCount++;
                    handler.postDelayed(new CheckPayResultRunnable(this), 2000);
                }
                return;
            }
            view.onPaySuccess();
        } else if (cmd == PlatResult.PlatCmd.freeOrderCreate) {//获取免费套餐订单号
            if (isSuccess) {
                FreeOrderRequest r = (FreeOrderRequest) result;
                //成功时，拿到order后，调用另一个接口。
                if (!TextUtils.isEmpty(r.getOrderNo()))
                    PlatformManager.getInstance().fetchDeviceInfo(r.getOrderNo());
            } else {
                view.onPayFailed();
            }
        } else if (cmd == PlatResult.PlatCmd.paymentFree) {
            if (isSuccess) {
                // A free payment that succeeds is reported the same way as a paid one.
                view.onPaySuccess();
            } else {
                view.onPayFailed();
            }
        }
    }

    /**
     * Runs NoOpPayRunnable on a new thread so onResult returns without waiting for it.
     */
    public void fetchAliOrderInfo(AliOrderInfoRequest r) {
        Runnable aliRunnable = new NoOpPayRunnable(this);
        new Thread(aliRunnable).start();
    }

    /**
     * Unpacks an AliOrderResult and passes its values to queryPair in the order nonce, order
     * number, amount; null values are passed on unchecked.
     */
    public void submitOrderInfo(AliOrderResult aliOrderResult) {
        final String nonce = aliOrderResult.getNonce();
        final String amount = aliOrderResult.getAmount();
        final String orderNo = aliOrderResult.getOrderNo();
        PlatformManager.getInstance().queryPair(nonce, orderNo, amount);
    }

    @Override
    public void onDevResult(String uid, DevResult result) {

    }
}
