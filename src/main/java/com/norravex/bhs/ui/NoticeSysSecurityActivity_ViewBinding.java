package com.norravex.bhs.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the plate, time and description texts.
 */
public class NoticeSysSecurityActivity_ViewBinding implements Unbinder {
  private NoticeSysSecurityActivity target;

  public NoticeSysSecurityActivity_ViewBinding(NoticeSysSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSysSecurityActivity_ViewBinding(NoticeSysSecurityActivity target, View source) {
    this.target = target;

    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.notice_car_number, "field 'carNumberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'timeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.notice_desc, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeSysSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNumberTv = null;
    target.timeTv = null;
    target.descTv = null;
  }
}
