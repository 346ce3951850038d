package app.lan.request;

import app.lan.response.LanResponse;
import com.zaldefen.lan.jni.LanSession;

/**
 * Asks the device for its work state over the session's PM channel.
 */
public abstract class SimpleLanRequest extends LanEvent {
	/**
	 * The command code the status response carries.
	 */
	public static final int CMD_STATUS = 1;

	protected final LanSession session;

	public SimpleLanRequest(LanSession session) {
		this.session = session;
	}

	@Override
	protected LanResponse execute() {
		int channel = session.getOrCreatePmChannel();
		int ret = channel < 0 ? channel : session.NativeGetWorkEnvironment(channel);
		return new LanResponse(CMD_STATUS, ret, null);
	}
}
