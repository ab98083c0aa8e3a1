/*
 * Connects SocialSearchIndexActivity to its layout. It looks up each view the activity needs by id
 * and stores it in the matching field. It also wires the close button and the three type buttons
 * to the activity's click handlers. unbind undoes all of this, and a second call throws.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class SocialSearchIndexActivity_ViewBinding implements Unbinder {
  private SocialSearchIndexActivity target;

  private View searchCloseBtnView;

  private View searchType1View;

  private View searchType2View;

  private View searchType3View;

  /**
   * With no root view given, the window's decor view is searched, so the layout must already be
   * set with setContentView.
   */
  public SocialSearchIndexActivity_ViewBinding(SocialSearchIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialSearchIndexActivity_ViewBinding(final SocialSearchIndexActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.keywordInput = Utils.findRequiredViewAsType(source, R.id.keywordInput, "field 'keywordInput'", EditText.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.searchTypes = Utils.findRequiredViewAsType(source, R.id.searchTypes, "field 'searchTypes'", LinearLayout.class);
    // The close button is both stored in a field and given a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.search_close_btn, "field 'search_close_btn' and method 'search_close_btn_click'");
    target.search_close_btn = Utils.castView(view, R.id.search_close_btn, "field 'search_close_btn'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners.
    searchCloseBtnView = view;
    // The debouncing listener drops a repeat tap that lands before the first one is handled, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_close_btn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_type_1, "method 'search_type_1'");
    searchType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_type_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_type_2, "method 'search_type_2'");
    searchType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_type_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_type_3, "method 'search_type_3'");
    searchType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_type_3();
      }
    });
  }

  @Override
  public void unbind() {
    SocialSearchIndexActivity target = this.target;
    // unbind works once; a second call hits the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.keywordInput = null;
    target.emptyView = null;
    target.searchTypes = null;
    target.search_close_btn = null;

    // Removing the listeners lets the views drop their references to the activity.
    searchCloseBtnView.setOnClickListener(null);
    searchCloseBtnView = null;
    searchType1View.setOnClickListener(null);
    searchType1View = null;
    searchType2View.setOnClickListener(null);
    searchType2View = null;
    searchType3View.setOnClickListener(null);
    searchType3View = null;
  }
}
