package com.norravex.bhs.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the settings rows and their texts by id and routes clicks on every row to onClick.
 */
public class BasicSetActivity_ViewBinding implements Unbinder {
  private BasicSetActivity target;

  private View viewBack;
  private View viewHeadLayout;
  private View viewSexLayout;
  private View viewChangePhoneLayout;
  private View viewBriefIntroductionLayout;
  private View viewNameLayout;
  private View viewBirthdayLayout;
  private View viewRlLogOut;
  private View viewRlLogZhuxiao;
  private View viewLocationLayout;
  private View viewCarBrandLayout;
  private View viewClear;
  private View viewChangeNotifyLayout;
  private View viewChangePasswordLayout;
  private View viewChangeGuanggaoLayout;
  private View viewChangeJiguangLayout;
  private View viewAboutIcbLayout;
  private View viewShimingLayout;
  private View viewChangeLanguageLayout;

  public BasicSetActivity_ViewBinding(BasicSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasicSetActivity_ViewBinding(final BasicSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.headIm = Utils.findRequiredViewAsType(source, R.id.head_im, "field 'headIm'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.change_notify_content, "field 'notifyContent'", TextView.class);
    target.briefIntroductionTv = Utils.findRequiredViewAsType(source, R.id.brief_introduction_tv, "field 'briefIntroductionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_log_out, "field 'logOutLayout' and method 'onClick'");
    target.logOutLayout = Utils.castView(view, R.id.rl_log_out, "field 'logOutLayout'", RelativeLayout.class);
    viewRlLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_zhuxiao, "field 'logOutLayout1' and method 'onClick'");
    target.logOutLayout1 = Utils.castView(view, R.id.rl_log_zhuxiao, "field 'logOutLayout1'", RelativeLayout.class);
    viewRlLogZhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.registrationTimeTv = Utils.findRequiredViewAsType(source, R.id.registration_time_tv, "field 'registrationTimeTv'", TextView.class);
    target.guanggaoContent = Utils.findRequiredViewAsType(source, R.id.change_guanggao_content, "field 'guanggaoContent'", TextView.class);
    target.jiguangContent = Utils.findRequiredViewAsType(source, R.id.change_jiguang_content, "field 'jiguangContent'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.changePhoneTv = Utils.findRequiredViewAsType(source, R.id.change_phone_tv, "field 'changePhoneTv'", TextView.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mClear'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shiming_layout, "field 'shimingLayout' and method 'onClick'");
    target.shimingLayout = Utils.castView(view, R.id.shiming_layout, "field 'shimingLayout'", RelativeLayout.class);
    viewShimingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShiming = Utils.findRequiredViewAsType(source, R.id.seting_tv_shiming, "field 'tvShiming'", TextView.class);
    target.tvShiming1 = Utils.findRequiredViewAsType(source, R.id.seting_tv_shiming1, "field 'tvShiming1'", TextView.class);
    target.linBg1 = Utils.findRequiredViewAsType(source, R.id.lin_bg1, "field 'linBg1'", LinearLayout.class);
    target.linBg2 = Utils.findRequiredViewAsType(source, R.id.lin_bg2, "field 'linBg2'", LinearLayout.class);
    target.linBg3 = Utils.findRequiredViewAsType(source, R.id.lin_bg3, "field 'linBg3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.about_icb_layout, "field 'aboutIcbLayout' and method 'onClick'");
    target.aboutIcbLayout = Utils.castView(view, R.id.about_icb_layout, "field 'aboutIcbLayout'", RelativeLayout.class);
    viewAboutIcbLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_guanggao_layout, "field 'guanggaoLayout' and method 'onClick'");
    target.guanggaoLayout = Utils.castView(view, R.id.change_guanggao_layout, "field 'guanggaoLayout'", RelativeLayout.class);
    viewChangeGuanggaoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_layout, "field 'changePhoneLayout' and method 'onClick'");
    target.changePhoneLayout = Utils.castView(view, R.id.change_phone_layout, "field 'changePhoneLayout'", RelativeLayout.class);
    viewChangePhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registrationTimeLayout = Utils.findRequiredViewAsType(source, R.id.registration_time_layout, "field 'registrationTimeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_jiguang_layout, "field 'jiguangLayout' and method 'onClick'");
    target.jiguangLayout = Utils.castView(view, R.id.change_jiguang_layout, "field 'jiguangLayout'", RelativeLayout.class);
    viewChangeJiguangLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePasswordLayout' and method 'onClick'");
    target.changePasswordLayout = Utils.castView(view, R.id.change_password_layout, "field 'changePasswordLayout'", RelativeLayout.class);
    viewChangePasswordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'layoutClear' and method 'onClick'");
    target.layoutClear = Utils.castView(view, R.id.clear, "field 'layoutClear'", RelativeLayout.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_notify_layout, "field 'notifyLayout' and method 'onClick'");
    target.notifyLayout = Utils.castView(view, R.id.change_notify_layout, "field 'notifyLayout'", RelativeLayout.class);
    viewChangeNotifyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head_root = Utils.findRequiredViewAsType(source, R.id.head_root, "field 'head_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    viewHeadLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
    viewSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brief_introduction_layout, "method 'onClick'");
    viewBriefIntroductionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    viewNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'onClick'");
    viewBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_layout, "method 'onClick'");
    viewLocationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_brand_layout, "method 'onClick'");
    viewCarBrandLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_Language_layout, "method 'onClick'");
    viewChangeLanguageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasicSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.birthdayTv = null;
    target.brandTv = null;
    target.headIm = null;
    target.title = null;
    target.notifyContent = null;
    target.briefIntroductionTv = null;
    target.logOutLayout = null;
    target.logOutLayout1 = null;
    target.locationTv = null;
    target.nameTv = null;
    target.registrationTimeTv = null;
    target.guanggaoContent = null;
    target.jiguangContent = null;
    target.sexTv = null;
    target.changePhoneTv = null;
    target.mClear = null;
    target.tvTitle = null;
    target.shimingLayout = null;
    target.tvShiming = null;
    target.tvShiming1 = null;
    target.linBg1 = null;
    target.linBg2 = null;
    target.linBg3 = null;
    target.aboutIcbLayout = null;
    target.guanggaoLayout = null;
    target.changePhoneLayout = null;
    target.registrationTimeLayout = null;
    target.jiguangLayout = null;
    target.changePasswordLayout = null;
    target.layoutClear = null;
    target.notifyLayout = null;
    target.head_root = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHeadLayout.setOnClickListener(null);
    viewHeadLayout = null;
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewChangePhoneLayout.setOnClickListener(null);
    viewChangePhoneLayout = null;
    viewBriefIntroductionLayout.setOnClickListener(null);
    viewBriefIntroductionLayout = null;
    viewNameLayout.setOnClickListener(null);
    viewNameLayout = null;
    viewBirthdayLayout.setOnClickListener(null);
    viewBirthdayLayout = null;
    viewRlLogOut.setOnClickListener(null);
    viewRlLogOut = null;
    viewRlLogZhuxiao.setOnClickListener(null);
    viewRlLogZhuxiao = null;
    viewLocationLayout.setOnClickListener(null);
    viewLocationLayout = null;
    viewCarBrandLayout.setOnClickListener(null);
    viewCarBrandLayout = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewChangeNotifyLayout.setOnClickListener(null);
    viewChangeNotifyLayout = null;
    viewChangePasswordLayout.setOnClickListener(null);
    viewChangePasswordLayout = null;
    viewChangeGuanggaoLayout.setOnClickListener(null);
    viewChangeGuanggaoLayout = null;
    viewChangeJiguangLayout.setOnClickListener(null);
    viewChangeJiguangLayout = null;
    viewAboutIcbLayout.setOnClickListener(null);
    viewAboutIcbLayout = null;
    viewShimingLayout.setOnClickListener(null);
    viewShimingLayout = null;
    viewChangeLanguageLayout.setOnClickListener(null);
    viewChangeLanguageLayout = null;
  }
}
