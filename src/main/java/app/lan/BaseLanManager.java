/*
 * Common base for LAN managers. It posts request events on a shared event bus and fans each
 * response out to every registered callback on the main thread. Subclasses supply the device that
 * is handed to those callbacks.
 */
package app.lan;

import android.os.Handler;
import android.os.Looper;

import app.lan.event.EventBusHolder;
import app.lan.callback.LanResultCallback;
import app.lan.request.LanEvent;
import app.lan.response.LanResponse;

import java.util.HashSet;

public abstract class BaseLanManager {

	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread delivered the
	 * response.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper());
	protected HashSet<Object> listeners = new HashSet<Object>();
	protected HashSet<LanResultCallback> callbacks = new HashSet<LanResultCallback>();

	protected EventBusHolder.EventBus dispatcher = EventBusHolder.getEventBus();

	public abstract LanDevice getDevice();

	
	protected void dispatchEvent(LanEvent event) {
		dispatcher.post(event);
	}

	protected void dispatchResponse(LanResponse response) {
		// Iteration holds the set's own lock, so changes made under that same lock cannot
		// interleave with it.
		synchronized (callbacks) {
			for (LanResultCallback cb : callbacks) {
				// One task is posted per callback, and each task asks for the device only when it
				// runs.
				handler.post(new CallbackTask(this, cb, response));
			}
		}
	}

}
