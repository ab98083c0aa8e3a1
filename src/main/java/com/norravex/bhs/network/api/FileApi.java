/*
 * Declares upload calls that all POST to uploader/ and are told apart by the action value.
 * uploadImage sends multipart parts with action in the query string. The two updateHead overloads
 * send form fields instead: one posts the data string and returns ImageDB, and the other also
 * sends type and pictype and returns VehicleLicenseBeans.
 */
package com.norravex.bhs.network.api;

import com.norravex.bhs.beans.ImUrlDB;
import com.norravex.bhs.beans.ImageDB;
import com.norravex.bhs.beans.VehicleLicenseBeans;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileApi {

    /**
     * 上传图片
     * @param type
     * @param parts
     * @return
     */

    @Multipart
    @POST("uploader/")
    Observable<ImUrlDB> uploadImage(@Query("action") String type, @Part List<MultipartBody.Part> parts);

    /**
     * 修改头像
     * @param type
     * @param images
     * @return
     */
    @FormUrlEncoded
    @POST("uploader/")
    Observable<ImageDB> updateHead(@Field("action") String type, @Field("data") String images);

    /**
     * 上传行驶证
     * @param type
     * @param images
     * @param type2
     * @param picType
     * @return
     */
    @FormUrlEncoded
    @POST("uploader/")
    Observable<VehicleLicenseBeans> updateHead(@Field("action") String type, @Field("data") String images, @Field("type") String type2, @Field("pictype") String picType);

}
