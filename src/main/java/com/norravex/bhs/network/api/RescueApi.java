package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.beans.RescueProcessBeans;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 救援接口
 */

public interface RescueApi {

    /**
     * 获取救援进度列表
     * @param vin
     * @return
     */
    @GET("rescue/process/{vin}")
    Call<BaseNewData<List<RescueProcessBeans>>> getRescueProgressList(@Path("vin") String vin);

    /**
     * 获取救援中心服务信函
     * @param orderid
     * @return
     */
    @GET("rescue/serviceLetter/{orderid}")
    Call<BaseNewData<String>> getRescueServiceLetter(@Path("orderid") String orderid);

    /**
     * 获取救援中的每辆车
     * @return
     */
    @GET("rescue/vehicles")
    Call<BaseNewData<List<RescueBeans>>> getRescueVehicles();

    /**
     * 呼叫救援
     * @param map
     * @return
     */
    @POST("rescue/call")
    Call<BaseNewData<Boolean>> postRescueCall(@Body Map<String, Object> map);
}
