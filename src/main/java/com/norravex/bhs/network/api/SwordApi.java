/*
 * Reads an order, submits and books sword orders, posts a rating and starts payment, each as a
 * cold Observable. toWeChatPayApi and toAliPayApi post the same PayPrams body type to the same
 * payment path, so only the body's contents tell the two payment types apart.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.BespeakPrams;
import com.norravex.bhs.beans.BuyServicePrams;
import com.norravex.bhs.beans.OrderInfoBeans;
import com.norravex.bhs.beans.PayPrams;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.SubmitOrderBeans;
import com.norravex.bhs.beans.ToAppraiseParms;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The sword/TASTE path in toAppraiseApi is written in capitals and sent exactly as written.
 */
public interface SwordApi {

    /**
     * 获取订单详情
     */
    @GET("order/{id}")
    Observable<OrderInfoBeans> getOrderInfoApi(@Path("id") String fOrderId);

    /**
     * 提交订单
     */
    @POST("sword/")
    Observable<SubmitOrderBeans> submitOrderApi(@Body BuyServicePrams buyServicePrams);

    /**
     * 微信支付
     */
    @POST("payment")
    Observable<BaseNewData> toWeChatPayApi(@Body PayPrams payPrams);

    /**
     * 支付宝支付
     */
    @POST("payment")
    Observable<BaseNewData> toAliPayApi(@Body PayPrams payPrams);

    /**
     * 预约
     */
    @POST("sword/bespoke")
    Observable<ResultBeans> bespokeApi(@Body BespeakPrams bespeakPrams);

    /**
     * 评价
     */
    @POST("sword/TASTE")
    Observable<ResultBeans> toAppraiseApi(@Body ToAppraiseParms toAppraiseParms);

}
