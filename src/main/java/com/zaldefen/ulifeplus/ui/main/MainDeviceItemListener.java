/*
 * Routes taps on the main device list to the device screens. Both click callbacks read the Device
 * at the given position from the activity's adapter. Buttons inside a row open settings or device
 * info, and a tap on the whole row opens a player chosen by device type. Long presses are not
 * consumed.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.nvr.NvrFourActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivity;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivity;
import com.zaldefen.ulifeplus.ui.mainsetting.MainSettingActivity;
import com.projectnursery.smartcameraplus.R;

class MainDeviceItemListener implements BaseRecyclerAdapter.ItemClickListener {
    final MainActivity activity;

    MainDeviceItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles taps on buttons inside a row. The two ids are checked independently, and a view
     * matching neither does nothing.
     */
    @Override
    public void onItemClick(View view, int childPosition) {
        if (view.getId() == R.id.ibtn_setting) {
            Device ids = (Device) activity.adapter.getData().get(childPosition);
            // Owner settings open only when the is_rca flag is true and the user owns the device.
            // Example: is_rca true but isOwn false goes to DevSettingActivity, and so does is_rca
            // false for any device.
            if (!activity.getResources().getBoolean(R.bool.is_rca) || !ids.isOwn) {
                DevSettingActivity.launch(activity, ids.deviceUid);
            } else {
                Intent mainSettingIntent = new Intent(activity, MainSettingActivity.class);
                mainSettingIntent.putExtra("EXTRA_DEVICE_ID", ids.deviceUid);
                activity.startActivity(mainSettingIntent);
            }
        }
        if (view.getId() == R.id.rl_update) {
            Device ids = (Device) activity.adapter.getData().get(childPosition);
            DevInfoActivity.launch(activity, ids.deviceUid);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Device ids = (Device) activity.adapter.getData().get(position);
        // Type 1 opens the live player, type 3 the VR player with 1 as its last argument, and type
        // 2 the four-channel view. Any other type ignores the tap.
        switch (ids.deviceType) {
            case 1:
                PlayActivity.start(activity, ids.deviceUid);
                break;
            case 3:
                VrPlayActivity.start(activity, ids.deviceUid, ids.deviceName, 1);
                break;
            case 2:
                // the four-channel view opens only once all channels are created
                if (ids.isOnline && ids.createChn == 9) {
                    NvrFourActivity.start(activity, ids.deviceUid, ids.deviceName);
                }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
