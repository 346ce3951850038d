/*
 * Each run builds a heartbeat request from the manager's current session id and passes its JSON to
 * the session's native heartbeat start.
 */
package app.device.parse;

import com.obravia.platform.api.request.AppHeartRequest;

class HeartbeatRunnable implements Runnable {
    final SessionManager manager;

    HeartbeatRunnable(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        String json = new AppHeartRequest(manager.sessionId).toJSON();
        manager.session.NativeStartHeartBeat(json);
    }
}
