/*
 * Attaches an ElectronicFenceEditActivity to its layout views and detaches it again. The
 * two-argument constructor looks up each required view under the given root, casts it into the
 * activity's field, and gives nine of them a click listener that forwards to the activity's single
 * onClick(View). The one-argument form uses the window's decor view as that root. Those nine views
 * are also held here so unbind() can remove their listeners after it nulls the activity's fields;
 * unbind() may run only once per binding.
 */
package com.norravex.bhs.activity.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;

public class ElectronicFenceEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which is how a second unbind() call is detected.
   */
  private ElectronicFenceEditActivity target;

  /**
   * Clickable views are kept in these fields only so unbind() can clear their listeners: in order,
   * the back, right-side title, next, delete, save, radius delete, radius add, time picker and
   * edit button views.
   */
  private View view7f0900fd;

  private View view7f090724;

  private View view7f09060e;

  private View view7f09050b;

  private View view7f09050d;

  private View view7f0906e6;

  private View view7f0906e5;

  private View view7f0908a5;

  private View view7f0902f7;

  public ElectronicFenceEditActivity_ViewBinding(ElectronicFenceEditActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicFenceEditActivity_ViewBinding(final ElectronicFenceEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing any of these
    // views fails here instead of leaving a null field; the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f0900fd = view;
    // Every click listener below calls the same target.onClick, so the activity must tell the
    // views apart by the View it receives. The debouncing base class drops a click that arrives
    // while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not stored here, because
    // unbind() only has to clear their fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_side_title, "field 'rightSideTitle' and method 'onClick'");
    target.rightSideTitle = Utils.castView(view, R.id.right_side_title, "field 'rightSideTitle'", LinearLayout.class);
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f09060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_delete, "field 'lin_delete' and method 'onClick'");
    target.lin_delete = Utils.castView(view, R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_save, "field 'lin_save' and method 'onClick'");
    target.lin_save = Utils.castView(view, R.id.lin_save, "field 'lin_save'", LinearLayout.class);
    view7f09050d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radius_delete, "field 'radius_delete' and method 'onClick'");
    target.radius_delete = Utils.castView(view, R.id.radius_delete, "field 'radius_delete'", ImageView.class);
    view7f0906e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radius_edit = Utils.findRequiredViewAsType(source, R.id.radius_edit, "field 'radius_edit'", EditText.class);
    target.radius_text = Utils.findRequiredViewAsType(source, R.id.radius_text, "field 'radius_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radius_add, "field 'radius_add' and method 'onClick'");
    target.radius_add = Utils.castView(view, R.id.radius_add, "field 'radius_add'", ImageView.class);
    view7f0906e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_picker, "field 'time_picker' and method 'onClick'");
    target.time_picker = Utils.castView(view, R.id.time_picker, "field 'time_picker'", TextView.class);
    view7f0908a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fromaddress = Utils.findRequiredViewAsType(source, R.id.fromaddress, "field 'fromaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editbtn' and method 'onClick'");
    target.editbtn = Utils.castView(view, R.id.edit_btn, "field 'editbtn'", ImageView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leaveSwitch = Utils.findRequiredViewAsType(source, R.id.leaveSwitch, "field 'leaveSwitch'", Switch.class);
    // The map field is bound from the bmapView id, so the field name and the layout id differ.
    target.amapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'amapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ElectronicFenceEditActivity target = this.target;
    // A cleared target means unbind() already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references its views, and any later activity
    // code that reads these fields sees null.
    target.back = null;
    target.title = null;
    target.rightSideTitle = null;
    target.next = null;
    target.layout_add = null;
    target.lin_delete = null;
    target.lin_save = null;
    target.radius_delete = null;
    target.radius_edit = null;
    target.radius_text = null;
    target.radius_add = null;
    target.time_picker = null;
    target.fromaddress = null;
    target.editbtn = null;
    target.leaveSwitch = null;
    target.amapView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the captured target, before the stored view reference is dropped.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f09060e.setOnClickListener(null);
    view7f09060e = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
    view7f0906e6.setOnClickListener(null);
    view7f0906e6 = null;
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
    view7f0908a5.setOnClickListener(null);
    view7f0908a5 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
