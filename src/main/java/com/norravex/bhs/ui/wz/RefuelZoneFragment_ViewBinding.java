package com.norravex.bhs.ui.wz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the fuel zone's progress bar and web container.
 */
public class RefuelZoneFragment_ViewBinding implements Unbinder {
  private RefuelZoneFragment target;

  public RefuelZoneFragment_ViewBinding(RefuelZoneFragment target, View source) {
    this.target = target;

    target.mWebProgressbar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'mWebProgressbar'", ProgressBar.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RefuelZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebProgressbar = null;
    target.webContainer = null;
  }
}
