/*
 * Submits a report, pages through the user's cases and deletes a case by id, each as a cold
 * Observable that sends its request only on subscription.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.beans.MyCaseListBeans;
import com.norravex.bhs.beans.ReportBeans;
import com.norravex.bhs.beans.ReportParms;
import com.norravex.bhs.beans.ResultBeans;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The page and size arguments go straight into the query string without any check.
 */
public interface ReportApi {

    /**
     * 发起举报
     */
    @POST("report/")
    Observable<ReportBeans> toReportApi(@Body ReportParms reportParms);

    /**
     * 获取我的案件列表
     */
    @GET("report/list")
    Observable<MyCaseListBeans> getReportListApi(@Query("page") int pages, @Query("size") int sizes);

    /**
     * 删除举报信息
     */
    @DELETE("report/")
    Observable<ResultBeans> deleteReportApi(@Query("id") String caseId);


}
