/*
 * Declares Retrofit calls for managing vehicle fences and alarm messages, each returning a Call
 * with a BaseNewData wrapper that the caller must execute or enqueue.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AlarmInfo;
import com.norravex.bhs.beans.FenceCreatePushBean;
import com.norravex.bhs.beans.FenceEditPushBean;
import com.norravex.bhs.beans.ResultBean;
import com.norravex.bhs.network.model.FenceListItem;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FenceApi {

    @GET("fence/manage/info")
    Call<BaseNewData<ResultBean>> menageInfo(@Query("id") String id);

    @POST("fence/manage/edit")
    Call<BaseNewData> editVehicle(@Body FenceEditPushBean fenceEditPushBean);

    /**
     * Pages through the alarms of one alarmType using the page and size query values.
     */
    @GET("msg/alarm-list")
    Call<BaseNewData<List<AlarmInfo>>> getAlarmList(@Query("alarmType") int alarmType, @Query("page") int page, @Query("size") int size);

    @POST("fence/manage/create-vehicle")
    Call<BaseNewData> createVehicle(@Body FenceCreatePushBean fenceCreatePushBean);

    /**
     * Fence deletion is a GET carrying the id as a query value, while alarm deletion below uses
     * DELETE with the id in the path.
     */
    @GET("fence/manage/delete")
    Call<BaseNewData> deleteVehicle(@Query("id") String id);

    @DELETE("msg/alarm-list/{id}")
    Call<BaseNewData> deleteAlarmById(@Path("id") String id);

    /**
     * A raw RequestBody skips the converter, so the caller supplies both the bytes and the content
     * type.
     */
    @POST("fence/manage/list-vehicle")
    Call<BaseNewData<List<FenceListItem>>> listVehicle(@Body RequestBody requestBody);
}
