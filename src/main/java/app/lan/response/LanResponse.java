package app.lan.response;

/**
 * The answer to a LAN request: the command it answers, the native result code (0 or more is
 * success) and the request's id.
 */
public class LanResponse {
	public final int command;
	public final int result;
	public final String id;

	public LanResponse(int command, int result, String id) {
		this.command = command;
		this.result = result;
		this.id = id;
	}

	@Override
	public String toString() {
		return "LanResponse [command=" + command + ", result=" + result + ", id=" + id + "]";
	}
}
