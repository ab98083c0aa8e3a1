/*
 * Keeps login-related tokens in static fields and manages a cached shop token with a 90-minute
 * lifetime. getShopToken returns the cached token only while it is non-empty and fresh. Otherwise
 * it returns an empty string, and it may start refreshShopToken. refreshShopToken clears the
 * cache, then fetches a new token through an asynchronous Retrofit call. The callback later stores
 * the token and its timestamp, so callers receive "" until that response arrives.
 */
package com.norravex.bhs.constant;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.RetryCallback;
import com.norravex.bhs.network.api.JkApi;
import com.norravex.bhs.util.Utils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConstantUrl {
    /**
     * Login token used to build the shop token request; if it is empty, refreshShopToken makes no
     * request.
     */
    public static String Token = "";//登录TOKEN
    public static  String fchToken="";//风车Token
    public static String trialMembersUrl="";//钱包积分系统试用url
    public static  int DISTANCE = 500;
    /**
     * The cached shop token and its store time change together: both are reset on refresh and both
     * are set on success.
     */
    public static  String newShopToken = "";
    public static long newShopTokenTimestamp = 0l; //保存商城接口调用Token 时的时间戳
    /**
     * tokenFrom is only logged. The token flag matters only when the cache has expired: it decides
     * whether a refresh is started. An empty cache always starts a refresh, whatever the flag
     * says.
     */
    public static String getShopToken( int tokenFrom, boolean token) {
        long timestamp = new Date().getTime();
        Utils.log("当前获取shoptoken来源："+tokenFrom+"  是否重新请求："+token+"  时间差值："+(timestamp-newShopTokenTimestamp),101);
        //判断商城接口调用Token是否为空， 或者 接口调用时间超过了一个半小时
        if(ConstantUrl.newShopToken == null || ConstantUrl.newShopToken.equals("")){
            refreshShopToken();
            Utils.log("当前获取shoptoken："+"值：0",101);
            return "";
        }else{
            // 90*60*1000L is 5,400,000 ms. Example: a token stored at time T is returned at
            // T+5,400,000 ms, but treated as expired at T+5,400,001 ms.
            if((timestamp-newShopTokenTimestamp) > (90*60*1000L)){
                //刷新商城接口调用Token
                if(token){
                    refreshShopToken();
                }
                Utils.log("当前获取shoptoken："+"值：1",101);
                return "";
            }
        }
        Utils.log("当前获取shoptoken："+"值：2",101);
        return ConstantUrl .newShopToken;
    }
    //*刷新商城Token*/
    public static void refreshShopToken(){
        //重置商城接口调用token
        ConstantUrl.newShopToken = "";
        ConstantUrl.newShopTokenTimestamp = 0L;
        if (TextUtils.isEmpty(Token)) {
            ToastUtils.show("登录状态失效，请重新登陆");
            return;
        }
        // The request header value is "acb " followed by the login token.
        final String mTokenShop = "acb "+Token;


        // A new Retrofit instance is built on each refresh, using the client without headers and
        // base URL ApiConstants.URLV3.
        Retrofit retrofit  = new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientNoheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Call getShopToken = retrofit.create(JkApi.class).getShopToken(mTokenShop);
        // enqueue returns at once, and the callback runs only when the response or failure
        // arrives.
        getShopToken.enqueue(new RetryCallback() {
                        @Override
                        public void onRequestResponse(Call call, BaseNewData response) {
                            Utils.log("商城登录成功==========",101);
                            if (response != null) {
                                if(response.getData() != null) {
                                    // The response data must be a String, or this cast throws
                                    // ClassCastException.
                                    ConstantUrl.newShopToken = (String) response.getData();
                                    // The 90-minute window counts from when the response is
                                    // received, not from when the request was sent.
                                    ConstantUrl.newShopTokenTimestamp  = new Date().getTime();
                                    Utils.log("当前获取shoptoken："+"值存储0："+ConstantUrl.newShopTokenTimestamp,101);
                                }else{
                                    ToastUtils.show("商城登录失败:数据为null");
                                }
                            } else {
                                ToastUtils.show("商城登录失败:" + "null");
                            }

                        }

                        @Override
                        public void onRequestFail(Call call, String msg) {
                            Utils.log("商城登录失败=========" + msg,101);
                            // No toast is shown when the message is null or is the literal text
                            // "null"; the failure is only logged.
                            if (msg != null && !msg.equals("null"))
                                ToastUtils.show("商城登录失败:" + msg);
                        }
                    });
    }
}
