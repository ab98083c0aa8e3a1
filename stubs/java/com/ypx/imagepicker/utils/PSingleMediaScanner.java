// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Asks the media scanner to index one file, so that galleries show it.
 */
public class PSingleMediaScanner {

    public interface ScanCallback {
        void onScanFinish();
    }

    public static void refresh(Context context, String path, final ScanCallback callback) {
        if (context == null || path == null) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String p, Uri uri) {
                        if (callback != null) {
                            callback.onScanFinish();
                        }
                    }
                });
    }
}
