package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AddressEditBean;
import com.norravex.bhs.beans.AddressParms;
import com.norravex.bhs.beans.AddressSetBeans;
import com.norravex.bhs.beans.OftenToPlaceBeans;
import com.norravex.bhs.beans.ReceivingBean;
import com.norravex.bhs.beans.ResultBeans;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 生活圈
 */
public interface LifeCircleApi {

    /**
     * 获取收货地址详情
     *
     * @return
     */
    @GET("life/circle/receiving/detail")
    Observable<BaseNewData<ReceivingBean>> getDefaultInfo();

    /**
     * 获取收货地址列表
     *
     * @return
     */
    @GET("life/circle/receiving")
    Observable<BaseNewData<List<ReceivingBean>>> getAddressInfo();

    /**
     * 设置默认地址
     *
     * @param id
     * @return
     */
    @PUT("life/circle/receiving")
    Observable<BaseNewData> setDefaultInfo(@Query("id") String id);

    /**
     * 修改收货地址
     *
     * @param addressEditBean
     * @return
     */
    @PUT("life/circle/receiving/detail")
    Observable<BaseNewData> modifyAddress(@Body AddressEditBean addressEditBean);

    /**
     * 获取常去地点
     *
     * @return
     */
    @GET("life/circle/destination")
    Observable<OftenToPlaceBeans> getOftenToPlaceApi();

    /**
     * 添加常去地点
     *
     * @return
     */
    @POST("life/circle/")
    Observable<AddressSetBeans> setOftenToPlaceApi(@Body AddressParms addressParms);

    /**
     * 删除常去地点
     *
     * @return
     */
    @DELETE("life/circle/")
    Observable<ResultBeans> deleteOftenToPlaceApi(@Query("id") String id);
}
