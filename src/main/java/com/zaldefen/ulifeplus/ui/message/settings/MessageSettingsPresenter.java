/*
 * Owns the devices list behind the settings screen. LoadDevicesRunnable fills it on a worker
 * thread, and ShowDevicesRunnable then hands it to the view on the UI thread. updatePushState
 * changes one device's push flag by the row position the adapter reports.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.TaskExecutor;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageSettingsPresenter extends BasePresenter<MessageSettingsView> implements MessageSettingsPresenterApi {


    /**
     * Never reassigned; loads append to it and nothing here clears it.
     */
    List<Device> devices = new ArrayList<>();

    @Override
    public void onResult(PlatResult platResult) {

    }

    @Override
    public void onDevResult(String requestFlag, DevResult platResult) {

    }

    /**
     * The position must be a valid index into devices, or get throws.
     */
    public void updatePushState(int position, boolean isOpen){
        devices.get(position).setPushMsgOpen(isOpen);
    }

    public void loadDevices() {
        showScanSuccess();

        // 发送任务处理数据
        TaskExecutor.getInstance().execute(new LoadDevicesRunnable(this));
    }


}
