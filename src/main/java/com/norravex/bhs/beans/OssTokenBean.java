package com.norravex.bhs.beans;

import com.norravex.bhs.model.StsToken;

/**
 * OSS upload token from JkApi.getOssTokan/getMOssTokan: the STS fields of StsToken plus the local
 * path of the video the web page asked to upload.
 */
public class OssTokenBean extends StsToken {
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
