// Stand-in for com.lzy.okgo.callback.Callback (OkGo, not served by Maven Central): what a request
// reports to, on the main thread; convertResponse turns the open connection into the body and runs
// on the worker thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.net.HttpURLConnection;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    T convertResponse(HttpURLConnection connection) throws Throwable;
}
