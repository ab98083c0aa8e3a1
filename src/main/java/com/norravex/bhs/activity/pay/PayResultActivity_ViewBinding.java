package com.norravex.bhs.activity.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the code views and the detail button; the button click goes to onClick().
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View detailView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.pay_result_code_layout, "field 'codeLayout'", LinearLayout.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.pay_result_code, "field 'codeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_detail, "field 'detailTv' and method 'onClick'");
    target.detailTv = Utils.castView(view, R.id.pay_result_detail, "field 'detailTv'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeLayout = null;
    target.codeTv = null;
    target.detailTv = null;

    detailView.setOnClickListener(null);
    detailView = null;
  }
}
