/*
 * Drives the device settings screen: it loads the device's capability (cached or queried) and its
 * parameters, sends toggle commands to the camera and applies the replies to the view. Each toggle
 * setter has a matching case in onDevResult. The setter ignores input while its idle flag is
 * false, records the requested state and sends the command. The reply then shows that state, or
 * its opposite on error, and sets the flag back. onResult handles platform replies for unbinding,
 * cloud menu info and status notices. Both callbacks return early when view is null.
 */
package com.zaldefen.ulifeplus.ui.setting;

import app.device.core.task.model.DevParamInfo;
import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import android.content.Intent;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.obravia.platform.device.result.GetDevRecordDurationResult;
import com.zaldefen.ulifeplus.core.DeviceCommander;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.cloud.model.CloudSetMenuInfoRequest;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.DevCapParser;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.projectnursery.smartcameraplus.R;

public class DevSettingPresenter extends
    BasePresenter<DevSettingView> implements DevSettingPresenterContract {
  /**
   * Per-command busy guards, true when no command of that kind is outstanding. Each one is set
   * false by its setter and set back to true only by the matching onDevResult case, on success or
   * failure.
   */
  boolean camSwitchIdle = true;
  boolean pirIdle = true;
  boolean micIdle = true;
  boolean recordIdle = true;
  boolean ledIdle = true;
  boolean videoModeIdle = true;

  /**
   * The state last requested for each toggle, read back in onDevResult to decide what the view
   * shows.
   */
  boolean camSwitchTarget;
  boolean pirTarget;
  boolean micTarget;
  boolean recordTarget;
  boolean ledTarget;
  boolean videoModeTarget;
  /**
   * Assigned in loadDevSettings. onResult, onDevResult and deleteDevice dereference it,
   * so that method must run first.
   */
  Device currentDevice;

  /**
   * Dispatches platform replies by command, treating a response code of 0 as success; commands not
   * listed here are ignored.
   */
  @Override
  public void onResult(PlatResult result) {
    if (view == null) return;
    PlatCmd platCmd = result.getPlatCmd();
    int err = result.getResponseCode();
    // Unbinding: on success it deletes the stored messages for the device, removes the device from
    // DeviceManager and opens MainActivityCM with EXTRA_NEW_INTENT_TYPE set to 1002. On failure it
    // only shows the error text.
    if (platCmd == PlatCmd.unbindSmartDevice) {
      showScanProgress();
      if (err == 0) {
        manager.deleteDeviceMsgs(deviceId);
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        DeviceManager.getInstance().removeDevice(device);
        Intent intent = new Intent(activity, MainActivityCM.class);
        intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1002);
        activity.startActivity(intent);
      } else {
        showMessage(ErrorMessages.getErrorMessage(err));
      }
    } else if (platCmd == PlatCmd.getCloudSetMenuInfo) {
      if (err == 0) {
        CloudSetMenuInfoRequest requestT = (CloudSetMenuInfoRequest) result;
        CloudSetMenuInfo cloudSetMenuInfo = requestT.getCloudSetMenuInfo();
        // Only a positive value is shown, as the number followed by the day string; for example,
        // 30 becomes "30" plus R.string.day. A value of 0 or less leaves the name unchanged.
        if (cloudSetMenuInfo.getDateLife() > 0) {
          view.setDeviceName(cloudSetMenuInfo.getDateLife()+activity.getResources().getString(R.string.day));
        }
      }
    } else if (platCmd == PlatCmd.NotifyDeviceStatus) {
      // Status notice: the presenter registers itself on the device's connection each time a
      // notice arrives, then does nothing more if the device is online. Otherwise it clears the
      // capability view with a null cap and shows the offline message.
      currentDevice.getConnection().addListener(this);
      if (currentDevice.isPlatDevOnline()) {
        return;
      }
      view.showDevCap(currentDevice, null);
      showMessage(activity.getResources().getString(R.string.dev_camera_already_offline));
    }
  }

  /**
   * Handles replies to commands sent through device. Each toggle case calls showScanProgress and
   * ends by resetting its idle flag, so the next tap on that toggle is accepted.
   */
  @Override
  public void onDevResult(String devId, DevResult result) {
    if (view == null) return;
    int err = result.getResponseCode();
    DevResult.DevCmd devCmd = result.getDevCmd();
    switch (devCmd) {
      case getDevParamInfo:
        showScanProgress();
        // Parameter reply: on success, each flag counts as on when it equals 1, except videoMode,
        // which counts as on only at 3, the value setVideoMode sends. On failure the capability
        // view is cleared and the error is shown.
        GetDevParamInfoResult infoResult = (GetDevParamInfoResult) result;
        if (err == 0) {
          DevParamInfo devParamInfo = infoResult.getDevParamInfo();
          if (devParamInfo != null) {
            view.setSwitchEnabled(devParamInfo.camSwitch == 1);
            // Caches the raw camSwitch value on the device held by DeviceManager; the setDevSwitch
            // case below updates the same field.
            DeviceManager.getInstance().getDevice(devId).camSwitchStatus = devParamInfo.camSwitch;
            view.setLedEnabled(devParamInfo.pirDetect == 1);
            view.setRecordEnabled(devParamInfo.micSwitch == 1);
            view.setPirEnabled(devParamInfo.recordSwitch == 1);
            view.setDevSwitch(devParamInfo.ledSwitch == 1);
            view.setMicEnabled( devParamInfo.videoMode == 3);
          }
        } else {
          view.showDevCap(currentDevice, null);
          showMessage(ErrorMessages.getErrorMessage(err));
        }
        break;
      case setDevSwitch: // 摄像机开关
        showScanProgress();
        if (err != 0) {
          // On failure the toggle is set to the opposite of the requested state and the error is
          // shown. On success it shows the requested state and camSwitchStatus becomes 1 or 0.
          view.setSwitchEnabled(!camSwitchTarget);
          showMessage(ErrorMessages.getErrorMessage(err));
        } else {
          view.setSwitchEnabled(camSwitchTarget);
          // 摄像机开关
          DeviceManager.getInstance().getDevice(devId).camSwitchStatus = camSwitchTarget ? 1 : 0;
        }
        // Reset on both branches; if it stayed false, setCamSwitch would ignore every later tap.
        camSwitchIdle = true;
        break;
      case setPirDetect: // 设置PIR运动感应灵敏度
        showScanProgress();
        if (err != 0) {
          view.setLedEnabled(!pirTarget);
          showMessage(ErrorMessages.getErrorMessage(err));
        } else {
          view.setLedEnabled(pirTarget);
        }
        pirIdle = true;
        break;
      case setDevMicSwitch: // 开启关闭麦克风
        showScanProgress();
        if (err != 0) {
          view.setRecordEnabled(!micTarget);
          showMessage(ErrorMessages.getErrorMessage(err));
        } else {
          view.setRecordEnabled(micTarget);
        }
        micIdle = true;
        break;
      case setDevRecord: // 自动录像
        showScanProgress();
        if (err != 0) {
          // The record toggle takes its error text from getManualRecordMessage rather than
          // getErrorMessage.
          view.setPirEnabled(!recordTarget);
          showMessage(ErrorMessages.getManualRecordMessage(err));
        } else {
          view.setPirEnabled(recordTarget);
        }
        recordIdle = true;
        break;
      case setDevLedSwitch: // 开关指示灯
        showScanProgress();
        if (err != 0) {
          view.setDevSwitch(!ledTarget);
          showMessage(ErrorMessages.getErrorMessage(err));
        } else {
          view.setDevSwitch(ledTarget);
        }
        ledIdle = true;
        break;
      case setVideoMode: // 设置视频录像模式
        showScanProgress();
        if (err != 0) {
          view.setMicEnabled(!videoModeTarget);
          showMessage(ErrorMessages.getErrorMessage(err));
        } else {
          view.setMicEnabled(videoModeTarget);
        }
        videoModeIdle = true;
        break;
      case getDevCapability:
        // The parsed capability is cached on the device, so the next loadDevSettings
        // shows it without querying again.
        if (err == 0) {
          // 更新设备NV能力集缓存
          DevCap devCap = DevCapParser.fromCapabilityResult(devId, (GetDevCapabilityResult) result);
          DeviceManager.getInstance().getDevice(deviceId).saveDevCap(devCap);
          view.showDevCap(currentDevice, devCap);
        } else {
          view.showDevCap(currentDevice, null);
        }
        break;
      // The reported duration goes straight to view.setVideoMode; on error nothing is shown.
      case getDevRecordDuration:
        if (err == 0) {
          GetDevRecordDurationResult mGetDevRecordDurationResult = (GetDevRecordDurationResult) result;
          int mVedio = mGetDevRecordDurationResult.getDuration();
          view.setVideoMode(mVedio);
        }
        break;
      // Success goes on to deleteDevice; failure calls showScanProgress and shows a long toast
      // reading "Failed".
      case setDeleteAllSensor:
        if (err == 0) {
          deleteDevice();
        } else {
          showScanProgress();
          showLongToast("Failed");
        }
        break;
    }
  }

  /**
   * Does nothing with the value; unlike the other toggle handlers, it sends no command and touches
   * no idle flag.
   */
  public void onEmptyToggle(boolean isChecked) {
    // ignore
  }

  /**
   * Pattern shared by the toggle setters below: a tap while the previous mic command is pending is
   * dropped. Otherwise the setter marks the command busy, records the target and sends 1 for on or
   * 0 for off.
   */
  public void setMicSwitch(boolean isChecked) {
    if (!micIdle) { // 等待耐心等待前一次设备设置命令执行完成后，再接受用户输入的Toggle事件
      return;
    }
    micIdle = false;
    showScanSuccess();
    micTarget = isChecked;
    device.setDevMicSwitch(0, isChecked ? 1 : 0);
  }

  /**
   * Sends the duration unchanged, with no idle guard; RecordTimeListener passes 30, 60, 90 or 0.
   */
  public void setRecordDuration(int duration) {
    device.setDevRecordDuration(0, duration);
  }

  public void setRecordSwitch(boolean isChecked) {
    if (!recordIdle) {
      return;
    }
    recordIdle = false;
    showScanSuccess();
    recordTarget = isChecked;
    device.setDevRecord(0, isChecked ? 1 : 0);
  }

  /**
   * Requests the current duration, which the getDevRecordDuration case passes to
   * view.setVideoMode.
   */
  public void getRecordDuration() {
    device.getDevRecordDuration(0);
  }

  /**
   * Only owned devices are queried. A cached DevCap is shown at once; otherwise the capability is
   * requested. The parameter request goes out in both cases, while a device that is not owned only
   * hides the loading view.
   */
  public void loadDevSettings() {
    currentDevice = DeviceManager.getInstance().getDevice(deviceId);
    if (currentDevice.isOwn) {
      showScanSuccess();
      DevCap devCap = currentDevice.getDevCap();
      if (devCap != null) {
        view.showDevCap(currentDevice, devCap);
      } else {
        // The commander is created only when it is missing, for the device id this presenter
        // holds.
        if (device == null) {
          device = new DeviceCommander(deviceId);
        }
        device.getDevCapability(0);
      }
      // Its reply fills in the toggles in the getDevParamInfo case of onDevResult.
      device.getDevParamInfo(0);
      PlatformManager.getInstance().removeValue(deviceId, "");
    } else {
      view.hideLoading();
    }
  }

  public void setLedSwitch(boolean isChecked) {
    if (!ledIdle) {
      return;
    }
    ledIdle = false;
    showScanSuccess();
    ledTarget = isChecked;
    device.setDevLedSwitch(0, isChecked ? 1 : 0);
  }

  public void setPirDetect(boolean isChecked) {
    if (!pirIdle) {
      return;
    }
    pirIdle = false;
    showScanSuccess();
    pirTarget = isChecked;
    // The third argument, 5, is passed unchanged on every call.
    device.setPirDetect(0, isChecked ? 1 : 0, 5);
  }

  public void setVideoMode(boolean isChecked) {
    if (!videoModeIdle) {
      return;
    }
    videoModeIdle = false;
    showScanSuccess();
    videoModeTarget = isChecked;
    // Video mode uses 3 for on, not 1, matching the videoMode == 3 check when parameters load;
    // checked sends 3 and unchecked sends 0.
    device.setVideoMode(0, isChecked ? 3 : 0);
  }

  public void deleteDevice() {
    // Requires currentDevice, which is set in loadDevSettings; its isOwn flag is passed
    // along.
    cameraManager.setDeviceEnabled(deviceId, currentDevice.isOwn);
  }

  /**
   * Same guard cycle as the other setters; its reply also updates camSwitchStatus on the cached
   * device.
   */
  public void setCamSwitch(boolean isChecked) {
    if (!camSwitchIdle) {
      return;
    }
    camSwitchIdle = false;
    showScanSuccess();
    camSwitchTarget = isChecked;
    device.setDevSwitch(0, isChecked ? 1 : 0);
  }
}
