/*
 * A parameterless status request on a controller's session. Its reply is forwarded through the
 * controller's dispatchResponse to the registered callbacks.
 */
package app.lan;

import app.lan.request.SimpleLanRequest;
import app.lan.response.LanResponse;
import com.zaldefen.lan.jni.LanSession;

class StatusRequest extends SimpleLanRequest {

	final LanController owner;

	StatusRequest(LanController owner, LanSession session) {
		super(session);
		this.owner = owner;
	}

	@Override
	public void onResponse(LanResponse response) {
		owner.dispatchResponse(response);
	}
	

}
