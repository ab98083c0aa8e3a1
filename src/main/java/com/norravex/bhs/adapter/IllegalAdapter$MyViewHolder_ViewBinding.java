/*
 * Connects the ten view fields of IllegalAdapter.MyViewHolder to views in a row layout and clears
 * them again. The constructor looks up each id under source with findRequiredViewAsType, which
 * throws if the view is missing or of another class and uses the quoted field name in its message.
 * unbind works once per binding.
 */
package com.norravex.bhs.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class IllegalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private IllegalAdapter.MyViewHolder target;

  public IllegalAdapter$MyViewHolder_ViewBinding(IllegalAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.tvCanChoose = Utils.findRequiredViewAsType(source, R.id.tv_can_choose, "field 'tvCanChoose'", TextView.class);
    target.imMore = Utils.findRequiredViewAsType(source, R.id.im_more, "field 'imMore'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvFine = Utils.findRequiredViewAsType(source, R.id.tv_fine, "field 'tvFine'", TextView.class);
    target.tvOverdueFine = Utils.findRequiredViewAsType(source, R.id.tv_overdue_fine, "field 'tvOverdueFine'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    IllegalAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the holder first, then sets each view field back to null.
    this.target = null;

    target.checkbox = null;
    target.dateTv = null;
    target.tvCanChoose = null;
    target.imMore = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvIntegral = null;
    target.tvFine = null;
    target.tvOverdueFine = null;
    target.tvStatus = null;
  }
}
