/*
 * Full-screen popup that shows a single drawable resource enlarged. show sets the image and then
 * centers the popup in the anchor's window. A tap on the root view or on the pop_info container
 * closes it.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norravex.bhs.R;

/**
 * 点击图片放大
 */
public class PicPopupWindow extends PopupWindow {
    private RelativeLayout pop_info;
    private ImageView img;
    private Context mContext;


    public PicPopupWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_pic, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        initByid(contentView);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popwin_anim_style);
        // The root listener here and the pop_info listener below both dismiss, so a tap reaching
        // either one closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initByid(View view) {
        pop_info = view.findViewById(R.id.pop_info);
        img = view.findViewById(R.id.img);
        pop_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 展示
     *
     * @param view
     * @param resId 资源id
     */
    public void show(View view, int resId) {
        // The image is set before showing, so a reused popup never opens with the previous
        // picture.
        img.setImageResource(resId);
        // Gravity.CENTER with zero offsets centers the popup in the window that owns the anchor
        // view.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
