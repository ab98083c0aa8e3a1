/*
 * Binds a long form screen. Forty-eight activity fields are filled from the layout, and fifteen of
 * those views also get a debounced listener that sends every tap to the activity's single
 * onClick(View). The fifteen clicked views are also kept in this class's private fields, so
 * unbind() can remove their listeners after it nulls all 48 activity fields. Every lookup is
 * required, so the layout must contain each id with a matching view type.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

/**
 * The constructor and unbind() must list the same views; a field added to one and not the other
 * either stays unset or keeps a stale view after unbind().
 */
public class AddInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), and its being null
   * afterwards is how a repeated unbind() is caught.
   */
  private AddInfoActivity target;
  /**
   * Each of these fifteen holds a clickable view only so unbind() can set its listener to null;
   * they are never read otherwise.
   */
  private View viewTvNext;
  private View viewImgPositiveCode;
  private View viewImgSendCode;
  private View viewImgPositiveDriver;
  private View viewImgDeleteTwo;
  private View viewImgDeleteOne;
  private View viewImgDeleteThree;
  private View viewImgSendDriver;
  private View viewImgDeleteFour;
  private View viewTvCode;
  private View viewRlDriverCode;
  private View viewTvDriverCode;
  private View viewRlCodeDa;
  private View viewTvCodeDaPic;
  private View viewRlNumCode;

  public AddInfoActivity_ViewBinding(AddInfoActivity target) {
    // The decor view is the search root, so AddInfoActivity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddInfoActivity_ViewBinding(final AddInfoActivity target, View source) {
    this.target = target;

    View view;
    // The androidx Toolbar class is required here; a layout using a different toolbar type fails
    // the cast at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNodata'", ImageView.class);
    // The field and the id differ in name here (mTvError on tv_nodata), so trace the layout by the
    // id shown.
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvError'", TextView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    // Plain lookups like this one give the activity a typed reference and no behaviour; only views
    // passed to setOnClickListener react to taps through this class.
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    target.mEdittextName = Utils.findRequiredViewAsType(source, R.id.edittext_name, "field 'mEdittextName'", EditText.class);
    target.layoutMobile = Utils.findRequiredViewAsType(source, R.id.layout_mobile, "field 'layoutMobile'", RelativeLayout.class);
    target.mEdittextMobile = Utils.findRequiredViewAsType(source, R.id.edittext_mobile, "field 'mEdittextMobile'", EditText.class);
    target.layoutDriverCode = Utils.findRequiredViewAsType(source, R.id.layout_driver_code, "field 'layoutDriverCode'", RelativeLayout.class);
    target.mEdittextDriverCode = Utils.findRequiredViewAsType(source, R.id.edittext_driver_code, "field 'mEdittextDriverCode'", EditText.class);
    // img_driver_code gets no listener, unlike tv_driver_code and rl_driver_code bound next, which
    // both go to onClick().
    target.mImgDriverCode = Utils.findRequiredViewAsType(source, R.id.img_driver_code, "field 'mImgDriverCode'", ImageView.class);
    // findRequiredView followed by castView splits lookup from cast, so the same untyped view can
    // be kept for the listener and released in unbind().
    view = Utils.findRequiredView(source, R.id.tv_driver_code, "field 'mTvDriverCode' and method 'onClick'");
    target.mTvDriverCode = Utils.castView(view, R.id.tv_driver_code, "field 'mTvDriverCode'", TextView.class);
    viewTvDriverCode = view;
    // ButterKnife shares one enabled flag across these listeners, so after one tap any other bound
    // view is ignored until the main thread runs the re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view funnels into the same onClick(View), which has to branch on the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    // rl_driver_code and tv_driver_code both route to onClick(); the activity receives whichever
    // of the two took the tap.
    view = Utils.findRequiredView(source, R.id.rl_driver_code, "field 'rlDriverCode' and method 'onClick'");
    target.rlDriverCode = Utils.castView(view, R.id.rl_driver_code, "field 'rlDriverCode'", RelativeLayout.class);
    viewRlDriverCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The layout_code_da container is typed LinearLayout, unlike layout_driver_code above; each
    // cast must match the element type in the layout file.
    target.layoutCodeDa = Utils.findRequiredViewAsType(source, R.id.layout_code_da, "field 'layoutCodeDa'", LinearLayout.class);
    target.mEdittextCodeDa = Utils.findRequiredViewAsType(source, R.id.edittext_code_da, "field 'mEdittextCodeDa'", EditText.class);
    target.mImgCodeDa = Utils.findRequiredViewAsType(source, R.id.img_code_da, "field 'mImgCodeDa'", ImageView.class);
    // The view is also kept as mTvCodeDaPic, so the activity can reach the same view it receives
    // in onClick().
    view = Utils.findRequiredView(source, R.id.tv_code_da_pic, "field 'mTvCodeDaPic' and method 'onClick'");
    target.mTvCodeDaPic = Utils.castView(view, R.id.tv_code_da_pic, "field 'mTvCodeDaPic'", TextView.class);
    viewTvCodeDaPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both the text tv_code_da_pic and the row rl_code_da are clickable, so a tap on the text is
    // handled by the text and not by the row.
    view = Utils.findRequiredView(source, R.id.rl_code_da, "field 'rlCodeDa' and method 'onClick'");
    target.rlCodeDa = Utils.castView(view, R.id.rl_code_da, "field 'rlCodeDa'", RelativeLayout.class);
    viewRlCodeDa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutNumCode = Utils.findRequiredViewAsType(source, R.id.layout_num_code, "field 'layoutNumCode'", LinearLayout.class);
    target.mEdittextNumCode = Utils.findRequiredViewAsType(source, R.id.edittext_num_code, "field 'mEdittextNumCode'", EditText.class);
    target.mImgNumCode = Utils.findRequiredViewAsType(source, R.id.img_num_code, "field 'mImgNumCode'", ImageView.class);
    // Only the row is clickable in the num_code group; its text field and image get no listener.
    view = Utils.findRequiredView(source, R.id.rl_num_code, "field 'rlNumCode' and method 'onClick'");
    target.rlNumCode = Utils.castView(view, R.id.rl_num_code, "field 'rlNumCode'", RelativeLayout.class);
    viewRlNumCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutVehicleRegister = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_register_num, "field 'layoutVehicleRegister'", RelativeLayout.class);
    target.mEditVehicleRigsterNum = Utils.findRequiredViewAsType(source, R.id.edittext_vehicle_register_num, "field 'mEditVehicleRigsterNum'", EditText.class);
    target.layoutImgPositiveCode = Utils.findRequiredViewAsType(source, R.id.layout_img_positive_code, "field 'layoutImgPositiveCode'", RelativeLayout.class);
    // img_positive_code is both a field and a click target, so unbind() releases it twice: once as
    // a field and once through its listener holder.
    view = Utils.findRequiredView(source, R.id.img_positive_code, "field 'mImgPositiveCode' and method 'onClick'");
    target.mImgPositiveCode = Utils.castView(view, R.id.img_positive_code, "field 'mImgPositiveCode'", ImageView.class);
    viewImgPositiveCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The delete icons one to four are bound the same way; each sends its own id to onClick(), so
    // the activity can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.img_delete_one, "field 'mDeleteOne' and method 'onClick'");
    target.mDeleteOne = Utils.castView(view, R.id.img_delete_one, "field 'mDeleteOne'", ImageView.class);
    viewImgDeleteOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // layoutImgSendCode surrounds img_send_code but is not clickable here; only the image inside
    // reacts.
    target.layoutImgSendCode = Utils.findRequiredViewAsType(source, R.id.layout_img_send_code, "field 'layoutImgSendCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_send_code, "field 'mImgSendCode' and method 'onClick'");
    target.mImgSendCode = Utils.castView(view, R.id.img_send_code, "field 'mImgSendCode'", ImageView.class);
    viewImgSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_two, "field 'mDeleteTwo' and method 'onClick'");
    target.mDeleteTwo = Utils.castView(view, R.id.img_delete_two, "field 'mDeleteTwo'", ImageView.class);
    viewImgDeleteTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // layoutDriving, layoutDriver and the similar containers get no listener and are held as
    // fields only.
    target.layoutDriving = Utils.findRequiredViewAsType(source, R.id.layout_driving, "field 'layoutDriving'", LinearLayout.class);
    target.layoutImgPositiveDriver = Utils.findRequiredViewAsType(source, R.id.layout_img_positive_driver, "field 'layoutImgPositiveDriver'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_positive_driver, "field 'mImgPositiveDriver' and method 'onClick'");
    target.mImgPositiveDriver = Utils.castView(view, R.id.img_positive_driver, "field 'mImgPositiveDriver'", ImageView.class);
    viewImgPositiveDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_three, "field 'mDeleteThree' and method 'onClick'");
    target.mDeleteThree = Utils.castView(view, R.id.img_delete_three, "field 'mDeleteThree'", ImageView.class);
    viewImgDeleteThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutImgSendDriver = Utils.findRequiredViewAsType(source, R.id.layout_img_send_driver, "field 'layoutImgSendDriver'", RelativeLayout.class);
    // img_send_driver follows the same positive, send and delete pattern used for img_send_code;
    // layout_img_send_driver around it gets no listener.
    view = Utils.findRequiredView(source, R.id.img_send_driver, "field 'mImgSendDriver' and method 'onClick'");
    target.mImgSendDriver = Utils.castView(view, R.id.img_send_driver, "field 'mImgSendDriver'", ImageView.class);
    viewImgSendDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_four, "field 'mDeleteFour' and method 'onClick'");
    target.mDeleteFour = Utils.castView(view, R.id.img_delete_four, "field 'mDeleteFour'", ImageView.class);
    viewImgDeleteFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutDriver = Utils.findRequiredViewAsType(source, R.id.layout_driver, "field 'layoutDriver'", LinearLayout.class);
    // tv_next is bound like the other clickable views; nothing here checks the form before the tap
    // reaches onClick().
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mLlCode and mEdditextCode are lookups only; the tv_code text bound next is the clickable
    // part of this group.
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    target.mEdditextCode = Utils.findRequiredViewAsType(source, R.id.edditext_code, "field 'mEdditextCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last three lookups take no listener; mRlError binds to rl_nodata, another field whose
    // name differs from its id.
    target.mEdittextIdCard = Utils.findRequiredViewAsType(source, R.id.edittext_id_card, "field 'mEdittextIdCard'", EditText.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlError'", RelativeLayout.class);
    target.mRlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'mRlText'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddInfoActivity target = this.target;
    // A second unbind() throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 48 activity fields are nulled, so the activity stops referencing the bound views after
    // unbind().
    target.mToolbar = null;
    target.imgNodata = null;
    target.mTvError = null;
    target.mTvToolbarTitle = null;
    target.mBtnRight = null;
    target.mTvRightText = null;
    target.mTvPlate = null;
    target.layoutName = null;
    target.mEdittextName = null;
    target.layoutMobile = null;
    target.mEdittextMobile = null;
    target.layoutDriverCode = null;
    target.mEdittextDriverCode = null;
    target.mImgDriverCode = null;
    target.mTvDriverCode = null;
    target.rlDriverCode = null;
    target.layoutCodeDa = null;
    target.mEdittextCodeDa = null;
    target.mImgCodeDa = null;
    target.mTvCodeDaPic = null;
    target.rlCodeDa = null;
    target.layoutNumCode = null;
    target.mEdittextNumCode = null;
    target.mImgNumCode = null;
    target.rlNumCode = null;
    target.layoutVehicleRegister = null;
    target.mEditVehicleRigsterNum = null;
    target.layoutImgPositiveCode = null;
    target.mImgPositiveCode = null;
    target.mDeleteOne = null;
    target.layoutImgSendCode = null;
    target.mImgSendCode = null;
    target.mDeleteTwo = null;
    target.layoutDriving = null;
    target.layoutImgPositiveDriver = null;
    target.mImgPositiveDriver = null;
    target.mDeleteThree = null;
    target.layoutImgSendDriver = null;
    target.mImgSendDriver = null;
    target.mDeleteFour = null;
    target.layoutDriver = null;
    target.mTvNext = null;
    target.mLlCode = null;
    target.mEdditextCode = null;
    target.mTvCode = null;
    target.mEdittextIdCard = null;
    target.mRlError = null;
    target.mRlText = null;

    // The order of listener removal differs from the binding order; this does not matter, since
    // each view is cleared on its own.
    viewTvNext.setOnClickListener(null);
    // Nulling the holder after removing the listener releases this binding's last reference to the
    // view.
    viewTvNext = null;
    viewImgPositiveCode.setOnClickListener(null);
    viewImgPositiveCode = null;
    viewImgSendCode.setOnClickListener(null);
    viewImgSendCode = null;
    // Every holder is dereferenced without a null check, which relies on the constructor having
    // set all fifteen.
    viewImgPositiveDriver.setOnClickListener(null);
    viewImgPositiveDriver = null;
    viewImgDeleteTwo.setOnClickListener(null);
    viewImgDeleteTwo = null;
    viewImgDeleteOne.setOnClickListener(null);
    viewImgDeleteOne = null;
    viewImgDeleteThree.setOnClickListener(null);
    viewImgDeleteThree = null;
    viewImgSendDriver.setOnClickListener(null);
    viewImgSendDriver = null;
    viewImgDeleteFour.setOnClickListener(null);
    viewImgDeleteFour = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewRlDriverCode.setOnClickListener(null);
    viewRlDriverCode = null;
    viewTvDriverCode.setOnClickListener(null);
    viewTvDriverCode = null;
    viewRlCodeDa.setOnClickListener(null);
    viewRlCodeDa = null;
    viewTvCodeDaPic.setOnClickListener(null);
    viewTvCodeDaPic = null;
    viewRlNumCode.setOnClickListener(null);
    // After this line the binding holds no views and no target, and cannot be reused.
    viewRlNumCode = null;
  }
}
