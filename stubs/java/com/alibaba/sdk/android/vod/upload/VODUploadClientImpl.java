// Stand-in for the unserved Aliyun VOD upload SDK (cloud service not available): "uploads" each added file by
// copying it into the app's files dir (vod/), reporting start, progress and success or failure on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VODUploadClientImpl implements VODUploadClient {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expireTime;
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime,
                     VODUploadCallback callback) {
        // The keys and token are only stored; no upload in this stub uses them, while the Aliyun
        // client authorises its cloud requests with them.
        resumeWithToken(accessKeyId, accessKeySecret, securityToken, expireTime);
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        File dir = new File(context.getFilesDir(), "vod");
        // The object is a local absolute path named by the current time, not a key in cloud
        // storage.
        String name = System.currentTimeMillis() + "_" + new File(filePath).getName();
        queue.add(new UploadFileInfo(filePath, new File(dir, name).getAbsolutePath(), vodInfo));
    }

    @Override
    public synchronized void start() {
        for (final UploadFileInfo info : queue) {
            WORKER.execute(() -> upload(info));
        }
        queue.clear();
    }

    /**
     * Only replaces the stored keys; nothing here pauses on an expired token or ever calls
     * onUploadTokenExpired or the retry callbacks.
     */
    @Override
    public synchronized void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken,
                                             String expireTime) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expireTime = expireTime;
    }

    private void upload(final UploadFileInfo info) {
        final VODUploadCallback cb = callback;
        File source = new File(info.getFilePath());
        File target = new File(info.getObject());
        main.post(() -> cb.onUploadStarted(info));
        if (!source.isFile()) {
            main.post(() -> cb.onUploadFailed(info, "FileNotExist", "file not found: " + info.getFilePath()));
            return;
        }
        final long total = source.length();
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[256 * 1024];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                final long uploaded = done;
                main.post(() -> cb.onUploadProgress(info, uploaded, total));
            }
        } catch (final Exception e) {
            target.delete();
            main.post(() -> cb.onUploadFailed(info, "UploadFailed", String.valueOf(e.getMessage())));
            return;
        }
        main.post(() -> cb.onUploadSucceed(info));
    }
}
