/*
 * Base for dialog fragments whose content is a single inflated layout: subclasses name it in
 * intLayoutId and bind views in convertView, which runs each time the view is created. The fluent
 * setters only store values; onStart reads them to size, place and dim the window and to set
 * cancelability, so they must be called before show. All six settings go into the saved state and
 * are read back in onCreate, so a dialog re-created by the system keeps its size and behaviour.
 */
package com.norravex.bhs.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norravex.bhs.R;
import com.norravex.bhs.util.DisplayUtils;

/**
 * A dialog built from one layout: intLayoutId names it and convertView fills it. Margin, width
 * and height are in dp; width 0 means the screen width less the margin on each side, height 0
 * means wrap content.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private int margin;
    private int width;
    private int height;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
        // Only a re-created fragment has a bundle; the keys match onSaveInstanceState, and
        // restored values replace whatever setters set on the new instance.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt("margin");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            dimAmount = savedInstanceState.getFloat("dim_amount");
            showBottom = savedInstanceState.getBoolean("show_bottom");
            outCancel = savedInstanceState.getBoolean("out_cancel");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // null too; both cases skip sizing but still set cancelability.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // Without showBottom the gravity stays as the window already has it.
            if (showBottom) {
                params.gravity = Gravity.BOTTOM;
            }
            if (width == 0) {
                // Example: margin 15 on a 1080 px wide screen, with dp2px giving 45 px for 15,
                // yields 1080 - 90 = 990 px.
                params.width = DisplayUtils.getScreenWidth(getContext()) - 2 * DisplayUtils.dp2px(getContext(), margin);
            } else {
                params.width = DisplayUtils.dp2px(getContext(), width);
            }
            // Height 0 keeps wrap content; any other value is a fixed height in dp.
            params.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : DisplayUtils.dp2px(getContext(), height);
            window.setAttributes(params);
        }
        // For a DialogFragment this governs both the back key and outside taps, and it is
        // reapplied on every start.
        setCancelable(outCancel);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("margin", margin);
        outState.putInt("width", width);
        outState.putInt("height", height);
        outState.putFloat("dim_amount", dimAmount);
        outState.putBoolean("show_bottom", showBottom);
        outState.putBoolean("out_cancel", outCancel);
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * false keeps the dialog open on a tap outside and on back.
     */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * Adds the dialog under a fresh tag; state loss is allowed so this also works after
     * onSaveInstanceState. Does nothing while it is already added.
     */
    public BaseNiceDialog show(FragmentManager manager) {
        if (!isAdded()) {
            // The tag is the current time in milliseconds, so shows made at different milliseconds
            // get different tags.
            manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        }
        return this;
    }
}
