package com.zaldefen.ulifeplus.cloud.callback;

import app.callback.ResultListener;
import app.net.request.PlatResult;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import com.zaldefen.ulifeplus.entity.Device;

import java.io.IOException;
import java.util.List;

import debug.log.core.impl.AppLogger;

/**
 * HTTP client of the cloud storage and payment service. Each request names the command it answers
 * (the PlatCmd of the result its callback makes) as its path, sends its arguments as parameters,
 * and its callback turns the reply into that result for the listener.
 * <p>
 * The service's address (host:port, plain http) comes from the system property "cloud.address".
 * Without it nothing is sent and the request fails the way an unreachable service does: the
 * callback's onError, result code -1.
 */
public class CloudRequestManager {
    private static final String TAG = "CloudRequestManager";
    public static final String ADDRESS_PROPERTY = "cloud.address";

    private final ResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CloudRequestManager(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Hands a callback's result to the owner's listener.
     */
    static void dispatchResult(CloudRequestManager owner, PlatResult result) {
        AppLogger.log(TAG, "dispatchResult >>> " + result);
        if (owner.listener != null) {
            owner.listener.onResult(result);
        }
    }

    public void getCloudOssInfo(String deviceId) {
        send(OkGo.<String>get(url("getCloudOssInfo")).params("deviceId", deviceId), new CloudInfoCallback(this));
    }

    /**
     * The tag only marks the reply for the requester; it is not sent.
     */
    public void getCloudSetMenuInfo(String deviceId, String tag) {
        send(OkGo.<String>get(url("getCloudSetMenuInfo")).params("deviceId", deviceId), new KeyedCallback(this, tag));
    }

    public void getCloudStreamUrlList(String uid, int streamType, long startTime, long endTime) {
        send(OkGo.<String>get(url("getCloudStreamUrlList")).params("deviceId", uid)
                .params("startTime", String.valueOf(startTime)).params("endTime", String.valueOf(endTime)),
                new TimedJsonCallback(this, streamType, startTime, endTime));
    }

    /**
     * The first count clips from startTime on.
     */
    public void getCloudStreamUrlListByCount(String uid, int streamType, long startTime, int count) {
        send(OkGo.<String>get(url("getCloudStreamUrlList")).params("deviceId", uid)
                .params("startTime", String.valueOf(startTime)).params("count", String.valueOf(count)),
                new TimedCodeCallback(this, streamType, startTime));
    }

    public void getCloudAlarmVideoListByTime(String uid, long startTime, long endTime) {
        send(OkGo.<String>get(url("getCloudAlarmVideoListByTime")).params("deviceId", uid)
                .params("startTime", String.valueOf(startTime)).params("endTime", String.valueOf(endTime)),
                new AlarmListByTimeCallback(this));
    }

    public void getAllCloudAlarmVideoList(String uid, long startTime, long endTime) {
        send(OkGo.<String>get(url("getAllCloudAlarmVideoList")).params("deviceId", uid)
                .params("startTime", String.valueOf(startTime)).params("endTime", String.valueOf(endTime)),
                new AlarmListCallback(this));
    }

    /**
     * Moves the cloud service kept for deviceId (a device no longer bound) to cloudDeviceId.
     */
    public void transferCloudService(String deviceId, String cloudDeviceId) {
        send(OkGo.<String>post(url("transferCloudService")).params("deviceId", deviceId)
                .params("cloudDeviceId", cloudDeviceId), new CloudServiceCallback(this));
    }

    /**
     * Every subscription the device has had.
     */
    public void getCloudStoreService(String deviceId) {
        send(OkGo.<String>get(url("getCloudstoreService")).params("deviceId", deviceId), new CloudStoreServiceCallback(this));
    }

    public void getCloudCurrentService(String deviceId) {
        send(OkGo.<String>get(url("getCloudCurrentService")).params("deviceId", deviceId), new CurrentCloudServiceCallback(this));
    }

    /**
     * The latest subscription of every device of the user; the reply is matched against devices.
     */
    public void getAllDevicesSetMenuInfo(String userId, List<Device> devices) {
        send(OkGo.<String>get(url("getAllDevicesSetMenuInfo")).params("userId", userId), new ListCallback(this, devices));
    }

    /**
     * The plans on sale.
     */
    public void getPlan() {
        send(OkGo.<String>get(url("getPlan")), new PlanListCallback(this));
    }

    /**
     * The free plan the device may still take, if any.
     */
    public void getFreePlan(String deviceId) {
        send(OkGo.<String>get(url("freePlan")).params("deviceId", deviceId), new FreePlanCallback(this));
    }

    public void createOrder(String deviceId, String planId, String count, String price) {
        send(OkGo.<String>post(url("createOrder")).params("deviceId", deviceId).params("planId", planId)
                .params("count", count).params("price", price), new CreateOrderCallback(this));
    }

    /**
     * An order for a payment already made elsewhere, known by its trade number.
     */
    public void createOrderByTradeNo(String deviceId, String tradeNo) {
        send(OkGo.<String>post(url("createOrder")).params("deviceId", deviceId).params("tradeNo", tradeNo),
                new CreateOrderCallback(this));
    }

    public void getPaypalToken(String orderNo) {
        send(OkGo.<String>get(url("getPaypalToken")).params("orderNo", orderNo), new PaypalTokenCallback(this));
    }

    public void paypalServerPay(String nonce, String amount, String orderNo) {
        send(OkGo.<String>post(url("paypalServerPay")).params("nonce", nonce).params("amount", amount)
                .params("orderNo", orderNo), new PaypalServerPayCallback(this));
    }

    public void createWeixinOrder(String orderNo, String payVersion) {
        send(OkGo.<String>post(url("createWeixinOrder")).params("orderNo", orderNo).params("payVersion", payVersion),
                new CreateWeixinOrderCallback(this));
    }

    public void getAliOrderInfo(String orderNo) {
        send(OkGo.<String>get(url("getAliOrderInfo")).params("orderNo", orderNo), new AliOrderInfoCallback(this));
    }

    public void verifyAliOrder(String nonce, String orderNo, String amount) {
        send(OkGo.<String>post(url("verifyAliOrder")).params("nonce", nonce).params("orderNo", orderNo)
                .params("amount", amount), new VerifyAliOrderCallback(this));
    }

    public void queryOrder(String orderNo) {
        send(OkGo.<String>get(url("queryOrder")).params("orderNo", orderNo), new QueryOrderCallback(this));
    }

    public void freeOrderCreate(String planId, String deviceId) {
        send(OkGo.<String>post(url("freeOrderCreate")).params("planId", planId).params("deviceId", deviceId),
                new FreeOrderCallback(this));
    }

    public void paymentFree(String orderNo) {
        send(OkGo.<String>post(url("paymentFree")).params("orderNo", orderNo), new PaymentFreeCallback(this));
    }

    /**
     * http://{cloud.address}/{command}, or null while the address is not set.
     */
    private static String url(String command) {
        String address = System.getProperty(ADDRESS_PROPERTY);
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        return "http://" + address + "/" + command;
    }

    private void send(Request<String, ?> request, final StringCallback callback) {
        if (request.getUrl() == null) {
            AppLogger.log(TAG, "send >>> no cloud service address (" + ADDRESS_PROPERTY + ")");
            final Response<String> response = Response.error(-1, "no cloud service address",
                    new IOException("system property " + ADDRESS_PROPERTY + " is not set"));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(response);
                    callback.onFinish();
                }
            });
            return;
        }
        request.tag(this).execute(callback);
    }
}
