// Stand-in for com.lzy.okgo.request.GetRequest (OkGo, not served by Maven Central): a GET whose
// params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected String getMethod() {
        return "GET";
    }
}
