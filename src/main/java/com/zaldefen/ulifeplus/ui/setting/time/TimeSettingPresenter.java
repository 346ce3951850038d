/*
 * Presenter that asks the device to reset its time and reports the replies. onDevResult handles
 * two commands. A successful getTimeInfo reply updates the device's time info with the current
 * wall-clock time and shows nothing. A resetDevTime reply shows the success toast only when both
 * the response code and the inner result code are 0. Every other outcome ends with the failure
 * toast, including a failed getTimeInfo and any other command.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetTimeInfoResult;
import com.obravia.platform.device.result.ResetDevTimeResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

public class TimeSettingPresenter extends BasePresenter<TimeSettingView>
        implements TimeSettingPresenterContract {

    @Override
    public void onResult(PlatResult cm) {

    }

    @Override
    public void onDevResult(String targetUid, DevResult res) {
        DevResult.DevCmd cmd = res.getDevCmd();
        int resultCode = res.getResponseCode();
        if (DevResult.DevCmd.getTimeInfo == cmd) {// 获取到时间信息
            if (resultCode == 0) {
                GetTimeInfoResult r = (GetTimeInfoResult) res;
                AppLogger.log("TimeSettingPresenter", " res.getDevTimeInfo()=" + r.getDevTimeInfo().toString());
                device.updateTimeInfo(0, System.currentTimeMillis(), r.getDevTimeInfo());
                return;
            }
            // Reached only when getTimeInfo failed; execution then falls through to the failure
            // toast.
            showScanProgress();
        } else if (DevResult.DevCmd.resetDevTime == cmd) {
            // Called for every resetDevTime reply, before either code is checked.
            showScanProgress();
            if (resultCode == 0) {
                ResetDevTimeResult r = (ResetDevTimeResult) res;
                if (r.getResultCode() == 0) {
                    ToastUtils.showIconToast(activity,
                            R.drawable.ic_set_success,
                            activity.getString(R.string.time_setting_reset_time_success),
                            R.dimen.w_22px);
                    return;
                }
            }
        }

        ToastUtils.showIconToast(activity,
                R.drawable.ic_set_failed,
                activity.getString(R.string.time_setting_reset_time_failed),
                R.dimen.w_22px);
    }

    /**
     * Calls showScanSuccess, then asks the device to reset its time. The reply is handled in
     * onDevResult.
     */
    public void resetDeviceTime() {
        showScanSuccess();
        device.resetDeviceTime(0);
    }
}
