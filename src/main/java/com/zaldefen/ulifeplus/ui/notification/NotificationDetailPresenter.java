/*
 * Drives the notification detail screen. onNewMessage formats the message's type, time and sender
 * for the view. If a user session exists it handles the message at once; otherwise it starts a
 * chain through onResult that requests the server address, logs in with stored credentials, loads
 * the device list and then calls handleDeviceMessage. handleDeviceMessage marks the message read
 * and picks the picture, or deletes the message when its device is unknown. For one alarm and
 * show-type pair, the presenter also wakes the screen, disables the keyguard and vibrates, and a
 * posted run() releases all of these after ten seconds.
 */
package com.zaldefen.ulifeplus.ui.notification;

import app.bean.DeviceInfo;
import app.bean.FileEntry;
import app.net.request.GetDevSensorListRequest;
import app.net.request.GetDeviceListRequest2;
import app.net.request.PlatResult;

import android.app.KeyguardManager;
import android.content.Context;
import android.goscam.utils.FileUtil;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.core.DataModule;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.nvr.NvrFourActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivity;
import com.zaldefen.ulifeplus.util.AesCipher;
import com.zaldefen.ulifeplus.util.AlarmTextHelper;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationDetailPresenter extends BasePresenter<NotificationView>
    implements NotificationPresenter, Runnable {

  private PushMessage pushMessage;
  /**
   * Uid of the device confirmed by handleDeviceMessage; each new message resets it, and
   * openDeviceView does nothing but show a toast while it is empty.
   */
  private String deviceUid;

  KeyguardManager.KeyguardLock keyguardLock;
  PowerManager.WakeLock wakeLock;
  Vibrator vibrator;
  /**
   * Part of the url file name after its 14-character timestamp, set only on the is_rca branch for
   * types 63 and 64; it is used as a Preferences key suffix and matched against sensor paths in
   * onResult.
   */
  String urlSuffix = "";
  private List<FileEntry> sensorList = new ArrayList<>();

  /**
   * Runs the delayed release; this presenter is the Runnable posted to it.
   */
  Handler handler = new Handler();

  public void onNewMessage(int showType, PushMessage pushMsg) {

    // Cleared first, so a null message leaves no state from the previous one for openDeviceView or
    // onResult.
    deviceUid = null;
    pushMessage = null;

    if (pushMsg != null) {
      showScanSuccess();
      pushMessage = pushMsg;

      String from = "";

      String alarmTypeString = AlarmTextHelper.getAlarmTypeText(activity, pushMsg.alarmType);
      String timeDisplay;
      // With a url, the time comes from its last segment: the first 14 characters get separators
      // inserted at 4, 7, 10, 13 and 16 in turn, each index counting the separators already added,
      // so YYYYMMDDhhmmss becomes YYYY-MM-DD hh:mm:ss.
      if (pushMsg.url.length() != 0) {
        String[] arrTime = pushMsg.url.split("/");
        String str = arrTime[arrTime.length - 1];
        str = str.substring(0, 14);
        StringBuilder value = new StringBuilder(str);
        value.insert(4, "-");
        value.insert(7, "-");
        value.insert(10, " ");
        value.insert(13, ":");
        value.insert(16, ":");
        timeDisplay = value.toString();
      } else {
        // Without a url, tsDisplay is read as epoch milliseconds.
        timeDisplay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(pushMsg.tsDisplay));
      }
      Device device = DeviceManager.getInstance().getDevice((pushMsg.uid));
      String deviceName;
      if (device == null) {
        deviceName = pushMsg.name;
      } else {
        // With the is_rca flag and alarm type 63 or 64, the shown name comes from Preferences
        // under the device uid plus urlSuffix, and is empty if nothing was stored there.
        if (activity.getResources().getBoolean(R.bool.is_rca)) {
          if (pushMsg.alarmType == 63 || pushMsg.alarmType == 64) {
            String strTime = pushMsg.url;
            String[] arrTime = strTime.split("/");
            urlSuffix = arrTime[arrTime.length - 1].substring(14);
            deviceName = Preferences.getString(device.deviceUid + urlSuffix, "");
          } else {
            deviceName = device.deviceName;
          }
        } else {
          deviceName = device.deviceName;
        }
      }
      from += activity.getString(R.string.come_from) + deviceName;
      view.showMessageInfo(alarmTypeString, timeDisplay, from);

      // 用户在线时直接处理消息，否则先请求服务器地址并重新登录，拿到设备列表后再处理
      if (isUserOnline()) {

        PushMessage msg = pushMsg;
        try {
          handleDeviceMessage(msg);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    // Runs for every non-null message, online or not, so each message starts or ends the
    // wake-and-vibrate state.
    if (pushMsg != null) {
      wakeUpAndVibrate(showType, pushMsg.alarmType);
    }
  }

  private void wakeUpAndVibrate(int showType, int alaramType) {
    // Cancels any pending timed release, so each new message either restarts the ten-second window
    // or releases at once.
    handler.removeCallbacks(this);
    // Only alarm type 22 with show type 0x000b wakes the device; any other pair releases what an
    // earlier message acquired.
    if (alaramType == 22 && showType == 0x000b) {
      //唤醒屏幕

      if (keyguardLock == null) {

        wakeLock = ((PowerManager)activity.getSystemService(Context.POWER_SERVICE)).newWakeLock(
            PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
      }
      if (!wakeLock.isHeld()) {
        wakeLock.acquire();
      }

      if (keyguardLock == null) {
        KeyguardManager keyguardManager =
            (KeyguardManager)activity.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("unLock");
      }
      keyguardLock.disableKeyguard();

      //震动
      long[] pattern = {1000, 1000, 1000, 1000};   // 停止 开启 停止 开启

      if (vibrator == null) {
        vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, 0);
      } else if (!vibrator.hasVibrator()){
        vibrator.vibrate(pattern, 0);
      }
      handler.postDelayed(this, 10 * 1000);
    } else {
      releaseLockAndVibrator();
    }
  }

  private void handleDeviceMessage(PushMessage pushMsg) {

    AppLogger.trace("NotificationDetailPresenter", "checkDeviceIsExist >>> dismissLoading");
    showScanProgress();
    // 消息来自已存在设备，处理图片
    boolean isExist = isDeviceExists(pushMsg.uid);
    // Known device: the message is marked read and saved. Unknown device: the message is deleted
    // and a toast shows its name.
    if (isExist) {
      pushMsg.isRead = true;
      DataModule.getInstance().savePushMessageAsync(pushMsg, false);

      deviceUid = pushMsg.uid;
      String url = null;
      Device device = DeviceManager.getInstance().getDevice(pushMsg.uid);
      // Device types 3 and 2 use a local file path as the url (type 2 appends "0" to the uid).
      // Other types show the cached local picture if the user folder holds anything, else the
      // default picture, and then load the message url.
      switch (device.deviceType) {
        case 3:
          url = FileUtils.getFilePath(UlifeplusApp.instance.userInfo.userName, device.deviceUid);
          break;
        case 2:
          url = FileUtils.getFilePath(UlifeplusApp.instance.userInfo.userName, device.deviceUid+"0");
          break;
        default:
          if (FileUtil.getFolderSize(FileUtils.getUserDir(UlifeplusApp.instance.userInfo.userName)) != 0) {
            view.showPicture(Uri.fromFile(new File(
                    FileUtils.getFilePath(UlifeplusApp.instance.userInfo.userName, deviceUid))));
          } else {
            view.showDefaultPicture();
          }
          url = pushMessage.url;
          int alarmType = pushMsg.alarmType;
          // Types 64 and 63 stop here, so no remote picture is requested for them.
          if(alarmType == 64 || alarmType == 63) {
            view.onAlarmTypeReceived(pushMsg.alarmType);
            return;
          }
          if (url == null) return;
          Log.e("url", "url>>>>" +url.length());
          break;
      }
      view.showPictureUrl(url);

    } else {
      DataModule.getInstance().deletePushMsg(pushMsg);
      showShortToast(activity.getString(R.string.this_device_is_not_detected) + pushMsg.name);
    }
  }

  /**
   * 检查设备是否存在于设备列表中。
   */
  public boolean isDeviceExists(String deviceId) {
    // Scans the manager's list in order and compares deviceUid; a null or empty list returns
    // false, and deviceId must be non-null because equals is called on it.
    AppLogger.trace("NotificationDetailPresenter", "checkDeviceIsExist >>> deviceId=" + deviceId);
    List<Device> devices = DeviceManager.getInstance().getDevices();
    if (devices != null) {
      if (devices.size() > 0) {
        for (Device device : devices) {
          AppLogger.trace("NotificationDetailPresenter", "checkDeviceIsExist >>> device=" + device.toString());
          if (deviceId.equals(device.deviceUid)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public void onResult(PlatResult result) {
    // Each success moves the offline chain one step: the address leads to autoLogin, login to the
    // device-list request, and the device list to storing the devices and handling the message. An
    // address failure closes the screen, a login failure opens the login screen, and a device-list
    // failure only shows a toast.
    PlatResult.PlatCmd cmd = result.getPlatCmd();

    int code = result.getResponseCode();
    if (PlatResult.PlatCmd.appGetBSAddress == cmd) {
      String msg = "";
      if (code == 0) {
        autoLogin();
      } else {
        showScanProgress();
        msg = ErrorMessages.getErrorMessage(code);
        showShortToast(msg);
        activity.finish();
      }
    } else if (PlatResult.PlatCmd.login == cmd){
      String msg = "";
      if (code == 0) {
        cameraManager.getDeviceList();
      } else {
        showScanProgress();
        msg = ErrorMessages.getErrorMessage(code);
        showShortToast(msg);
        openActivityAndFinish(LoginActivityCM.class);
      }
    } else if (PlatResult.PlatCmd.getDeviceList == cmd) {
      if (code == 0) {
          List<DeviceInfo> response = ((GetDeviceListRequest2) result).getDevices();
          DeviceManager.getInstance().setDevices(AppUtils.convertToDevices(response));
        try {
          handleDeviceMessage(pushMessage);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }else {
        showScanProgress();
        showShortToast(ErrorMessages.getErrorMessage(code));
      }
    } else if (PlatResult.PlatCmd.getDevSensorList == cmd) {
      // Sensor results are ignored unless the stored "activity" preference names this screen. On
      // success, the sender text becomes the md5 of each entry whose path equals urlSuffix.
      if (!TextUtils.equals(Preferences.getString("activity", ""), "NotificationDetailActivity")) {
       return;
      }
      if (code == 0) {
        sensorList =((GetDevSensorListRequest)result).sensors;
        for(FileEntry s : sensorList){
          String from = activity.getString(R.string.come_from);
          if(TextUtils.equals(s.path, urlSuffix)){
            view.showFrom(from + s.md5);
          }
        }
        return;
      }
      showShortToast(ErrorMessages.getErrorMessage(code));
    }
  }

  @Override
  public void onDevResult(String devId, DevResult result) {

  }

  public void autoLogin() {

    String strAccount = Preferences.getString(Preferences.PrefKey.ACCOUNT, "");
    String strPwd = Preferences.getString(Preferences.PrefKey.PASSWORD, "");
    String strLoginTime = Preferences.getString(Preferences.PrefKey.LOGIN_TIME, "");

    // If any of the three stored values is missing, the user goes to the login screen. Otherwise
    // the stored login time, parsed as a long, gives the key that decrypts the account and
    // password.
    if (TextUtils.isEmpty(strAccount) || TextUtils.isEmpty(strPwd) || TextUtils.isEmpty(strLoginTime)) {
      openActivityAndFinish(LoginActivityCM.class);
    } else {
      String aeskey = AesCipher.formatId(Long.parseLong(strLoginTime));

      String account = AesCipher.safeDecrypt(strAccount, aeskey);
      String pwd = AesCipher.safeDecrypt(strPwd, aeskey);

      cameraManager.login(account, pwd);
    }
  }

  /**
   * A non-null userInfo counts as online; otherwise this starts the address request as a side
   * effect and returns false.
   */
  public boolean isUserOnline() {
    boolean isLoginSuccess = false;
    if (UlifeplusApp.instance.userInfo == null) {
      AppLogger.trace("NotificationDetailPresenter", "checkUserIsOnline >>> appGetBSAddress");
      cameraManager.appGetBSAddress();
    } else {
      AppLogger.trace("NotificationDetailPresenter", "UlifeplusApp.app.userInfo !=NULL");
      isLoginSuccess = true;
    }
    return isLoginSuccess;
  }

  public void openDeviceView() {
    boolean isTfEnabled = view.isTfEnabled();
    if (TextUtils.isEmpty(deviceUid)) {
      showShortToast(activity.getString(R.string.this_device_is_not_detected) + pushMessage.name);
      return;
    }

    DeviceManager.getInstance().getDevices();

    Device device = DeviceManager.getInstance().getDevice(deviceUid);
    // Types 2 and 3 open their own screens. Other types open recorded playback at tsDisplay/1000
    // seconds only when the device supports TF, the view allows it, and the alarm type is not 63,
    // 64, 6 or 7; in every other case the live PlayActivity opens.
    switch (device.deviceType) {
      case 2:
        NvrFourActivity.start(activity, device.deviceUid, device.deviceName);
        break;
      case 3:
          VrPlayActivity.start(activity, device.deviceUid, device.deviceName, 1);
          break;
      default:
        if (device.isSupportTF && isTfEnabled && pushMessage.alarmType != 64 && pushMessage.alarmType != 63 && pushMessage.alarmType != 6 && pushMessage.alarmType != 7) {
          CloudPlayActivity.startPlayActivity(activity, pushMessage.uid, 0, 2, 1, false, false, pushMessage.tsDisplay / 1000);
        } else {
          PlayActivity.start(activity, deviceUid);
        }
        break;
    }
  }

  public void releaseLockAndVibrator() {
    // Each release has its own try, so a failure in one still lets the others run. The fields are
    // cleared so repeat calls do nothing and the next wake starts fresh.
    try {
      if (keyguardLock != null) {
        keyguardLock.reenableKeyguard();
        keyguardLock = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      if (wakeLock != null) {
        wakeLock.release();
        wakeLock = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      if (vibrator != null) {
        vibrator.cancel();
        vibrator = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void run() {
    // Posted by wakeUpAndVibrate; ends the ten-second wake, keyguard disable and vibration.
    releaseLockAndVibrator();
    if(activity != null){
      activity.isFinishing();
    }

  }
}
