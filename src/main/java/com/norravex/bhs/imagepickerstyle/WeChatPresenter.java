/*
 * The picker library calls both callbacks, and neither keeps any state between calls.
 */
package com.norravex.bhs.imagepickerstyle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The app's side of the image picker: loads pictures with Glide and shows tips as toasts.
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fullSize) {
        // Uses the item's Uri when it has one and falls back to its path when the Uri is null;
        // Glide accepts either as a load source.
        Object source = item.getUri() != null ? item.getUri() : item.getPath();
        // Full-size requests load at the image's own size. Other requests are resized and
        // centre-cropped to a square, so size 200 gives 200 by 200.
        if (fullSize) {
            Glide.with(view).load(source).placeholder(R.mipmap.default_image).into((ImageView) view);
        } else {
            Glide.with(view).load(source).override(size, size).centerCrop()
                    .placeholder(R.mipmap.default_image).into((ImageView) view);
        }
    }

    @Override
    public void tip(Context context, String msg) {
        ToastUtils.show(msg);
    }
}
