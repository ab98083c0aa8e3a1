/*
 * Links ServiceDetailFragment's WebView field to the R.id.wb_info view in the given layout, and
 * unbind() clears that field again.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class ServiceDetailFragment_ViewBinding implements Unbinder {
  private ServiceDetailFragment target;

  public ServiceDetailFragment_ViewBinding(ServiceDetailFragment target, View source) {
    this.target = target;

    target.mWbInfo = Utils.findRequiredViewAsType(source, R.id.wb_info, "field 'mWbInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailFragment target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbInfo = null;
  }
}
