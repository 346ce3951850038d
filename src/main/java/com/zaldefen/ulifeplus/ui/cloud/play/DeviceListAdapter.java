/*
 * Binds each Device in the add-device list to a row that shows its name in white. The log line
 * also records the index of that device in the multi-view player, which is -1 when it is not
 * shown.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.Context;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.entity.Device;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

class DeviceListAdapter extends BaseRecyclerAdapter<Device> {
    final CloudPlayActivity activity;
    DeviceListAdapter(CloudPlayActivity activity, Context context, int resId, List devices) {
        super(context, resId, devices);
        this.activity = activity;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, Device item, int position) {
        // This lookup runs on every bind, and it only feeds the log.
        debug.log.core.impl.AppLogger.log("convert", "p=" + activity.mMultiViewPlayView.findViewIndexByUid(item.deviceUid) + ";" + item.deviceName);
        holder.setText(R.id.tv_device_name, item.deviceName, activity.getResources().getColor(R.color.white));
    }
}
