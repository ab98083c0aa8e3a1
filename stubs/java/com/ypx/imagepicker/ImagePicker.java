// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.UriPathInfo;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PBitmapUtils;
import com.ypx.imagepicker.utils.PSingleMediaScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry points: a grid picker over the device's pictures and videos, and camera capture.
 * Listeners are not Parcelable, so each request waits here under a key that the started activity
 * carries in its Intent.
 */
public class ImagePicker {

    private static final Map<Integer, Object> PENDING = new HashMap<>();
    private static int lastKey;

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * When the camera permission is still missing, the app's listener is asked to request it and
     * nothing else happens; the app calls again once it is granted.
     */
    public static void takePhoto(Activity activity, String name, boolean copyToDCIM,
                                 OnImagePickCompleteListener listener, TakePhotoListener takePhotoListener) {
        if (takePhotoListener != null && cameraPermissionMissing(activity)) {
            takePhotoListener.requestCamera();
            return;
        }
        CaptureActivity.start(activity, new CaptureActivity.Request(false, name, copyToDCIM, 0, null, listener));
    }

    public static void takeVideo(Activity activity, String name, long maxDurationMs, boolean copyToDCIM,
                                 OnImagePickCompleteListener listener, TakeVideoListener takeVideoListener) {
        if (takeVideoListener != null && cameraPermissionMissing(activity)) {
            takeVideoListener.requestCamera();
            return;
        }
        CaptureActivity.start(activity, new CaptureActivity.Request(true, name, copyToDCIM, maxDurationMs, null, listener));
    }

    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig,
                                        OnImagePickCompleteListener listener, TakePhotoListener takePhotoListener) {
        if (takePhotoListener != null && cameraPermissionMissing(activity)) {
            takePhotoListener.requestCamera();
            return;
        }
        CaptureActivity.start(activity, new CaptureActivity.Request(false, "IMG_" + System.currentTimeMillis(),
                false, 0, cropConfig, listener));
    }

    static synchronized int register(Object request) {
        PENDING.put(++lastKey, request);
        return lastKey;
    }

    static synchronized Object lookup(int key) {
        return PENDING.get(key);
    }

    static synchronized void release(int key) {
        PENDING.remove(key);
    }

    /**
     * The camera intents need CAMERA only when the app's manifest asks for it.
     */
    static boolean cameraPermissionMissing(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Centre crop to the configured ratio (there is no interactive crop frame), as a circle when
     * asked. Returns the new file's path, or null when the image can't be read.
     */
    static String crop(Context context, String src, CropConfig config) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(src, options);
            if (bitmap == null) {
                return null;
            }
            int degrees = new ExifInterface(src).getRotationDegrees();
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            int rx = Math.max(1, config.getRatioX());
            int ry = Math.max(1, config.getRatioY());
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = w;
            int ch = w * ry / rx;
            if (ch > h) {
                ch = h;
                cw = h * rx / ry;
            }
            Bitmap out = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            if (config.isCircle()) {
                Bitmap round = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(round);
                canvas.drawColor(config.getCropGapBackgroundColor());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(out, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                canvas.drawOval(new RectF(0, 0, cw, ch), paint);
                out = round;
            }
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            String name = "crop_" + System.currentTimeMillis();
            File file = new File(dir, name + (config.isCircle() ? ".png" : ".jpg"));
            FileOutputStream fos = new FileOutputStream(file);
            out.compress(config.isCircle() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            if (config.isSaveInDCIM()) {
                UriPathInfo info = PBitmapUtils.copyFileToDCIM(context, file.getAbsolutePath(), name,
                        config.isCircle() ? MimeType.PNG : MimeType.JPEG);
                PSingleMediaScanner.refresh(context, info.absolutePath, null);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
