/*
 * Checkout screen for one cloud-recording package. handleIntent reads the package, count,
 * multiplier and free flag. initData shows the package name and prices and registers the
 * PAY_RESULT receiver that onDestroy unregisters. The pay button either claims a free package or
 * sends the order through submitOrder; onOrderCreated then stores the order id in orderId and
 * dispatches it by payType to the matching PlatformManager call. WeChat continues in onWeixinOrder
 * and PayPal through startBraintreePayment or onActivityResult, and onPaySuccess ends on
 * PackageOrderActivity.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.models.PayPalRequest;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.Preferences;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.projectnursery.smartcameraplus.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity<PayPresenter> implements CloudPayView {


    String serverUrl = "http://203.0.113.10:9103/";
    LinearLayout mLLWeixin;
    LinearLayout mLLZhifubao;
    LinearLayout mLLPaypal;
    ImageView mIvWeixin;
    ImageView mIvZhifubao;
    ImageView mIvPaypal;
    Button mBtnPay;


    TextView tvPrice;
    TextView tvCount;
    TextView tvTotalPrice;
    TextView tvNeedPay;
    TextView tv_package_name;

    /**
     * Pricing state filled by handleIntent; packageCount and multiply default to 1 when the
     * starter omits them.
     */
    PackageInfo packageInfo;
    double packageCount;
    int multiply;
    /**
     * Holds price × packageCount, computed in initData; the displayed totals multiply it by
     * multiply again.
     */
    double orderAmount;
    boolean isFree;


    private IWXAPI wxApi;


    private final int requestCode = 1000;

    //支付类型
    private final int payTypePaypal = 1;
    private final int payTypeZhifubao = 2;

    private final int payTypeWeixin = 3;
    /**
     * Starts at 3, which matches payTypeWeixin, so WeChat is used until the user picks another
     * method.
     */
    public int payType = 3;

    /**
     * Static, and overwritten by each onWeixinOrder call with the appid from the server reply.
     */
    public static String wxAppId = "";


    /**
     * Leaves ISFREE absent, so handleIntent reads false and the pay button goes through
     * submitOrder.
     */
    public static void startWithCount(Activity activity, String customDevId, PackageInfo info, int count, int multiply) {

        Intent intent = new Intent(activity, PayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", customDevId);
        intent.putExtra("PACKAGEINFO", info);
        intent.putExtra("PACKAGECOUNT", count);
        intent.putExtra("MULTIPLY", multiply);
        activity.startActivity(intent);
    }

    /**
     * Leaves PACKAGECOUNT and MULTIPLY absent, so both read as 1.
     */
    public static void startFree(Activity activity, String customDevId, PackageInfo info, boolean isFree) {

        Intent intent = new Intent(activity, PayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", customDevId);
        intent.putExtra("PACKAGEINFO", info);
        intent.putExtra("ISFREE", isFree);

        activity.startActivity(intent);
    }

    String deviceId;
    com.braintreepayments.api.BraintreeFragment braintreeClient;

    /**
     * Set by onOrderCreated and read by the three submit methods and by fetchOrderStatus.
     */
    String orderId;

    private void submitPaypalOrder() {

        PlatformManager.getInstance().sendStatus(orderId);
    }


    private void submitWeixinOrder() {

        // Unlike the other two submit paths, WeChat also sends the pay_version string along with
        // the order id.
        PlatformManager.getInstance().queryValue(orderId, getResources().getString(R.string.pay_version));

    }

    private void highlightPayType(int viewId) {
        // Exactly one box is checked when viewId is one of the three rows; any other id unchecks
        // all three.
        mIvWeixin.setImageResource(viewId == R.id.ll_weixin ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal);
        mIvZhifubao.setImageResource(viewId == R.id.ll_zhifubao ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal);
        mIvPaypal.setImageResource(viewId == R.id.ll_paypal ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal);
    }

    @Override
    public void onPaySuccess() {
        //支付成功
        hideLoading2();

        ToastUtils.showTextToast(getApplicationContext(), R.string.pay_success, Toast.LENGTH_LONG);

        //跳转到套餐订单
        PackageOrderActivity.start(PayActivity.this, presenter.deviceId);
        finish();
    }

    @Override
    public void fetchOrderStatus() {
        // Asks PlatformManager for the status of the current orderId.
        PlatformManager.getInstance().fetchStatus(orderId);
    }

    @Override
    public void onPayFailed() {

        // Hides the loading indicator and shows a long toast, leaving the user on this screen.
        hideLoading2();

        ToastUtils.showTextToast(getApplicationContext(), R.string.pay_failed, Toast.LENGTH_LONG);
    }

    @Override
    protected void handleIntent(Intent intent) {
        packageInfo = (PackageInfo) intent.getSerializableExtra("PACKAGEINFO");
        // The count is stored as a double but read from an int extra.
        packageCount = intent.getIntExtra("PACKAGECOUNT", 1);
        multiply = (int) intent.getIntExtra("MULTIPLY", 1);

        isFree = (boolean) intent.getBooleanExtra("ISFREE", false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {


        // Read from Preferences, separately from the presenter's deviceId that is used for orders.
        deviceId = Preferences.getString(Preferences.PrefKey.DEVICE_ID, "");

        setTitleText(getString(R.string.cloud_recording_package));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_RESULT");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(payResultReceiver, intentFilter);

        if (packageInfo != null) {

            try {
                String serviceLifeStr = packageInfo.getServiceLife();
                String dataLife = packageInfo.getDataLife();

                int serviceLife = Integer.parseInt(serviceLifeStr);

                // serviceLife is a day count, and integer division picks the largest whole unit.
                // For example, 15 gives month 0 and "15" plus day, and 90 gives 3 months. 400
                // gives month 13 and year 1, shown as "1" plus year, with the remainder dropped.
                int month = serviceLife / 30;

               String packageName = dataLife + getResources().getString(R.string.day) + getResources().getString(R.string.cloud_storage);

                if (month < 1) {
                    packageName += serviceLifeStr + getString(R.string.day);
                    tv_package_name.setText(packageName);
                } else {
                    //多少月套餐
                    int year = month / 12;
                    if (year < 1) {
                        packageName += month + getString(R.string.months);
                        tv_package_name.setText(packageName);
                    }else {
                        packageName += year + getString(R.string.string_year);
                        tv_package_name.setText(packageName);
                    }

                }

                // Example: price "10", count 2 and multiply 3 give orderAmount 20, unit cost 30
                // and count 2, with total and amount due both 60.
                double price = Double.parseDouble(packageInfo.getPrice());

                orderAmount = price * packageCount;


                tvPrice.setText(getResources().getString(R.string.unit_cost) + (price * multiply));

                tvCount.setText(getResources().getString(R.string.amount) + (int) packageCount);


                tvTotalPrice.setText(getResources().getString(R.string.total) + (orderAmount * multiply));


                tvNeedPay.setText(getResources().getString(R.string.need_to_pay) + (orderAmount * multiply));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Reacts to PAY_RESULT broadcasts carrying a TRADENO and registers an order for that trade
     * number.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("PAY_RESULT")) {

                String tradeNo = intent.getStringExtra("TRADENO");

                //创建订单
                showLoading2();
                // Maps payType to the code prefixed to the trade number: zhifubao 2 becomes 1,
                // WeChat 3 becomes 2, and PayPal 1 stays 0.
                int payTypeNum = 0;
                if (payType == 2) {
                    //支付宝
                    payTypeNum = 1;
                } else if (payType == 3) {
                    payTypeNum = 2;
                }

                // Both arguments are built by concatenation, so device id "D" gives "D08", and
                // WeChat with trade number "T1" gives "202T1".
                PlatformManager.getInstance().orderCreate(((PayPresenter) presenter).deviceId + "08",
                        payTypeNum + "02" + tradeNo);


            }
        }
    };


    /**
     * 解析响应数据
     */
    @Override
    public void onWeixinOrder(JSONObject response) {
        // A missing reply counts as a failed payment.
        if (response == null) {
            onPayFailed();
            return;
        }
        // optString returns "" for absent keys, so a partial reply still builds a request, with
        // empty fields.
        String appid = response.optString("appid");
        String outTradeNo = response.optString("out_trade_no");
        wxAppId = appid;


        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);

        //将该app注册到微信
        wxApi.registerApp(wxAppId);

        // Without WeChat installed, the method ends with a toast and a hidden loading indicator,
        // and no failure callback is made.
        if (!wxApi.isWXAppInstalled()) {

            //提醒用户没有按照微信
            hideLoading2();
            Toast.makeText(getApplicationContext(), R.string.weixin_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }

        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.partnerId = response.optString("partnerid");
        payReq.prepayId = response.optString("prepayid");
        payReq.packageValue = response.optString("package");
        payReq.nonceStr = response.optString("noncestr");
        payReq.timeStamp = response.optString("timestamp");
        payReq.sign = response.optString("sign");
        // 在支付之前，如果应用没有注册到微信， 应该先调用IWXMsg.registerApp将应用注册到微信
        wxApi.sendReq(payReq);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }


    public void submitOrder() {
        showLoading2();
        //显示等待
        //创建订单
        try {
            // Sends the plan id, quantity multiply × count and amount price × multiply × count,
            // all as strings. With price 10, count 2 and multiply 3 that is "6" and "60.0". A
            // parse failure or a null packageInfo is caught, nothing is sent, and the loading
            // indicator stays shown.
            double price = Double.parseDouble(packageInfo.getPrice());
            PlatformManager.getInstance().saveValues(((PayPresenter) presenter).deviceId, packageInfo.getPlanId(), (multiply * (int) packageCount) + "", (price * multiply * packageCount) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void submitZhifubaoOrder() {

        //支付宝
        PlatformManager.getInstance().unbindDevice(orderId);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only a non-null confirmation leads to onPaySuccess. The JSON dump is logged first,
            // and a failure there skips success.
            PaymentConfirmation confirm =
                    data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
            if (confirm != null) {
                try {
                    Log.i("paymentExample", confirm.toJSONObject().toString(4));

                    onPaySuccess();

                } catch (final JSONException e) {
                    Log.e("paymentExample", "an extremely unlikely failure occurred: ", e);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            Log.i("paymentExample", "The user canceled.");
            hideLoading2();
            ToastUtils.showTextToast(getApplicationContext(), R.string.pay_cancel, Toast.LENGTH_LONG);

        } else if (resultCode == 2) {
            Log.i(
                    "paymentExample",
                    "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
            onPayFailed();
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            // The three method rows set payType and fall out of the switch to highlightPayType.
            case R.id.ll_weixin:
                payType = payTypeWeixin;
                break;
            case R.id.ll_zhifubao:
                payType = payTypeZhifubao;
                break;
            case R.id.ll_paypal:
                payType = payTypePaypal;
                break;
            case R.id.btn_pay:


                // A free package is claimed through unbindRecord with the plan id and device id,
                // instead of by creating an order.
                if (isFree) {

                    //领取套餐，调用时要和后台同步的云录制套餐
                    showLoading2();
                    PlatformManager.getInstance().unbindRecord(packageInfo.getPlanId(), ((PayPresenter) presenter).deviceId);


                } else {
                    submitOrder();
                }

                // Returning here skips highlightPayType, so pressing pay does not change the
                // checkbox selection.
                return;
            default:
                return;
        }
        highlightPayType(view.getId());
    }

    @Override
    protected void onDestroy() {
        //停止并写一个在 onDestroy() 中实现的 stopService 的服务。
        Intent intent = new Intent(this, PayPalService.class);
        // PayPalService is stopped on every destroy.
        stopService(intent);

        super.onDestroy();

        unregisterReceiver(payResultReceiver);

        try {
            // Listeners are removed before the fragment is destroyed, and any exception here is
            // printed and swallowed.
            if (braintreeClient != null) {
                braintreeClient.removeListener(nonceListener);
                braintreeClient.removeListener(errorListener);
                braintreeClient.removeListener(cancelListener);

                if (braintreeClient != null) {
                    braintreeClient.onDestroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener nonceListener = new PayNonceListener(this);
    com.braintreepayments.api.interfaces.BraintreeCancelListener errorListener = new PayCancelListener(this);
    com.braintreepayments.api.interfaces.BraintreeErrorListener cancelListener = new PayErrorListener(this);

    @Override
    public void onOrderCreated(String tradeNo) {

        // Stored before dispatch, because each submit method reads orderId.
        orderId = tradeNo;

        // A payType outside 1–3 sends nothing.
        if (payType == payTypeWeixin) {
            submitWeixinOrder();
            //微信付款
        } else if (payType == payTypeZhifubao) {

            //支付宝付款
            submitZhifubaoOrder();

        } else if (payType == payTypePaypal) {

            submitPaypalOrder();
        }
    }

    @Override
    public void startBraintreePayment(String clientToken) {

        try {
            // The fragment is created and its three listeners added only once; later calls reuse
            // it with the first client token.
            if (braintreeClient == null) {

                //token作为服务端
                braintreeClient = com.braintreepayments.api.BraintreeFragment.newInstance(this, clientToken);
                braintreeClient.addListener(nonceListener);
                braintreeClient.addListener(errorListener);
                braintreeClient.addListener(cancelListener);
            }


            // The amount is orderAmount turned into text by concatenation, so 20.0 becomes "20.0",
            // and it is sent in USD with the authorize intent. An InvalidArgumentException from
            // this block is caught with no further action.
            PayPalRequest payPalRequest = new PayPalRequest(orderAmount + "");
            payPalRequest.currencyCode("USD");
            payPalRequest.intent("authorize");
            PayPal.requestOneTimePayment(braintreeClient, payPalRequest);


        } catch (com.braintreepayments.api.exceptions.InvalidArgumentException e) {

        }
    }
}
