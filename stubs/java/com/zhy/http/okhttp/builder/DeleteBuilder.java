// Small working replacement for okhttputils: DELETE request without a body.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class DeleteBuilder extends OkHttpRequestBuilder<DeleteBuilder> {

    @Override
    protected Request buildRequest() {
        return request.url(url).delete().build();
    }
}
