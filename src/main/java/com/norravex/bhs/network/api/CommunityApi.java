/*
 * Declares one Retrofit GET that reads app/icb-config.json and maps it to PassBeans.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.network.netbeans.PassBeans;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CommunityApi {

    @GET("app/icb-config.json")
    Observable<PassBeans> getPass();

}
