package com.zaldefen.ulifeplus.adapter.delegate;

import android.widget.ImageView;

import com.zaldefen.ulifeplus.entity.Device;
import com.projectnursery.smartcameraplus.R;

/**
 * Row of the device list for a recorder with channels (device type 2). It has no preview picture
 * of its own, so it always shows the device picture.
 */
public class ExtraDeviceItemDelegate extends DefaultDeviceItemDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.item_main_nvr;
    }

    @Override
    public boolean isForViewType(Device item, int position) {
        return item.deviceType == 2;
    }

    @Override
    protected void bindCover(ImageView cover, Device device) {
        cover.setImageResource(R.drawable.ic_fg_device_item);
    }
}
