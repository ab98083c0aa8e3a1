/*
 * Ties LanguageChangeActivity's back button, save label and RecyclerView fields to views in its
 * layout. Clicks on back and save both go to the activity's OnClick, which tells them apart by
 * view id. unbind nulls the fields, removes both listeners and can be called only once.
 */
package com.norravex.bhs.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class LanguageChangeActivity_ViewBinding implements Unbinder {
    private LanguageChangeActivity target;

    private View view7f0900fd;
    private View view7f0903ce;

    public LanguageChangeActivity_ViewBinding(LanguageChangeActivity target) {
        // Searches from the decor view, so this constructor only works after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public LanguageChangeActivity_ViewBinding(final LanguageChangeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
        view7f0900fd = view;
        // ButterKnife's debouncing listener ignores further clicks until its posted reset runs on
        // the main thread, so a fast double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icb_save, "field 'icb_save' and method 'OnClick'");
        target.icb_save = Utils.castView(view, R.id.icb_save, "field 'icb_save'", TextView.class);
        view7f0903ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The list has no click handler, so only its field is set and no view is stored for it.
        target.rc = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageChangeActivity target = this.target;
        // Clearing target first makes a second call fail here rather than run the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.icb_save = null;
        target.rc = null;

        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
        view7f0903ce.setOnClickListener(null);
        view7f0903ce = null;
    }
}
