/*
 * OkHttp interceptor that passes each request on unchanged and logs its URL, headers and body,
 * along with the status code and decoded response text. It adds no headers, so the logged headers
 * are the ones already on the request at this point in the chain.
 */
package com.norravex.bhs.other;

import com.alibaba.fastjson.util.IOUtils;
import com.norravex.bhs.util.Utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/***
 * 拦截器
 */
public class LogInterceptor1 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String s = null;
        // The body is written into a scratch buffer only for logging. Without a body, the log
        // shows null.
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = IOUtils.UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(IOUtils.UTF8);
            }
            s = buffer.readString(charset);
        }

        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        long time = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffers the entire response body so it can be decoded below while the returned response
        // keeps an unread stream.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = IOUtils.UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // An unsupported charset name is printed and ignored, leaving UTF-8 in effect.
            try {
                charset = contentType.charset(IOUtils.UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        String result = buffer.clone().readString(charset);
        Utils.log("retrofitBack1" + "=====收到响应: " +
                "code:" + response.code() + "\n" +
                "请求url：" + response.request().url() + "\n" +
                "请求头：" + request.headers() + "\n" +
                "请求body：" + s+"\n"+
                "Response: " + result, 119);
        return response;
    }

}
