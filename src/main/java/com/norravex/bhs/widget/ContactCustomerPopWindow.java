/*
 * Shows a full-screen popup whose content is a FrameLayout with the dialog_call card centred in
 * it, 40 dp in from each side. A half-transparent black background dims the rest of the screen.
 * The title and button texts come from NowLanguage keys, and the card's second title is hidden.
 * Confirm closes the popup and then calls the listener; cancel and taps on the dimmed area only
 * close it.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.DisplayUtils;

/**
 * Tells the user that the service needs a product opened through customer service, over a dimmed
 * screen. "Contact customer service" closes it and calls back; cancel or a tap outside only
 * closes it.
 */
public class ContactCustomerPopWindow extends PopupWindow {
    private CallBackListener mListener;

    public ContactCustomerPopWindow(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        // Inflated with root as the parent so the layout params fit a FrameLayout, but not
        // attached; it is added below with its own centred params.
        View card = LayoutInflater.from(context).inflate(R.layout.dialog_call, root, false);
        int margin = DisplayUtils.dp2px(context, 40);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.leftMargin = margin;
        params.rightMargin = margin;
        // The card fills the width less 40 dp on each side and wraps its height.
        root.addView(card, params);
        ((TextView) card.findViewById(R.id.dialog_title)).setText(NowLanguage.getLanguageString("a_car_map_tips13"));
        card.findViewById(R.id.dialog_second_title).setVisibility(View.GONE);
        TextView confirm = card.findViewById(R.id.dialog_confirm);
        TextView cancel = card.findViewById(R.id.dialog_cancel);
        confirm.setText(NowLanguage.getLanguageString("a_car_map_tips12"));
        cancel.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.callBack();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A clickable card takes the taps that land on it, so they do not reach root's dismiss
        // handler below.
        card.setClickable(true);
        // Only taps on the dimmed area outside the card reach root, and they close the popup.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x80 alpha is about half opacity. Because the popup is MATCH_PARENT in both directions,
        // this dims the whole screen.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void setLinstener(CallBackListener listener) {
        this.mListener = listener;
    }

    /**
     * The anchor view only supplies the window for the full-screen popup.
     */
    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public interface CallBackListener {
        void callBack();
    }
}
