/*
 * Builds the confirm dialog's view tree in code: a white card with rounded corners holding a
 * title, a message, a divider and a row of two equal-width buttons split by a thin line. builder
 * must run before any setter or show, because it creates every view and the Dialog that the other
 * methods use. Each setter fills one part and makes it visible. setButton keeps the line between
 * the buttons in step with which buttons are shown.
 */
package com.norravex.bhs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.util.DisplayUtils;

/**
 * Builder-style confirm dialog: new AlertDialog(context).builder().setTitle().setMsg()
 * .setPositiveButton().setNegativeButton().show(). A button tap closes the dialog, then runs its
 * listener. Parts that were not set stay hidden.
 */
public class AlertDialog {
    private final Context context;
    /**
     * Created by builder and null until then, so builder is a precondition for show and for every
     * setter.
     */
    private Dialog dialog;
    private TextView txtTitle, txtMsg, btnNeg, btnPos;
    private View btnLine;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Every part starts hidden, so a dialog given only a message and a positive button shows just
     * that text and one button across the full row width.
     */
    public AlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        txtTitle = text(18, 0xFF000000);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setPadding(dp(16), dp(18), dp(16), 0);
        root.addView(txtTitle);
        txtMsg = text(15, 0xFF333333);
        txtMsg.setPadding(dp(16), dp(12), dp(16), dp(18));
        root.addView(txtMsg);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The divider is one pixel high, measured in raw pixels rather than dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        btnNeg = text(16, 0xFF8A898C);
        btnPos = text(16, 0xFF387CF8);
        btnLine = new View(context);
        btnLine.setBackgroundColor(0xFFE5E5E5);
        // Zero width with weight 1 on each button shares the row equally between the buttons that
        // are visible; a GONE button takes no space.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(btnLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);

        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        btnLine.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The card width is four fifths of the screen; the multiply runs before the divide, so a
        // 1080 px screen gives 1080 * 4 / 5 = 864 px.
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                DisplayUtils.getScreenWidth(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Makes a centred TextView whose size is in sp.
     */
    private TextView text(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public AlertDialog setTitle(String title) {
        // A null or empty title clears the text and hides the row, so setTitle(null) undoes an
        // earlier title.
        txtTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(TextUtils.isEmpty(msg) ? "" : msg);
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * The listener may be null; the button then only closes the dialog.
     */
    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * Unlike the title and message, the button text is not checked for empty. Calling this again
     * on the same button replaces its click handler.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so the listener always sees it
                // dismissed.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // Checked again on each call, so the line shows only once both buttons are set, whichever
        // is set first.
        btnLine.setVisibility(btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }
}
