/*
 * Starts WeChat Pay or Alipay payment for an order id through form-encoded POSTs.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseData;
import com.norravex.bhs.beans.AlipayBeans;
import com.norravex.bhs.beans.WeChatInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 支付
 */
public interface PayApi {

    /**
     * 呼叫微信支付
     */
    @FormUrlEncoded
    @POST("pay/call/weixin")
    Observable<BaseData<WeChatInfo>> payWeChat(@Field("id") String id);

    @FormUrlEncoded
    @POST("pay/call/alipay")
    Observable<BaseData<AlipayBeans>> alipay(@Field("id") String id);
}
