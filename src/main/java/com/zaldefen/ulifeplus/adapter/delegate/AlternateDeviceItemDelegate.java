package com.zaldefen.ulifeplus.adapter.delegate;

import com.zaldefen.ulifeplus.entity.Device;
import com.projectnursery.smartcameraplus.R;

/**
 * Row of the device list for a panoramic (VR) camera, device type 3.
 */
public class AlternateDeviceItemDelegate extends DefaultDeviceItemDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.item_main_vr;
    }

    @Override
    public boolean isForViewType(Device item, int position) {
        return item.deviceType == 3;
    }
}
