/*
 * Checks a scanned QR text and turns it into a device ID the screen can use. handleScanResult
 * decodes the text and rejects bad or region-mismatched IDs. It then writes the ID into
 * AddDeviceInfo and picks a checker by the current add type. A passing checker calls
 * onDeviceIdReady, which either asks the server for the bind status or, for share devices, binds
 * at once. Server replies arrive in onResult, which enables the next step or shows a toast.
 * devUid, devType and addType hold the last accepted code between those calls.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

import app.net.request.CheckDeviceBindStatusRequest;
import app.net.request.PlatResult;
import debug.log.core.impl.AppLogger;

import android.content.res.Configuration;
import android.goscam.qrcode.QRCodec;
import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.projectnursery.smartcameraplus.R;

/**
 * 扫描设备信息 P 层
 */
public class ScanDevInfoPresenter extends BasePresenter<ScanDevInfoView> implements ScanDevInfoPresenterContract {

    /**
     * Saved by onDeviceIdReady so that onResult, which receives only the server reply, can pass
     * them on to the view.
     */
    private int devType;
    private String devUid;
    private int addType;

    /**
     * For add types other than 4, the view hears about the ID only after the bind-status reply
     * shows the device is unbound. Type 4 skips that check.
     */
    private void onDeviceIdReady(String devUid, int devType, int addType) {
        this.devUid = devUid;
        this.devType = devType;
        this.addType = addType;

        if (4 != addType) {     //不是无IP分享设备
            showScanSuccess();
            cameraManager.checkDeviceBindStatus(devUid);
        } else {
            view.onDeviceIdReady(devUid, devType, addType);
        }
    }

    /**
     * Add type 2. A code whose raw text is exactly the device ID is refused unless it is from
     * factory production. A device without QR Wi-Fi setup is refused whenever the view reports
     * back enabled, and share codes are always refused.
     */
    private boolean handleWifiCode(QRCodec qrCodec, String code, int addType) {
        if (TextUtils.equals(qrCodec.szDevID, code) && !qrCodec.isFactoryProduction()) {
            showQrError();
            return false;
        }
        if (!qrCodec.hasScanQrConWifi() && view.isBackEnabled()) {
            showShortToast(activity.getString(R.string.dev_not_support_qr));
            return false;
        }

        if (!qrCodec.isIPCSharing()) {
            onDeviceIdReady(qrCodec.szDevID, qrCodec.c_device_type, addType);
        } else {
            showQrError();
            return false;
        }
        return true;
    }

    /**
     * Add type 3. A code that is just the device ID passes without checks. Any other code must be
     * from factory production and report an Ethernet slot.
     */
    private boolean handleLanCode(QRCodec qrCodec, String code, int addType) {
        if (!TextUtils.equals(qrCodec.szDevID, code)) {
            if (!qrCodec.isFactoryProduction()) {
                showQrError();
                return false;
            } else if (!qrCodec.hasEthernetSlot()) {
                //不支持有线
                showQrError();
                return false;
            }
        }

        onDeviceIdReady(qrCodec.szDevID, qrCodec.c_device_type, addType);
        return true;
    }

    /**
     * 扫描无IP分享二维码时的检查
     *
     * @param qrCodec 二维码封装类
     * @param code    二维码的原始文本
     * @param addType 添加方式
     * @return 是否通过检查
     */
    private boolean handleSharingCode(QRCodec qrCodec, String code, int addType) {
        if (qrCodec.isIPCSharing()) {
            onDeviceIdReady(qrCodec.szDevID, qrCodec.c_device_type, addType);
            return true;
        }

        showQrError();
        return false;
    }

    /**
     * Add type 1. The rules match handleLanCode, but the feature checked is smart Wi-Fi.
     */
    private boolean handleSmartWifiCode(QRCodec qrCodec, String code, int addType) {
        if (!TextUtils.equals(qrCodec.szDevID, code)) {
            if (!qrCodec.isFactoryProduction()) {
                showQrError();
                return false;
            } else if (!qrCodec.hasSmartWifi()) {
                //不支持智能WIFI
                showQrError();
                return false;
            }
        }
        onDeviceIdReady(qrCodec.szDevID, qrCodec.c_device_type, addType);
        return true;
    }

    /**
     * Suggests the next default name. "Camera" counts as 0 and "Camera" plus an integer counts as
     * that integer, and the highest value plus one is appended. Example: Camera, Camera3 and
     * CameraX give 0 and 3 (X does not parse), so the result is Camera4. With no such names the
     * result is plain Camera.
     */
    private String buildDefaultName() {
        Integer maxIndexOfDefaultName = null;

        for (Device device : DeviceManager.getInstance().getDevices()) {
            String deviceName = device.deviceName;
            if (TextUtils.isEmpty(deviceName)) {
                continue;
            }

            if (!deviceName.startsWith("Camera")) {
                continue;
            }

            String startNumber = deviceName;
            if (TextUtils.equals("Camera", deviceName)) {
                startNumber = "0";
            } else {
                // 6 is the length of "Camera", so only the suffix is kept.
                startNumber = startNumber.substring(6);
            }

            try {
                Integer number = Integer.parseInt(startNumber);
                // Starting from null lets the first parsed value win even when it is negative.
                if (maxIndexOfDefaultName == null || number > maxIndexOfDefaultName) {
                    maxIndexOfDefaultName = number;
                }
            } catch (Exception e) {
                //名称后缀不是数字时忽略
            }
        }

        if (maxIndexOfDefaultName != null) {
            return "Camera" + (maxIndexOfDefaultName + 1);
        }
        return "Camera";
    }

    private void showQrError() {
        showShortToast(activity.getString(R.string.add_dev_qr_error));
    }

    @Override
    public void onResult(PlatResult result) {
        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        int responseCode = result.getResponseCode();

        // Only these two commands are handled, and any other command leaves the switch with no
        // effect.
        switch (platCmd) {
            case checkDevcieBindStatus:
                showScanProgress();

                String text = null;
                CheckDeviceBindStatusRequest temp = (CheckDeviceBindStatusRequest) result;
                if (result.getResponseCode() != 0) {
                    text = ErrorMessages.getErrorMessage(result.getResponseCode());
                } else {
                    int ret = temp.getBindStatus().count;
                    // Count 0 enables the next step and returns before the toast. A value outside
                    // 0 to 3 leaves the switch with no toast.
                    if (ret == 0) {    //0 未绑定; 1: 绑定自己；2:绑定共享用户 ；3:绑定其他用户。
                        view.onDeviceIdReady(devUid, devType, addType);
                        return;
                    } else if (ret == 1 || ret == 2) {
                        text = activity.getString(R.string.dev_already_bind_yourself);
                    } else if (ret == 3) {
                        text = activity.getString(R.string.dev_already_bind);
                    } else {
                        break;
                    }
                }
                showShortToast(text);
                break;

            case bindSmartDevice:
                // The field was set to 4 by onDeviceIdReady before handleScanResult sent the bind,
                // so the reply is acted on only when the last accepted code was a share code.
                if (4 != addType) {
                    return;
                }

                showScanProgress();
                if (responseCode == 0) {
                    showShortToast(activity.getString(R.string.bind_dev_success));
                    // On success the view returns to the main screen after a delay. On failure it
                    // shows the retry button so the bind can be sent again.
                    view.restartScan();
                } else {
                    showShortToast(ErrorMessages.getErrorMessage(result.getResponseCode()));
                    view.showRetryButton();
                }
                break;
        }
    }

    @Override
    public void onDevResult(String devUid, DevResult result) {

    }

    /**
     * devUid and devName come from the screen. The third argument is the device type saved by the
     * activity, stored in AddDeviceInfo as 2 for 200, 3 for 300 and 1 otherwise. Routing uses the
     * add type read from AddDeviceInfo instead.
     */
    public void navigateByAddType(String devUid, String devName, int addType) {
        if (TextUtils.isEmpty(devUid)) {
            //您扫描的设备ID不符合规范
            showShortToast(activity.getString(R.string.device_uid_empty));
            return;
        }
        //无IP分享隐藏了设备名字控件，设备名字为”“
        int addTypeLocal = AddDeviceInfo.getInfo().addType;
        // Share mode hides the name field, so an empty name is accepted only for add type 4.
        if (TextUtils.isEmpty(devName) && addTypeLocal != 4) {
            //您扫描的设备名称为空
            showShortToast(activity.getString(R.string.device_name_empty));
            return;
        }

        AddDeviceInfo.getInfo().devUid = devUid;
        AddDeviceInfo.getInfo().devName = devName + "";

        if (addType == 200) {
            AddDeviceInfo.getInfo().devType = 2;
        } else if (addType == 300) {
            AddDeviceInfo.getInfo().devType = 3;
        } else {
            AddDeviceInfo.getInfo().devType = 1;
        }

        view.navigateByAddType(devUid, devName, addTypeLocal);
    }

    public boolean handleScanResult(String code) {
        QRCodec qrCodec = QRCodec.newRecognizedQRC(code);
        AppLogger.log("check_code", "qrCodec=" + qrCodec);
        // A failed decode, an empty ID or an ID of any length other than 28 is rejected before any
        // state is written.
        if (qrCodec == null || TextUtils.isEmpty(qrCodec.szDevID) || qrCodec.szDevID.length() != 28) {
            showQrError();
            return false;

        }

        // The app language and the server_type resource decide which ID prefixes are allowed. An A
        // prefix is refused when the language does not end in "zh" and server_type is 101. A Z
        // prefix is refused when it does and server_type is 102.
        Configuration config = activity.getResources().getConfiguration();
        boolean isZhApp = config.locale.getLanguage().endsWith("zh");
        if (qrCodec.szDevID.startsWith("A") && !isZhApp && activity.getResources().getInteger(R.integer.server_type) == 101) {
            showShortToast(activity.getString(R.string.dev_not_support_en_app));
            return false;
        } else if (qrCodec.szDevID.startsWith("Z") && isZhApp && activity.getResources().getInteger(R.integer.server_type) == 102) {
            showShortToast(activity.getString(R.string.dev_not_support_cn_app));
            return false;
        }
        boolean ret;
        // These are written before the per-type checks, so they hold the scanned ID even when a
        // check below fails.
        AddDeviceInfo.getInfo().devUid = qrCodec.szDevID;
        AddDeviceInfo.getInfo().smartWifiModule = qrCodec.getSmartWifiModule();
        int addType = AddDeviceInfo.getInfo().addType;
        switch (addType) {
            case 1:
                ret = handleSmartWifiCode(qrCodec, code, addType);
                break;

            case 2:
                ret = handleWifiCode(qrCodec, code, addType);
                break;

            case 3:
                ret = handleLanCode(qrCodec, code, addType);
                break;

            case 4:
                ret = handleSharingCode(qrCodec, code, addType);
                // Share codes are bound right away with an empty name and type 1, and the reply
                // arrives in onResult under bindSmartDevice.
                if (ret) {
                    //扫描无IP分享二维码后，需要先绑定
                    showScanSuccess();
                    cameraManager.bindSmartDevice(qrCodec.szDevID, false, "", 1);
                }
                break;

            default:
                ret = false;
                break;
        }
        return ret;
    }

    /**
     * Add type 4 switches the view to share mode with an empty name. Types 1 to 3 show a tip and
     * the name from buildDefaultName. Any other type leaves the view unchanged.
     */
    public void initScanTag() {
        int addType = AddDeviceInfo.getInfo().addType;
        if (4 == addType) {
            //无IP分享设备需要隐藏若干控件
            view.updateScanTag(true, null, "");
            return;
        }

        String text = null;
        if (1 == addType || 2 == addType) {       //Wifi方式和二维码方式
            text = activity.getString(R.string.add_dev_qr_scan_ti_shi);
        } else if (3 == addType) {      //有线连接方式
            text = activity.getString(R.string.add_dev_lan_ti_shi);
        } else {
            return;
        }

        view.updateScanTag(false, text, buildDefaultName());
    }
}
