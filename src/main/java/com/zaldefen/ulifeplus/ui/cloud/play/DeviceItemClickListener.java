/*
 * Handles taps in the add-device list. It first checks that the tapped device is online. If the
 * device is not already on screen, it starts a stream for it in the multi-view player's selected
 * add-device view and closes the add panel. Offline devices and devices already shown only produce
 * a toast.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.entity.Device;
import com.projectnursery.smartcameraplus.R;

class DeviceItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    final CloudPlayActivity activity;
    DeviceItemClickListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Plain item clicks are ignored; the ViewHolder variant below does the work.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        Device device = (Device) activity.addDevAdapter.getData().get(position);

        // Split-screen devices also need the presenter's subDevice to exist and be online. A null
        // subDevice is treated the same as offline.
        if (device.isMultiSplit) {
            if (((CloudPlayPresenter) activity.presenter).subDevice == null
                    || !((CloudPlayPresenter) activity.presenter).subDevice.isOnline
                    || !device.isPlatDevOnline()) {
                activity.showToast(activity.getString(R.string.dev_off_line));
                return;
            }
        } else if (!device.isPlatDevOnline()) {
            activity.showToast(activity.getString(R.string.dev_off_line));
            return;
        }

        // An index of -1 means no view shows this uid yet. Any other index falls through to the
        // already-in-screen toast.
        if (activity.mMultiViewPlayView.findViewIndexByUid(device.deviceUid) == -1) {
            if (activity.mMultiViewPlayView == null || activity.mMultiViewPlayView.getAddDevSelectedView() == null) {
                return;
            }
            // The channel, device and video mode are set before startStream, so the stream starts
            // with the presenter's decChannel and video mode 11.
            activity.mMultiViewPlayView.getAddDevSelectedView().setChannel(((CloudPlayPresenter) activity.presenter).decChannel);
            activity.mMultiViewPlayView.getAddDevSelectedView().setDevice(device, 0);
            activity.mMultiViewPlayView.getAddDevSelectedView().setVideoMode(11);
            activity.mMultiViewPlayView.getAddDevSelectedView().startStream();
            activity.slideAddDevPanel(false);
            return;
        }

        activity.showToast(activity.getString(R.string.dev_already_in_screen));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
