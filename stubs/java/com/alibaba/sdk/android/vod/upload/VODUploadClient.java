// Stand-in for the unserved Aliyun VOD upload SDK (cloud service not available): the upload client.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {

    void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime);
}
