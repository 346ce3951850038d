/*
 * Runs the add-by-sound exchange. It plays the stored Wi-Fi name and password as tones, listens on
 * the microphone for the camera's reply, then searches for the camera on the LAN and asks the
 * platform to bind it. startScan and stopScan guard this work with the scanning flag and a
 * two-minute timeout, which fires through this object posted to handler as a Runnable. Recognizer
 * results are posted back to handler. The view shows each stage as scanning, connecting, failed or
 * bound.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import app.net.request.PlatResult;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.LanScanner;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;
import voice.decoder.VoiceRecognizer;
import voice.decoder.VoiceRecognizerListener;
import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;

public class AddVoiceScanPresenter extends BasePresenter<AddVoiceScanView> implements AddVoiceScanContract, VoiceRecognizerListener, LanScanner.ScanListener, Runnable {
    /**
     * 2 * 60 * 1000 = 120000 ms, the delay before run() ends a scan that got no answer.
     */
    final int timeoutMillis = 2 * 60 * 1000;
    VoicePlayer voicePlayer;
    ToneGenerator toneGenerator;
    Handler handler = new Handler();
    VoiceRecognizer voiceRecognizer;


    @Override
    public void onResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int code = result.getResponseCode();
        showScanProgress();
        if (PlatResult.PlatCmd.bindSmartDevice == cmd) {
            // Only response code 0 counts as success; any other code is turned into the toast text
            // by ErrorMessages.
            boolean success = code == 0;
            if (success) {
                showShortToast(activity.getString(R.string.bind_dev_success));
            } else {
                showShortToast(ErrorMessages.getErrorMessage(code));
            }
            view.showBindResult(success);
        }
    }

    @Override
    public void onDevResult(String of, DevResult errorResult) {

    }



    //回调函数
    @Override
    public void onDeviceFound(boolean supportRetransferGunsDevice, String destDeviceUid, String modelInfo) {
        // Reports with this flag false are ignored, and the scan keeps running.
        if (supportRetransferGunsDevice) {
            // Stopping first removes the pending timeout, so it cannot mark the scan failed while
            // the bind is in progress.
            stopScan();
            view.showConnecting();
            String deviceName = AddDeviceInfo.getInfo().devName;
            int devType = AddDeviceInfo.getInfo().devType;
            cameraManager.bindSmartDevice(modelInfo, true, deviceName, devType);
        }

    }

    @Override
    public void onScanTimeout() {
        stopScan();
        view.showScanFailed();
    }

    public void setMusicVolume() {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets music volume to 80% of the maximum, truncated. A maximum of 15 gives 12; a maximum
        // of 7 gives 5, since 5.6 is truncated.
        double v = max * 0.8;
        am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) v, 0);

    }

    public void initVoice() {
        AppLogger.log("scan", AddDeviceInfo.getInfo().toString());
        toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
        setMusicVolume();
        // Builds 19 tones that start at the chosen voiceHZ and step by 150: 12000 gives 12000 to
        // 14700, and 1000 gives 1000 to 3700. The player and the recognizer get the same table.
        int[] freqs = new int[19];
        float minFreq = AddDeviceInfo.getInfo().voiceHZ;
        int step = 150;
        for (int i = 0; i < freqs.length; i++) {
            freqs[i] = (int) (minFreq + i * step);
        }
        voicePlayer = new VoicePlayer();
        voicePlayer.setFreqs(freqs);
        voiceRecognizer = new VoiceRecognizer(44100);
        voiceRecognizer.setFreqs(freqs);
        voiceRecognizer.setListener(this);
    }

    public void release() {
        // Stops the LAN search onDevUidDecoded may have started, so it cannot report to a closed
        // screen.
        LanScanner.getInstance().stopScan();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }


    boolean scanning;

    public void startScan() {
        // A second call while scanning changes nothing, so retries cannot stack timeouts or
        // restart the microphone.
        if (!scanning) {
            scanning = true;
            handler.postDelayed(this, timeoutMillis);
            view.showScanning();

            String ssid = AddDeviceInfo.getInfo().ssid;
            String wifiPsw = AddDeviceInfo.getInfo().wifiPsw;
            // Only the SSID is logged, never the password.
            AppLogger.log("scan", "startScan::ssid=" + ssid);
            //打开麦克风
            voiceRecognizer.start();
            voicePlayer.play(DataEncoder.encodeSSIDWiFi(ssid, wifiPsw), 2, 1000);
        }

    }

    public void stopScan() {
        if (scanning) {
            AppLogger.log("scan", "stopScan");
            voiceRecognizer.stop();
            // Removing the posted Runnable stops run() from calling onScanTimeout later.
            handler.removeCallbacks(this);
            scanning = false;
        }
    }

    @Override
    public void onRecognizeEnd(float recognizeTime, int staring, String str) {
        // The recognizer's callback is handed to handler, so ScanResultTask runs on the thread
        // whose looper the handler was created with.
        handler.post(new ScanResultTask(this, recognizeTime, staring, str));
    }

    /**
     * The camera answered by sound with its id (decodedUid). Only the camera being added counts:
     * having taken the Wi-Fi settings it joins the network, so it is now looked for on the LAN,
     * and onDeviceFound binds it. Other answers are ignored and listening goes on.
     */
    void onDevUidDecoded(boolean isEqual, String decodedUid, String devUid) {
        // scanning is false after a timeout or once a device has been found, so late replies start
        // no LAN search.
        if (!isEqual || !scanning) {
            return;
        }
        LanScanner.getInstance().startScan(devUid, this);
    }

    @Override
    public void onRecognizeStart(float startOffset) {
        AppLogger.log("scan", "onRecognizeStart::" + startOffset);
    }

    @Override
    public void run() {
        // Timeout callback: startScan posts it and stopScan removes it.
        onScanTimeout();
    }


}
