/*
 * A response task that, when run, passes its result to the manager's listeners; the qualified
 * super call binds this manager as the enclosing instance.
 */
package app.device.parse;

import app.net.request.PlatResult;

class ReconnectTask extends SessionManager.ResponseTask {
    final SessionManager manager;

    ReconnectTask(SessionManager manager, PlatResult paramPlatResult, String paramString) {
        manager.super(paramPlatResult, paramString);
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.notifyListeners(this.result);
    }
}
