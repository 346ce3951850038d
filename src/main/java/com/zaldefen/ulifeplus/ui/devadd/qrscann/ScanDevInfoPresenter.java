/*
 * Turns a scanned QR string into the shared AddDeviceInfo record for the add-device flow and
 * updates ScanDevInfoView from it. handleQrCode checks the decoded codec and stores the device ID,
 * type and capability flags. It then either binds a shared device at once through cameraManager or
 * asks for the device's bind status, and the replies come back through onResult. saveDeviceName
 * stores the entered name and then either binds the device, for a share, or opens
 * AddWaySelectActivity. resetDeviceInfo clears AddDeviceInfo and fills in a default name built
 * from the existing device list.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import app.net.request.CheckDeviceBindStatusRequest;
import app.net.request.PlatResult;

import android.goscam.qrcode.QRCodec;
import android.os.Handler;
import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.ui.devadd.wayn.AddWaySelectActivity;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.List;

/**
 * Desc : 扫描设备信息Presenter
 */
public class ScanDevInfoPresenter extends BasePresenter<ScanDevInfoView> implements ScanDevInfoPresenterApi {

    /**
     * 设备是否支持wifi
     */
    private boolean supportsWifi(QRCodec param, String qrCodeResult) {
        // True only for a factory-production code that also reports smart Wi-Fi; the raw scan
        // string is not used.
        boolean supportsWifi = param.isFactoryProduction() && param.hasSmartWifi();
        return supportsWifi;
    }

    /**
     * 设备是否支持扫码
     */
    private boolean isQrSupported(QRCodec param, String qrCodeResult) {
        // ScanDevInfoActivity always returns true from isBackEnabled, so with that view this flag
        // equals hasScanQrConWifi, and a sharing code always forces it to false.
        boolean isQRSupported = (param.hasScanQrConWifi() || !view.isBackEnabled()) && !param.isIPCSharing();
        return isQRSupported;
    }


    /**
     * 设备是否支持有线连接
     */
    private boolean supportsLan(QRCodec param, String qrCodeResult) {
        return param.hasEthernetSlot();
    }

    /**
     * 设备是否支持分享
     */
    private boolean isSharing(QRCodec param) {
        return param.isIPCSharing();
    }

    /**
     * 设备是否支持Ap
     */
    private boolean supportsAp(QRCodec param) {
        return param.hasAp();
    }

    /**
     * 设备是否支持语音
     */
    private boolean supportsVoice(QRCodec param) {
        return param.hasVoice();
    }

    /**
     * 处理二维码扫描结果
     * @param scanResults
     */
    public boolean handleQrCode(final String scanResults) {
        // A null codec means the string was not recognized; each rejection below shows a toast and
        // passes a null ID, which disables the next-step button.
        QRCodec qrCodec = QRCodec.newRecognizedQRC(scanResults);

        AppLogger.debug("check_code", "qrCodec=" + qrCodec);
        if (qrCodec == null || TextUtils.isEmpty(qrCodec.szDevID)) {
            showQrError();
            view.setDeviceId(null);
            return false;
        }
        // A decoded ID identical to the whole scanned text is refused, so a scan that is nothing
        // but the ID itself does not pass.
        if (TextUtils.equals(qrCodec.szDevID, scanResults)) {
            showQrError();
            view.setDeviceId(null);
            return false;
        }
        // The code must be either a factory-production code or a sharing code.
        if (!(qrCodec.isFactoryProduction() || qrCodec.isIPCSharing())) {
            showQrError();
            view.setDeviceId(null);
            return false;
        }
        // Only IDs of exactly 28 or 15 characters pass; a 20-character ID, for example, is
        // rejected.
        if (qrCodec.szDevID.length() != 28 && qrCodec.szDevID.length() != 15) {
            showQrError();
            view.setDeviceId(null);
            return false;
        }

        // True for any language code ending in zh, read from the current configuration locale.
        boolean isChineseLauguage = activity.getResources().getConfiguration().locale.getLanguage().endsWith("zh");

        // IDs starting with A are refused when server_type is 101, or when it is 100 and the
        // language is not zh. IDs starting with Z are refused when server_type is 102, or when it
        // is 100 and the language is zh. So with server_type 100 and a zh locale, an A ID passes
        // this check and a Z ID does not.
        if (qrCodec.szDevID.startsWith("A") && ((!isChineseLauguage && activity.getResources().getInteger(R.integer.server_type) == 100) || activity.getResources().getInteger(R.integer.server_type) == 101)) {
            showShortToast((CharSequence) activity.getString(R.string.dev_not_support_en_app));
            view.setDeviceId(null);
            return false;
        } else if (qrCodec.szDevID.startsWith("Z") && ((isChineseLauguage && activity.getResources().getInteger(R.integer.server_type) == 100) || activity.getResources().getInteger(R.integer.server_type) == 102)) {
            showShortToast((CharSequence) activity.getString(R.string.dev_not_support_cn_app));
            view.setDeviceId(null);
            return false;
        }


        // From here on the singleton AddDeviceInfo is filled in; saveDeviceName and onResult read
        // it back later.
        AddDeviceInfo.getInfo().devUid = qrCodec.szDevID;
        AddDeviceInfo.getInfo().smartWifiModule = qrCodec.getSmartWifiModule();
        // Device type 200 maps to devType 2, 300 maps to 3, and any other value maps to 1.
        switch (qrCodec.c_device_type) {
            case 200:
                AddDeviceInfo.getInfo().devType = 2;
                break;
            case 300:
                AddDeviceInfo.getInfo().devType = 3;
                break;
            default:
                AddDeviceInfo.getInfo().devType = 1;
                break;

        }

        AddDeviceInfo.getInfo().isSupportWIFI = supportsWifi(qrCodec, scanResults);
        AddDeviceInfo.getInfo().isSupportQR = isQrSupported(qrCodec, scanResults);
        AddDeviceInfo.getInfo().isSupportLAN = supportsLan(qrCodec, scanResults);
        AddDeviceInfo.getInfo().isSupportAP = supportsAp(qrCodec);
        AddDeviceInfo.getInfo().isShareAdd = isSharing(qrCodec);
        AddDeviceInfo.getInfo().isSupportVOICE = supportsVoice(qrCodec);


        // A sharing code skips the bind-status check and binds at once with an empty string
        // argument; the result arrives in onResult under bindSmartDevice.
        if (AddDeviceInfo.getInfo().isShareAdd) {
            showScanSuccess();
            view.setDeviceId(AddDeviceInfo.getInfo().devUid);
            cameraManager.bindSmartDevice(AddDeviceInfo.getInfo().devUid, false, "", AddDeviceInfo.getInfo().devType);
            view.setDeviceId(AddDeviceInfo.getInfo().devUid);
            return true;
        } else if (AddDeviceInfo.getInfo().isSupportWIFI || AddDeviceInfo.getInfo().isSupportQR || AddDeviceInfo.getInfo().isSupportLAN || AddDeviceInfo.getInfo().isSupportAP || AddDeviceInfo.getInfo().isShareAdd || AddDeviceInfo.getInfo().isSupportVOICE) {
            showScanSuccess();
            cameraManager.checkDeviceBindStatus(AddDeviceInfo.getInfo().devUid);
            return true;
        } else {
            // A code that passes every check but has no capability at all is still treated as an
            // error.
            view.setDeviceId(null);
            showQrError();
            return false;
        }
    }

    /**
     * 扫码解析失败
     */
    private void showQrError() {
        showShortToast((CharSequence) activity.getString(R.string.add_dev_qr_error));
    }


    /**
     * 保存设备昵称,因为设备未添加, 这里保存的设备昵称是临时的...
     *
     * @param devName
     */
    public void saveDeviceName(String devName) {
        // 先把devName写到内存中
        AddDeviceInfo.getInfo().devName = devName;

        // For a sharing device this step binds it directly; otherwise the user goes on to choose
        // an add method, with the name kept in AddDeviceInfo.
        if (AddDeviceInfo.getInfo().isShareAdd) {
            showScanSuccess();
            // 分享的情况
            cameraManager.bindSmartDevice(AddDeviceInfo.getInfo().devUid, false, "", AddDeviceInfo.getInfo().devType);
        } else {
            openActivity(AddWaySelectActivity.class);
        }
    }

    @Override
    public void onResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int resultCode;
        resultCode = result.getResponseCode();
        // Only the bind-status check and the bind command are handled; replies for any other
        // command do nothing here.
        switch (cmd) {
            case checkDevcieBindStatus:
                showScanProgress();
                CheckDeviceBindStatusRequest request = (CheckDeviceBindStatusRequest) result;
                if (result.getResponseCode() == 0) {
                    int bindStatus = request.getBindStatus().count;
                    // Status 0 is the only case that shows the ID and so enables the next-step
                    // button. Statuses 1 and 2 share one message, 3 has another, and any other
                    // status leaves the view unchanged.
                    if (bindStatus == 0) {
                        view.setDeviceId(AddDeviceInfo.getInfo().devUid);
                        return;
                    } else if (bindStatus == 1 || bindStatus == 2) {
                        showShortToast((CharSequence) activity.getString(R.string.dev_already_bind_yourself));
                        return;
                    } else if (bindStatus == 3) {
                        showShortToast((CharSequence) activity.getString(R.string.dev_already_bind));
                        return;
                    }
                } else {
                    showShortToast((CharSequence) ErrorMessages.getErrorMessage(result.getResponseCode()));
                }

                break;
            case bindSmartDevice:
                // Bind replies are acted on only during a share add; in other flows they return
                // here without effect.
                if (!AddDeviceInfo.getInfo().isShareAdd) {
                    return;
                }
                showScanProgress();
                // On success the screen switches to the main screen after the delay; on failure
                // the error is shown and the activity closes.
                if (resultCode == 0) {
                    showShortToast((CharSequence) activity.getString(R.string.bind_dev_success));
                    // 延时1秒
                    new Handler().postDelayed(new NavigateToMainRunnable(this), 1000);
                } else {
                    showShortToast((CharSequence) ErrorMessages.getErrorMessage(result.getResponseCode()));
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onDevResult(String callBackID, DevResult result) {

    }


    // 生成默认设备昵称
    private String getDefaultName() {
        // Builds the next free default name. For each device whose name starts with the prefix,
        // the rest of the name is parsed as an index, with a name equal to the prefix counting as
        // 0, and the largest index plus one is appended. With prefix Cam and devices Cam, Cam3 and
        // CamX, CamX is skipped, the maximum is 3 and the result is Cam4; with no match the bare
        // prefix is returned.
        List<Device> ownDevs = DeviceManager.getInstance().getDevices();
        String preFix = activity.getResources().getString(R.string.camera_default_name);
        Integer maxIdx = null;
        for (Device sd : ownDevs) {
            String name = sd.deviceName;
            if (!TextUtils.isEmpty(name) && name.startsWith(preFix)) {
                String temps = TextUtils.equals(name, preFix) ? "0" : name.substring(preFix.length());
                Integer tmpIdx = null;
                try {
                    // A remainder that is not a whole number leaves tmpIdx null, so that device is
                    // skipped.
                    tmpIdx = Integer.parseInt(temps);
                } catch (Exception ignored) {
                }
                if (tmpIdx == null) {
                    continue;
                }
                if (maxIdx == null || maxIdx < tmpIdx) {
                    maxIdx = tmpIdx;
                    continue;
                }
            }
        }
        if (maxIdx != null) {
            return preFix + (maxIdx + 1);
        }
        return preFix;
    }

    // 清除默认添加在临时dev
    public void resetDeviceInfo() {
        // Clearing before the default name is chosen keeps a previous scan's flags and name from
        // carrying over into this add.
        AddDeviceInfo.release();
        String name = getDefaultName();
        view.setDeviceName(name);
    }
}
