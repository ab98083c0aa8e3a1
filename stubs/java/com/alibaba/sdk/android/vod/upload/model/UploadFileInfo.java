// Stand-in for the unserved Aliyun VOD upload SDK (cloud service not available): one file of an upload and
// where it was stored.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    private final String filePath;
    private final String object;
    private final VodInfo vodInfo;

    public UploadFileInfo(String filePath, String object, VodInfo vodInfo) {
        this.filePath = filePath;
        this.object = object;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getObject() {
        return object;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }
}
