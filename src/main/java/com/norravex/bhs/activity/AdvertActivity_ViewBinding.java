/*
 * Finds the two views by id when the activity binds, stores them on the activity and keeps them
 * here so unbind() can detach their click listeners.
 */
package com.norravex.bhs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the advert picture and the skip button; both clicks go to onClick().
 */
public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  private View imageView;

  private View skipView;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.advert_image, "field 'advertImage' and method 'onClick'");
    target.advertImage = Utils.castView(view, R.id.advert_image, "field 'advertImage'", ImageView.class);
    imageView = view;
    // Debouncing drops a second click that lands before the main thread runs again, so a double
    // tap reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advert_skip, "field 'skipTv' and method 'onClick'");
    target.skipTv = Utils.castView(view, R.id.advert_skip, "field 'skipTv'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // A second unbind() fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertImage = null;
    target.skipTv = null;

    imageView.setOnClickListener(null);
    imageView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
