package com.zaldefen.ulifeplus.core;

import app.bean.DeviceStatus;
import app.callback.ResultListener;
import app.device.parse.SdkConfig;
import app.device.parse.ServerManager;
import app.device.parse.SessionManager;
import app.net.request.GetBsAddressRequest;
import app.net.request.GetDeviceListRequest2;
import app.net.request.NetConnectResult;
import app.net.request.NotifyDeviceStatusResult;
import app.net.request.PlatResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.cloud.callback.CloudRequestManager;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.Preferences;

import debug.log.core.impl.AppLogger;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's access to the cloud platform: account, device-binding, push and version requests go
 * through SessionManager, and every result reaches the registered callbacks on the main thread.
 * Login state (user, device list, online states) is updated here before the callbacks see the
 * result.
 */
public class PlatformManager implements ResultListener {

    /**
     * The Firebase push token, once registerPush has been given one.
     */
    public static String googleToken;

    private static PlatformManager instance;

    final List<ResultListener> callbacks = new CopyOnWriteArrayList<>();

    private final SessionManager session;
    private final Handler mainHandler;

    // the account of the current (or last attempted) login
    private String userName;
    private String password;
    // the new password, kept until the platform confirms the change
    private String pendingPassword;

    private PlatformManager() {
        session = SessionManager.getInstance();
        session.addListener(this);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized PlatformManager getInstance() {
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    // ------------------------------------------------------------------ callbacks

    public void addCallback(ResultListener callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ResultListener callback) {
        callbacks.remove(callback);
    }

    public void registerListener(ResultListener callback) {
        addCallback(callback);
    }

    public void unregisterListener(ResultListener callback) {
        removeCallback(callback);
    }

    /**
     * Platform results arrive here on the main thread. State is updated first, then the result is
     * passed to the callbacks.
     */
    @Override
    public void onResult(PlatResult result) {
        int code = result.getResponseCode();
        switch (result.getPlatCmd()) {
            case appGetBSAddress:
                AppConfig.bsAddressReady = code == 0;
                if (code == 0) {
                    Preferences.putString(Preferences.PrefKey.SERVER_TYPE, ServerManager.getInstance().getHost());
                    UlifeplusApp.serverType = ((GetBsAddressRequest) result).pushType;
                }
                break;
            case login:
                if (code == 0) {
                    UlifeplusApp.instance.userInfo = new UserInfo(userName, password);
                    Preferences.putBoolean(Preferences.PrefKey.LOGGED_OUT, false);
                    Preferences.putString(Preferences.PrefKey.USER_ID, session.getUserId());
                    // the platform link carries device status, pushes and the heartbeat
                    session.connectNet(3);
                }
                break;
            case netConnect:
                // the phone registers for pushes with its Firebase token (used with the English servers)
                if (((NetConnectResult) result).getConnectType() == 0 && code == 0 && AppUtils.shouldUseEnglishUrl()) {
                    registerPush(FirebaseInstanceId.getInstance().getToken());
                }
                break;
            case modifyUserPassword:
                if (code == 0 && UlifeplusApp.instance.userInfo != null) {
                    password = UlifeplusApp.instance.userInfo.psw = pendingPassword;
                }
                break;
            case getDeviceList:
                if (code == 0) {
                    DeviceManager.getInstance().setDevices(AppUtils.convertToDevices(((GetDeviceListRequest2) result).getDevices()));
                }
                break;
            case NotifyDeviceStatus:
                List<DeviceStatus> statusList = ((NotifyDeviceStatusResult) result).getDeviceStatusList();
                for (int i = 0; statusList != null && i < statusList.size(); i++) {
                    Device device = DeviceManager.getInstance().getDevice(statusList.get(i).deviceId);
                    if (device != null) {
                        device.setPlatDevOnline(statusList.get(i).status == 1);
                    }
                }
                break;
            default:
                break;
        }
        mainHandler.post(new DispatchResponseTask(this, result));
    }

    /**
     * Results made here rather than by the platform reach the callbacks the same way.
     */
    void dispatchResult(PlatResult result) {
        mainHandler.post(new DispatchResponseAltTask(this, result));
    }

    // ------------------------------------------------------------------ session and account

    /**
     * Asks the platform for its servers; the appGetBSAddress result tells whether a login can
     * follow.
     */
    public boolean resetSession() {
        AppConfig.bsAddressReady = false;
        return session.getBsAddress(userName, null);
    }

    public boolean requestServerAddress() {
        return resetSession();
    }

    public boolean appGetBSAddress() {
        return resetSession();
    }

    public boolean login(String user, String pwd) {
        userName = user;
        password = pwd;
        return session.login(user, pwd, Locale.getDefault().getCountry(), false);
    }

    public boolean loginWithPassword(String user, String pwd) {
        return login(user, pwd);
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(session.getUserId());
    }

    /**
     * accountType: 2 email, 3 phone; type: 1 for a new account, 2 for a password reset.
     */
    public boolean getVerifyCode(int accountType, String account, int type) {
        return session.getVerifyCode(accountType, account, UlifeplusApp.userType, type, Locale.getDefault().getLanguage());
    }

    public boolean register(int accountType, String account, String pwd, String phone, String email, String verifyCode) {
        return session.regist(UlifeplusApp.userType, accountType, account, pwd, email, phone, verifyCode,
                Locale.getDefault().getLanguage(), Locale.getDefault().getCountry(), false);
    }

    public boolean modifyPasswordByVerify(int accountType, String account, String pwd, String verifyCode) {
        return session.modifyPasswordByVerify(accountType, account, pwd, verifyCode, false);
    }

    public boolean changePassword(String oldPwd, String newPwd) {
        pendingPassword = newPwd;
        return session.modifyUserPassword(session.getUserId(), oldPwd, newPwd, false);
    }

    /**
     * Closes the platform link. With exit false the user is also logged out (no automatic login at
     * the next start) and the login screen replaces the activity; with exit true the app is only
     * leaving and the login is kept.
     */
    public void logout(Activity activity, boolean exit) {
        session.stopHeartbeat();
        session.closeNet(3);
        if (exit) {
            return;
        }
        Preferences.putBoolean(Preferences.PrefKey.LOGGED_OUT, true);
        // the splash logs in by itself only after a login that was not logged out of
        Preferences.putBoolean(Preferences.PrefKey.LOGIN_SUCCESS, false);
        UlifeplusApp.instance.userInfo = null;
        userName = null;
        password = null;
        DataModule.releaseInstance();
        Intent intent = new Intent(activity, LoginActivityCM.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void setNetworkListenerEnabled(Activity activity, boolean exit) {
        logout(activity, exit);
    }

    // ------------------------------------------------------------------ devices

    public boolean getDeviceList() {
        return session.getDeviceList(session.getUserId());
    }

    public boolean requestDeviceList() {
        return getDeviceList();
    }

    /**
     * Binds the device to the logged-in account: as its owner, or as a user the owner shared it
     * with. An owner's bind also gives the device the chosen name.
     */
    public boolean bindSmartDevice(String deviceId, boolean owner, String deviceName, int deviceType) {
        session.bindSmartDevice(userName, password, !owner, googleToken, 1, deviceId,
                Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
        if (owner && !TextUtils.isEmpty(deviceName)) {
            modifyDeviceName(deviceId, deviceName);
        }
        return true;
    }

    public boolean bindDevice(String deviceId, boolean owner, String deviceName, int deviceType) {
        return bindSmartDevice(deviceId, owner, deviceName, deviceType);
    }

    public boolean checkDeviceBindStatus(String deviceId) {
        return session.checkDeviceBindStatus(deviceId, session.getUserId());
    }

    public boolean modifyDeviceName(String deviceId, String name) {
        return session.modifyDeviceAttr(session.getUserId(), "DeviceName", name, deviceId);
    }

    /**
     * Unbinds the device from the account: the owner's unbind frees it, a shared user's unbind
     * ends the share.
     */
    public boolean setDeviceEnabled(String deviceId, boolean isOwn) {
        return session.unbindSmartDevice(userName, deviceId, !isOwn);
    }

    public boolean removeDevice(String deviceId, boolean isOwn) {
        return setDeviceEnabled(deviceId, isOwn);
    }

    public boolean getSubDevListRecord(String deviceId) {
        return session.getSubDevListRecord(deviceId, session.getUserId());
    }

    /**
     * Asks for the devices the account is made to keep (getUserForceDev).
     */
    public boolean getUserForceDev() {
        return session.getUserForceDev(session.getUserId());
    }

    // ------------------------------------------------------------------ versions

    public boolean checkForUpdate(String language, String appKey) {
        return session.checkAppVersion(language, appKey);
    }

    /**
     * Asks whether newer firmware exists for the device. The version parts come in the order the
     * callers split them: first, second, fourth, third; extra is the model or build the caller
     * knows.
     */
    public boolean queryNewerVersion(String deviceId, String first, String second, String fourth, String third, String extra) {
        String version = first + "." + second + "." + third + "." + fourth;
        return session.queryNewerVersion(extra, version, Locale.getDefault().getLanguage(), "", deviceId, "");
    }

    public boolean reportVersion(String deviceId, String first, String second, String fourth, String third, String extra) {
        return queryNewerVersion(deviceId, first, second, fourth, third, extra);
    }

    public boolean upgradeFirmware(String deviceId, String first, String second, String fourth, String third, String extra) {
        return queryNewerVersion(deviceId, first, second, fourth, third, extra);
    }

    // ------------------------------------------------------------------ push

    /**
     * Keeps the push token and, while logged in, registers the phone for pushes with it.
     */
    public boolean registerPush(String token) {
        googleToken = token;
        if (AppLogger.debugEnabled) {
            mainHandler.post(new LogGoogleTokenTask(this));
        }
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userName)) {
            return false;
        }
        return session.registPush(SdkConfig.getAppContext().getPackageName(), token, Locale.getDefault().getLanguage(),
                Locale.getDefault().getCountry(), userName, Build.MANUFACTURER);
    }

    /**
     * Asks for this phone's push switch of every device (getDevPushStatus).
     */
    public boolean registerPushSession() {
        return session.getDevPushStatus(Locale.getDefault().getCountry(), Build.MANUFACTURER, Build.MODEL, googleToken);
    }

    /**
     * Switches this phone's pushes of the devices, devIds[i] to status[i] (setDevPushStatus).
     */
    public boolean updateTags(String[] devIds, boolean[] status) {
        return session.setDevPushStatus(Locale.getDefault().getCountry(), Build.MANUFACTURER, Build.MODEL, googleToken, devIds, status);
    }

    // ------------------------------------------------------------------ cloud storage and payment
    //
    // These go over HTTP to the cloud storage and payment service (CloudRequestManager); each reply
    // reaches the callbacks as the result its caller waits for, a failed request with code -1.

    private final CloudRequestManager cloud = new CloudRequestManager(this::dispatchResult);

    public void getCloudOssInfo(String deviceId) {
        cloud.getCloudOssInfo(deviceId);
    }

    public void getCloudSetMenuInfo(String deviceId, String tag) {
        cloud.getCloudSetMenuInfo(deviceId, tag);
    }

    public void removeValue(String deviceId, String tag) {
        getCloudSetMenuInfo(deviceId, tag);
    }

    public void getCloudStreamUrlList(String uid, int streamType, long startTime, long endTime) {
        cloud.getCloudStreamUrlList(uid, streamType, startTime, endTime);
    }

    public void getCloudStreamUrlListByCount(String uid, int streamType, long startTime, int count) {
        cloud.getCloudStreamUrlListByCount(uid, streamType, startTime, count);
    }

    public void getCloudAlarmVideoListByTime(String uid, long startTime, long endTime) {
        cloud.getCloudAlarmVideoListByTime(uid, startTime, endTime);
    }

    public void getAllCloudAlarmVideoList(String uid, long startTime, long endTime) {
        cloud.getAllCloudAlarmVideoList(uid, startTime, endTime);
    }

    public void transferCloudService(String deviceId, String cloudDeviceId) {
        cloud.transferCloudService(deviceId, cloudDeviceId);
    }

    public void getCloudStoreService(String deviceId) {
        cloud.getCloudStoreService(deviceId);
    }

    public void updateStatus(String deviceId) {
        getCloudStoreService(deviceId);
    }

    public void cancelSubscription(String deviceId) {
        cloud.getCloudCurrentService(deviceId);
    }

    /**
     * The cloud service state of every device of the account.
     */
    public void requestDeviceList(String userId) {
        cloud.getAllDevicesSetMenuInfo(userId, DeviceManager.getInstance().getDevices());
    }

    public void checkSession() {
        cloud.getPlan();
    }

    public void queryDevice(String deviceId) {
        cloud.getFreePlan(deviceId);
    }

    public void saveValues(String deviceId, String planId, String count, String price) {
        cloud.createOrder(deviceId, planId, count, price);
    }

    public void orderCreate(String deviceId, String tradeNo) {
        cloud.createOrderByTradeNo(deviceId, tradeNo);
    }

    public void sendStatus(String orderId) {
        cloud.getPaypalToken(orderId);
    }

    public void saveValue(String nonce, String amount, String orderId) {
        cloud.paypalServerPay(nonce, amount, orderId);
    }

    public void queryValue(String orderId, String payVersion) {
        cloud.createWeixinOrder(orderId, payVersion);
    }

    public void unbindDevice(String orderId) {
        cloud.getAliOrderInfo(orderId);
    }

    public void queryPair(String nonce, String orderNo, String amount) {
        cloud.verifyAliOrder(nonce, orderNo, amount);
    }

    public void fetchStatus(String orderId) {
        cloud.queryOrder(orderId);
    }

    public void unbindRecord(String planId, String deviceId) {
        cloud.freeOrderCreate(planId, deviceId);
    }

    public void fetchDeviceInfo(String orderNo) {
        cloud.paymentFree(orderNo);
    }
}
