/*
 * Receives a LAN response together with its device; when BaseLanManager delivers it, this runs on
 * the main thread.
 */
package app.lan.callback;

import app.lan.LanDevice;
import app.lan.response.LanResponse;

public interface LanResultCallback {

	public void onResult(LanDevice device, LanResponse response);
}
