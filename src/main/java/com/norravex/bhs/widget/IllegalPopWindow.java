package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.DisplayUtils;

/**
 * The "more" menu of one violation row. It offers one action: on the history list (isFinsh
 * true) to mark it as not handled, on the open list to mark it as handled. Tapping it passes the
 * row's id to the listener and closes the menu.
 */
public class IllegalPopWindow extends PopupWindow {
    private PopupWindowListener mListener;

    public IllegalPopWindow(Context context, final String id, boolean isFinsh) {
        super(context);
        TextView item = new TextView(context);
        int pad = DisplayUtils.dp2px(context, 12);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(0xFF333333);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(DisplayUtils.dp2px(context, 4));
        item.setBackground(bg);
        item.setText(NowLanguage.getLanguageString(isFinsh
                ? "a_my_setting_weizhangchaxun_tips21" : "a_my_setting_weizhangchaxun_tips20"));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPopItemClickListener(id);
                }
            }
        });
        setContentView(item);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setElevation(DisplayUtils.dp2px(context, 4));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setListener(PopupWindowListener listener) {
        this.mListener = listener;
    }

    public interface PopupWindowListener {
        void onPopItemClickListener(String id);
    }
}
