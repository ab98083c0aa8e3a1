/*
 * Declares the coupon endpoints as Retrofit calls: coupons for a product id, an exchange by coupon
 * id, and the followed-coupon list, whose query string is built from every entry of the caller's
 * map. Each returns an RxJava Observable that sends its request when subscribed.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CouponBeans;
import com.norravex.bhs.beans.CouponsBeans;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CouponsApi {

    /**
     * 获取商品优惠券
     * @param id
     * @return
     */
    @GET("coupon/product/list")
    Observable<BaseNewData<CouponsBeans>> getProductDetailInfo(@Query("id") String id);


    /**
     * 是否关注成功
     * @return
     * @param id
     */
    @GET("coupon/exchange")
    Observable<BaseNewData> isFollowSuccess(@Query("id") String id);


    /**
     * 查询我关注的优惠券列表
     * @param params
     * @return
     */
    @GET("coupon/follow/list")
    Observable<CouponBeans> getFollowListApi(@QueryMap Map<String, String> params);

}
