/*
 * Declares RxJava Retrofit endpoints for a vehicle's violation list and state, its warning
 * configuration, mileage setting and default-vehicle choice.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CarRemindParmas;
import com.norravex.bhs.beans.IllegalNewInfo;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.beans.SetMileageBean;
import com.norravex.bhs.beans.SetStatusDB;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface VehicleApi {

    /**
     * Paging uses the page and size query names, although the Java parameter for page is called
     * start. State is sent as an int.
     */
    @GET("vehicle/peccancy/list")
    Observable<BaseNewData<IllegalNewInfo>> getIllegalQueryBeansApi(@Query("id") String id, @Query("state") int state
            , @Query("page") int start, @Query("size") int size);


    @PUT("vehicle/state")
    Observable<ResultBeans> setIllegalStateApi(@Query("id") String id);

    @GET("app/vehicle/warnconfig-list")
    Observable<SetStatusDB> getCarStatus(@Query("id") String id);

    @POST("app/vehicle/mileage-set/")
    Observable<SetDB> getMileageSet(@Body SetMileageBean carId);

    /**
     * Picks the default vehicle with a GET and the id as a query parameter, unlike
     * VehiclesApi.setDefalutCar, which uses a PUT on another path.
     */
    @GET("vehicle/DefalutVehicle/")
    Observable<SetDB> setDefalutCar(@Query("id") String id);

    @POST("app/vehicle/warnconfig-set/")
    Observable<SetDB> setFortification(@Body CarRemindParmas params);




}
