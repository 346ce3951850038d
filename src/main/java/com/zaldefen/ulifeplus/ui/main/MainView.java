package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

/**
 *
 * 设备列表view,提供给activity的接口
 */
 interface MainView
{

	/**
	 * 显示loading
	 */
	void showLoading();

	/**
	 * 隐藏loading
	 */
	void hideLoading();

	/**
	 * 对设备列表为空处理，如何提示用户
	 */
	void showNoDevice();


	/**
	 * 展示自己设定的设备列表
	 * 
	 * @param deviceList 设备列表
	 */
	void showDeviceList(List<Device> deviceList);

	/**
	 * 展示别人共享的设备列表
	 * @param sharedDeviceList
	 */
	void showSharedDeviceList(List<Device> sharedDeviceList);


	// 检查更新
	void setUpdateVisible(boolean show);


	/**
	 * Receives the auto-update flag; it pairs with setUpdateVisible, which shows or hides the
	 * update check.
	 */
	void setAutoUpdate(boolean isAuto);
}
