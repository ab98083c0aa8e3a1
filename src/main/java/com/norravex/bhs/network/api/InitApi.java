/*
 * Fetches InitBean from a path chosen per call and substituted into {url}, with t sent as a query
 * value.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.beans.InitBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InitApi {

    @GET("{url}")
    Observable<InitBean> getAnswerResolvedInfo(@Path("url") String url, @Query("t") String t);

}
