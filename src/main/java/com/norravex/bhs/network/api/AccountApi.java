/*
 * Declares the account endpoints as a Retrofit interface: password, SMS and URL-based login,
 * registration, verification codes, changing the mobile number or password, password reset,
 * team-join verification and logout. Each method returns an RxJava Observable, so its request is
 * sent only once subscribed. @Body objects go through the configured converter, @FormUrlEncoded
 * methods send their @Field values as form pairs, and @Query values are appended to the URL. The
 * two login overloads differ in kind: one POSTs LoginPrams to a fixed path, the other GETs
 * whatever path or full URL the caller passes through @Url.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CodeSendBean;
import com.norravex.bhs.beans.LoginBeans;
import com.norravex.bhs.beans.LoginPrams;
import com.norravex.bhs.beans.LoginSmsPrams;
import com.norravex.bhs.beans.ModifyPasswordBean;
import com.norravex.bhs.beans.RegisterParams;
import com.norravex.bhs.beans.ResetPassword;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.SendCodeDB;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.beans.ValidateCodeBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * upDatePassword and getPasswordUpdate declare the same POST to account/password/update with the
 * same body type, so either sends the same request; changeMoblie puts its mobile number and code
 * in the URL query of a PUT rather than in a body.
 */
public interface AccountApi {

    /**
     * 登录
     * @param pram
     * @return
     */
    @POST("account/login")
    Observable<LoginBeans> login(@Body LoginPrams pram);


    /**
     * 短信登录
     * @param pram
     * @return
     */
    @POST("account/login/sms/")
    Observable<LoginBeans> loginSms(@Body LoginSmsPrams pram);

    /**
     * Registration posts RegisterParams as the body and reads the reply as LoginBeans, the same
     * type the login calls return.
     */
    @POST("user/register/")
    Observable<LoginBeans> register(@Body RegisterParams pram);


    /**
     * 验证码接口
     * @param mobile
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("account/send-code/")
    Observable<SendCodeDB> sendCode(@Field("mobile") String mobile,@Field("type") String type);

    /**
     * 修改手机
     * @param token
     * @param pwd
     * @param code
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("account/update-mobile/")
    Observable<SetDB> upDatePhone(@Field("token") String token, @Field("pwd") String pwd,
                                  @Field("code") String code, @Field("mobile") String mobile);

    /**
     * 新版修改手机
     * @param mobile
     * @param vCode
     * @return
     */
    @PUT("user/mobile")
    Observable<BaseNewData> changeMoblie(@Query("mobile") String mobile, @Query("vCode") String vCode);

    /**
     * 修改密码
     * @param modifyPasswordBean
     * @return
     */
    @POST("account/password/update")
    Observable<BaseNewData> upDatePassword(@Body ModifyPasswordBean modifyPasswordBean);

    /**
     * 修改密码
     * @param modifyPasswordBean
     * @return
     */
    @POST("account/password/update")
    Observable<BaseNewData> getPasswordUpdate(@Body ModifyPasswordBean modifyPasswordBean);

    /**
     * 修改验证码校验接口
     * @param modifyPasswordBean
     * @return
     */
    @POST("account/vcode/verify")
    Observable<BaseNewData> getVcodeInfo(@Body ValidateCodeBean modifyPasswordBean);

    /**
     * 发送修改密码验证码接口
     * @param modifyPasswordBean
     * @return
     */
    @POST("account/vcode/send")
    Observable<BaseNewData<Integer>> getVcodeSendInfo(@Body CodeSendBean modifyPasswordBean);

    /**
     * 忘记密码
     * @param modifyPasswordBean
     * @return
     */
    @POST("account/password/reset")
    Observable<BaseNewData> getResetPassword(@Body ResetPassword modifyPasswordBean);

    /**
     * 微站登录
     * @param path
     * @return
     */
    @GET
    Observable<LoginBeans> login(@Url String path);

    /**
     * 加入团队验证
     * @param code
     * @return
     */
    @GET("user/team/verify")
    Observable<BaseNewData<String>> getTeamVerify(@Query("code") String code);

    /**
     * 退出登录
     */
    @GET("account/logout/")
    Observable<ResultBeans> logout();
}
