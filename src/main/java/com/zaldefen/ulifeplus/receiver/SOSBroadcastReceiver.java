/*
 * Handles the "close_privice_mode" broadcast that UlifePushMsgBroadReceiver sends for alarm type
 * 63. It looks up the device by the "id" extra and calls setCamSwitch(0, 1) on its connection,
 * then stores 0 in the device's cached camSwitchStatus. Ids with no known device are ignored.
 */
package com.zaldefen.ulifeplus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.AppForegroundChecker;

public class SOSBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("close_privice_mode")) {
            String id = intent.getStringExtra("id");
            Log.d("sendBroadcast", "收到" + id + ", isAppRunning=" + AppForegroundChecker.isAppOnTop(context));
            Device device = DeviceManager.getInstance().getDevice(id);
            if (device != null) {
                // The connection call and the cached field are both updated, so code that reads
                // camSwitchStatus sees 0 without querying the device again.
                device.getConnection().setCamSwitch(0, 1);
                device.camSwitchStatus = 0;
            }
        }
    }
}
