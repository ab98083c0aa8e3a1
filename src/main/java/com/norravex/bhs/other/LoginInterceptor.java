/*
 * OkHttp interceptor that adds auth and User-Agent headers, then checks each response for a code
 * that means the user must log in again. It decompresses the body by Content-Encoding where
 * needed, decodes it, and lets isLogin parse it as JSON; a matching code posts an AgainLogin event
 * on the main thread. IOExceptions while reading the body are only printed, and the response is
 * returned as received.
 */
package com.norravex.bhs.other;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.AgainLogin;
import com.norravex.bhs.util.UserAgentUtils;
import com.norravex.bhs.util.ZipHelper;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.utils.UserManager;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/***
 * 检查响应中的code，需要重新登录时发送AgainLogin事件
 */
public class LoginInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Authorization is set from ConstantUrl.Token only when the token is non-empty.
        Request.Builder builder = chain.request().newBuilder();
         //处理Header
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            //一个Header
            builder.addHeader("Authorization", "acb " + ConstantUrl.Token);
        }
        //User-Agent
        builder.removeHeader("User-Agent");
        // Falls back to the older User-Agent if building the newer one throws.
        try {
            String agentValue = UserAgentUtils.getUserNewAgent(MyApplication.getContext());
            builder.addHeader("User-Agent", agentValue);
        } catch (Exception e){
            String agentValue = UserAgentUtils.getUserAgent(MyApplication.getContext());
            builder.addHeader("User-Agent", agentValue);
        }
        Request request = builder.build();
        //原始参数
        Buffer requestBuffer = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(requestBuffer);
        }
        //请求
        Response response = chain.proceed(request);
        try {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Loads the whole body into memory. Parsing a clone leaves the original buffer unread
            // for the caller.
            source.request(Long.MAX_VALUE);

            Buffer buffer = source.buffer();
            String encoding = response.headers().get("Content-Encoding");

            Buffer clone = buffer.clone();
            //响应
            String responseBodyString;
            // A gzip or zlib encoding, matched case-insensitively, is decompressed from the raw
            // bytes with ZipHelper. Any other encoding, or none, is decoded as text.
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                responseBodyString = ZipHelper.decompressForGzip(clone.readByteArray()); // 解压
            } else if (encoding != null && encoding.equalsIgnoreCase("zlib")) {
                responseBodyString = ZipHelper.decompressToStringForZlib(clone.readByteArray()); // 解压
            } else {
                //获取content的压缩类型
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                responseBodyString = clone.readString(charset);
            }
            //账号是否在其他设备上登录被踢
            isLogin(responseBodyString);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public void isLogin(String s) {
        try {
            // Empty or null bodies are skipped. Non-JSON text throws inside the try and is only
            // printed.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("code")){
                int code = jsonObject.getInt("code");
                // Only these three codes trigger a re-login. For example, {"code":10005} posts one
                // AgainLogin event, while {"code":0} or a body with no code does nothing.
                if (code == 30002 || code == 10005 || code == 10006) {
                    // Posting through a main-looper Handler runs the EventBus post on the main
                    // thread instead of the OkHttp calling thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new AgainLogin());
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs out the IM user if one exists, clears its token and destroys it, deletes cached IM user
     * lists and the current account's messages, then clears the stored login user. The message
     * deletion reads the login user, so it has to run before setLoginUser(null).
     */
    private void ImLogOut(){
        if (UserManager.getInstance().getMIMCUser() != null) {
            UserManager.getInstance().getMIMCUser().logout();
            UserManager.getInstance().getMIMCUser().setToken(null);
            UserManager.getInstance().getMIMCUser().destroy();
        }

        //清空缓存
        MsgHelper.deleteImUserLists(MyApplication.getContext());
        if (AichebaoApplication.getLoginUser() != null) {
            MsgHelper.DeleteMessageByAccount(MyApplication.getContext(), AichebaoApplication.getLoginUser().getUserImAccount());
        }
        AichebaoApplication.setLoginUser(null);
    }
}
