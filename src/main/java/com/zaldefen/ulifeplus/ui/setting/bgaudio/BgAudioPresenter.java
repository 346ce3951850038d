/*
 * Reads and writes the background-audio flag in app preferences. The key is the signed-in user's
 * name followed by the device id, so user "u1" with device "d9" gives the key "u1d9". Both calls
 * need userName and deviceId to be non-null, because String.concat throws on a null argument. The
 * device-result and platform-result callbacks do nothing.
 */
package com.zaldefen.ulifeplus.ui.setting.bgaudio;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.Preferences;

public class BgAudioPresenter extends BasePresenter<BgAudioView> implements BgAudioPresenterContract {

    public void saveBgAudioEnabled(boolean z) {
        // Stored per user and device: 1 when enabled, 0 otherwise.
        Preferences.putInt(UlifeplusApp.instance.userInfo.userName.concat(deviceId), z ? 1 : 0);

    }

    @Override
    public void onDevResult(String serial, DevResult result) {

    }

    @Override
    public void onResult(PlatResult platResult) {

    }

    /**
     * The switch listener calls this on every toggle, and the value is saved at once.
     */
    public void setBgAudioEnabled(boolean b) {
        saveBgAudioEnabled(b);
    }

    /**
     * Returns the default 0 when the key has no entry, so a device with no saved value starts with
     * background audio off.
     */
    public int getBgAudioEnabled() {
        int i = Preferences.getInt(UlifeplusApp.instance.userInfo.userName.concat(deviceId),0);
        return  i;
    }
}
