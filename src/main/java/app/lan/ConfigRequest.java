/*
 * A LAN request that carries parameters. Its reply is handed back to the creating controller,
 * which forwards it to all registered result callbacks.
 */
package app.lan;

import app.lan.request.ParamLanRequest;
import app.lan.response.LanResponse;
import com.zaldefen.lan.jni.LanSession;

class ConfigRequest extends ParamLanRequest {

	final LanController owner;

	ConfigRequest(LanController owner,
			LanSession session, 
			String data, 
			String id, 
			int workMode,
			int command) {
		super(session, data, id, workMode, command);
		this.owner = owner;
	}

	@Override
	public void onResponse(LanResponse response) {
		owner.dispatchResponse(response);
	}
	

}
