/*
 * Declares Retrofit endpoints that return Call objects instead of Observables, so callers run them
 * with execute or enqueue and pass the token on each call as a header.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.SummaryBean;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.User;
import com.norravex.bhs.model.UserDetail;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserApi1 {
    // IM相关接口
    @POST("user/oauth")
    Call<BaseNewData<User>> loginIM(@Header("Token") String token);
    @GET("user/{id}")
    Call<BaseResponse<UserDetail>> getUserInfoById(@Path("id") String userId);
    /**
     * Unlike loginIM, which sends the token under a Token header, this sends it as Authorization.
     */
    @POST("user/summary")
    Call<BaseNewData<SummaryBean>> getSummary(@Header("Authorization") String token);

    /**
     * The ids array is sent as the request body and the token as the Authorization header.
     */
    @POST("message/cancel")
    Call <JSONObject> getMessageCancel(@Header("Authorization") String token,
                                       @Body String[] ids);


}
