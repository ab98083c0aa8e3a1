/*
 * Builds a bottom action sheet in code as a fluent builder: builder() creates the dialog, the card
 * for items and the cancel button, and must run before setCancelable, addSheetItem or show, which
 * all use the dialog or the item card it creates. addSheetItem appends rows in call order,
 * numbering them from 1 through itemCount, and every tap, on an item or on cancel, dismisses the
 * dialog first.
 */
package com.norravex.bhs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.DisplayUtils;

/**
 * Bottom action sheet: new MyActionSheetDialog(context).builder().addSheetItem(...).show(). Items
 * are listed in the order added, with a cancel button under them. A tap closes the sheet and
 * passes the item's 1-based index to its listener.
 */
public class MyActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout itemLayout;
    /**
     * Counts the items added so far; its next value becomes the new item's number.
     */
    private int itemCount;

    public MyActionSheetDialog(Context context) {
        this.context = context;
    }

    public MyActionSheetDialog builder() {
        int margin = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding of 8 dp on the sides and bottom but none on top keeps both cards off the screen
        // edges while the sheet sits at the bottom.
        root.setPadding(margin, 0, margin, margin);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackground(card());
        root.addView(itemLayout);
        TextView cancel = item(NowLanguage.getLanguageString("a_base_call_cancel"), 0xFF333333);
        cancel.setBackground(card());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no item listener is told.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width leaves the root's padding as the only gap to the
            // screen edges.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        return this;
    }

    private GradientDrawable card() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(10));
        return bg;
    }

    private TextView item(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public MyActionSheetDialog setCancelable(boolean cancel) {
        // Applies to both the back key and taps outside the sheet.
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MyActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // which is captured per item, so each click reports its own number: three calls give 1, 2
        // and 3, with a 1 px line before the second and third rows and none above the first.
        final int which = ++itemCount;
        if (which > 1) {
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            itemLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // A null colour falls back to Blue, the only SheetItemColor.
        TextView item = item(strItem, (color == null ? SheetItemColor.Blue : color).color);
        itemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is already closing when the listener runs, and with a null listener a
                // tap just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue(0xFF037BFF);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }
}
