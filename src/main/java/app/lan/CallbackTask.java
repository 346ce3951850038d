/*
 * A Runnable that delivers one response to one callback, fetching the device from its owning
 * manager at run time on the handler's thread.
 */
package app.lan;

import app.lan.callback.LanResultCallback;
import app.lan.response.LanResponse;

class CallbackTask implements Runnable {

	final BaseLanManager owner;
	private final LanResultCallback callback;
	private final LanResponse response;

	CallbackTask(BaseLanManager owner, LanResultCallback callback, LanResponse response) {
		this.owner = owner;
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		callback.onResult(owner.getDevice(), response);
	}
	
}
