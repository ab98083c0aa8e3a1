/*
 * Connects a MessageCenterActivity to the views in its layout. The constructor finds each view by
 * id and stores it in the activity's fields. It sends clicks on back and on five layouts to the
 * activity's single onClick, which tells them apart by view id. The six view fields keep those
 * clickable views so unbind can later detach their listeners. Binding must happen after the
 * activity's content view is set, because lookups start from the window's decor view. unbind works
 * once: it leaves the activity's fields null, and a second call throws.
 */
package com.norravex.bhs.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that bindings were
   * already cleared.
   */
  private MessageCenterActivity target;

  /**
   * Holds the back view so unbind can clear its listener. Each of the six view fields pairs with
   * one setOnClickListener call in the constructor and one clearing call in unbind.
   */
  private View view2131296509;

  private View view2131297805;

  private View view2131296850;

  private View view2131298400;

  private View view2131298057;

  private View view2131297233;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // The decor view is the search root, so setContentView must already have run, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent. A layout missing any of these ids therefore fails at bind time rather than with a
    // later null pointer.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the view found under back is not a LinearLayout, so the layout and the
    // field type must agree.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296509 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
    // near-simultaneous taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that get no click handler use findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.newNewsIcon = Utils.findRequiredViewAsType(source, R.id.new_news_icon, "field 'newNewsIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.news_layout, "field 'newsLayout' and method 'onClick'");
    target.newsLayout = Utils.castView(view, R.id.news_layout, "field 'newsLayout'", RelativeLayout.class);
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout' and method 'onClick'");
    target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.systemIcon = Utils.findRequiredViewAsType(source, R.id.system_icon, "field 'systemIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.system_layout, "field 'systemLayout' and method 'onClick'");
    target.systemLayout = Utils.castView(view, R.id.system_layout, "field 'systemLayout'", RelativeLayout.class);
    view2131298400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remindIcon = Utils.findRequiredViewAsType(source, R.id.remind_icon, "field 'remindIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.remind_layout, "field 'remindLayout' and method 'onClick'");
    target.remindLayout = Utils.castView(view, R.id.remind_layout, "field 'remindLayout'", RelativeLayout.class);
    view2131298057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icbremindIcon = Utils.findRequiredViewAsType(source, R.id.icbremind_icon, "field 'icbremindIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icbremind_layout, "field 'icbremindLayout' and method 'onClick'");
    target.icbremindLayout = Utils.castView(view, R.id.icbremind_layout, "field 'icbremindLayout'", RelativeLayout.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five hint TextViews are only assigned here and get no listener, so they have no matching
    // view field.
    target.tvCarRemindHint = Utils.findRequiredViewAsType(source, R.id.tv_car_remind_hint, "field 'tvCarRemindHint'", TextView.class);
    target.tvCommentHint = Utils.findRequiredViewAsType(source, R.id.tv_comment_hint, "field 'tvCommentHint'", TextView.class);
    target.tvRemindHint = Utils.findRequiredViewAsType(source, R.id.tv_remind_hint, "field 'tvRemindHint'", TextView.class);
    target.tvNewsHint = Utils.findRequiredViewAsType(source, R.id.tv_news_hint, "field 'tvNewsHint'", TextView.class);
    target.tvSystemHint = Utils.findRequiredViewAsType(source, R.id.tv_system_hint, "field 'tvSystemHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind stops here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read null, so any of its code that
    // touches them after unbind throws NullPointerException.
    target.back = null;
    target.title = null;
    target.newNewsIcon = null;
    target.newsLayout = null;
    target.commentIcon = null;
    target.commentLayout = null;
    target.systemIcon = null;
    target.systemLayout = null;
    target.remindIcon = null;
    target.remindLayout = null;
    target.icbremindIcon = null;
    target.icbremindLayout = null;
    target.tvCarRemindHint = null;
    target.tvCommentHint = null;
    target.tvRemindHint = null;
    target.tvNewsHint = null;
    target.tvSystemHint = null;

    // Clearing each listener removes the anonymous instance that captured target, so the view no
    // longer reaches the activity through it.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131298400.setOnClickListener(null);
    view2131298400 = null;
    view2131298057.setOnClickListener(null);
    view2131298057 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
