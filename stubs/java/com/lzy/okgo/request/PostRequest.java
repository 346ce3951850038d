// Stand-in for com.lzy.okgo.request.PostRequest (OkGo, not served by Maven Central): a POST whose
// params are sent as a form-encoded body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String getMethod() {
        return "POST";
    }
}
