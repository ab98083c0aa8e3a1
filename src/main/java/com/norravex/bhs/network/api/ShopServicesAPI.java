/*
 * Calls the shop4s service endpoints for coupon lists, coupon exchange, service details and
 * service orders, each as a form-encoded POST. Every method sends the caller's token as an
 * ordinary form field rather than a header, so the token has to be passed on each call. The list
 * methods page with index and size fields. orderList and getServiceInfo also send an int under the
 * field name platfrom, spelled that way, and renaming it would change the field the server
 * receives. Deleting an order goes through the same status endpoint with an orderStatus value, not
 * through a DELETE request.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.beans.AvailableCouponDB;
import com.norravex.bhs.beans.ConvertibleCouponDB;
import com.norravex.bhs.beans.CreatOrderDB;
import com.norravex.bhs.beans.OrderDetailDB;
import com.norravex.bhs.beans.OrderInfoDB;
import com.norravex.bhs.beans.ScoreDB;
import com.norravex.bhs.beans.ServiceInfoDB;
import com.norravex.bhs.beans.SetDB;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 四轮服务
 */
public interface ShopServicesAPI {

    /**
     * 获取可兑换服务列表
     */
    @FormUrlEncoded
    @POST("shop4s/AppConvertibleCoupon")
    Observable<ConvertibleCouponDB> convertibleCouponList(@Field("token") String token,
                                                          @Field("id") String id,
                                                          @Field("index") int index,
                                                          @Field("size") int size);

    /**
     * 可用服务券列表
     */
    @FormUrlEncoded
    @POST("shop4s/AppAvailableCoupon")
    Observable<AvailableCouponDB> availableCouponList(@Field("token") String token,
                                                      @Field("id") String id,
                                                      @Field("index") int index,
                                                      @Field("size") int size);

    /**
     * 历史订单列表
     */
    @FormUrlEncoded
    @POST("shop4s/service-order-user")
    Observable<OrderInfoDB> orderList(@Field("token") String token,
                                      @Field("orderStatus") int orderStatus,
                                      @Field("platfrom") int platfrom,
                                      @Field("index") int index,
                                      @Field("size") int size);

    /**
     * 服务订单详情
     */
    @FormUrlEncoded
    @POST("shop4s/service-order-detail")
    Observable<OrderDetailDB> orderDetail(@Field("token") String token,
                                          @Field("id") String id);

    /**
     * 服务券兑换
     */
    @FormUrlEncoded
    @POST("shop4s/user-exchangecoupon")
    Observable<SetDB> exchangeCoupon(@Field("token") String token,
                                     @Field("id") String id);

    /**
     * 获取服务类型详情
     */
    @FormUrlEncoded
    @POST("shop4s/service-detail")
    Observable<ServiceInfoDB> getServiceInfo(@Field("token") String token,
                                             @Field("id") String id,
                                             @Field("platfrom") int platfrom);

    /**
     * 创建服务订单
     */
    @FormUrlEncoded
    @POST("shop4s/service-order-create")
    Observable<CreatOrderDB> creatOrder(@Field("token") String token,
                                        @Field("serviceId") String serviceId,
                                        @Field("couponId") String couponId,
                                        @Field("vehicleType") int vehicleType);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("shop4s/service-order-status")
    Observable<SetDB> deleteOrderList(@Field("token") String token,
                                      @Field("id") String id,
                                      @Field("orderStatus") int orderStatus);

    @FormUrlEncoded
    @POST("shop4s/user-couponorcredit/")
    Observable<ScoreDB> getScoreAndCouponInfo(@Field("token") String token);

}
