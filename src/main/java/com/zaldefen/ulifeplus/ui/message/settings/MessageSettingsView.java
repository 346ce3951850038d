/*
 * Callback through which the settings presenter hands the loaded devices to the screen.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

interface MessageSettingsView {
    void showDevices(List<Device> devices);
}
