/*
 * Reads and writes a device's sound-detection switch and level for the sound settings screen.
 * getAudioDetect and setAudioDetect send device commands, and onDevResult tells the answers apart
 * by DevCmd. switchOn and level hold the last values the device confirmed. pendingSwitch and
 * pendingLevel hold a requested change until its answer arrives, so a failed save can restore the
 * screen.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetAudioDetectResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.projectnursery.smartcameraplus.R;

/**
 * 声音侦测设置页面的Presenter
 */

public class SettingSoundMotionPresenter extends BasePresenter<SettingSoundMotionView> implements SettingSoundMotionPresenterContract {
    private boolean switchOn;
    private int level;
    /**
     * Set by setAudioDetect and copied into switchOn and level only when the set command succeeds.
     */
    private boolean pendingSwitch;
    private int pendingLevel;


    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        DevResult.DevCmd devCmd = result.getDevCmd();
        int errCode = result.getResponseCode();
        if (DevResult.DevCmd.getAudioDetect == devCmd) {
            showScanProgress();
            if (
                    errCode == 0) {
                GetAudioDetectResult getAudioDetectResult = (GetAudioDetectResult) result;
                int sw = getAudioDetectResult.getAudioSwitch();
                switchOn=(sw == 1);
                int l = getAudioDetectResult.getAudioLevel();
                // Device levels map to the screen scale: 3 gives 100, 2 gives 50, and any other
                // value gives 0.
                level=(l == 3 ? 100 : l == 2 ? 50 : 0);
                view.setSoundSwitch(switchOn);
                view.setMotionLevel(level);
            } else {
                showShortToast(ErrorMessages.getErrorMessage(errCode));
            }
        } else if (DevResult.DevCmd.setAudioDetect == devCmd) {
            showScanProgress();
            if (0 == errCode) {
                switchOn =pendingSwitch;
                level=pendingLevel;
                showShortToast(activity.getString(R.string.save_success));//已保存.
                view.setRightTextHidden(true);
                view.close();
            } else {
                showShortToast(ErrorMessages.getErrorMessage(errCode));
                // Falls back to the last confirmed values, which are false and 0 if no read has
                // succeeded yet.
                view.setSoundSwitch(switchOn);
                view.setMotionLevel(level);
                view.setRightTextHidden(false);
            }
        }
    }

    /**
     * 设置声音检测(移动侦测)
     */
    public void setAudioDetect(boolean on, int onProgress) {
        showScanSuccess();
        pendingSwitch=on;
        pendingLevel=onProgress;
        // Reverse of the mapping in onDevResult: 100 sends 3, 50 sends 2, and any other value,
        // such as 0 or 75, sends 1.
        int level = 1;
        if (pendingLevel == 100) {
            level = 3;
        } else if (pendingLevel == 50) {
            level = 2;
        }
        device.setAudioDetect(0, pendingSwitch ? 1 : 0, level);
    }

    /**
     * 获取当前设备的移动侦测的状态
     */
    public void getAudioDetect() {
        showScanSuccess();
        device.getAudioDetect(0);
    }
}
