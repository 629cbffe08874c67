// Stand-in for the OkHttpUtils library's OtherRequestBuilder (stubs/): PUT, DELETE and the like,
// with a request body.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body = requestBody;
        if (body == null && !"DELETE".equals(method)) {
            // PUT and PATCH need a body.
            body = RequestBody.create(null, new byte[0]);
        }
        return requestBuilder(url).method(method, body).build();
    }
}
