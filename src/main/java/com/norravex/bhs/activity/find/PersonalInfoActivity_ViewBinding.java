/*
 * Binds the nineteen view fields of PersonalInfoActivity by resource id and wires the rl_btn view,
 * which has no field, to the activity's onClick. With the one-argument constructor the layout must
 * already be set, and unbind clears every field, detaches the listener and may run only once.
 */
package com.norravex.bhs.activity.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.PersonalInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Only reference to the remark button, kept so unbind can remove its listener.
   */
  private View rlBtnView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightSideTitle = Utils.findRequiredViewAsType(source, R.id.right_side_title, "field 'mRightSideTitle'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", PersonalInfoView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", PersonalInfoView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", PersonalInfoView.class);
    // Plain View fields need no cast, so findRequiredView is used; it still throws if the id is
    // absent.
    target.mLineOne = Utils.findRequiredView(source, R.id.line_one, "field 'mLineOne'");
    target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mTvFour'", PersonalInfoView.class);
    target.mLineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'mLineTwo'");
    target.mTvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mTvProfile'", PersonalInfoView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", RelativeLayout.class);
    target.mRlPrivate = Utils.findRequiredViewAsType(source, R.id.rl_private, "field 'mRlPrivate'", RelativeLayout.class);
    target.mCrImgHead = Utils.findRequiredViewAsType(source, R.id.cr_img_head, "field 'mCrImgHead'", CircleImageView.class);
    target.mTvHeadText = Utils.findRequiredViewAsType(source, R.id.tv_head_text, "field 'mTvHeadText'", TextView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'mImgSex'", ImageView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mImgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'mImgBtn'", ImageView.class);
    // Looked up only for its click; the quoted text names the method in the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.rl_btn, "method 'onClick'");
    rlBtnView = view;
    // Debounced so rapid repeat taps are dropped instead of each toggling the remark editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A null target means unbind already ran, so a double release fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the views are no longer reachable through the activity after
    // teardown.
    target.mBack = null;
    target.mTitle = null;
    target.mRightSideTitle = null;
    target.mImgHead = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mLineOne = null;
    target.mTvFour = null;
    target.mLineTwo = null;
    target.mTvProfile = null;
    target.mTvAttention = null;
    target.mRlPrivate = null;
    target.mCrImgHead = null;
    target.mTvHeadText = null;
    target.mImgSex = null;
    target.mTvRemark = null;
    target.mEtRemark = null;
    target.mImgBtn = null;

    // The listener captures the activity, so it is detached before the view reference is dropped.
    rlBtnView.setOnClickListener(null);
    rlBtnView = null;
  }
}
