/*
 * Fills each add-device list row with the device name in white text and logs the device's player
 * index.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.content.Context;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.entity.Device;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.List;

class PlayDeviceAdapter extends BaseRecyclerAdapter<Device> {
	final PlayActivity activity;

	PlayDeviceAdapter(PlayActivity playactivity, Context context, int i, List<Device> list) {

		super(context, i, list);
		this.activity = playactivity;

	}

	@Override
	protected void convert(RecyclerViewHolder recyclerviewholder, Device device, int i) {
		// The index is only logged. PlayItemClickListener treats -1 from findViewIndexByUid as a
		// device that is not yet on screen.
		AppLogger.log("convert", "p=" + activity.mMutilViewPlayView.findViewIndexByUid(device.deviceUid) + ";" + device.deviceName);
		recyclerviewholder.setText(R.id.tv_device_name, device.deviceName, activity.getResources().getColor(R.color.white));
	}

}
