/*
 * Abstract LAN controller that owns one native session for a device. It searches the network for
 * devices, posts configuration and status requests on the event bus, and tears the session down on
 * close. Requests created here report back through dispatchResponse.
 */
package app.lan;

import com.zaldefen.lan.jni.LanSession;

import java.util.ArrayList;
import java.util.List;

public abstract class LanController extends BaseLanManager {
	private String deviceId;
	public LanSession session;
	
	public LanController(String ip, int port, 
			String name, String pwd, String workMode) { 
		deviceId = name;
		session = new DeviceLanSession(this, ip, port, name, pwd, workMode);
	}
	
	public static List<LanDevice> searchDevices(String ssid, int count) {
		final List<LanDevice> list = new ArrayList<LanDevice>();
		// The native search returns a count, and each index is then copied into a fresh LanDevice.
		int devCount = LanSession.NativeLanSearchDevice(ssid, count);
		for(int i = 0; i < devCount; i++) {
			LanDevice dev = new LanDevice();
			LanSession.LanGetDeviceBySearch(i, dev);
			list.add(dev);
		}
		return list;
	}
	
	public boolean sendRequest(String data, String id, int cmd) {
		// cmd fills the request's workMode argument, while the command argument is fixed at 11.
		ConfigRequest req = new ConfigRequest(this, session, data, id, cmd, 11);
		dispatchEvent(req);
		// The method always returns true, because the reply arrives later through the registered
		// callbacks.
		return true;
	}
	
	public boolean requestStatus() {
		StatusRequest req = new StatusRequest(this, session);
		dispatchEvent(req);
		return true;
	}

	/**
	 * Closes the session's channels and releases the native session.
	 */
	public void close() {
		// Both channels are destroyed before the native session is released.
		session.destroyPmChannel();
		session.destroyAmChannel();
		session.NativeRelease();
	}
	
}
