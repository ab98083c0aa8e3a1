package com.norravex.bhs.network.api;

import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.CompanyEvents;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/* 团队 */
public interface CompanyApi {

    /* 根据车队号查询车队 */
    @POST("company/events")
    Call<BaseResponse<ArrayList<CompanyEvents>>> companyEvents(@QueryMap Map<String,Object> params);

}
