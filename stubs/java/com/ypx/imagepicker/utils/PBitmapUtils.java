// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.UriPathInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Copies files into the shared DCIM folder (images and videos) or Download (other files).
 */
public class PBitmapUtils {

    public static UriPathInfo copyFileToDCIM(Context context, String srcPath, String fileName, MimeType mimeType) {
        return copy(context, srcPath, fileName + "." + mimeType.getExtension(), mimeType.getMimeTypeName());
    }

    /**
     * fileType is the extension, e.g. "pdf". Returns the new file's path, or "" when it failed.
     */
    public static String copyFileToDCIM1(Context context, String srcPath, String fileName, String fileType) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType.toLowerCase(Locale.US));
        UriPathInfo info = copy(context, srcPath, fileName + "." + fileType, mime == null ? "application/octet-stream" : mime);
        if (info.absolutePath == null) {
            return "";
        }
        PSingleMediaScanner.refresh(context, info.absolutePath, null);
        return info.absolutePath;
    }

    private static UriPathInfo copy(Context context, String srcPath, String displayName, String mime) {
        boolean media = mime.startsWith("image") || mime.startsWith("video");
        String dirName = media ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_DOWNLOADS;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri collection = mime.startsWith("image") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : mime.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirName);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(collection, values);
                if (uri == null) {
                    return new UriPathInfo(null, null);
                }
                copyStream(new FileInputStream(srcPath), resolver.openOutputStream(uri));
                String path = new File(Environment.getExternalStoragePublicDirectory(dirName), displayName).getAbsolutePath();
                Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst() && cursor.getString(0) != null) {
                        path = cursor.getString(0);
                    }
                    cursor.close();
                }
                return new UriPathInfo(uri, path);
            }
            File dir = Environment.getExternalStoragePublicDirectory(dirName);
            dir.mkdirs();
            File dest = new File(dir, displayName);
            copyStream(new FileInputStream(srcPath), new FileOutputStream(dest));
            return new UriPathInfo(Uri.fromFile(dest), dest.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            return new UriPathInfo(null, null);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws java.io.IOException {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
