package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.Activity2022PostBeans;
import com.norravex.bhs.beans.BaseDataV2;
import com.norravex.bhs.beans.GuardDetailInfo;
import com.norravex.bhs.beans.MySafeInfo;
import com.norravex.bhs.beans.OrderInfo;
import com.norravex.bhs.beans.OrderInputInfo;
import com.norravex.bhs.beans.OrderListBeans;
import com.norravex.bhs.beans.PayInfo;
import com.norravex.bhs.beans.RecommendShopBean;
import com.norravex.bhs.beans.ResultBeans;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 订单管理
 */
public interface OrderApi {

    /**
     * 获取服务数据统计
     *
     * @return
     */
    @GET("order/")
    Observable<BaseNewData<List<OrderInfo>>> getOrderList(@Query("page") int pageNumber, @Query("size") int pageSize,
                                                          @Query("type") int type);

    /**
     * 订单历史查询
     */
    @GET("order")
    Observable<OrderListBeans> getOrderListApi(@QueryMap Map<String, String> queryMap);


    /**
     * 服务预约数据获取
     */
    @GET("shop/recommend")
    Observable<BaseNewData<List<RecommendShopBean>>> getRecommendInfo(@Query("VehicleId") String VehicleId, @Query("Lon") String Lon,
                                                                      @Query("Lat") String Lat, @Query("AddrCode") String AddrCode, @Query("Page") int Page, @Query("Size") int Size);

    /**
     * 服务预约数据获取
     */
    @GET("shop/recommend")
    Observable<BaseNewData<List<RecommendShopBean>>> getRecommendInfo(@QueryMap Map<String, String> queryMap);

    /**
     * 创建订单
     */
    @POST("order")
    Observable<BaseNewData<OrderInfo>> getSubmitInfo(@Body OrderInputInfo info);

    /**
     * 支付
     */
    @POST("payment")
    Observable<BaseNewData> getPayMent(@Body PayInfo info);

    /**
     * 守护列表
     */
    @GET("user/SecurityList")
    Observable<BaseDataV2<List<MySafeInfo>>> getMyGuard();
    /**
     * 删除订单
     */
    @DELETE("order/{id}")
    Observable<ResultBeans> deleteOrder(@Path("id") String orderId);

    /**
     * 取消订单
     */
    @PUT("order/cancel/{id}")
    Observable<ResultBeans> cancleOrderApi(@Path("id") String orderId);

    /**
     * 获取守护详情
     */
    @GET("user/SecurityService")
    Observable<BaseDataV2<GuardDetailInfo>> getInfos(@Query("id") String id, @Query("projectCode") String projectCode);

    /**
     * 活动2022数据配置
     */
    @GET("activity/2022/config")
    Observable<BaseNewData<List<String>>> getActivity2022();

    /**
     * 提交2022数据
     */
    @POST("activity/2022")
    Observable<BaseNewData> postActivity2022(@Body Activity2022PostBeans activity2022PostBeans);
}
