// Small working replacement for the unserved BigImageViewPager library: collects the preview settings and opens the viewer.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    /**
     * Only two strategies, while the library's LoadStrategy also has others such as AlwaysThumb
     * and NetworkAuto; the activity here loads originals for every name other than Default.
     */
    public enum LoadStrategy {
        /** Always loads the original image. */
        AlwaysOrigin,
        /** Shows the thumbnail first; the original follows, or on request when the origin button is shown. */
        Default
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showDownButton, showOriginButton, enableDragClose, enableUpDragClose;
    private LoadStrategy loadStrategy = LoadStrategy.Default;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> list) {
        imageInfoList = new ArrayList<>(list);
        return this;
    }

    public ImagePreview setImage(String url) {
        ImageInfo info = new ImageInfo();
        info.setOriginUrl(url);
        info.setThumbnailUrl(url);
        imageInfoList = new ArrayList<>();
        imageInfoList.add(info);
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDownButton = show;
        return this;
    }

    public ImagePreview setShowOriginButton(boolean show) {
        showOriginButton = show;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        enableDragClose = enable;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enable) {
        enableUpDragClose = enable;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy strategy) {
        loadStrategy = strategy;
        return this;
    }

    /** Opens the viewer with the settings made so far, then forgets them for the next caller. */
    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGES, imageInfoList);
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        intent.putExtra(ImagePreviewActivity.EXTRA_SHOW_DOWN, showDownButton);
        intent.putExtra(ImagePreviewActivity.EXTRA_SHOW_ORIGIN, showOriginButton);
        intent.putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, enableDragClose);
        intent.putExtra(ImagePreviewActivity.EXTRA_UP_DRAG_CLOSE, enableUpDragClose);
        intent.putExtra(ImagePreviewActivity.EXTRA_STRATEGY, loadStrategy.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Context from = context;
        context = null;
        imageInfoList = new ArrayList<>();
        index = 0;
        showDownButton = showOriginButton = enableDragClose = enableUpDragClose = false;
        loadStrategy = LoadStrategy.Default;
        from.startActivity(intent);
    }
}
