/*
 * Screen callbacks: device info, a message given as an int, the loading flag and a state code.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import sdk.camera.client.device.info.DevInfo;

import com.zaldefen.ulifeplus.mvp.Marker;

interface NvrDevView extends Marker {
    void showDevInfo(DevInfo devInfo);

    void showMessage(int message);

    void showLoading(boolean active);

    void showState(int state);
}
