/*
 * Fetches the Android language pack version and the pack text as two GET requests without
 * parameters, each a cold Observable that sends only when subscribed.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.language.bean.LanguageBeans;
import com.norravex.bhs.language.bean.LanguageVersionBeans;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface LanguageApi {

    /**
     * 获取语言包版本
     *
     * @return
     */
    @GET("lang_ver/android")
    Observable<LanguageVersionBeans> getVersion();

    /**
     * 获取语言包文本
     *
     * @return
     */
    @GET("lang/android")
    Observable<LanguageBeans> getVersionBag();

}
