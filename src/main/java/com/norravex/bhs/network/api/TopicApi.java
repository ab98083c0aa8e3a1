package com.norravex.bhs.network.api;

import com.norravex.bhs.beans.Find1DataHeadBean;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.beans.TopicItemCommentsBeans;
import com.norravex.bhs.model.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 关于发现页面的接口
 */
public interface TopicApi {

    /**
     * 查询所有话题--话题名称获取接口
     * @param mapParm
     * @return
     */
    @POST("topic/list")
    Call<BaseResponse<List<TopicItemBeans>>> getTopicList(@Body RequestBody mapParm);
    /**
     * 获取顶部banner数据
     * @param mapParm
     * @return
     */
    @POST("topic/type")
    Call<BaseResponse<List<Find1DataHeadBean>>> getTopicType(@Body RequestBody mapParm);
    /**
     * 获取详情通过帖子ID
     * @param id
     * @return
     */
    @GET("topic/{id}")
    Call<BaseResponse<TopicItemBeans>> getTopicById(@Path("id") String id);

    /**
     * 通过id列表获取对应帖子列表
     * @param idBody 前端通过topic/list接口获取所有topic ID，需要传入这个参数
     * @return List<TopicItemBeans>
     */
    @POST("topic/noteList")
    Call<BaseResponse<List<TopicItemBeans>>> getTopicByIdList(@Body RequestBody idBody);
    /**
     * 通过帖子id，获取评论列表
     * @param iDsParms
     * @return
     */
    @POST("topic/comments")
    Call<BaseResponse<List<TopicItemCommentsBeans>>> getTopicCommentsById( @Body RequestBody iDsParms);

    /**
     * 根据评论id，获取回复列表
     * @param id
     * @return
     */
    @GET("topic/commentDetail/{id}")
    Call<BaseResponse<TopicItemCommentsBeans>> getCommentDetailByCommentsId(@Path("id") String id);

    /**
     * 评论点赞，帖子点赞
     * @param idBody
     * @return
     */
    @POST("topic/like")
    Call<BaseResponse> getTopicLike(@Body RequestBody idBody);

    /**
     * 增加评论
     * @param AddCommentsBody
     * @return
     */
    @POST("topic/comment")
    Call<BaseResponse> getAddComments(@Body RequestBody AddCommentsBody);

    /**
     * 根据topicId删除帖子
     * @param id
     * @return
     */
    @DELETE("topic/{id}")
    Call<BaseResponse> deleteTopicById(@Path("id") String id);

    /**
     * 添加帖子
     * @param publishTopicBody
     * @return
     */
    @POST("topic/add")
    Call<BaseResponse> publishTopic(@Body RequestBody publishTopicBody);
}
