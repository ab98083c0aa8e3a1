/*
 * Declares the story, question-and-answer, messaging and feedback endpoints as Retrofit calls
 * returning RxJava Observables, so each request is sent when subscribed. Responses come in three
 * shapes, BaseData, BaseNewData or a bean read directly, and callers must handle the one each
 * method declares. Methods taking a Map send every entry as a query parameter, and Retrofit
 * rejects a null key or value there with an IllegalArgumentException. Several methods share an
 * endpoint: getAdvertising and getPushTagApi both GET Story/push/tag, and getGoodInfo and
 * isComment both PUT Story/SetComment, the latter adding a total value and reading BaseData.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.base.BaseData;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AnserBean;
import com.norravex.bhs.beans.HeadBean;
import com.norravex.bhs.beans.HomeStoryBean;
import com.norravex.bhs.beans.MallBean;
import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.OnlineServiceBeans;
import com.norravex.bhs.beans.QuestResolveBean;
import com.norravex.bhs.beans.ReplyBean;
import com.norravex.bhs.beans.ReplyDetailBean;
import com.norravex.bhs.beans.ReplyInfoBean;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.StoryParms;
import com.norravex.bhs.beans.SuggestionBean;
import com.norravex.bhs.beans.TagsDB;
import com.norravex.bhs.beans.UrlInfoBeans;
import com.norravex.bhs.beans.UserScoreBeans;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Parameter names do not always match query names: adoptInfo sends id as replyId, user as
 * replyUserId and times as score, and getQuestionDetail sends qusId as storyId. Paging names
 * differ too, with opinionList using pageSize and pageNumber while getOnlineService uses page and
 * size. getReplyInfo posts a ReplyBean body and toQuestionsApi posts StoryParms.
 */
public interface FindApi {
    /**
     * 获取弹窗
     * @return
     */
    @GET("Story/push/tag")
    Observable<TagsDB> getAdvertising();

    /**
     * 获取未解决问题列表
     * @param params
     * @return
     */
    @GET("story/App/GetQuestionUnsolvedByState")
    Observable<BaseData<AnserBean>> getAnswerUnResolvedInfo(@QueryMap Map<String, String> params);

    /**
     * 获取未解决问题详情
     * @param params
     * @return
     */
    @GET("story/App/GetQuestionReplyUnsolvedDetail")
    Observable<BaseData<QuestResolveBean>> getAnswerUnResolvedDetail(@QueryMap Map<String, String> params);

    /**
     * 获取已解决问题列表
     * @param params
     * @return
     */
    @GET("story/App/GetQuestionResolvedByState")
    Observable<BaseData<AnserBean>> getAnswerResolvedInfo(@QueryMap Map<String, String> params);

    /**
     * 获取已解决问题详情
     * @param params
     * @return
     */
    @GET("story/App/GetQuestionReplyResolvedDetail")
    Observable<BaseData<QuestResolveBean>> getAnswerResolvedDetail(@QueryMap Map<String, String> params);

    /**
     * 获取问题回复列表
     * @param params
     * @return
     */
    @GET("Story/GetReplyList")
    Observable<BaseNewData<ReplyInfoBean>> getReplyList(@QueryMap Map<String, String> params);

    /**
     * 获取问题咨询详情
     * @param qusId
     * @return
     */
    @GET("Story/GetDetail")
    Observable<BaseNewData<NewQuestionDetailBean>> getQuestionDetail(@Query("storyId") String qusId);

    /**
     * 获取问题详情
     * @param params
     * @return
     */
    @GET("Story/GetMyReplyById")
    Observable<BaseNewData<List<ReplyDetailBean>>> getReplyDetail(@QueryMap Map<String, String> params);

    /**
     * 获取回答问题详情
     * @param params
     * @return
     */
    @GET("Story/GetMyStoryById")
    Observable<BaseNewData<List<HeadBean>>> getAnswerDetail(@QueryMap Map<String, String> params);

    /**
     * 获取滑动列表回复的列表
     * @param params
     * @return
     */
    @GET("Story/GetQuestionReplyDetail")
    Observable<BaseNewData<ReplyInfoBean>> myGetReplyDetail(@QueryMap Map<String, String> params);

    /**
     * 发布回复
     * @param
     * @return
     */
    @POST("Story/Reply")
    Observable<BaseNewData> getReplyInfo(@Body ReplyBean params);

    /**
     * 鼓励导购员
     * @param
     * @return
     */
    @PUT("Story/SetComment")
    Observable<BaseNewData<Integer>> getGoodInfo(@Query("relationId") String relationId, @Query("mode") int mode, @Query("ticket") String ticket);

    /**
     * Takes no arguments; the home story arrives as HomeStoryBean inside the BaseNewData wrapper,
     * so callers read it through that wrapper's data.
     */
    @GET("Story/GetHomeStory")
    Observable<BaseNewData<HomeStoryBean>> getHomeStory();

    /**
     * 推送信息列表获取消息数量
     * @return
     * Story/push/tag
     */
    @GET("Story/push/tag")
    Observable<TagsDB> getPushTagApi();

    /**
     * 用户当前总资产(消息)数量查询测试接口
     * @return
     */
    @GET("Story/userassetmessage")
    Observable<UserScoreBeans> getUserScoreApi();

    /**
     * 预约弹窗
     * @return
     * Story/link?id=xxx
     */
    @GET("Story/link")
    Observable<UrlInfoBeans> getLinkApi(@Query("id") String id);

    /**
     * A parameterless GET of Story/advers/credit whose data is read as MallBean inside
     * BaseNewData.
     */
    @GET("Story/advers/credit")
    Observable<BaseNewData<MallBean>> getMallInfo();

    /**
     * 信息的鼓励与不鼓励
     * @param relationId
     * @param mode
     * @param total
     * @return
     */
    @PUT("Story/SetComment")
    Observable<BaseData> isComment(@Query("relationId") String relationId, @Query("mode") int mode, @Query("total") int total, @Query("ticket") String ticket);

    /**
     * 获取采纳请求
     * @param storyId
     * @param id
     * @param user
     * @param times
     * @return
     */
    @PUT("Story/Adopt")
    Observable<BaseNewData> adoptInfo(@Query("storyId") String storyId, @Query("replyId") String id, @Query("replyUserId") String user, @Query("score") int times);

    /**
     * 提交咨询
     * @return
     */
    @POST("Story/Story")
    Observable<ResultBeans> toQuestionsApi(@Body StoryParms srotyParms);

    /**
     * 意见建议列表
     * Story/GetOpinionList
     */
    @GET("Story/GetOpinionList")
    Observable<SuggestionBean> opinionList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * 在线客服列表
     * @return
     * Story/opinion/list
     */
    @GET("Story/opinion/list")
    Observable<BaseNewData<List<OnlineServiceBeans>>> getOnlineService(@Query("page") int page, @Query("size") int size);

}
