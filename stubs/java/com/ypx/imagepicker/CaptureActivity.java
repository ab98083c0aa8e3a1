// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.UriPathInfo;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.utils.PBitmapUtils;
import com.ypx.imagepicker.utils.PSingleMediaScanner;

import java.io.File;
import java.util.ArrayList;

/**
 * Headless: starts the system camera with an output file in the app's external Pictures folder
 * (shared through the FileProvider "<package>.fileprovider") and hands the file back.
 */
public class CaptureActivity extends Activity {

    static final String EXTRA_KEY = "picker_key";
    private static final String STATE_FILE = "picker_file";
    private static final int REQ_CAPTURE = 1201;
    private static final int REQ_PERMISSION = 1202;

    static class Request {
        final boolean video;
        final String name;
        final boolean copyToDCIM;
        final long maxDurationMs;
        final CropConfig crop;
        final OnImagePickCompleteListener listener;

        Request(boolean video, String name, boolean copyToDCIM, long maxDurationMs, CropConfig crop,
                OnImagePickCompleteListener listener) {
            this.video = video;
            this.name = name;
            this.copyToDCIM = copyToDCIM;
            this.maxDurationMs = maxDurationMs;
            this.crop = crop;
            this.listener = listener;
        }
    }

    private int key;
    private Request request;
    private File file;

    static void start(Activity activity, Request request) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(EXTRA_KEY, ImagePicker.register(request));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getIntExtra(EXTRA_KEY, -1);
        request = (Request) ImagePicker.lookup(key);
        if (request == null) {
            finish();
            return;
        }
        if (savedInstanceState != null && savedInstanceState.getString(STATE_FILE) != null) {
            file = new File(savedInstanceState.getString(STATE_FILE));
            return;
        }
        if (ImagePicker.cameraPermissionMissing(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQ_PERMISSION);
        } else {
            launch();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launch();
        } else {
            finish();
        }
    }

    private void launch() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            dir.mkdirs();
            file = new File(dir, request.name + (request.video ? ".mp4" : ".jpg"));
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(request.video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (request.video && request.maxDurationMs > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (request.maxDurationMs / 1000));
            }
            startActivityForResult(intent, REQ_CAPTURE);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (file != null) {
            outState.putString(STATE_FILE, file.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && file != null && file.length() > 0) {
            String path = file.getAbsolutePath();
            ImageItem item = new ImageItem(path, request.video ? MimeType.MP4.getMimeTypeName() : MimeType.JPEG.getMimeTypeName());
            item.time = file.lastModified();
            if (request.video) {
                item.setDuration(ImagePicker.videoDuration(path));
            }
            if (request.crop != null) {
                item.setCropUrl(ImagePicker.crop(this, path, request.crop));
            }
            if (request.copyToDCIM) {
                UriPathInfo info = PBitmapUtils.copyFileToDCIM(this, path, request.name, request.video ? MimeType.MP4 : MimeType.JPEG);
                PSingleMediaScanner.refresh(this, info.absolutePath, null);
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            if (request.listener != null) {
                request.listener.onImagePickComplete(items);
            }
        } else if (file != null && file.exists() && file.length() == 0) {
            file.delete();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            ImagePicker.release(key);
        }
    }
}
