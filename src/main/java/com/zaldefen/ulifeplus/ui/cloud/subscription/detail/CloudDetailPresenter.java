/*
 * Holds the state behind the cloud detail screen and turns platform results into screen updates
 * and activity results. parseIntent picks the launched device's service from the passed list,
 * keeps the other eligible devices as transfer candidates, and derives the title and multi-split
 * flag. onResult routes store-service records to the view, stores sub-device lists, and finishes
 * on a completed transfer. It marks a refresh after order or payment success. A transfer runs in
 * steps: the dialog choice stores cloudDeviceId, a deleteDevicePushMsg event then calls
 * transferCloudService, and that result ends the screen.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.cloud.model.CloudStoreServiceRequest;
import com.zaldefen.ulifeplus.cloud.model.QueryOrderRequest;
import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.projectnursery.smartcameraplus.R;

import app.bean.DeviceBrief;
import app.net.request.GetSubDevListRecordRequest2;
import app.net.request.PlatResult;

import debug.log.core.impl.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CloudDetailPresenter extends BasePresenter<CloudDetailView>
    implements CloudDetailPresenterContract {

  /**
   * After parseIntent, holds the devices other than this one, minus those in status "7";
   * createTransferDialog lists them in this order and indexes back into it.
   */
  private List<DeviceCloudServiceInfo> cloudServiceInfoList;
  /**
   * Transfer target chosen in the dialog; it stays null until a choice is made and is returned to
   * the caller on success.
   */
  private String cloudDeviceId;

  protected DeviceCloudServiceInfo cloudServiceInfo;
  protected String title;
  protected List<DeviceBrief> subDevRecords;

  protected boolean isMultiSplit = false;

  private String subDevCap;
  private boolean isTransferStatus = false;
  /**
   * Set by a successful order or payment result and consumed, then cleared, by the activity's
   * onStart.
   */
  protected boolean refreshPending = false;

  @Override
  public void onResult(PlatResult platResult) {
    AppLogger.log("CloudDetailPresenter", "OnPlatformEvent >>> platResult=" + platResult);
    if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudstoreService) {
      showScanProgress();
      // A non-zero code skips the update, leaving the records already on screen.
      if (platResult.getResponseCode() == 0) {
        CloudStoreServiceRequest request = (CloudStoreServiceRequest) platResult;
        ((CloudDetailView) view).showPurchaseRecords(request.getMenuInfos());
      }
      // In transfer state parseIntent builds no sub-device list, so a multi-split device fetches
      // one from the server after the store service arrives.
      if (isMultiSplit && isTransferStatus) {
        requestCloudService();
      }
    } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getSubDevListRecord) {
      showScanProgress();
      GetSubDevListRecordRequest2 record = (GetSubDevListRecordRequest2) platResult;
      // A null or empty answer keeps any earlier subDevRecords.
      if (record.subDevices != null && !record.subDevices.isEmpty()) {
        subDevRecords = new ArrayList<>();
        subDevRecords.addAll(record.subDevices);
      }
    } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.transferCloudService) {
      showScanProgress();
      if (platResult.getResponseCode() == 0) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_CLOUD_DEVICE_ID", cloudDeviceId);
        // Result code 1 together with the target device id tells the launching screen that the
        // service moved.
        activity.setResult(1, intent);
        activity.finish();
      } else {
        showMessage(activity.getString(R.string.set_failed));
      }
    } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.queryOrder ||
        platResult.getPlatCmd() == PlatResult.PlatCmd.paymentFree) {
      // queryOrder counts only with code 0 and order status "1"; paymentFree needs only code 0.
      if (platResult.getPlatCmd() == PlatResult.PlatCmd.queryOrder) {
        QueryOrderRequest orderRequest = (QueryOrderRequest) platResult;
        if (platResult.getResponseCode() != 0 ||
            !TextUtils.equals("1", orderRequest.status)) {
          return;
        }
      } else {
        if (platResult.getResponseCode() != 0) return;
      }
      // Result 2 signals changed data to the caller; the reload waits for the activity's next
      // onStart.
      activity.setResult(2);
      refreshPending = true;
    }
  }

  public void parseIntent(Intent intent) {
    deviceId = intent.getStringExtra("EXTRA_CLOUD_DEVICE_ID");
    cloudServiceInfoList = intent.getParcelableArrayListExtra("EXTRA_DEVICE_CLOUD_SERVICE_INFO_LIST");
    // Precondition: the list must contain an entry for deviceId, or cloudServiceInfo stays null
    // and reading its name below throws. Example: for [A (this device), B status 7, C status 1], A
    // becomes cloudServiceInfo and the list ends as [C]. With duplicate ids, the last match wins.
    Iterator<DeviceCloudServiceInfo> iterator = cloudServiceInfoList.iterator();
    while (iterator.hasNext()) {
      DeviceCloudServiceInfo info = iterator.next();
      if (TextUtils.equals(deviceId, info.getDeviceId())) {
        cloudServiceInfo = info;
        iterator.remove();
      } else if (info.getCloudSetMenuInfo() != null &&
          TextUtils.equals(info.getCloudSetMenuInfo().getStatus(), "7")) {
        iterator.remove();
      }
    }

    title = cloudServiceInfo.getDeviceName();

    if (cloudServiceInfo.getCloudSetMenuInfo() != null &&
        TextUtils.equals(cloudServiceInfo.getCloudSetMenuInfo().getStatus(),
            "7")) {
      //转让状态
      isTransferStatus = true;
      // An empty name becomes the old_device text; otherwise dev_has_removed is appended to the
      // name.
      title = TextUtils.isEmpty(title) ? activity.getString(R.string.old_device) :
          title + activity.getString(R.string.dev_has_removed);
      subDevCap = cloudServiceInfo.getDevCap();

      // The fourth character of the capability string decides multi-split: "0001" gives true,
      // "0010" false, and a string shorter than four keeps false.
      if (!TextUtils.isEmpty(subDevCap) && subDevCap.length() >= 4) {
        isMultiSplit = subDevCap.charAt(3) == '1';
      }
    } else {
      Device device = DeviceManager.getInstance().getDevice(deviceId);
      if (device != null) {
        isMultiSplit = device.isMultiSplit;
      }
      // isMultiSplit can only be true here if device was found, so the short-circuit keeps a null
      // device from being dereferenced.
      if (isMultiSplit && device.subDeviceListIsNotEmpty()) {
        subDevRecords = new ArrayList<>();
        DeviceBrief deviceBrief;
        // Each sub-device is copied into a DeviceBrief with this field mapping;
        // createSubDeviceDialog reads it back through iconUrl.
        for (Device.SubDevice subDevice : device.subDevList) {
          deviceBrief = new DeviceBrief();
          deviceBrief.iconUrl = subDevice.subDevName;
          deviceBrief.deviceType = subDevice.chnNum;
          deviceBrief.deviceId = subDevice.devId;
          deviceBrief.deviceName = subDevice.subId;
          deviceBrief.status = subDevice.isOnline ? 1 : 0;
          subDevRecords.add(deviceBrief);
        }
      }
    }

    AppLogger.log("CloudDetailPresenter", "parseIntent >>> mTitle=" + title);
    AppLogger.log("CloudDetailPresenter", "parseIntent >>> mSubDevCap=" + subDevCap);
    AppLogger.log("CloudDetailPresenter", "parseIntent >>> isMultiSplit=" + isMultiSplit);
  }

  @Override
  public void onEvent(RequestEvent event) {
    super.onEvent(event);
    AppLogger.log("CloudDetailPresenter", "onDataEvent >>> dataResult.getCmd()=" + event.getRequestType());
    RequestEvent.RequestType requestType = event.getRequestType();
    switch (requestType) {
      case deleteDevicePushMsg:
        // This event starts the transfer from deviceId to the cloudDeviceId picked in the transfer
        // dialog; its result is handled in onResult.
        cameraManager.transferCloudService(deviceId, cloudDeviceId);
        break;
    }
  }

  @Override
  public void onDevResult(String cmdId, DevResult platResult) {

  }

  /**
   * The answer arrives in onResult under getCloudstoreService.
   */
  public void requestCloudStoreService() {
    showScanSuccess();
    cameraManager.getCloudStoreService(deviceId);
  }

  /**
   * Returns null after a toast when there is no candidate device; tapping an item only records the
   * chosen device id.
   */
  public AlertDialog createTransferDialog() {
    List<String> items = new ArrayList<>();
    for (DeviceCloudServiceInfo info : cloudServiceInfoList) {
      items.add(info.getDeviceName());
    }

    if (items.isEmpty()) {
      showShortToast(activity.getString(R.string.nothing_to_choose));
      return null;
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(activity.getString(R.string.rebinding_cloud_service_notice));
    builder.setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // which indexes items, built in the same order as cloudServiceInfoList, so it selects the
        // matching device.
        cloudDeviceId = cloudServiceInfoList.get(which).getDeviceId();
      }
    });
    return builder.create();
  }

  public AlertDialog createSubDeviceDialog() {
    List<String> items = new ArrayList<>();
    // Iterates subDevRecords, so a null list would throw; the activity checks for null or empty
    // before calling.
    for (DeviceBrief record : subDevRecords) {
      items.add(record.iconUrl);
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    return builder.create();
  }

  public void requestCloudService() {
    showScanSuccess();
    // The answer arrives in onResult under getSubDevListRecord.
    cameraManager.getSubDevListRecord(deviceId);
  }

}
