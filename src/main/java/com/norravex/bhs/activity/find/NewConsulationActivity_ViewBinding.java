/*
 * Looks up the eight views of NewConsulationActivity in a layout by resource id, stores each in
 * the matching activity field, and clears them all again on unbind. Construction binds and unbind
 * releases, and unbind can succeed only once per instance because a second call throws.
 */
package com.norravex.bhs.activity.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.CommentLikeView;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewConsulationActivity_ViewBinding implements Unbinder {
  private NewConsulationActivity target;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the required
   * lookups fail.
   */
  public NewConsulationActivity_ViewBinding(NewConsulationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewConsulationActivity_ViewBinding(NewConsulationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mEmptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyview'", EmptyView.class);
    target.mRvConsulation = Utils.findRequiredViewAsType(source, R.id.rv_consulation, "field 'mRvConsulation'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mCommentLike = Utils.findRequiredViewAsType(source, R.id.comment_like, "field 'mCommentLike'", CommentLikeView.class);
  }

  @Override
  public void unbind() {
    NewConsulationActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so a second
    // call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity is destroyed.
    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mTitleLayout = null;
    target.mEmptyview = null;
    target.mRvConsulation = null;
    target.mRefresh = null;
    target.mCommentLike = null;
  }
}
