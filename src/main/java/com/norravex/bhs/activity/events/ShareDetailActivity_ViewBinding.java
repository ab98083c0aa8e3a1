/*
 * Connects a ShareDetailActivity to its layout. The constructor finds each required view by id
 * under the given root, casts it and stores it in the activity's fields. Back-button clicks go
 * through a debouncing listener to the activity's OnClick. unbind undoes this once, nulling the
 * fields and the click listener, and a second call throws.
 */
package com.norravex.bhs.activity.events;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  private View backView;

  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    // The window's decor view is the root, so setContentView must run before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDetailActivity_ViewBinding(final ShareDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    // The back view is kept so unbind can remove its click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.event_commnt = Utils.findRequiredViewAsType(source, R.id.event_commnt, "field 'event_commnt'", EditText.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.sendTv, "field 'sendTv'", TextView.class);
    target.forword = Utils.findRequiredViewAsType(source, R.id.forword, "field 'forword'", TextView.class);
    target.detail_loading = Utils.findRequiredViewAsType(source, R.id.detail_loading, "field 'detail_loading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the check above rejects any later unbind.
    this.target = null;

    target.back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.event_commnt = null;
    target.sendTv = null;
    target.forword = null;
    target.detail_loading = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
