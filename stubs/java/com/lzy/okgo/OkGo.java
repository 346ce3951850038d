// Stand-in for com.lzy.okgo.OkGo (the OkGo HTTP library, not served by Maven Central). Requests run
// for real over java.net.HttpURLConnection on a worker pool; results reach the callback on the main
// thread, as with OkGo.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OkGo {

    /** Connect and read timeout of every request, in milliseconds. */
    public static final int DEFAULT_MILLISECONDS = 60000;

    private static final OkGo INSTANCE = new OkGo();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Request<?, ?>> running = new ArrayList<>();
    private Handler delivery;
    private Context context;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    /** Handler of the main thread, on which callbacks are delivered. */
    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** Cancels every running request. */
    public void cancelAll() {
        for (Request<?, ?> request : snapshot()) {
            request.cancel();
        }
    }

    public synchronized void track(Request<?, ?> request) {
        running.add(request);
    }

    public synchronized void untrack(Request<?, ?> request) {
        running.remove(request);
    }

    private synchronized List<Request<?, ?>> snapshot() {
        return new ArrayList<>(running);
    }
}
