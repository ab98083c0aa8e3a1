/*
 * Declares the RxJava Retrofit endpoints for vehicle records: listing, reading, adding, editing
 * and deleting cars, binding a shop, and changing the plate. It also covers the violation
 * paperwork flow (verification code, materials, submission), the brand to factory to version to
 * configuration lookup chain, and location upload. Models such as AddOrEditModel and AddInfoModel
 * subscribe to these observables and turn the replies into listener calls.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AddCarDB;
import com.norravex.bhs.beans.AddCarParms;
import com.norravex.bhs.beans.CarBrandDB;
import com.norravex.bhs.beans.CarConfigDB;
import com.norravex.bhs.beans.CarInfoBeans;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.beans.ConfirmBeans;
import com.norravex.bhs.beans.ConfirmInfoResponse;
import com.norravex.bhs.beans.EditCarParms;
import com.norravex.bhs.beans.LimitsBeans;
import com.norravex.bhs.beans.MaterialBeans;
import com.norravex.bhs.beans.MaterialInfoBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.UpdateLocationBean;
import com.norravex.bhs.beans.VehicleBeans;

import io.reactivex.Observable;

import java.util.HashMap;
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

public interface VehiclesApi {
    @GET("vehicle/k4t4/limits")
    Observable<LimitsBeans> getLimitsInfoList();

    @POST("vehicle")
    Observable<AddCarDB> addCar(@Body AddCarParms addCarParms);

    /**
     * The id fills the {id} path segment, so it must be non-null, since Retrofit rejects a null
     * path value. The edit parameters go in the body.
     */
    @PUT("vehicle/{id}")
    Observable<ResultBeans> editCar(@Path("id") String id, @Body EditCarParms editCarParams);

    /**
     * Sends the id as a query parameter of the DELETE, rather than in the path as editCar does.
     */
    @DELETE("vehicle")
    Observable<ResultBeans> deleteCar(@Query("id") String id);

    @PUT("vehicle/set_default")
        //设置默认车辆
    Observable<ResultBeans> setDefalutCar(@Query("id") String id);

    @GET("vehicle/list/security")
    Observable<CarListDB> getCarListForMySafeguard(@Query("shopId") String shopId, @Query("page") int page, @Query("size") int size);

    /**
     * vehicle/list2 is also called by getVehicleList and getAllCarInfoList2. The three differ only
     * in how the query is given and how the reply is parsed.
     */
    @GET("vehicle/list2")
    Observable<CarListDB> getCarList(@Query("shopId") String shopId, @Query("page") int page, @Query("size") int size);

    @GET("vehicle")
    Observable<BaseNewData<CarNewListBean>> getCarInfo(@Query("id") String id);

    @GET("vehicle/bind/shop")
    Observable<BaseNewData> bindShop(@Query("vehicleId") String vehicleId, @Query("shopId") String shopId);


    @PUT("vehicle/set_plate")
    Observable<BaseNewData> modifyCarCode(@Query("id") String id, @Query("plate") String plate);


    /**
     * Asks the server to send a verification code for the vehicle, as the first step of the
     * violation flow. AddInfoModel.getCode calls it.
     */
    @POST("vehicle/peccancy/vcode")
    Observable<BaseNewData> getCode(@Body VehicleBeans vehicleBeans);

    /**
     * Submits the order data, including the photo URLs that AddInfoModel.setData writes into the
     * material, and returns the confirmation details.
     */
    @POST("vehicle/peccancy/submit")
    Observable<BaseNewData<ConfirmInfoResponse>> getOrderConfirmInfo(@Body ConfirmBeans vehicleBeans);

    /**
     * AddInfoModel.getAddInfo calls this first and, on success, follows with getMaterialData for
     * the vehicle.
     */
    @GET("vehicle/peccancy/material/check")
    Observable<BaseNewData<MaterialBeans>> getMaterialInfo(@Query("peccancyId") String peccancyId);

    @GET("vehicle/peccancy/material")
    Observable<BaseNewData<MaterialInfoBeans>> getMaterialData(@Query("id") String id);

    /**
     * 车辆品牌
     *
     * @param params
     * @return
     */
    @GET("vehicle/brand/list")
    Observable<CarBrandDB> getCarBrandInfo(@QueryMap HashMap<String, String> params);


    /**
     * 车辆厂家
     *
     * @param page
     * @param size
     * @param brandId
     * @return
     */
    @GET("vehicle/factory/list")
    Observable<CarBrandDB> getCarFactoryInfo(@Query("page") int page, @Query("size") int size, @Query("brandId") String brandId);

    /**
     * 车辆版本
     */
    @GET("vehicle/version/list")
    Observable<CarBrandDB> getCarVersionInfo(@Query("page") int page, @Query("size") int size, @Query("factoryId") String factoryId);

    /**
     * 车辆配置
     */
    @GET("vehicle/config/list")
    Observable<CarConfigDB> getCarConfigInfo(@Query("page") int page, @Query("size") int size, @Query("versionId") String versionId);


    /**
     * The reply is read as a raw BaseNewData, so only its status and message are available.
     */
    @POST("vehicle/location")
    Observable<BaseNewData> upDataLocation(@Body UpdateLocationBean updateLocationBean);



    @GET("vehicle/list2")
    Observable<BaseNewData<List<CarInfoBeans>>> getVehicleList(@Query("shopId") String shopId, @Query("page") int page,
                                                           @Query("size") int size);


    /**
     * Every map entry is sent as a query parameter, so the caller decides which filters and paging
     * values go out.
     */
    @GET("vehicle/list2")
    Observable<BaseNewData<List<CarNewListBean>>> getAllCarInfoList2(@QueryMap Map<String,String> map);


}
