// Stand-in for com.lzy.okgo.model.Response (OkGo, not served by Maven Central): the outcome of one
// request: HTTP code and message, the converted body on success, the exception on failure.
package com.lzy.okgo.model;

public final class Response<T> {

    private final int code;
    private final String message;
    private final T body;
    private final Throwable exception;

    private Response(int code, String message, T body, Throwable exception) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(int code, String message, T body) {
        return new Response<>(code, message, body, null);
    }

    public static <T> Response<T> error(int code, String message, Throwable exception) {
        return new Response<>(code, message, null, exception);
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
