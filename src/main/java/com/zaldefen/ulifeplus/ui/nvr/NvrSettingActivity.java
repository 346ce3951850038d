/*
 * Shows the settings screen for one NVR device, with entries for device info, sharing and
 * deletion. It looks up the device by the id from the launch intent and shows the share entry only
 * when that device's isOwn flag is set. It registers itself with PlatformManager and DataModule to
 * receive platform results and request events, and onDestroy removes both registrations. Deleting
 * goes through a confirm dialog. When the platform reports a successful unbind, the device's
 * messages and its DeviceManager entry are removed and the main screen opens.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaldefen.ulifeplus.core.DataModule;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestListener;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.share.ShareActivity;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

import app.callback.ResultListener;
import app.net.request.PlatResult;

public class NvrSettingActivity extends BaseActivity implements ResultListener, RequestListener {
    SettingItemView mSivDevInfo;
    SettingItemView mSivShare;
    SettingItemView mSivDelDev;
    Device device;
    String deviceId;
    private String deviceName;
    public PlatformManager deviceEventManager;
    public DataModule connectionManager;


    /**
     * Stores the id and name in the intent extras under the same keys that handleIntent reads
     * back.
     */
    public static void start(Context context, String deviceId, String deviceName) {
        Intent intent = new Intent(context, NvrSettingActivityCM.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);

    }

    @Override
    public void onResult(final PlatResult result) {
        PlatResult.PlatCmd cmdId =result.getPlatCmd();
        int errorCode = result.getResponseCode();
        // Only unbind results are handled; results for any other platform command are ignored
        // here.
        if (cmdId == PlatResult.PlatCmd.unbindSmartDevice) {
            // The loading indicator is hidden before the branch, so it closes on both success and
            // failure.
            hideLoading2();
            // Response code 0 means the unbind succeeded. Local messages and the cached device are
            // removed only in that case, so a failed unbind leaves the device in DeviceManager.
            if (errorCode == 0) {
                    connectionManager.deleteDeviceMsgs(deviceId);
                    Device dbDevice = DeviceManager.getInstance().getDevice(deviceId);
                    DeviceManager.getInstance().removeDevice(dbDevice);
                    //删除设备后返回主界面
                    Intent intent = new Intent(this, MainActivityCM.class);
                    intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1002);
                    startActivity(intent);
                } else {
                // ErrorMessages turns any non-zero code into a message for the user.
                showToast(ErrorMessages.getErrorMessage(errorCode));
            }
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceId = intent.getStringExtra("deviceId");
        deviceName = intent.getStringExtra("deviceName");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleRes(R.string.setting);
        device = DeviceManager.getInstance().getDevice(deviceId);
        // The share entry is visible only when the device's isOwn flag is set; otherwise it is
        // hidden and takes no space.
        mSivShare.setVisibility(device.isOwn? View.VISIBLE : View.GONE);
        deviceEventManager = PlatformManager.getInstance();
        // Matched by unregisterListener in onDestroy, the only place this activity removes itself
        // from PlatformManager.
        deviceEventManager.registerListener(this);

        connectionManager=DataModule.getInstance();
        // DataModule.getInstance may give null here, so the listener is added only when an
        // instance exists, and onDestroy removes it under the same check.
        if(connectionManager != null) {
            connectionManager.addListener(this);
        }
    }

    @Override
    public void onEvent(RequestEvent event) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_nvr_setting;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(connectionManager != null) {
            connectionManager.removeListener(this);
        }
        this.deviceEventManager.unregisterListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siv_dev_info:
                NvrDevActivity.start(this, deviceId, deviceName);
                break;
            case R.id.siv_share:
                ShareActivity.start(this, deviceId);
                break;
            case R.id.siv_del_dev:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.notice_care);
                builder.setMessage(R.string.sure_delete_device);
                // Deletion asks for confirmation first; the positive and negative button listeners
                // each receive this activity as their argument.
                builder.setPositiveButton(R.string.delete, new NvrSettingConfirmClickListener(this));
                builder.setNegativeButton(R.string.cancel, new NvrSettingDismissClickListener(this));
                builder.show();


                break;
        }
    }
}
