/*
 * Fills ChangeCarActivity's view fields by looking up required views by id in a source view, and
 * sends clicks on back and right_side_title to the activity's onClick through debouncing
 * listeners. The two clicked views are kept so that unbind can detach their listeners. unbind
 * clears every field and listener, and it may run only once.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangeCarActivity_ViewBinding implements Unbinder {
  private ChangeCarActivity target;

  private View backClickView;
  private View rightSideTitleClickView;

  public ChangeCarActivity_ViewBinding(ChangeCarActivity target) {
    // Uses the activity window's decor view as the source, so all ids are searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCarActivity_ViewBinding(final ChangeCarActivity target, View source) {
    this.target = target;

    View view;
    // A view that is required but missing causes an error whose description names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept only so that unbind can remove this listener later.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", LinearLayout.class);
    rightSideTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.changecar_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rightSideIm = Utils.findRequiredViewAsType(source, R.id.right_side_im, "field 'rightSideIm'", ImageView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    ChangeCarActivity target = this.target;
    // Because target is set to null on the first unbind, a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.recyclerView = null;
    target.rightSideIm = null;
    target.refreshlayout = null;
    target.emptyView = null;

    // Removing the listeners drops the anonymous classes that hold target, so clicks after
    // unbinding no longer reach the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightSideTitleClickView.setOnClickListener(null);
    rightSideTitleClickView = null;
  }
}
