/*
 * Declares the Retrofit endpoints for the signed-in user's profile, friend details and remarks,
 * registration and expiry data. Each method returns an RxJava Observable that sends its request
 * when subscribed, on a path relative to the base URL the Retrofit instance was built with.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseData;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.PersonInfoBean;
import com.norravex.bhs.beans.RegisterBean;
import com.norravex.bhs.beans.RenewInfoBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.beans.UserInfoParms;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {
    @GET("user/")
    Observable<UserBeans> getUserInfoApi();

    @PUT("user/")
    Observable<ResultBeans> modifyUserInfoApi(@Body UserInfoParms params);


    /**
     * Shares its path with getMyselfInfo. Here every map entry becomes a query parameter, and the
     * reply is parsed as BaseNewData.
     */
    @GET("user/friend/detail")
    Observable<BaseNewData<PersonInfoBean>> getPersonInfo(@QueryMap Map<String,String> map);




    /**
     * Both values go out as query parameters, not as a body, even though this is a PUT.
     */
    @PUT("user/friend/setRemark")
    Observable<BaseNewData> setRemark(@Query("targetId") String id, @Query("setRemark") String remark);

    @GET("user/showSecurity")
    Observable<BaseNewData> showSecurity();

    @POST("user/register")
    Observable<BaseNewData<String>> setRegister(@Body RegisterBean registerBean);





    @GET("user/expire")
    Observable<BaseNewData<List<RenewInfoBeans>>> renewInfo();


    @GET("user/friend/detail")
    Observable<BaseData<PersonInfoBean>> getMyselfInfo(@Query("ownerId") String ownerId);

}
