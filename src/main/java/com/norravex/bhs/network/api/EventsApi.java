/*
 * Declares the event endpoints as Retrofit calls returning Call objects with a BaseResponse
 * wrapper, so each request runs only when the caller executes or enqueues it. Lookups place the id
 * and coordinates in path segments, lists and likes take free-form query maps, and comments, event
 * creation and event updates send an object body.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsComment;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/* 活动 */
public interface EventsApi {

    /* 删除活动 */
    @DELETE("events/{id}")
    Call<BaseResponse> deleteEventsById(@Path("id") String id);

    /* 根据id查询活动 */
    @GET("events/{id}/{lat}/{long}")
    Call<BaseResponse<Events>> eventsById(
            @Path("id") String id,
            @Path("lat") String latitude,
            @Path("long") String longitude);

    /* 活动列表 */
    @GET("events/list")
    Call<BaseResponse<List<Events>>> eventsList(@QueryMap Map<String,Object> params);

    /**
     * Both t arguments share one name, so they become a repeated parameter: with "a" and "b" the
     * URL gains t=a&t=b after the map's entries.
     */
    @GET("events/list")
    Call<BaseResponse<List<Events>>> eventsList1(@QueryMap Map<String,Object> params, @Query("t") String tFirst, @Query("t") String tSecond);

    /* 对颜值活动的点赞 */
    @POST("events/like")
    Call<BaseResponse<String>> putAddlike(@QueryMap Map<String,Object> params);

    /* 对颜值活动的评论 */
    @POST("events/comment")
    Call<BaseResponse> putComent(@Body EventsComment details);

    /* 新增活动 */
    @POST("events/add")
    Call<BaseResponse> eventsAdd(@Body Events events);

    /* 修改活动 */
    @POST("events/update")
    Call<BaseResponse> eventsUpdata(@Body Events events);

    /* 评论列表 */
    @GET("events/comments")
    Call<BaseResponse<List<EventsComment>>> eventsComments(@QueryMap Map<String,Object> params);

    /* 和我相关的活动列表 */
    @GET("events/users")
    Call<BaseResponse<List<Events>>> eventsListUser(@QueryMap Map<String,Object> params);

    /**
     * Same path as deleteEventsById but sent as a GET, with the data read as a String.
     */
    @GET("events/{id}")
    Call<BaseResponse<String>> noAuthenticationById(@Path("id") String id);

}
