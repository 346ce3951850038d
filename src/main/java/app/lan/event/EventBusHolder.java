package app.lan.event;

import app.lan.request.LanEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The bus the LAN managers post their requests to. One worker thread runs the requests in the
 * order they were posted, so LAN requests never overlap.
 */
public class EventBusHolder {
	private static final EventBus eventBus = new EventBus();

	public static EventBus getEventBus() {
		return eventBus;
	}

	public static class EventBus {
		private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "LanEventBus");
				t.setDaemon(true);
				return t;
			}
		});

		public void post(LanEvent event) {
			worker.execute(event);
		}
	}
}
