/*
 * OkHttp interceptor that adds auth, User-Agent and JSON Content-Type headers to each outgoing
 * request, then logs the request body and the full response text. It reads the response from a
 * buffered copy, so the caller still gets an unread body.
 */
package com.norravex.bhs.other;

import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.util.UserAgentUtils;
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
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Headers go on a builder copy, so the chain's original request is left as it was.
        // Authorization is added only when ConstantUrl.Token is non-empty.
        Request.Builder builder = chain.request().newBuilder();
        //处理Header
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            //一个Header
            builder.addHeader("Authorization", "acb " + ConstantUrl.Token);
        }
        //User-Agent
        builder.removeHeader("User-Agent");
        // The newer User-Agent string is tried first. If building it throws, the older
        // getUserAgent value is used, and because the header was removed just before, only one
        // User-Agent is sent.
        try {
            String agentValue = UserAgentUtils.getUserNewAgent(MyApplication.getContext());
            builder.addHeader("User-Agent", agentValue);
        } catch (Exception e){
            String agentValue = UserAgentUtils.getUserAgent(MyApplication.getContext());
            builder.addHeader("User-Agent", agentValue);
        }

        //Content-Type
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        Request request = builder.build();
        RequestBody requestBody = request.body();
        String s = null;
        // Requests without a body, such as GETs, leave s null, and the log then shows "null".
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
        // Pulls the whole response into the source's buffer, so a very large body is held fully in
        // memory.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = IOUtils.UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // An unsupported charset name is caught and decoding stays on UTF-8, since charset
            // keeps its default.
            try {
                charset = contentType.charset(IOUtils.UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        // Reading a clone leaves the original buffer intact, so the returned response can still be
        // consumed downstream.
        String result = buffer.clone().readString(charset);
        Utils.log("retrofitBack1" + "=====收到响应: " +
                "code:" + response.code() + "\n" +
                "请求url：" + response.request().url() + "\n" +
                "请求body：" + s+"\n"+
                "Response: " + result, 119);
        return response;
    }

}
