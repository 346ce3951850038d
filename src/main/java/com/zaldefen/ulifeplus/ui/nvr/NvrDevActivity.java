/*
 * Shows an NVR device's name, ID, versions, type and Wi-Fi name, and drives its remote software
 * update through NvrDevPresenter. handleIntent reads the ID and name from the extras written by
 * start. initData shows them and asks the presenter for device info, and the presenter calls back
 * showDevInfo and then showLoading with whether a newer version exists. Tapping the app-version
 * row when one exists opens a confirmation dialog whose positive button asks the presenter for the
 * update; replies arrive in showMessage or showState. progressDialog, successDialog, showProgress
 * and the delayed handler message are shared by showMessage and the dialog listeners.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.devinfo.ModifyDevNameActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.zaldefen.ulifeplus.views.UpdateProgressDialog;
import com.projectnursery.smartcameraplus.R;

import java.lang.ref.WeakReference;

import sdk.camera.client.device.info.DevInfo;

/**
 * nvr设备信息页面
 */

public class NvrDevActivity extends BaseActivity<NvrDevPresenter> implements NvrDevView {

    /**
     * Row views assigned by NvrDevActivity_ViewBinding; they are null before binding and after
     * unbind.
     */
    SettingItemView mSivDevName;
    SettingItemView mSivYySoft;
    SettingItemView mSivXtSoft;
    SettingItemView mSivDevType;
    SettingItemView mSivDevId;

    SettingItemView mSivWifiName;


    private String deviceId;
    private String deviceName;
    /**
     * Records whether the last newer-version query reported a newer version; set by showLoading
     * and checked in onViewClicked before the update dialog opens.
     */
    private boolean hasNewVersion;

    /**
     * The extra keys written here must match those read back in handleIntent.
     */
    public static void start(Context context, String deviceId, String deviceName) {
        Intent intent = new Intent(context, NvrDevActivityCM.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nvr_dev;
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        deviceName = intent.getStringExtra("deviceName");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleRes(R.string.string_dev_info);
        // The row fields must already be bound and the presenter attached, since getDevInfo is
        // called right after.
        mSivDevId.setRightText(deviceId);
        mSivDevName.setLeftText(deviceName);
        // 开启监听设备是否有新的版本
        presenter.getDevInfo();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siv_dev_name:
                ModifyDevNameActivity.startWithDeviceId(this, deviceId);
                break;
            case R.id.siv_yy_soft:
                // Without a known newer version the tap does nothing, so no update request can be
                // sent from here.
                if (!hasNewVersion) {
                    return;
                }
                AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
                mDialog.setTitle(R.string.notice);
                mDialog.setMessage(R.string.sure_dev_soft_update);
                mDialog.setPositiveButton(R.string.update_soft, new ConfirmClickListener());
                // A null listener makes Cancel only close the dialog.
                mDialog.setNegativeButton(R.string.cancel, null);
                mDialog.show();
                break;
        }
    }

    @Override
    public void showDevInfo(DevInfo info) {
        mSivXtSoft.setRightText(info.systemVersion);
        mSivYySoft.setRightText(info.appVersion);
        mSivDevType.setRightText(info.deviceType);
        mSivWifiName.setRightText(info.wifiName);
    }

    @Override
    public void showLoading(boolean show) {
        // The presenter passes the newer-version flag here, so it both allows the update dialog
        // and shows or hides the tip on the app-version row.
        this.hasNewVersion = show;
        mSivYySoft.setTipVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showState(int code) {
        // Every failed update request gets the same toast whatever the code, and an open progress
        // dialog is closed.
        showToast(getString(R.string.sofe_update_request_failed));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(int state) {
        // Results 0 and at least progressLimit (100) are progress reports; results from 1 to 99
        // are end states handled in the else branch.
        if (state == 0 || state >= progressLimit) {
            // The dialog and its listeners are built once and reused for later updates.
            if (progressDialog == null) {
                progressDialog = new UpdateProgressDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                progressDialog.setOnDismissListener(new DismissListener());
                progressDialog.setRefreshListener(new RefreshClickListener());
            }
            // showProgress is set by the confirm or refresh button and cleared on dismiss, so the
            // dialog is shown and the 3-second indeterminate switch is scheduled only after the
            // user asked for an update.
            if (showProgress) {
                progressDialog.show();
                handler.sendEmptyMessageDelayed(progressLimit, 3000);
            }

            if (state == 0) {
                progressDialog.setProgress(state, progressLimit);
            } else {
                // A report of 130 is adjusted from the dialog's current progress: with progress 40
                // it becomes 145 and 45 is shown; with progress 20 it stays 130 and 30 is shown;
                // with progress 100 it becomes 205, is capped to 198, and 98 is shown.
                if (state == 130) {
                    int curr = progressDialog.getProgress();
                    if (curr >= 30) {
                        state = curr + 105;
                    }

                    if (state >= progressLimit * 2) {
                        state = progressLimit * 2 - 2;
                    }
                }
                // Reports above 100 are offset by progressLimit, so 150 shows 50 of 100.
                progressDialog.setProgress(state - progressLimit, progressLimit);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Values 1 to 3 map to error toasts, 4 and 5 to the success dialog, and any other
            // value only closes the progress dialog.
            switch (state) {
                case 1:
                    showToast(getString(R.string.update_dev_soft_param_error));
                    break;
                case 2:
                    showToast(getString(R.string.update_dev_soft_thread_error));
                    break;
                case 3:
                    showToast(getString(R.string.update_dev_soft_check_error));
                    break;
                case 4:
                case 5:
                    if (successDialog == null) {
                        // Built once and not cancelable by back or an outside touch, so only its
                        // sure button closes it.
                        successDialog = new Dialog(this, R.style.loading_dialog);
                        successDialog.setContentView(R.layout.item_down_load_success_dialog);
                        successDialog.setCancelable(false);
                        successDialog.setCanceledOnTouchOutside(false);
                        successDialog.findViewById(R.id.btn_sure).setOnClickListener(new SuccessClickListener());
                    }
                    successDialog.show();
                    break;
            }
        }
    }

    /**
     * Refresh button of the progress dialog: requests the update again with showScanView true and
     * puts the dialog back in determinate mode.
     */
    private class RefreshClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgress = true;
            progressDialog.setIndeterminate(false);
            presenter.requestUpdate(true);
        }

    }

    /**
     * Positive button of the confirmation dialog; on the first update progressDialog is still
     * null, so only later runs reset it to indeterminate.
     */
    private class ConfirmClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgress = true;
            if (progressDialog != null) {
                progressDialog.setIndeterminate(true);
            }
            presenter.requestUpdate(false);
        }

    }

    private class SuccessClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            successDialog.dismiss();
        }

    }

    /**
     * On dismiss, drops the pending indeterminate message, installs a new refresh listener and
     * clears showProgress, so a later progress report updates the dialog without reopening it.
     */
    private class DismissListener implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            handler.removeCallbacksAndMessages(null);
            progressDialog.setRefreshListener(new RefreshClickListener());
            showProgress = false;
        }

    }

    /**
     * Holds the activity through a WeakReference so a delayed message does not keep a finished
     * activity reachable; it acts only on messages whose what equals progressLimit.
     */
    private static class NvrDevMessageHandler extends Handler {

        private WeakReference<NvrDevActivity> ref;

        NvrDevMessageHandler(NvrDevActivity nvrDevActivity) {
            ref = new WeakReference<>(nvrDevActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            NvrDevActivity activity = ref.get();
            if (activity != null && msg.what == activity.progressLimit && activity.progressDialog != null) {
                // Three seconds after the progress dialog is shown, this switches it to
                // indeterminate mode.
                activity.progressDialog.setIndeterminate(true);
            }
        }

    }

    /**
     * Serves as the progress maximum, as the threshold and offset for progress reports, and as the
     * what of the delayed handler message.
     */
    private final int progressLimit = 100;
    /**
     * Created with the activity; its pending messages are cleared by DismissListener.
     */
    Handler handler = new NvrDevMessageHandler(this);
    UpdateProgressDialog progressDialog;
    Dialog successDialog;
    boolean showProgress = false;

}
