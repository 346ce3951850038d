// Stand-in for com.lzy.okgo.model.Response (OkGo, not served by Maven Central): the outcome of one
// request: the HTTP message, the converted body on success, the exception on failure.
package com.lzy.okgo.model;

public final class Response<T> {

    private final String message;
    private final T body;
    private final Throwable exception;

    private Response(String message, T body, Throwable exception) {
        this.message = message;
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(String message, T body) {
        return new Response<>(message, body, null);
    }

    /** code: the HTTP code, or -1 when there was no answer; nothing reads it back. */
    public static <T> Response<T> error(int code, String message, Throwable exception) {
        return new Response<>(message, null, exception);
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
