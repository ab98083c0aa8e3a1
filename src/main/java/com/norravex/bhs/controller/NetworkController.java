/*
 * Builds and sends the app's HTTP requests to the backend API. Each static method puts its
 * arguments into an insertion-ordered map and hands the request to OkHttpUtils, which delivers the
 * response or failure to the supplied StringCallback. The seven user, group and message calls add
 * an Authorization header built from the token the application instance holds at call time, so a
 * token change applies to the next request. The three common endpoints for credentials and video
 * send no such header. No state is kept between calls, so the methods can be called in any order.
 */
package com.norravex.bhs.controller;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.model.UserDevice;
import com.norravex.bhs.model.UserLocation;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class NetworkController {

    /**
     * 定位信息上传服务端
     */
    public static void updateUserLocation(UserLocation userLocation, StringCallback callback){
        // LinkedHashMap keeps insertion order, so the form fields go out as lat, lng, province,
        // city, district, address; lat and lng pass through String.valueOf, while the four text
        // fields are put exactly as the getters return them.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lat", String.valueOf(userLocation.getLat()));
        params.put("lng", String.valueOf(userLocation.getLng()));
        params.put("province", userLocation.getProvince());
        params.put("city", userLocation.getCity());
        params.put("district", userLocation.getDistrict());
        params.put("address", userLocation.getAddress());
        // The header is formatted on every call, so a token of abc gives "Bearer abc" and a null
        // token gives "Bearer null" rather than dropping the header; the form is then posted, and
        // the callback receives the outcome.
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/user/location")
                .build()
                .execute(callback);
    }

    /**
     * 推送
     */
    public static void updateUserDevice(UserDevice userDevice, StringCallback callback){
        // Sends the push device token with carrier name, mobile model and mac as form fields, in
        // that order, under the same bearer header.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("deviceToken", userDevice.getDeviceToken());
        params.put("carrierName", userDevice.getCarrierName());
        params.put("mobileModel", userDevice.getMobileModel());
        params.put("mac", userDevice.getMac());
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/user/device")
                .build()
                .execute(callback);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(Long userId, StringCallback callback){
        // The map stays empty because the id travels in the path: userId 42 requests
        // .../api/user/42, and a null id yields .../api/user/null through string concatenation.
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/user/" + userId)
                .build()
                .execute(callback);
    }

    /**
     * 获取用户信息根据IMAccount
     */
    public static void getUserInfoByImAccount(String account, StringCallback callback){
        // Looks a user up by messaging account, sent as the form field account in a POST body
        // rather than in the path.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("account", account);
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/user/im")
                .build()
                .execute(callback);
    }

    /**
     * 校验用户与人聊天的权限
     */
    public static void checkChatToImAccount(String account, StringCallback callback){
        // The account argument is posted under the key toAccount; the only other identity in the
        // request is the bearer token.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("toAccount", account);
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/user/chat")
                .build()
                .execute(callback);
    }

    /**
     * 校验用户与群聊天的权限
     */
    public static void checkChatToGroupAccount(Long groupId, StringCallback callback){
        // String.valueOf turns the Long group id into text, so 7 is sent as "7" and a null id is
        // sent as the string "null".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("groupId", String.valueOf(groupId));
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/group/chat")
                .build()
                .execute(callback);
    }

    /**
     * 删除IMUser根据Account
     */
    public static void deleteImUserByAccount(String type, String account, StringCallback callback){
        // Both fields are posted, account first and then type, each passed through unchanged.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("account", account);
        params.put("type", type);
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/message/delete")
                .build()
                .execute(callback);
    }



    /*
    * 获得阿里云STS-TOKEN
    * */
    public static void aliyunSts(StringCallback callback) {

        // Sends a GET with an empty parameter map and no Authorization header; the response text
        // arrives in the callback.
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .params(params)
                .url("https://api.example/prod-app/api/common/sts")
                .build()
                .execute(callback);
    }

    /*
    * 视频播放凭证
    * */
    public static void videoCreate(String title,String fileName,StringCallback callback) {

        // Posts the title and then the file name as form fields, without an Authorization header.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("title", title);
        params.put("fileName", fileName);
        OkHttpUtils
                .post()
                .params(params)
                .url("https://api.example/prod-app/api/common/create_video")
                .build()
                .execute(callback);
    }
    /*
    *    阿里云视完播放
    * */
    public static void getVideo(String id,StringCallback callback) {

        // The id argument is posted under the key videoId, without an Authorization header.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("videoId", id);
        OkHttpUtils
                .post()
                .params(params)
                .url("https://api.example/prod-app/api/common/video")
                .build()
                .execute(callback);
    }
}
