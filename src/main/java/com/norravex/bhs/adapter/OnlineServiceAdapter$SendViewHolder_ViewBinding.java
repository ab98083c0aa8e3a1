/*
 * Fills the view fields of an OnlineServiceAdapter.SendViewHolder from a row view, and clears them
 * again on unbind. The constructor looks up each of the eight views by ID with ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has another type and names the
 * field in the message. unbind may run only once per binding: it drops its holder reference first,
 * then nulls each field.
 */
package com.norravex.bhs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OnlineServiceAdapter$SendViewHolder_ViewBinding implements Unbinder {
  private OnlineServiceAdapter.SendViewHolder target;

  @UiThread
  public OnlineServiceAdapter$SendViewHolder_ViewBinding(OnlineServiceAdapter.SendViewHolder target,
      View source) {
    this.target = target;

    // The quoted text is used only in the error message when this lookup fails.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", CircleImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.layoutTv = Utils.findRequiredViewAsType(source, R.id.layout_tv, "field 'layoutTv'", RelativeLayout.class);
    target.imProblemIm3 = Utils.findRequiredViewAsType(source, R.id.im_problem_im3, "field 'imProblemIm3'", ImageView.class);
    target.imProblemIm2 = Utils.findRequiredViewAsType(source, R.id.im_problem_im2, "field 'imProblemIm2'", ImageView.class);
    target.imProblemIm1 = Utils.findRequiredViewAsType(source, R.id.im_problem_im1, "field 'imProblemIm1'", ImageView.class);
    target.layoutIm1 = Utils.findRequiredViewAsType(source, R.id.layout_im1, "field 'layoutIm1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineServiceAdapter.SendViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tvTime = null;
    target.imHead = null;
    target.tvSend = null;
    target.layoutTv = null;
    target.imProblemIm3 = null;
    target.imProblemIm2 = null;
    target.imProblemIm1 = null;
    target.layoutIm1 = null;
  }
}
