/*
 * A native LAN session subclass that adds only a reference to the controller that created it.
 */
package app.lan;

import com.zaldefen.lan.jni.LanSession;

class DeviceLanSession extends LanSession {

	final LanController owner;

	DeviceLanSession(LanController owner,
			String ip,
			int port,
			String name,
			String pwd, 
			String workMode) {
		super(ip, port, name, pwd, workMode);
		this.owner = owner;
	}

}
