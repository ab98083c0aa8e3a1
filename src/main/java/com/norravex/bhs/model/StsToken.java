/*
 * Holds one set of access fields, a key id, a key secret and a security token, together with
 * endpoint, bucket and domain strings for two storage targets, one prefixed oss and one prefixed
 * video, plus a video file name and id. All fields are plain strings with pass-through accessors
 * and no validation or expiry tracking.
 */
package com.norravex.bhs.model;

public class StsToken {
    private String accessKeyId;
    /**
     * The secret is an ordinary String field returned as is; the class defines no toString, so
     * default printing shows only the class name and hash code, not this value.
     */
    private String accessKeySecret;
    private String securityToken;
    private String ossEndpoint;
    private String ossBucketName;
    private String ossDomain;
    /**
     * The video fields are independent of the oss ones; nothing checks that both groups are
     * filled.
     */
    private String videoEndpoint;
    private String videoBucket;
    private String videoDomain;
    private String videoFileName;
    private String videoId;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public void setOssEndpoint(String ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public String getOssDomain() {
        return ossDomain;
    }

    public void setOssDomain(String ossDomain) {
        this.ossDomain = ossDomain;
    }

    public String getVideoEndpoint() {
        return videoEndpoint;
    }

    public void setVideoEndpoint(String videoEndpoint) {
        this.videoEndpoint = videoEndpoint;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public String getVideoDomain() {
        return videoDomain;
    }

    public void setVideoDomain(String videoDomain) {
        this.videoDomain = videoDomain;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
