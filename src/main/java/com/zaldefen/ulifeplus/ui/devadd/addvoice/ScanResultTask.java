/*
 * Handles one finished sound recognition result as a Runnable: it logs the raw values, and decodes
 * the payload by its info type only when status is 0. Type 3 holds a device UID that is compared
 * with the UID of the device being added and passed to the presenter. Types 1 and 0 are decoded
 * just for the log line, and any other type logs a placeholder.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.text.TextUtils;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

import voice.SSIDWiFiInfo;
import voice.WiFiInfo;
import voice.decoder.DataDecoder;

class ScanResultTask implements Runnable {
    final AddVoiceScanPresenter presenter;
    final float progress;
    final int status;
    final String data;

    @Override
    public void run() {
        debug.log.core.impl.AppLogger.log("scan", "onRecognizeEnd::" + progress + "," + status + "," + data);
        // A non-zero status skips decoding, and only the first log line is written.
        if (status == 0) {
            byte[] bytes = data.getBytes();
            int type = DataDecoder.decodeInfoType(bytes);
            String str = "unknow data";
            if (type == 3) {
                String aesDevUid = DataDecoder.decodeString(status, bytes);
                // TextUtils.equals counts two nulls as equal, so a null decode against a null
                // stored UID is reported as a match.
                boolean isEqual = TextUtils.equals(aesDevUid, AddDeviceInfo.getInfo().devUid);
                presenter.onDevUidDecoded(isEqual, aesDevUid, AddDeviceInfo.getInfo().devUid);
                str = aesDevUid;
            } else if (type == 1) {
                SSIDWiFiInfo ssidWiFiInfo = DataDecoder.decodeSSIDWiFi(status, bytes);
                str = "ssid:" + ssidWiFiInfo.ssid;
            } else if (type == 0) {
                WiFiInfo wiFiInfo = DataDecoder.decodeWiFi(status, bytes);
                str = "mac:" + wiFiInfo.mac;
            }

            debug.log.core.impl.AppLogger.log("scan", "onRecognizeEnd Status_Success::" + str);
        }
    }

    ScanResultTask(AddVoiceScanPresenter presenter, float progress, int status, String data) {
        this.presenter = presenter;
        this.progress = progress;
        this.status = status;
        this.data = data;
    }
}
