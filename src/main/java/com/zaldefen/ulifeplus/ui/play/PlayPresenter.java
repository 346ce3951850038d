/*
 * Drives the play screen by looking up the current deviceId in DeviceManager and pushing state to
 * the attached view on network, platform and device-command events. switchDevice sets deviceId and
 * replaces the DeviceCommander, which reports back through onDevResult. A getDevSwitch reply
 * updates camSwitchStatus and calls refreshDevice. That derives switchOn, the play controls and
 * the speaker, or finishes the activity when the device is gone.
 */
package com.zaldefen.ulifeplus.ui.play;

import app.net.request.PlatResult;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevSwitchResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.core.DeviceCommander;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.DeviceEventFactory;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayPresenter extends BasePresenter<PlayView> implements PlayViewContract {

	public boolean recordEnabled;
	public boolean speakerEnabled;

	/**
	 * Starts true, and each refreshDevice call rewrites it from camSwitchStatus: 1 gives true, any
	 * other value false.
	 */
	public boolean switchOn = true;
	private String filePath;
	/**
	 * Built once and reused. setCancelable(false) stops back and outside touches from closing it,
	 * so only code such as the btn_confirm listener or the dismiss below does.
	 */
	protected Dialog notWifiDialog;

	@Override
	public void detachView() {
		super.detachView();
	}

	@Override
	public void onNetworkStateChanged(int netState) {

		Device device = DeviceManager.getInstance().getDevice(this.deviceId);
		AppLogger.log("net_chan", "pkgName=" + activity.getPackageName());
		if (device == null) {
			return;
		}
		// State 0 with the is_rca flag shows the notice and still shows video; any other state
		// only closes a notice that is showing.
		if (netState == 0 && activity.getResources().getBoolean(R.bool.is_rca)) {
			if (notWifiDialog == null) {
				notWifiDialog = new Dialog(activity, R.style.loading_dialog);
				notWifiDialog.setContentView(R.layout.dialog_not_wifi_notice);
				notWifiDialog.setCanceledOnTouchOutside(false);
				notWifiDialog.setCancelable(false);
				notWifiDialog.findViewById(R.id.btn_confirm).setOnClickListener(new DismissDialogClickListener(this));
			}
			notWifiDialog.show();
			if (view == null) {
				return;
			}
			view.showVideo();
			return;
		} else if (notWifiDialog != null && notWifiDialog.isShowing()) {
			notWifiDialog.dismiss();
		}
		Log.e("isPlatDevOnline", "isPlatDevOnline>>" + device.isPlatDevOnline());

		// When is_voxx is set, every change that reaches here with a known device ends in
		// showVideo if a view is attached.
		if (activity.getResources().getBoolean(R.bool.is_voxx)) {
			if (view == null) {
				return;
			}
			view.showVideo();
			return;
		}

	}

	@Override
	public void onResult(PlatResult result) {
		PlatResult.PlatCmd platCmd = result.getPlatCmd();
		// Only device-status notices are handled. A missing device, or one offline on the
		// platform, disables both play controls and stops loading.
		if (platCmd == PlatResult.PlatCmd.NotifyDeviceStatus) {
			Device device = DeviceManager.getInstance().getDevice(this.deviceId);
			if (device == null) {
				if (view != null) {
					view.setPlayControls(false, false);
					view.setLoading(false);
				}
				return;
			}
			device.getConnection().addListener(this);
			Log.e("NotifyDeviceStatus", "NotifyDeviceStatus>>>>>>>>>" + 3);
			if (!device.isPlatDevOnline()) {
				if (view != null) {
					Log.e("close", "close>>>>" + 111);
					view.setPlayControls(false, false);
					view.setLoading(false);
				}
			}
		}
	}

	@Override
	public void onDevResult(String uid, DevResult result) {
		DevResult.DevCmd devCmd = result.getDevCmd();
		int responseCode = result.getResponseCode();
		if (devCmd == DevResult.DevCmd.getDevSwitch) {
			// A failed reply leaves camSwitchStatus unchanged but still refreshes; switch values
			// other than 0 or 1 are ignored.
			if (responseCode == 0) {
				GetDevSwitchResult r = (GetDevSwitchResult) result;
				Device device = DeviceManager.getInstance().getDevice(this.deviceId);
				// refreshDevice will find no device either, so it finishes the activity.
				if (device == null) {
					refreshDevice();
					return;
				}
				if (r.getDevSwitch() == 0) {
					device.camSwitchStatus = 0;
				} else if (r.getDevSwitch() == 1) {
					device.camSwitchStatus = 1;
				}
			}
			refreshDevice();
		}
	}

	/**
	 * view must be attached, because it is used without a null check. The old commander is
	 * disconnected before a new one is made, and an empty id creates none.
	 */
	public void switchDevice(String deviceId, boolean updateMainTab) {
		this.deviceId = deviceId;
		Device d = DeviceManager.getInstance().getDevice(this.deviceId);
		notifyFullScreen(updateMainTab);
		view.onDeviceChanged(d);

		if (device != null) {
			device.disconnect();
		}

		if (!TextUtils.isEmpty(this.deviceId)) {
			device = new DeviceCommander(this.deviceId);
			device.setListener(this);
		}
	}

	/**
	 * 设置扬声器
	 */
	public void setSpeakerEnabled(boolean speakerEnabled) {
		this.speakerEnabled = speakerEnabled;
		if (this.view != null) {
			this.view.setFullScreen(speakerEnabled);
		}
	}

	/**
	 * 保存截图
	 * 
	 * @param discard
	 * @param pop
	 *            是否弹框显示保存信息
	 */
	public void saveCapture(boolean discard, boolean pop) {
		// With discard true, the view decides. If handleResult returns false, the file at filePath
		// is deleted, and the media scan runs either way.
		if (discard) {
			if (!this.view.handleResult(false, this.filePath, pop)) {
				File file = new File(this.filePath);
				if (file.isFile() && file.exists()) {
					file.delete();
				}
			}

			FileUtils.scanFile(this.activity, this.filePath);
		} else {
			// A new path built from the user name and device id is kept for the later discard
			// call.
			this.filePath = FileUtils.buildCapturePath(UlifeplusApp.instance.userInfo.userName, this.deviceId);
			this.view.handleResult(true, this.filePath, pop);
		}
	}

	/**
	 * 设置控制模式
	 */
	public void setControlMode(int mode) {
		if (mode == 1) {
			view.setMuted(true);
		} else if (mode == 2) {
			view.setMuted(false);
		}
	}

	public void sendMessage(String message) {
		device.sendCommand(0, message, 4);
	}

	public void notifyFullScreen(boolean showFullScreenButton) {
		if (view != null) {
			view.setLoading(showFullScreenButton);
		}

	}

	/**
	 * 切换屏幕方向(横屏/竖屏)
	 */
	public void toggleOrientation(boolean isFullScreen) {
		if (isFullScreen) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			view.dismissDialog();
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			view.showEmptyView();
		}

	}

	/**
	 * 切换截屏状态
	 */
	public void toggleCapture(boolean discard) {
		saveCapture(discard, false);
	}

	/**
	 * 切换录像状态
	 */
	public void setRecordEnabled(boolean recordEnabled) {
		this.recordEnabled = recordEnabled;
		this.view.setRecording(recordEnabled);
	}

	public void takeSnapshot() {
		String msg = FileUtils.buildMediaPath(UlifeplusApp.instance.userInfo.userName, this.deviceId);
		this.view.showError(msg);

	}

	public void queryDevSwitch() {
		this.device.sendChannelQuery(0);
	}

	public boolean isSettingEnabled() {

		// The key is the user name followed by the device id, so user "ann" and device "d7" read
		// "annd7". An unset key gives 0, so the result is false.
		return DeviceManager.getInstance().getDevice(this.deviceId) != null && Preferences.getInt(UlifeplusApp.instance.userInfo.userName.concat(this.deviceId), 0) == 1;
	}

	public void refreshDevice() {
		Device device = DeviceManager.getInstance().getDevice(this.deviceId);
		if (device != null) {
			if (device.camSwitchStatus == 1) {
				this.switchOn = true;
			} else {
				this.switchOn = false;
			}

			// switchOn reaches view.setLoading only while the device is online on the platform.
			if (device.isPlatDevOnline()) {
				notifyFullScreen(this.switchOn);
			}

			if (view != null) {
				this.view.setPlayControls(device.isOnline, this.switchOn);
			}

			// The speaker state is taken from DeviceEventFactory on every refresh, replacing
			// earlier setSpeakerEnabled values.
			setSpeakerEnabled(DeviceEventFactory.isEnabled(this.activity));
		} else if (this.activity != null) {
			this.activity.finish();
		}
	}

	public void bindDevice() {
		Device device = DeviceManager.getInstance().getDevice(this.deviceId);
		this.view.onDeviceChanged(device);
	}

	public void loadAddableDevices() {
		Device current = DeviceManager.getInstance().getDevice(this.deviceId);
		List<Device> devices = new ArrayList<>(DeviceManager.getInstance().getDevices());
		Iterator<Device> iterator = devices.iterator();
		// Example: an online type 1 device stays, while an online type 3 device and an offline
		// type 1 device are removed.
		while (iterator.hasNext()) {
			Device device = (Device) iterator.next();
			// keep only online devices whose type is neither 2 nor 3
			if (device.deviceType != 2 && device.deviceType != 3 && device.isOnline) {
				continue;
			}
			iterator.remove();
		}
		view.showDeviceList(devices);
		view.onDeviceChanged(current);
		view.onDeviceLoaded(current);
	}

	public boolean checkIntentDevice() {
		String deviceId = this.activity.getIntent().getStringExtra("EXTRA_DEVICE_ID");
		// TextUtils.equals treats two nulls as equal, so a missing extra with no current id
		// returns true. A mismatch re-attaches the same view and activity and returns false.
		if (TextUtils.equals(deviceId, this.deviceId)) {
			return true;
		} else {
			detachView();
			attachView(this.view, this.activity);
			return false;
		}
	}
}
