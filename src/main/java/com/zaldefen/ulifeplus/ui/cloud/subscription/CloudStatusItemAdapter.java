/*
 * Binds one DeviceCloudServiceInfo to a row of the cloud status list. With no menu info the row
 * shows that the service was never opened, and status "0" shows it as expired. Any other status
 * shows the service length and a validity range, and status "7" also shows the offline markers.
 * The device icon is loaded through Glide from a file chosen by user name and device id.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.adapter.recycler.ItemBinder;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

import java.io.File;

public class CloudStatusItemAdapter implements ItemBinder<DeviceCloudServiceInfo> {
  private final String dateFormat = "yyyy/MM/dd";

  @Override
  public int getLayoutId() {
    return R.layout.item_cloud_status_list;
  }

  @Override
  public void bindView(RecyclerViewHolder holder, DeviceCloudServiceInfo Info, int position) {
    CloudSetMenuInfo cloudSetMenuInfo = Info.getCloudSetMenuInfo();
    ImageView onlineFlag = holder.getView(R.id.iv_online);
    View offlineFlag = holder.getView(R.id.iv_offline);
    TextView deviceName = holder.getView(R.id.tv_device_name);
    TextView deviceStatus = holder.getView(R.id.tv_device_status);
    TextView cloudMenu = holder.getView(R.id.tv_cloud_service_set_menu);
    TextView cloudDate = holder.getView(R.id.tv_cloud_service_expiry_date);
    deviceName.setText(Info.getDeviceName() != null ? Info.getDeviceName() : deviceName.getResources().getString(R.string.old_device));
    // Both offline views are reset to GONE first because rows are recycled; only the status "7"
    // branch turns them back on.
    offlineFlag.setVisibility(View.GONE);
    deviceStatus.setVisibility(View.GONE);
    if (cloudSetMenuInfo == null || TextUtils.equals(cloudSetMenuInfo.getStatus(), "0")) {
      cloudDate.setVisibility(View.INVISIBLE);
      // The null check is repeated because this branch also covers status "0": null gives
      // not-open, and "0" gives expired.
      cloudMenu.setText(cloudSetMenuInfo == null ?
          R.string.cloud_service_status_not_open : R.string.cloud_service_status_expired);
    } else {
      if (TextUtils.equals(cloudSetMenuInfo.getStatus(), "7")) {
        offlineFlag.setVisibility(View.VISIBLE);
        deviceStatus.setVisibility(View.VISIBLE);
      }
      // The range below treats startTime and preinvalidTime as seconds and multiplies them by 1000
      // for DateFormat, so 86400 becomes 86400000 ms. A null or non-numeric value makes
      // Long.parseLong throw NumberFormatException.
      cloudDate.setVisibility(View.VISIBLE);
      //显示 云服务列表
      cloudMenu.setText(cloudSetMenuInfo.getDateLife() + cloudMenu.getResources().getString(R.string.loop_record_notice));
      //显示 云服务订阅时间
      cloudDate.setText(cloudDate.getResources().getString(R.string.term_of_validity_of_cloud_service)
          + DateFormat.format("yyyy/MM/dd", Long.parseLong(cloudSetMenuInfo.getStartTime()) * 1000) + "-" +
          DateFormat.format("yyyy/MM/dd", Long.parseLong(cloudSetMenuInfo.getPreinvalidTime()) * 1000));
    }
    //加载设备图标
    String devIcon = "";
    File file = new File(FileUtils.getDeviceFilePath(UlifeplusApp.instance.userInfo.userName, Info.getDeviceId()));
    if (file.exists()) {
      // The last-modified time becomes the Glide signature, so rewriting the icon file changes the
      // cache key and the new image is loaded instead of a cached copy.
      devIcon = "" + file.lastModified();
    }
    DrawableTypeRequest<String> imageRequest = Glide.with(UlifeplusApp.instance).load(file.getAbsolutePath());
    // The view's current drawable stays visible while the load runs; if the load fails,
    // ic_fg_device_item is shown.
    imageRequest.placeholder(onlineFlag.getDrawable());
    imageRequest.signature(new StringSignature(devIcon));
    imageRequest.crossFade(300);
    imageRequest.error(R.drawable.ic_fg_device_item);
    imageRequest.into(onlineFlag);
  }

  @Override
  public boolean isForViewType(DeviceCloudServiceInfo Info, int position) {
    // This is the only binder set on the adapter, so every item uses it.
    return true;
  }
}
