package app.lan.request;

import app.lan.model.LanGroup;
import app.lan.model.WifiInfo2;
import app.lan.response.LanResponse;
import com.zaldefen.lan.jni.LanSession;

/**
 * A request with parameters, sent over the session's PM channel. Command 11 gives the device
 * Wi-Fi (data: SSID, id: password); any other command is passed through with data as its text.
 */
public abstract class ParamLanRequest extends LanEvent {
	public static final int CMD_SET_WIFI = 11;
	private static final int WIFI_TIMEOUT_MS = 5000;

	protected final LanSession session;
	protected final String data;
	protected final String id;
	protected final int command;

	public ParamLanRequest(LanSession session, String data, String id, int workMode, int command) {
		this.session = session;
		this.data = data;
		this.id = id;
		this.command = command;
	}

	@Override
	protected LanResponse execute() {
		int channel = session.getOrCreatePmChannel();
		if (channel < 0) {
			return new LanResponse(command, channel, id);
		}
		int ret;
		if (command == CMD_SET_WIFI) {
			WifiInfo2 wifi = new WifiInfo2();
			wifi.setSsid(data);
			wifi.setPassword(id);
			ret = session.NativeSetWifiInfo(channel, wifi, WIFI_TIMEOUT_MS);
		} else {
			ret = session.NativeTransmit(command, data, new LanGroup());
		}
		return new LanResponse(command, ret, id);
	}
}
