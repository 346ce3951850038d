package com.zaldefen.ulifeplus.adapter.delegate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.adapter.recycler.ItemBinder;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

import java.io.File;

/**
 * Row of the device list for a camera (device type 1, and any type no other row takes): the last
 * preview picture, name, online state, an update badge and the settings button.
 */
public class DefaultDeviceItemDelegate implements ItemBinder<Device> {

    @Override
    public int getLayoutId() {
        return R.layout.item_main_device;
    }

    @Override
    public boolean isForViewType(Device item, int position) {
        return item.deviceType != 2 && item.deviceType != 3;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, Device device, int position) {
        holder.setText(R.id.tv_device_name, device.deviceName);
        holder.setText(R.id.tv_device_status, holder.getContext().getString(device.isOnline ? R.string.dev_on_line : R.string.dev_off_line));
        holder.setVisibility(R.id.rl_update, device.isAvaliableUpdate ? View.VISIBLE : View.GONE);
        bindCover((ImageView) holder.getView(R.id.iv_device_cover), device);
    }

    /**
     * Shows the device's last preview picture, or the default device picture when there is none.
     */
    protected void bindCover(ImageView cover, Device device) {
        File file = new File(FileUtils.getDevicePreviewPath(UlifeplusApp.instance.userInfo.userName, device.deviceUid));
        Bitmap bitmap = null;
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        }
        if (bitmap != null) {
            cover.setImageBitmap(bitmap);
        } else {
            cover.setImageResource(R.drawable.ic_fg_device_item);
        }
    }
}
