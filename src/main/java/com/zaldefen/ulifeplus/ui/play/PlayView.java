/*
 * Callbacks that a play presenter uses to drive its screen: video display, recording, mute and
 * full-screen state, control visibility, the device list or empty view, dialogs, loading state,
 * errors and device changes.
 */
package com.zaldefen.ulifeplus.ui.play;

import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

interface PlayView {
    void showVideo();

    void setRecording(boolean isRecording);

    void setMuted(boolean isMuted);

    void onDeviceLoaded(Device device);

    void setFullScreen(boolean isFull);

    void setPlayControls(boolean show, boolean isFull);

    void showDeviceList(List<Device> deviceList);

    void showEmptyView();

    void dismissDialog();

    boolean handleResult(boolean success,String result,boolean isAll);

    void showError(String result);

    void onDeviceChanged(Device newDevice);

    void setLoading(boolean isLoading);
}
