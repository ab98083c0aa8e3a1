/*
 * Finds the text field, the shared-link picture and the title label under a root view, assigns
 * them to the activity, and clears the three fields in unbind().
 */
package com.norravex.bhs.activity.events;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * Binds the text field and the shared link's picture and title.
 */
public class SharePublishActivity_ViewBinding implements Unbinder {
  private SharePublishActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public SharePublishActivity_ViewBinding(SharePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePublishActivity_ViewBinding(SharePublishActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.sharePic = Utils.findRequiredViewAsType(source, R.id.share_pic, "field 'sharePic'", ImageView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SharePublishActivity target = this.target;
    // unbind() may run only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.sharePic = null;
    target.shareTitle = null;
  }
}
