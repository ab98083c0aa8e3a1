// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

/**
 * Options of one picker request; pick() and crop() open PickerActivity with them.
 */
public class MultiPickerBuilder {

    final IPickerPresenter presenter;
    int maxCount = 9;
    int columnCount = 4;
    final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    boolean showCamera;
    boolean preview = true;
    boolean previewVideo = true;
    boolean videoSinglePick;
    boolean singlePickImageOrVideoType = true;
    boolean singlePickWithAutoComplete = true;
    int selectMode;
    long maxVideoDuration;
    long minVideoDuration;
    ArrayList<ImageItem> shieldList;
    final ArrayList<ImageItem> selected = new ArrayList<>();
    final CropConfig cropConfig = new CropConfig();
    boolean cropMode;
    OnImagePickCompleteListener listener;

    MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        mimeTypes.addAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        for (MimeType type : types) {
            mimeTypes.remove(type);
        }
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** Long-pressing an image shows it full size. */
    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    /** At most one video in a selection. */
    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
        return this;
    }

    /** Images and videos are never mixed in one selection. */
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        this.singlePickImageOrVideoType = singleType;
        return this;
    }

    /** With a maximum of one, the first tap completes the pick. */
    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        this.singlePickWithAutoComplete = autoComplete;
        return this;
    }

    /** Files are always returned as they are (nothing is compressed), so there is no original switch. */
    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    /** 1 lets images and videos be chosen together (unless setSinglePickImageOrVideoType(true)). */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    /** Videos of known length outside [min, max] ms are not listed; 0 means no limit. */
    public MultiPickerBuilder setMaxVideoDuration(long ms) {
        this.maxVideoDuration = ms;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long ms) {
        this.minVideoDuration = ms;
        return this;
    }

    /** These start out selected; the app passes ImageItems or plain paths. */
    public MultiPickerBuilder setLastImageList(ArrayList<?> list) {
        selected.clear();
        selected.addAll(toItems(list));
        return this;
    }

    /** These are left out of the grid. */
    public MultiPickerBuilder setShieldList(ArrayList<?> list) {
        shieldList = toItems(list);
        return this;
    }

    private static ArrayList<ImageItem> toItems(ArrayList<?> list) {
        ArrayList<ImageItem> items = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                if (o instanceof ImageItem) {
                    items.add((ImageItem) o);
                } else if (o instanceof String) {
                    MimeType type = MimeType.ofFile((String) o);
                    items.add(new ImageItem((String) o, type == null ? null : type.getMimeTypeName()));
                }
            }
        }
        return items;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        cropConfig.saveInDCIM(saveInDCIM);
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        cropConfig.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        cropConfig.setCropRectMargin(margin);
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        cropConfig.setCropStyle(style);
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        cropConfig.setCropGapBackgroundColor(color);
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        start(activity, listener, false);
    }

    /** Picks one image and returns it with getCropUrl() set to a centre-cropped copy. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        selected.clear();
        start(activity, listener, true);
    }

    private void start(Activity activity, OnImagePickCompleteListener listener, boolean crop) {
        this.listener = listener;
        this.cropMode = crop;
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_KEY, ImagePicker.register(this));
        activity.startActivity(intent);
    }
}
