package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AppraiseBean;
import com.norravex.bhs.beans.AppraiseGatherBeans;
import com.norravex.bhs.beans.GoodsBean;
import com.norravex.bhs.beans.ProductDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 商城
 */
public interface ProductApi {

    /**
     * 获取产品列表
     *
     * @return
     */
    @GET("product/jf/list")
    Observable<BaseNewData<List<GoodsBean>>> getProductList(@Query("page") int pageNumber, @Query("size") int pageSize);

    /**
     * 获取产品详情
     *
     * @return
     */
    @GET("product/jf/{id}")
    Observable<BaseNewData<GoodsBean>> getProductDetail(@Path("id") String Id);

    /**
     * 获取产品测评
     *
     * @return
     */
    @GET("product/taste/list")
    Observable<BaseNewData<List<AppraiseBean>>> getAppraiseInfo(@QueryMap Map<String, String> queryMap);

    /**
     * 获取产品详情
     *
     * @return
     */
    @GET("product/{id}")
    Observable<BaseNewData<ProductDetailBean>> getProductDetailInfo(@Path("id") String Id);


    /**
     * 获取测评头部信息
     */
    @GET("product/taste/gather")
    Observable<AppraiseGatherBeans> getTasteGatherApi(@Query("productId") String productId);


}
