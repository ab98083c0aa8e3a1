/*
 * Declares the HTTP endpoints for vehicle data, ads, credits, partner links, uploads and login as
 * a Retrofit service interface. An implementation exists only once a configured Retrofit instance
 * builds it, and every path here is relative to that instance's base URL. Methods returning
 * Observable send nothing until subscribed, while those returning Call send on execute or enqueue
 * and can run once each. Auth varies by method: some take a token as an explicit header named
 * Token, Authorization, fchtoken or uToken, and the rest have no token parameter. Responses come
 * back in several envelope types, so each caller must unwrap the one its method declares.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseData;
import com.norravex.bhs.base.BaseGPSData;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AdverBean;
import com.norravex.bhs.beans.AdvertBean;
import com.norravex.bhs.beans.AdvertBody;
import com.norravex.bhs.beans.AuthorizedLinkBean;
import com.norravex.bhs.beans.BaseDataV2;
import com.norravex.bhs.beans.CalendarDB;
import com.norravex.bhs.beans.CarInformationDB;
import com.norravex.bhs.beans.CarLocationDB;
import com.norravex.bhs.beans.CarMapListDB;
import com.norravex.bhs.beans.CreditsBalanceBean;
import com.norravex.bhs.beans.GetThirdKeyBean;
import com.norravex.bhs.beans.GetTokenBean;
import com.norravex.bhs.beans.HotProductBean;
import com.norravex.bhs.beans.IsReveiveBean;
import com.norravex.bhs.beans.MessageSelfBean;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.beans.OssTokenBean;
import com.norravex.bhs.beans.PowerChargeBean;
import com.norravex.bhs.beans.RecorderDB;
import com.norravex.bhs.beans.RecorderParms;
import com.norravex.bhs.beans.ResultBean;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.ShopUserBean;
import com.norravex.bhs.beans.StatusData;
import com.norravex.bhs.beans.TaoyoubaoBody;
import com.norravex.bhs.beans.ThirdGetTokenBody;
import com.norravex.bhs.beans.ThirdPlateBean;
import com.norravex.bhs.beans.ThirdPlateParms;
import com.norravex.bhs.beans.UploadBean;
import com.norravex.bhs.beans.VipMessageBean;
import com.norravex.bhs.beans.YiJiaYouBody;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface JkApi {

    /**
     * 获取车辆详情
     *
     * @param id
     * @return
     */
    @GET("app/jk/vehicle-detail")
    Observable<CarInformationDB> carVehicleDetail(@Query("id") String id);

    /**
     * 查询车位置
     *
     * @return
     */
    @POST("app/jk/timelys/")
    Observable<BaseNewData<ArrayList<CarLocationDB>>> getCarLocation();

    /**
     * 获取车轨迹点
     *
     * @return
     */
    @POST("app/jk/trajectory-detail/")
    Observable<CarMapListDB> getCarTrackPoint(@Body RecorderParms recorderParms);

    /**
     * 获取车轨迹记录
     *
     * @return
     */
    @POST("app/jk/trajectory-summary/")
    Observable<RecorderDB> getRecorder(@Body RecorderParms recorderParms);

    /**
     * 删除车轨迹记录
     *
     * @return
     */
    @POST("app/jk/trajectory-delete/")
    Observable<ResultBeans> DeleteRecorder(@Body RecorderParms recorderParms);

    /**
     * 获取车行驶里程
     *
     * @param id
     * @return
     */
    @GET("app/jk/mileages")
    Observable<CalendarDB> getMounthMileages(@Query("id") String id);

    @GET("Story/Advers?types=2")
    Observable<BaseNewData<List<AdverBean>>> getAdvers();

    /**
     * Only the fixed types value differs from getAdvers: 1024 instead of 2, and both values are
     * part of the path string. Choosing between the two ad sets therefore means calling a
     * different method, not passing an argument, and any new type value needs its own method or a
     * parameterised one.
     */
    @GET("Story/Advers?types=1024")
    Observable<BaseNewData<List<AdverBean>>> getAdvers1024();

    /**
     * 获取车的告警配置
     *
     * @param id
     * @return
     */
    @GET("app/vehicle/warnconfig-item")
    Observable<BaseNewData<StatusData>> warnconfig(@Query("id") String id);

    /**
     * 获取加油授权链接
     *
     * @param phone
     * @return
     */
    @GET("oil/getAuthorizedLink")
    Call<AuthorizedLinkBean> getAuthorizedLink(@Query("phone") String phone);

    /**
     * 获取第三方用户token
     * @param tokenBody
     * @return
     */
    @POST("user/manage/ThirdCustomerGetTokenHttp")
    Call<BaseDataV2<GetTokenBean>> getToken(@Body ThirdGetTokenBody tokenBody);

    /**
     * 是否可以领取洗车券
     */
    @GET("type/intoCarWashVoucher")
    Call<BaseNewData> washCarVoucher(@Header("Token") String token);

    /**
     * 获取积分
     */
    @GET("user/zxb/balance")
    Observable<BaseNewData<List<CreditsBalanceBean>>> getCredits();

    /**
     *
     * 根据token获取用户信息
     * @param token
     * @return
     */
    @GET("user")
    Call<BaseGPSData<ShopUserBean>> getShopUser(@Header("Authorization") String token);

    /**
     * 获取商城跳转连接
     * @param token 商城token
     * @return
     */
    @GET("account/third/login")
    Call<BaseNewData<String>> getShopToken(@Header("Authorization") String token);

    /**
     * 获取会员信息
     * @param token
     * @return
     */
    @GET("vip/vipMessage")
    Call<BaseNewData<VipMessageBean>> getVipMessage(@Header("Token") String token);

    /**
     * 判断领取标签
     * @param token
     * @return
     */
    @GET("vip/isReceive")
    Call<BaseNewData<IsReveiveBean>> isReceive(@Header("Token") String token);

    /**
     * 获取授权码，调起一加油
     * @param fchToken
     * @param yiJiaYouBody
     * @return
     */
    @POST("MultiOiling/YijiayouGetUrl")
    Call<BaseDataV2> getYiJiaYouUrl(@Header("fchtoken") String fchToken, @Body YiJiaYouBody yiJiaYouBody);

    /**
     * 调取淘友宝
     * @param taoYouBodyBody
     * @return
     */
    @POST("MultiOiling/TaoYouBao/QueryStations")
    Call<BaseDataV2> getTaoyoubaoUrl(@Body TaoyoubaoBody taoYouBodyBody);

    /**
     * 获取权益中心跳转链接
     * @param shopToken 车主token
     * @return
     */
    @GET("owner/app/discountShopRequstUrl")
    Call<BaseDataV2> getRightMarket(@Header("fchtoken") String shopToken);

    /**
     * 跳转签到页面
     * @return
     */
    @POST("events/check")
    Call<BaseNewData<ResultBean>> docheck(@Header("Authorization") String token, @Query("id") String vin);

    /**
     * venus获取第三方链接
     * @return
     */
    @GET("user/huzhu/send")
    Observable<BaseDataV2> getHuZhu();

    /**
     * 获取互助金额
     * @return
     */
    @GET("user/huzhu/phone")
    Observable<BaseDataV2> getHuZhuPhone();

    /**
     * 加油卡充值
     * @param conponeType
     * @return
     */
    @GET("extend/power/chargeUrl")
    Call<BaseDataV2<PowerChargeBean>> powerCharge(@Query("code") String conponeType, @Header("fchtoken") String token);

    /**
     * 上传图片，获取token
     * @return
     */
    @GET("common/aliyun/ststoken")
    Call<BaseNewData<OssTokenBean>> getMOssTokan();

    /**
     * 获取热门商品
     * @param queryMap
     * @return
     */
    @GET("product/hot")
    Call<BaseGPSData<List<HotProductBean>>> getHotProduct(@QueryMap HashMap<String, String> queryMap);

    /**
     * 根据token上传图片
     * @param binaryImage
     * @return
     */
    @POST("upload/image")
    Call<BaseGPSData<UploadBean>> uploadImage(@Header("Authorization") String token, @Body RequestBody binaryImage);

    /**
     * 第三方平台登录接口
     * @param thirdPlateParms
     * @return
     */
    @POST("owner/login/thirdPlate")
    Call<BaseNewData<ThirdPlateBean>> loginFch(@Body ThirdPlateParms thirdPlateParms);

    /**
     * 获取订单密钥
     * @return
     */
    @GET("ride/order/key")
    Observable<BaseNewData<GetThirdKeyBean>> getOrderKey(@Query("orderId") String orderId);

    /**
     * 获取阿里云ossToken
     * @return
     */
    @GET("Image/aliyun/GetAlySTSToken")
    Call<BaseNewData<OssTokenBean>> getOssTokan(@Header("uToken") String token);

    /**
     * 获取定制广告
     * @param advertBody 要取多少个广告
     * @return
     */
    @POST("message/app/advert")
    Call<BaseDataV2<List<AdvertBean>>> getAdvert(@Body AdvertBody advertBody);

    /**
     * 获取自定义车型按钮
     * @param params
     * @return
     */
    @GET("message/app/buttons")
    Call<BaseDataV2<List<MyButtonBean>>> myButtons(@QueryMap HashMap<String, String> params);

    /**
     * 提交消息类型（点击那个消息）
     * @param messageSelfBody
     * @return
     */
    @POST("msg/self")
     Observable<BaseData> msgSelf(@Body MessageSelfBean messageSelfBody);
}
