/*
 * Connects a NewsInformationActivity to its layout. The constructor finds each required view by id
 * and assigns it to the activity's fields. It sends clicks on back and right_side_title to the
 * activity's onClick through debouncing listeners. The two view fields keep those clickable views
 * so unbind can detach their listeners. unbind nulls the activity's fields and throws if called a
 * second time.
 */
package com.norravex.bhs.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsInformationActivity_ViewBinding implements Unbinder {
  private NewsInformationActivity target;

  private View view2131296509;

  private View view2131298084;

  public NewsInformationActivity_ViewBinding(NewsInformationActivity target) {
    // The decor view is the lookup root, so setContentView must already have run; any missing id
    // makes a required lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public NewsInformationActivity_ViewBinding(final NewsInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rightSideTitle is both stored and given a listener, so it goes through findRequiredView and
    // castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", TextView.class);
    view2131298084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    NewsInformationActivity target = this.target;
    // target is null only after a previous unbind, so this check makes a repeated call fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.recyclerView = null;
    target.refreshlayout = null;
    target.emptyView = null;

    // Clearing both listeners drops the anonymous instances that captured the activity.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
  }
}
