/*
 * Keeps the device's motion-detection state and exchanges it with the camera. loadMotionSettings
 * requests the settings; the getMotionDetect reply converts sensitivity to a slider level and
 * fills the view. updateMotionSettings stores the user's values as pending and sends them; only a
 * successful setMotionDetect reply makes them confirmed and closes the page, and a failure
 * restores the view from the confirmed values.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import app.net.request.PlatResult;
import app.device.common.ModeConstants;
import app.device.task.MotionDetectInfo;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetMotionDetectResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

/**
 * 类作用描述
 * 数据处理类
 */

public class SettingMoveMotionPresenter extends BasePresenter<MoveMotionView> implements MoveMotionPresenter {

    /**
     * Last values the device reported or accepted; the view is restored from these after a failed
     * save.
     */
    private boolean motionEnabled;   //开关
    private int motionLevel;       //灵敏度
    private boolean[] selectedItems;   //勾选的区域

    /**
     * Values from the latest updateMotionSettings call, copied to the fields above only on a
     * successful reply.
     */
    private boolean pendingEnabled;
    private int pendingLevel;
    private boolean[] pendingItems;

    @Override
    public void onResult(PlatResult o) {
    }

    @Override
    public void onDevResult(String uid, DevResult result) {
        // Replies to any other command are ignored.
        DevResult.DevCmd cmd = result.getDevCmd();
        int resultCode = result.getResponseCode();
        if (DevResult.DevCmd.getMotionDetect == cmd) {
            showScanProgress();
            if (resultCode == 0) {
                GetMotionDetectResult detectResult = (GetMotionDetectResult) result;
                MotionDetectInfo detectinf = detectResult.getDetectInfo();
                // Any switch value other than 1 counts as off.
                motionEnabled = detectinf.cSwitch == 1;
                int level;
                // Device sensitivity to slider level: 30 gives 100, 60 gives 50, and any other
                // value, e.g. 90, gives 0; this inverts the mapping in updateMotionSettings.
                if (detectinf.sensitivity == 30) {
                    level = 100;
                } else if (detectinf.sensitivity == 60) {
                    level = 50;
                } else {
                    level = 0;
                }
                motionLevel = level;
                selectedItems = detectinf.enable;
                view.showSettings(motionEnabled, motionLevel, selectedItems);
            } else {
                // On a non-zero code the view is not refilled, so the controls keep what they
                // showed.
                showShortToast(ErrorMessages.getErrorMessage(resultCode));
            }
        } else if (DevResult.DevCmd.setMotionDetect == cmd) {
            showScanProgress();
            if (resultCode == 0) {
                motionEnabled = pendingEnabled;
                motionLevel = pendingLevel;
                selectedItems = pendingItems;
                showShortToast(activity.getString(R.string.save_success));
                view.setSaveButtonVisible(true);

                view.closePage();
            } else {
                showShortToast(ErrorMessages.getErrorMessage(resultCode));
                // Rolls the controls back to the confirmed state and shows save again.
                view.showSettings(motionEnabled, motionLevel, selectedItems);
                view.setSaveButtonVisible(false);
            }
        }
    }

    /**
     * The pending values must be stored before sending so the reply handler can commit them; the
     * array is stored as given.
     */
    public void updateMotionSettings(boolean enable, int level, boolean[] selectedItems) {
        this.pendingEnabled = enable;
        this.pendingLevel = level;
        this.pendingItems = selectedItems;
        showScanSuccess();
        // Slider level to device sensitivity: 50 sends 60, 100 sends 30, anything else, including
        // 0, sends 90, which reads back as level 0.
        int lvl = 0;
        if (pendingLevel == 50) {
            lvl = 60;
        }else if (pendingLevel == 100) {
            lvl = 30;
        } else {
            lvl = 90;
        }
        device.setMotionDetect(0, pendingEnabled ? 1 : 0, lvl, ModeConstants.MODE_DETECT, (int) 3, pendingItems);
    }

    public void loadMotionSettings() {
        // The loading shown here is hidden only when a motion-detect result reaches
        // onDevResult.
        showScanSuccess();
        device.getMotionDetect(0);
        // Built from the logged-in user name and the device id; shown without waiting for the
        // device reply.
        String path = FileUtils.getDevicePreviewPath(UlifeplusApp.instance.userInfo.userName, deviceId);
        view.showPreview(path);
    }
}
