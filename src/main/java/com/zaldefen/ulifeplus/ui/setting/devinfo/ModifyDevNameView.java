/*
 * Single callback through which initDevName shows the starting device name.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

interface ModifyDevNameView {

	void showName(String deviceName);
}
