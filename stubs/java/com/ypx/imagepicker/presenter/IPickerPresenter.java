// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

/**
 * What the picker screen asks of the app: loading a thumbnail or full image into a view, and
 * showing a short message.
 */
public interface IPickerPresenter {

    /**
     * view is an ImageView; size is the thumbnail edge in px, fullSize asks for the whole image.
     */
    void displayImage(View view, ImageItem item, int size, boolean fullSize);

    void tip(Context context, String msg);
}
