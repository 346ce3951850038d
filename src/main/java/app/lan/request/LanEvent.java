package app.lan.request;

import app.lan.response.LanResponse;

/**
 * A request to a LAN device. The event bus runs it on its own thread: execute does the native
 * work and its response goes to onResponse.
 */
public abstract class LanEvent implements Runnable {

	protected abstract LanResponse execute();

	public abstract void onResponse(LanResponse response);

	@Override
	public void run() {
		onResponse(execute());
	}
}
