// Stand-in for com.lzy.okgo.request.base.Request (OkGo, not served by Maven Central): one HTTP request
// with its url and parameters, run for real over HttpURLConnection by execute. Only hosts of this
// machine are contacted; a request to any other host fails through the callback's onError.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    protected Request(String url) {
        this.url = url;
    }

    /** "GET" or "POST". */
    protected abstract String getMethod();

    /** The tag OkGo cancels by; no caller cancels by tag (only OkGo.cancelAll), so it is not kept. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** Stops the request: the connection is dropped and the callback hears nothing more. */
    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    /** Runs the request on OkGo's worker pool. onStart runs at once on the calling thread. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        okGo.track(this);
        okGo.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Response<T> response;
                try {
                    HttpURLConnection c = open();
                    connection = c;
                    int code = c.getResponseCode();
                    String message = c.getResponseMessage();
                    if (code < 200 || code >= 300) {
                        response = Response.error(code, message, new IOException("HTTP " + code + " " + message));
                    } else {
                        T body = callback.convertResponse(c);
                        response = Response.success(message, body);
                    }
                } catch (Throwable t) {
                    response = Response.error(-1, t.getMessage(), t);
                } finally {
                    HttpURLConnection c = connection;
                    if (c != null) c.disconnect();
                    okGo.untrack(Request.this);
                }
                if (canceled) return;
                final Response<T> result = response;
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (canceled) return;
                        if (result.isSuccessful()) callback.onSuccess(result);
                        else callback.onError(result);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /** Opens the connection (to this machine only) and sends the form body of a POST. */
    protected HttpURLConnection open() throws IOException {
        String target = url;
        boolean post = "POST".equals(getMethod());
        String query = encodeParams();
        if (!post && !query.isEmpty()) {
            target = url + (url.contains("?") ? "&" : "?") + query;
        }
        URL u = new URL(target);
        if (!u.getHost().equals("localhost") && !u.getHost().startsWith("127.") && !u.getHost().equals("[::1]")) {
            throw new IOException("the OkGo stand-in contacts only this machine, not " + u.getHost());
        }
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        c.setConnectTimeout(OkGo.DEFAULT_MILLISECONDS);
        c.setReadTimeout(OkGo.DEFAULT_MILLISECONDS);
        c.setRequestMethod(getMethod());
        if (post) {
            byte[] body = query.getBytes("UTF-8");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            c.setFixedLengthStreamingMode(body.length);
            OutputStream out = c.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
        }
        return c;
    }

    private String encodeParams() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
