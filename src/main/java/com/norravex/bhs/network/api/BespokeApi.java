package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.BespokeListBeans;
import com.norravex.bhs.beans.BespokesInfoDB;
import com.norravex.bhs.beans.ChooseTimeBeans;
import com.norravex.bhs.beans.FastBespokePrams;
import com.norravex.bhs.beans.OrderOnlineBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.ServiceTypeBeans;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 *
 * 预约相关接口
 */

public interface BespokeApi {

    /**
     * 预约类型
     * @return
     */
    @GET("bespoke/types")
    Observable<BaseNewData<List<ServiceTypeBeans>>> orderType();

    /**
     * 获取网络预约时间片
     * @return
     */
    @GET("bespoke/slice")
    Observable<ChooseTimeBeans> bespokeTimeApi(@Query("shopId") String shopId, @Query("day") int day);

    /**
     * 快速预约
     * @return
     */
    @POST("bespoke/")
    Observable<BaseNewData<OrderOnlineBeans>> fastBespokeApi(@Body FastBespokePrams fastBespokePrams);

    /**
     * 预约列表
     * @return
     */
    @GET("bespoke/list")
    Observable<BespokeListBeans> bespokeListApi(@Query("page") int page, @Query("state") String[] state, @Query("size") int size);

    /**
     * 预约详情
     * @param id
     * @return
     */
    @GET("bespoke/")
    Observable<BespokesInfoDB> bespokeInfoApi(@Query("id") String id);

    /**
     * 取消预约
     * @param id
     * @return
     */
    @PUT("bespoke/")
    Observable<ResultBeans> cancleBespokeApi(@Query("id") String id);

}
