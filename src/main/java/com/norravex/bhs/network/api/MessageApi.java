package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.BespeakInfo;
import com.norravex.bhs.beans.InfoData;
import com.norravex.bhs.beans.MessageRollBeans;
import com.norravex.bhs.beans.MsgCountBeans;
import com.norravex.bhs.beans.StoryData;
import com.norravex.bhs.beans.SystemBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 消息中心
 */
public interface MessageApi {

    /**
     * 获取故事
     *
     * @param message_type
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("msg/story-list")
    Observable<BaseNewData<List<StoryData>>> getStoryInfo(@Query("messageType") int message_type, @Query("page") int pageNumber,
                                                          @Query("size") int pageSize, @Query("isRadio") boolean isRadio);

    /**
     * 获取系统消息
     *
     * @param message_type
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("msg/system-list")
    Observable<BaseNewData<List<SystemBean>>> getSystemInfo(@Query("messageType") int message_type, @Query("page") int pageNumber,
                                                            @Query("size") int pageSize);

    /**
     * 获取预约消息
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("msg/bespeak-list")
    Observable<BaseNewData<List<BespeakInfo>>> getBespeakInfo(@Query("page") int pageNumber, @Query("size") int pageSize);

    /**
     * 获取活动消息
     *
     * @param message_type
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("msg/activity-list")
    Observable<BaseNewData<List<InfoData>>> getActivityInfo(@Query("messageType") int message_type, @Query("page") int pageNumber,
                                                            @Query("size") int pageSize);

    /**
     * 获取消息状态
     *
     * @return
     */
    @GET("msg/msg-status")
    Observable<MsgCountBeans> getMsgStatusInfo();

    /**
     * 消息轮播
     *
     * @return
     */
    @GET("msg/roll")
    Observable<MessageRollBeans> getMsgRollInfo();
}
