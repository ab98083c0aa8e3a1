// Small working replacement for okhttputils: common part of the request builders (url and headers).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Request.Builder request = new Request.Builder();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String name, String value) {
        request.addHeader(name, value);
        return (T) this;
    }

    // Builds the okhttp3 request; called when the call is executed, so bad input reaches onError.
    protected abstract Request buildRequest() throws Exception;

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request createRequest() throws Exception {
        return buildRequest();
    }
}
