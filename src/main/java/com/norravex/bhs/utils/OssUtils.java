/*
 * Uploads local files to object storage with the OSS Android SDK, using temporary STS credentials
 * carried by an StsToken. Each call builds a fresh client and runs a synchronous put, so the
 * caller waits for the upload to finish. UploadFile returns the object's public address, or an
 * empty string on failure. UploadVideo returns the SDK result, or null on failure; its endpoint,
 * bucket and object key all come from the token's video fields.
 */
package com.norravex.bhs.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norravex.bhs.model.StsToken;

public class OssUtils {

    /**
     * uploadFile is the local file path and fileName is the object key inside the token's bucket.
     */
    public static String UploadFile(Context context, String uploadFile, String fileName, StsToken stsToken) {

        String       endpoint = stsToken.getOssEndpoint();
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are 15 × 1000 = 15000 ms.
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        // The temporary key id, secret and security token all come from the token. An expired
        // token fails in putObject and ends in the empty-string return.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsToken.getAccessKeyId(), stsToken.getAccessKeySecret(), stsToken.getSecurityToken());

        OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(stsToken.getOssBucketName(), fileName, uploadFile);

        try {

            oss.putObject(put);
            // The domain and key are joined with no separator, so the domain must end with "/" or
            // the key must start with one.
            return String.format("%s%s", stsToken.getOssDomain(), fileName);

        } catch (ClientException | ServiceException e) {

            // Client or service errors return an empty string, which callers must check before
            // using the result as an address.
            return "";

        }
    }


    /**
     * Uses the SDK's default client configuration, unlike UploadFile's custom timeouts and
     * retries.
     */
    public static PutObjectResult UploadVideo(Context context, String uploadFile, StsToken token) {

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        OSS oss = new OSSClient(context, token.getVideoEndpoint(), credentialProvider);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(token.getVideoBucket(), token.getVideoFileName(), uploadFile);

        try {

            PutObjectResult putResult = oss.putObject(put);
            return putResult;

        } catch (ClientException | ServiceException e) {

            // Null means the upload failed.
            return null;

        }
    }

}
