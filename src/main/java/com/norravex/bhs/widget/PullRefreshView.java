/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a loading GIF centered in a
 * LinearLayout. Each constructor calls initView, which decodes the GIF resource, adds it at 150 by
 * 65 dp and sets an 85 dp minimum height. Among the RefreshHeader callbacks, only the returned
 * values shape behavior: the header translates with the content, refuses horizontal drag and
 * reports a 500 ms finish delay. The other callbacks are empty, so the GIF is not driven by drag
 * progress or refresh state.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norravex.bhs.R;
import com.norravex.bhs.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * desc   : 自定义下拉刷新头
 */
public class PullRefreshView extends LinearLayout implements RefreshHeader {


    private ImageView mProgressView;

    public PullRefreshView(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        mProgressView = new ImageView(context);
        GifDrawable gifDrawable = null;
        try {
            // If decoding fails, the exception is printed and a null drawable is set, leaving the
            // header empty while the layout still works.
            gifDrawable = new GifDrawable(getResources(), R.drawable.loading);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mProgressView.setImageDrawable(gifDrawable);
        // The image is given a fixed size converted from dp; the 85 dp minimum height below leaves
        // room around the 65 dp image.
        addView(mProgressView, DensityUtil.dp2px(context, 150), DensityUtil.dp2px(context, 65));

        setMinimumHeight(DensityUtil.dp2px(context, 85));
    }


    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The returned value is the delay in milliseconds the layout waits after the refresh ends
        // before retracting the header, regardless of success.
        return 500;
    }


    //<editor-fold desc="RefreshHeader">
    @NonNull
    @Override
    public View getView() {
        // The header view is this layout itself.
        return this;
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content instead of keeping it fixed behind
        // it.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means onHorizontalDrag is not relied on for this header.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }
    //</editor-fold>
}
