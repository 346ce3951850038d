/*
 * Handles a tap on an add-device list row. An offline device, or one already shown on screen, only
 * gets a toast. Any other device is loaded into the player's add-device slot, streamed in video
 * mode 11, and the panel slides closed.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.MultiTypeAdapter;
import com.zaldefen.ulifeplus.entity.Device;
import com.projectnursery.smartcameraplus.R;

class PlayItemClickListener implements MultiTypeAdapter.ItemClickListener {
	final PlayActivity activity;

	PlayItemClickListener(PlayActivity playactivity) {
		this.activity = playactivity;

	}

	/**
	 * Taps on views inside a row do nothing; only a tap on the row acts.
	 */
	@Override
	public void onItemClick(View view, int i) {

	}

	@Override
	public void onItemClick(View view, RecyclerView.ViewHolder viewholder, int i) {
		// Position i indexes the adapter's data directly, so it must match the list the adapter is
		// showing.
		Device device = (Device) activity.adapter.getData().get(i);
		if (!device.isOnline) {
			activity.showToast(activity.getString(R.string.dev_off_line));
			return;
		}
		int findViewIndexByUid = activity.mMutilViewPlayView.findViewIndexByUid(device.deviceUid);
		if (findViewIndexByUid == -1) {
			activity.mMutilViewPlayView.getAddDevSelectedView().setDevice(device, 0);
			activity.mMutilViewPlayView.getAddDevSelectedView().setVideoMode(11);
			activity.mMutilViewPlayView.getAddDevSelectedView().startStream();
			activity.slideAddDevPanel(false);
		} else {
			activity.showToast(activity.getString(R.string.dev_already_in_screen));
		}
	}

	@Override
	public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewholder, int i) {
		// A long press does nothing and returns false.
		return false;
	}

}
