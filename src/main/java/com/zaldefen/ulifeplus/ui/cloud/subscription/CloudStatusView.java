/*
 * What the presenter calls on the screen: show the whole device list, or update one device's
 * service menu.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;

import java.util.List;

public interface CloudStatusView {

  public void updateMenuInfo(CloudSetMenuInfo cloudSetMenuInfo);
  public void showDeviceList(List<DeviceCloudServiceInfo> deviceList);

}
