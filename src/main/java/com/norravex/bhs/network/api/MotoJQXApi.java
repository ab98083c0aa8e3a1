package com.norravex.bhs.network.api;

import com.norravex.bhs.beans.MotoJQXConfigBean;
import com.norravex.bhs.beans.MotoJQXCountBean;
import com.norravex.bhs.beans.MotoJQXDialogBean;
import com.norravex.bhs.beans.MotoJQXOrderTipsBean;
import com.norravex.bhs.beans.MotoJQXTokenBean;
import com.norravex.bhs.beans.MotoJQXTokenParms;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 机器人
 */
public interface MotoJQXApi {

    /**
     * 获取用户id和token
     * @param tokenParms
     * @return
     */
    @POST("api/user/unionLogin")
    Call<MotoJQXTokenBean> getMotoToken(@Body MotoJQXTokenParms tokenParms);

    /**
     * 获取消息轮播
     * @return
     */
    @GET("api/config/list")
    Call<MotoJQXConfigBean> getMotoConfig();

    /**
     * 获取机器人需要生成的二维码的弹窗文字配置
     * @return
     */
    @GET("vehicle/ck/moto/plate/c")
    Call<MotoJQXDialogBean> getMotoDialogConfig();

    /**
     * 获取订单数量
     * @param phone
     * @return
     */
    @GET("api/order/getOrderCount")
    Call<MotoJQXCountBean> getMotoOrderCount(@Query("mobile") String phone);

    /**
     * 查看机器人信息
     * @param token
     * @return
     */
    @GET("api/order/getDataImprovedCount")
    Call<MotoJQXOrderTipsBean> getMotoOrderTips(@Header("token") String token);

}
