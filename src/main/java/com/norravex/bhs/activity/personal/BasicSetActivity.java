/*
 * Runs the personal settings screen: it fills profile rows from the cached user record, lets the
 * user change avatar, sex, birthday and location, toggles ad and push switches, and signs out.
 * Each profile edit goes through BasicSetModel.modifyUserInfo with a request code (1 avatar, 2
 * sex, 3 birthday or location); the model reports back through succes(int), which then asks
 * UserBeansModel for a fresh record. That record arrives in succes(UserBeans.DataBean), is saved
 * to preferences and the singleton, and initView redraws every row from it. Province data is
 * parsed once on an IO thread and unlocks the location picker only after parsing ends. Signing out
 * calls the server first and then clears local state whether or not the call worked.
 */
package com.norravex.bhs.activity.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.LanguageChangeActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.account.ChangePhoneActivity;
import com.norravex.bhs.activity.account.SecuritySettingsActivity;
import com.norravex.bhs.activity.carset.CarListActivity;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.beans.ImageDB;
import com.norravex.bhs.beans.JsonBean;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.beans.UserInfoParms;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.event.FreshUserInfoEvent;
import com.norravex.bhs.event.GuanggaoSetEvent;
import com.norravex.bhs.event.ImageUrlEvent;
import com.norravex.bhs.event.IntroductionEvent;
import com.norravex.bhs.event.NameEvent;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.event.SexEvent;
import com.norravex.bhs.event.ShimingEvent;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.BasicSetListener;
import com.norravex.bhs.listener.PermissionListener;
import com.norravex.bhs.listener.UserBeansListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.BasicSetModel;
import com.norravex.bhs.network.model.UserBeansModel;
import com.norravex.bhs.util.ActivityCollector;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.GetJsonDataUtil;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.PermissionCheck;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.utils.NotifyManagerUtils;
import com.norravex.bhs.utils.SpUtilsCarsetFirst;
import com.norravex.bhs.utils.UserManager;
import com.norravex.bhs.widget.MyActionSheetDialog;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.BasicSetClearDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.TakePhotoListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.utils.PPermissionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Acts as its own listener for both models, so every network result for this screen lands in the
 * succes, failed and loading callbacks below.
 */
public class BasicSetActivity extends BaseActivity implements BasicSetListener, UserBeansListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.brand_tv)
    TextView brandTv;
    @BindView(R.id.head_im)
    CircleImageView headIm;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.change_notify_content)
    TextView notifyContent;
    @BindView(R.id.brief_introduction_tv)
    TextView briefIntroductionTv;
    @BindView(R.id.rl_log_out)
    RelativeLayout logOutLayout;
    @BindView(R.id.rl_log_zhuxiao)
    RelativeLayout logOutLayout1;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.registration_time_tv)
    TextView registrationTimeTv;
    @BindView(R.id.change_guanggao_content)
    TextView guanggaoContent;
    @BindView(R.id.change_jiguang_content)
    TextView jiguangContent;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.change_phone_tv)
    TextView changePhoneTv;
    @BindView(R.id.tv_clear)
    TextView mClear;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.shiming_layout)
    RelativeLayout shimingLayout;

    @BindView(R.id.seting_tv_shiming)
    TextView tvShiming;
    @BindView(R.id.seting_tv_shiming1)
    TextView tvShiming1;

    @BindView(R.id.lin_bg1)
    LinearLayout linBg1;
    @BindView(R.id.lin_bg2)
    LinearLayout linBg2;
    @BindView(R.id.lin_bg3)
    LinearLayout linBg3;
    @BindView(R.id.about_icb_layout)
    RelativeLayout aboutIcbLayout;
    @BindView(R.id.change_guanggao_layout)
    RelativeLayout guanggaoLayout;
    @BindView(R.id.change_phone_layout)
    RelativeLayout changePhoneLayout;
    @BindView(R.id.registration_time_layout)
    RelativeLayout registrationTimeLayout;
    @BindView(R.id.change_jiguang_layout)
    RelativeLayout jiguangLayout;
    @BindView(R.id.change_password_layout)
    RelativeLayout changePasswordLayout;
    @BindView(R.id.clear)
    RelativeLayout layoutClear;
    @BindView(R.id.change_notify_layout)
    RelativeLayout notifyLayout;
    /**
     * Shared by every profile edit; the int passed with each call is echoed back in succes(int) to
     * pick the follow-up step.
     */
    private BasicSetModel model;

    @BindView(R.id.head_root)
    LinearLayout head_root;
    /**
     * Built at the end of onCreate and reused for both the camera and the album permission
     * prompts.
     */
    private PermissionExplainDialog explainDialog;

    /**
     * Built once by initTimePicker; the birthday row only calls show() on it, so initTimePicker
     * must run in onCreate before any tap.
     */
    private TimePickerView pvTime;
    /**
     * Today's date as a yyyy-MM-dd string, fixed when the picker is built; chosen birthdays are
     * compared against this value, not against the clock at pick time.
     */
    private String currenttime;
    /**
     * Province beans, replaced wholesale by initJsonData; index i here lines up with index i in
     * the two lists below.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(c) holds the areas of city c in province i; a city with no areas
     * holds one empty string so every level has at least one entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Only the main-thread consumer in initData writes this, so reads from onClick never race with
     * the background parse.
     */
    private boolean isLoaded = true;

    private String token;
    /**
     * Created in initView only when a cached user exists; the loading callbacks, uploads and
     * logout all call it without a null check.
     */
    private SVProgressHUD progressHUD;

    private UserBeansModel userBeansModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_set);
        ButterKnife.bind(this);
        tvTitle.setText(NowLanguage.getLanguageString("a_my_setting_tips"));
        setMyIcbText(R.id.seting_tips1,"a_my_setting_tips1");
        setMyIcbText(R.id.seting_tips2,"a_my_setting_tips2");
        setMyIcbText(R.id.seting_tips3,"a_my_setting_tips3");
        setMyIcbText(R.id.seting_tips4,"a_my_setting_tips4");
        setMyIcbText(R.id.seting_tips5,"a_my_setting_tips5");
        setMyIcbText(R.id.seting_tips6,"a_my_setting_tips6");
        setMyIcbText(R.id.seting_tips7,"a_my_setting_tips7");
        setMyIcbText(R.id.seting_tips8,"a_my_setting_tips8");
        setMyIcbText(R.id.seting_tips9,"a_my_setting_tips9");
        setMyIcbText(R.id.seting_tips9_1,"a_my_setting_tips9_1");
        setMyIcbText(R.id.seting_tips10,"a_my_setting_tips10");
        setMyIcbText(R.id.seting_tips11,"a_my_setting_tips11");
        setMyIcbText(R.id.seting_tips12,"a_my_setting_tips12");
        setMyIcbText(R.id.seting_tips13,"a_my_setting_tips13");
        setMyIcbText(R.id.seting_tips14,"a_my_setting_tips14");
        setMyIcbText(R.id.seting_tips15,"a_my_setting_tips15");
        setMyIcbText(R.id.seting_tips16,"a_my_setting_tips16");
        setMyIcbText(R.id.seting_tips_shiming,"a_shiming_tips1");
        tvShiming.setText(NowLanguage.getLanguageString("a_shiming_tips2"));
        tvShiming1.setText(NowLanguage.getLanguageString("a_shiming_tips3"));

        // The models are created before initView so that nothing in the redraw path can reach a
        // model before it exists.
        model = new BasicSetModel();
        userBeansModel = new UserBeansModel();
        initView();
        //模拟获取缓存
        int num = (int) (Math.random() * 1000);
        // Math.random() times 1000, cast to int, gives 0 to 999, so the row shows something like
        // "437KB"; tapping the clear row later sets it to "0KB".
        mClear.setText(num + "KB");

        // Parsing starts before the time picker is built; the two do not depend on each other
        // because the parse only fills the location lists.
        initData();
        initTimePicker();
        // tips17 is shown when notifications are allowed and tips18 when they are not; onResume
        // repeats this check.
        boolean notificationEnablefd = NotificationManagerCompat.from(this).areNotificationsEnabled();
        notifyContent.setText(notificationEnablefd ? NowLanguage.getLanguageString("a_my_setting_tips17") : NowLanguage.getLanguageString("a_my_setting_tips18"));
        // Same label pair as above, here driven by the stored ad flag: true shows tips17.
        boolean openOne = SpUtilsCarsetFirst.getGuanggao(this);
        guanggaoContent.setText(openOne ? NowLanguage.getLanguageString("a_my_setting_tips17") : NowLanguage.getLanguageString("a_my_setting_tips18"));
        // Mapping is inverted on purpose: isPushStopped returning true means push is off, so it
        // gets tips18, matching the notification and ad rows.
        boolean isResume = JPushInterface.isPushStopped(this);
        jiguangContent.setText(isResume ? NowLanguage.getLanguageString("a_my_setting_tips18") : NowLanguage.getLanguageString("a_my_setting_tips17"));
        // Must exist before startCameraCheck or startCameraStore run, since both call isShowing on
        // it directly.
        if (explainDialog == null) {
            explainDialog = new PermissionExplainDialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rechecked on each resume because the notification row sends the user to system settings,
        // and the switch may have changed there.
        boolean notificationEnablefd = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (notifyContent != null)
            notifyContent.setText(notificationEnablefd ? NowLanguage.getLanguageString("a_my_setting_tips17") : NowLanguage.getLanguageString("a_my_setting_tips18"));

    }

    private void initView() {
        // Called from onCreate and again after every profile refresh, so it must tolerate running
        // many times; it rebuilds the HUD and rereads the token each time.
        Intent intent = getIntent();
        boolean isScannn = intent.getBooleanExtra("status", false);
        initLayout(isScannn);
        // Read from the shared singleton, which succes(UserBeans.DataBean) updates before calling
        // here, so a refresh always redraws from the newest record.
        userInfoDB = UserBeansUtils.getInstance().getDataBean(this);
        if (userInfoDB != null) {
            // An empty string is the fallback when no token has been stored.
            token = PrefUtils.getSingleton().getString("Token1", "");
            // Sits inside the null check, so with no cached user the HUD stays null.
            progressHUD = new SVProgressHUD(this);
            Glide.with(this)
                    .load(userInfoDB.getHeadPic())
                    .error(R.mipmap.head_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(headIm);
            changePhoneTv.setText(userInfoDB.getMobile());
            nameTv.setText(userInfoDB.getNick());
            // Only 1 maps to the male label; 2 and any other value, including 0, fall into the
            // female label.
            if (userInfoDB.getSex() == 1) {
                sexTv.setText(NowLanguage.getLanguageString("a_my_setting_sex_m"));
            } else {
                sexTv.setText(NowLanguage.getLanguageString("a_my_setting_sex_w"));
            }
            // A null birthday or create time leaves the row's earlier text untouched rather than
            // clearing it.
            if (userInfoDB.getBirthday() != null) {
                birthdayTv.setText(TimeHelpUtils.myStampToDate(userInfoDB.getBirthday()));
            }
            if (userInfoDB.getCreateTime() != null) {
                registrationTimeTv.setText(TimeHelpUtils.myStampToDate(userInfoDB.getCreateTime()));
            }
            // The wrapper's result is used as the row text, so it handles null or empty alias and
            // address values before they reach the view.
            brandTv.setText(TextEmptyUtils.isEmpty(userInfoDB.getDefaultVehicleAlias()));
            locationTv.setText(TextEmptyUtils.isEmpty(userInfoDB.getAddrDesc()));
            briefIntroductionTv.setText(userInfoDB.getDesc());

            // A non-empty card number puts the shiming row into its done state and turns its
            // clicks off; null and empty are treated alike.
            if (userInfoDB.getCardNo() != null && !userInfoDB.getCardNo().equals("")) {
                tvShiming.setVisibility(View.GONE);
                tvShiming1.setVisibility(View.VISIBLE);
                shimingLayout.setClickable(false);
            } else {
                tvShiming.setVisibility(View.VISIBLE);
                tvShiming1.setVisibility(View.GONE);
                shimingLayout.setClickable(true);
            }
        }
    }


    private void initLayout(boolean isScannn) {
        // A true "status" extra hides the avatar header and the sign-out row; the title text is
        // the same in both branches.
        if (isScannn) {
            tvTitle.setText(NowLanguage.getLanguageString("a_my_setting_tips"));
            head_root.setVisibility(View.GONE);
            logOutLayout.setVisibility(View.GONE);
        } else {
            tvTitle.setText(NowLanguage.getLanguageString("a_my_setting_tips"));
        }
    }


    private void initData() {
        // initJsonData reads the asset file and fills the lists on an IO thread; its single
        // emission is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                initJsonData(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isLoads) throws Exception {
                // Receives false once parsing has produced at least one province, which opens the
                // location row.
                isLoaded = isLoads;
            }
        });

    }

    @Override
    @OnClick({R.id.back, R.id.head_layout,
            R.id.sex_layout,
            R.id.change_phone_layout,
            R.id.brief_introduction_layout,
            R.id.name_layout,
            R.id.birthday_layout,

            R.id.rl_log_out,
            R.id.rl_log_zhuxiao,
            R.id.location_layout,
            R.id.car_brand_layout,
            R.id.clear,
            R.id.change_notify_layout,
            R.id.change_password_layout,
            R.id.change_guanggao_layout,
            R.id.change_jiguang_layout,

            R.id.about_icb_layout,
            R.id.shiming_layout,
            R.id.change_Language_layout
    })
    public void onClick(View view) {
        // Every listed view id routes here; rows that open another screen just start it, while
        // edits that stay on this screen go to a helper below.
        switch (view.getId()) {
            case R.id.about_icb_layout:
                Intent aboutIcb = new Intent(this, AboutUsActivity.class);
                startActivity(aboutIcb);
                break;

            case R.id.shiming_layout:
                Intent sh = new Intent(this, ShimingSetActivity.class);
                startActivity(sh);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.head_layout:
                chooseIm();
                break;
            case R.id.name_layout:
                Intent intentName = new Intent(this, SetNickNameActivity.class);
                startActivity(intentName);
                break;
            case R.id.sex_layout:
                chooseSex();
                break;
            case R.id.brief_introduction_layout:
                Intent intent = new Intent(this, SetIntroductionActivity.class);
                startActivity(intent);
                break;
            case R.id.birthday_layout:
                // Uses the picker built in onCreate; its select listener handles the date check
                // and the upload.
                pvTime.show();
                break;
            case R.id.location_layout:
                // isLoaded starts true and becomes false only after initJsonData has parsed every
                // province. Until then, tapping the location row does nothing. If
                // province.json is empty or fails to parse, it never emits, and the row stays
                // inert.
                if (!isLoaded) {
                    showPickerCityView();
                }
                break;
            case R.id.car_brand_layout:
                // Opens the car list with status 5; the car list result comes back here through
                // CarInfoEvent, not through an activity result.
                Intent intent1 = new Intent(this, CarListActivity.class);
                intent1.putExtra("status", 5);
                startActivity(intent1);
                break;
            case R.id.change_phone_layout:
                Intent intent2 = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent2);
                break;
            // Type 0 is a plain sign-out; it keeps the stored username.
            case R.id.rl_log_out:
                logoutConfirm(0, NowLanguage.getLanguageString("a_my_setting_tips19"));
                break;
            // Type 1 runs the same flow but also clears the stored username in logout.
            case R.id.rl_log_zhuxiao:
                logoutConfirm(1, NowLanguage.getLanguageString("a_my_setting_tips19"));
                break;

            case R.id.clear:
                // 两秒后关闭清理提示
                BasicSetClearDialog dialog = new BasicSetClearDialog(BasicSetActivity.this);
                dialog.show();

                Handler handler = new Handler();
                // A new main-thread Handler per tap, so repeated taps queue separate
                // dismiss-and-reset runs, each 2000 ms after its own tap.
                handler.postDelayed(new Runnable() {
                    public void run() {

                        // 关闭dialog
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        mClear.setText("0KB");

                    }
                }, 2000);


                break;
            case R.id.change_password_layout:
                Intent intent4 = new Intent(this, SecuritySettingsActivity.class);
                startActivity(intent4);
                break;
            case R.id.change_notify_layout:
                NotifyManagerUtils.openNotificationSettingsForApp(this);
                break;
            case R.id.change_jiguang_layout:
                // Passes the opposite of isPushStopped, so true means push is currently running
                // and the dialog will offer to stop it.
                boolean resume = JPushInterface.isPushStopped(this);
                chooseJiguang(this, !resume);
                break;
            case R.id.change_guanggao_layout:
                // Passes the stored flag as is: true means ads are on and the dialog offers to
                // turn them off.
                boolean open = SpUtilsCarsetFirst.getGuanggao(this);
                chooseGuanggao(this, open);
                break;
            case R.id.change_Language_layout:
                Intent intent5 = new Intent(this, LanguageChangeActivity.class);
                startActivity(intent5);
                break;

        }
    }

    private void refreshUserInfo() {
        // The fresh record comes back through succes(UserBeans.DataBean), which saves it and
        // redraws the screen.
        userBeansModel.getUserBeans(this, this);
    }

    /**
     * 选择头像
     */
    private void chooseIm() {
        // Two sheet items: the first goes through the camera permission check, the second through
        // the storage permission check.
        new MyActionSheetDialog(BasicSetActivity.this).builder()
                .setCancelable(true)
                .addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"), MyActionSheetDialog.SheetItemColor.Blue,
                        new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startCameraCheck();
                            }
                        })
                .addSheetItem(NowLanguage.getLanguageString("a_sy_index_scan_photo"), MyActionSheetDialog.SheetItemColor.Blue,
                        new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startCameraStore();
                            }
                        }).show();
    }

    /**
     * 相机权限检查
     */
    private void startCameraCheck() {
        // With permission the camera opens at once; without it the explain dialog is shown and its
        // callback opens the camera or the album by the index it returns.
        if (PermissionCheck.permissionCheckCamera(this)) {
            //开始照相
            startCamera();
        } else {
            if (!explainDialog.isShowing()) {
                explainDialog.show();
            }
            // Index 0 tags this prompt as the camera case; the callback below branches on the
            // index the dialog passes to yes().
            explainDialog.setContent(0, NowLanguage.getLanguageString("a_permission_tips3"), new PermissionListener() {
                @Override
                public void yes(int which) {
                    if (which == 0) {
                        //拍照权限
                        startCamera();
                    } else if (which == 1) {
                        //调用相册
                        startAlbum();
                    }
                }
            });
        }
    }

    /**
     * 相册权限检查
     */
    private void startCameraStore() {
        // Mirrors startCameraCheck but checks storage access and opens the album.
        if (PermissionCheck.permissionCheckStore(this)) {
            //调用相册
            startAlbum();
        } else {
            if (!explainDialog.isShowing()) {
                explainDialog.show();
            }
            // Index 1 tags the album case; the callback handles both 0 and 1 just like the camera
            // prompt.
            explainDialog.setContent(1, NowLanguage.getLanguageString("a_permission_tips4"), new PermissionListener() {
                @Override
                public void yes(int which) {
                    if (which == 0) {
                        //拍照权限
                        startCamera();
                    } else if (which == 1) {
                        //调用相册
                        startAlbum();
                    }
                }
            });
        }
    }

    //图片选择

    /**
     * 设置权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1431 is the code startCamera's requestCamera callback uses, so only that camera request
        // is handled here.
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant the whole take-photo flow starts again, since the first attempt stopped
                // at the permission request.
                startCamera();
            } else {
                //被拒绝时提示前往权限设置
                PPermissionUtils.create(this).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }
        // Called last so the base class and any fragments still get every result, including codes
        // other than 1431.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 拍照，并获取 ImageItem
     */
    private void startCamera() {
        // Square crop, 100-pixel crop margin, not saved to DCIM, not circular, with a transparent
        // gap around the crop box.
        final CropConfig cropConfig = new CropConfig();
        cropConfig.setCropRatio(1, 1);
        cropConfig.setCropRectMargin(100);
        cropConfig.saveInDCIM(false);
        cropConfig.setCircle(false);

        cropConfig.setCropStyle(1);
        cropConfig.setCropGapBackgroundColor(Color.TRANSPARENT);
        // The pick listener turns the result into an upload via showImg; the TakePhotoListener
        // only fires when the picker needs camera access.
        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), cropConfig, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Only the first item is used; a null or empty list does nothing, so cancelling
                // leaves the avatar unchanged.
                if (items != null && items.size() > 0) {
                    //优先使用裁剪后的路径，否则使用原图路径
                    if (items.get(0).getCropUrl() != null && !items.get(0).getCropUrl().equals("")) {
                        showImg(items.get(0).getCropUrl());
                    } else {
                        showImg(items.get(0).getPath());
                    }
                }
            }
        }, new TakePhotoListener() {
            @Override
            public void requestCamera() {
                //Android 6.0 及以上需动态申请相机权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
            }
        });
    }


    /**
     * 从相册中获取，用户头像
     */
    private void startAlbum() {
        // A multi-pick builder that ends in crop(), with GIFs filtered out and a 1:1 crop box kept
        // at least 50 pixels from the edge.
        ImagePicker.withMulti(new WeChatPresenter())//指定图片加载器
                .mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF)//过滤掉不要的文件类型
                .cropSaveInDCIM(false)
                .setCropRatio(1, 1)
                .cropRectMinMargin(50)
                .cropStyle(1)//裁剪框的形状
                .cropGapBackgroundColor(Color.TRANSPARENT)
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            //优先使用裁剪后的路径，否则使用原图路径
                            if (items.get(0).getCropUrl() != null && !items.get(0).getCropUrl().equals("")) {
                                showImg(items.get(0).getCropUrl());
                            } else {
                                showImg(items.get(0).getPath());
                            }
                        }
                    }
                });
    }


    /**
     * Local path of the last picked image; succes(1) loads this file into the avatar, not the
     * server URL.
     */
    private String path;

    /**
     * 显示并压缩图片
     */
    private void showImg(String imageUrl) {
        // Stored before compression so succes(1) can show the local file once the server accepts
        // the new avatar.
        path = imageUrl;
        // On success the compressed file is read back as a base64 string and uploaded; on failure
        // the message is only shown and no request is made.
        ImageUtils.initZip(imageUrl, new IFileView() {
            @Override
            public void success(Object o) {
                File file = (File) o;
                updatePicture(ImageUtils.bitmapToString(file.getAbsolutePath()));
            }

            @Override
            public void fail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 上传头像
     */
    private void updatePicture(String base64Img) {
        // The first subscribeOn puts the upload on the IO scheduler; the later
        // subscribeOn(mainThread) places the doOnSubscribe side effect on the main thread so the
        // HUD can be shown from there. bindToLifecycle ties the request to this screen's
        // lifecycle.
        RetrofitHelper.getFileApi()
                .updateHead("base64path", base64Img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ImageDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_submit"));
                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ImageDB basicDB) {
                        // A false status counts as a rejected upload; the HUD is closed here
                        // because no further request follows.
                        if (basicDB.isStatus()) {
                            // Success carries the server's image reference, which is then written
                            // into the profile as a second request.
                            updateHeadIm(basicDB.getData());
                        } else {
                            progressHUD.dismiss();
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_tips21"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors are turned into a message by ErrorUitls before
                        // the HUD is dismissed.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        progressHUD.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;
    }

    /**
     * Server reference of the uploaded avatar, sent to other screens in ImageUrlEvent once the
     * profile update succeeds.
     */
    private String filePath;

    /**
     * 修改个人头像
     */
    private void updateHeadIm(String headPic) {
        filePath = headPic;
        UserInfoParms parms = new UserInfoParms();
        parms.setHeadPic(headPic);
        // Request code 1 makes succes(int) reload the avatar view from the local path and post the
        // new reference.
        model.modifyUserInfo(BasicSetActivity.this, parms, this, 1);

    }


    /**
     * 选择性别
     */
    private void chooseSex() {
        // Bottom sheet with male, female and close; both sex buttons close the sheet before
        // sending the change.
        NiceDialog.init().setLayoutId(R.layout.dialog_sex).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.set_title, NowLanguage.getLanguageString("a_my_setting_tips22"));
                holder.setText(R.id.male, NowLanguage.getLanguageString("a_my_setting_sex_m"));
                holder.setText(R.id.female, NowLanguage.getLanguageString("a_my_setting_sex_w"));
                holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.male, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The label changes before the server answers; succes(2) sets it again and
                        // posts the event once the change is saved.
                        sexTv.setText(NowLanguage.getLanguageString("a_my_setting_sex_m"));
                        updateSex(1);
                    }
                });
                holder.setOnClickListener(R.id.female, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        sexTv.setText(NowLanguage.getLanguageString("a_my_setting_sex_w"));
                        updateSex(2);
                    }
                });

            }
        }).setMargin(0).setShowBottom(true).setOutCancel(true)
                .show(getSupportFragmentManager());

    }

    /**
     * The value last sent to the server, read back by succes(2) to choose the label and the
     * SexEvent value.
     */
    private int sex;

    /**
     * 修改性别
     */
    private void updateSex(int sex) {
        this.sex = sex;
        UserInfoParms parms = new UserInfoParms();
        // The parameter takes a string, so 1 becomes "1" and 2 becomes "2".
        parms.setSex(sex + "");
        model.modifyUserInfo(BasicSetActivity.this, parms, this, 2);
    }

    /**
     * 退出登录
     */
    private void logoutConfirm(final int type, final String msg) {
        // type 0 or 1 is held by the closure and passed to toLogout only when the action button is
        // tapped.
        NiceDialog.init().setLayoutId(R.layout.dialog_call).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView msgTv = (TextView) holder.getView(R.id.dialog_title);
                msgTv.setText(msg);
                TextView msgTv2 = (TextView) holder.getView(R.id.dialog_second_title);
                msgTv2.setVisibility(View.GONE);
                // Names are crossed with ids: confirmTv is the dialog_confirm view but shows the
                // cancel label and only dismisses, while cancelTv is the dialog_cancel view that
                // carries the confirm label and starts the sign-out.
                final TextView confirmTv = (TextView) holder.getView(R.id.dialog_confirm);
                final TextView cancelTv = (TextView) holder.getView(R.id.dialog_cancel);
                cancelTv.setText(NowLanguage.getLanguageString("a_base_call_confirm"));
                confirmTv.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Dismissed first so the dialog is gone before the HUD and the server call
                        // start.
                        toLogout(type);
                    }
                });
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(40).setShowBottom(false).setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Local sign-out: clears push alias and tags, user preferences, static tokens, the cached user
     * and IM data, then closes every activity and opens MainActivity fresh.
     */
    private void logout(int type) {
        Boolean bol = false;
        // The second argument is the JPush sequence number used to match results; 0 for the alias
        // and 1 for the tags keep the two calls apart.
        JPushInterface.deleteAlias(this, 0);
        JPushInterface.cleanTags(this, 1);
        PrefUtils.getSingleton().set("defaultcar", "");
        // Puts the shared distance value back to 500 along with the other per-user settings.
        ConstantUrl.DISTANCE = 500;
        PrefUtils.getSingleton().set("UserID", "");
        PrefUtils.getSingleton().set("UserPhone", "");
        PrefUtils.getSingleton().set("help_phone_number", "");
        PrefUtils.getSingleton().set("service_phone_number", "");
        PrefUtils.getSingleton().set("shopName", "");
        PrefUtils.getSingleton().set("defaultcarnumber", "");
        // bol is false; AutoLogin, isToken and hasobd are all stored as false.
        PrefUtils.getSingleton().set("AutoLogin", bol);
        PrefUtils.getSingleton().set("isToken", bol);
        PrefUtils.getSingleton().set("sex", 1);
        PrefUtils.getSingleton().set("name", "请编辑呢称");
        PrefUtils.getSingleton().set("hasobd", bol);
        PrefUtils.getSingleton().set("TOPESONER", true);
        // Only type 1 clears the username; type 0 keeps it.
        if (type == 1) {
            //注销时清空用户名
            PrefUtils.getSingleton().set("username", "");
        }
        // These static fields are read by other code for requests, so clearing them stops the old
        // tokens from being sent; the timestamp goes back to 0 with its token.
        ConstantUrl.Token = "";
        ConstantUrl.fchToken = "";
        ConstantUrl.newShopToken = "";
        ConstantUrl.newShopTokenTimestamp = 0;
        // Null clears the in-memory user, and the "user_beans" preference is emptied just below so
        // a restart does not restore it.
        UserBeansUtils.getInstance().updateDataBean(null);
        PrefUtils.getSingleton().set("Token1", "");
        PrefUtils.getSingleton().set("user_beans", "");
        //清除IM数据
        ImLogOut();
        // Reached from doAfterTerminate, so the HUD shown by toLogout is dismissed here in both
        // the success and the error case.
        progressHUD.dismiss();
        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_about_us_tips9"));
        // Every tracked activity is closed before MainActivity starts, with "status" true in its
        // intent.
        ActivityCollector.finishAll();
        Intent loginAgainIntent = new Intent(this, MainActivity.class);
        loginAgainIntent.putExtra("status", true);
        startActivity(loginAgainIntent);
    }

    /**
     * IM退出登录，清空与IM相关的数据
     */
    private void ImLogOut() {
        // Logs out, drops the token and destroys the current MIMC user only if one exists; the
        // same instance is fetched from UserManager on each call.
        if (UserManager.getInstance().getMIMCUser() != null) {
            UserManager.getInstance().getMIMCUser().logout();
            UserManager.getInstance().getMIMCUser().setToken(null);
            UserManager.getInstance().getMIMCUser().destroy();
        }
        MsgHelper.deleteImUserLists(this);
        // Messages are deleted for the logged-in account before that account is set to null on the
        // next line; reversing these two steps would leave nothing to delete by.
        if (AichebaoApplication.getLoginUser() != null) {
            MsgHelper.DeleteMessageByAccount(BasicSetActivity.this, AichebaoApplication.getLoginUser().getUserImAccount());
        }
        AichebaoApplication.setLoginUser(null);
    }


    private void toLogout(final int type) {
        // The server's reply is ignored; all four Observer methods are empty and the local
        // sign-out is driven only by doAfterTerminate.
        RetrofitHelper.getAccountApi().logout().compose(this.<ResultBeans>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread because of the subscribeOn(mainThread) placed
                        // after this doOnSubscribe.
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_tips23"));
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // 成功或失败后都会执行本地退出
                        logout(type);
                    }
                })

                .subscribe(new Observer<ResultBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBeans basicDB) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Builds the year-month-day picker once; its select listener checks the date and then uploads
     * it.
     */
    private void initTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // Taken when the picker is built, so it is today's date for as long as this screen lives.
        currenttime = sdf.format(date);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                // Both values are yyyy-MM-dd strings produced by the same pattern, which keeps the
                // comparison on equal terms.
                int s = TimeHelpUtils.compare_date(time, currenttime);
                // A result of 1 rejects the pick with a toast; the label and server stay
                // unchanged.
                if (s == 1) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips"));
                } else {
                    // The label is set before the upload; success is followed by a refresh that
                    // redraws it from the server record.
                    birthdayTv.setText(time);
                    upDataBirthday(time);
                }
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText(NowLanguage.getLanguageString("a_base_call_cancel"))
                .setSubmitText(NowLanguage.getLanguageString("a_base_call_confirm1"))
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(Color.parseColor("#2b7bf2"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#2b7bf2"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))//标题背景颜色
                .setBgColor(Color.parseColor("#FFFFFFFF"))//滚轮背景颜色
                .setLabel(NowLanguage.getLanguageString("a_base_time_year"), NowLanguage.getLanguageString("a_base_time_month"), NowLanguage.getLanguageString("a_base_time_day"), "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build()
        ;
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    /**
     * Formats with yyyy-MM-dd, so months and days always have two digits with a leading zero and
     * the string matches currenttime.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 设置生日
     */
    private void upDataBirthday(String time) {
        // TimeHelpUtils.getTime turns the yyyy-MM-dd string into the value the birthday field
        // expects; code 3 leads to a refresh and FreshUserInfoEvent.
        UserInfoParms parms = new UserInfoParms();
        parms.setBirthday(TimeHelpUtils.getTime(time));
        model.modifyUserInfo(BasicSetActivity.this, parms, this, 3);
    }

    /**
     * 修改所在地
     */
    private void upDataLocationInfo(String locationStr) {

        // Sends the picked "province-city-area" text as the address description.
        UserInfoParms parms = new UserInfoParms();
        parms.setAddrDesc(locationStr);
        // The code is sent as an empty string, since the picker text carries no code.
        parms.setAddrCode("");
        // Shares code 3 with the birthday, so both get the same follow-up in succes(int).
        model.modifyUserInfo(BasicSetActivity.this, parms, this, 3);
    }


    /**
     * Holds the record read by the latest initView; nothing else writes it.
     */
    private UserBeans.DataBean userInfoDB;

    /**
     * Updates only the label; the name screen is expected to have saved the name, and no refresh
     * is run here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeName(NameEvent nameEvent) {
        nameTv.setText(nameEvent.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changIntroduction(IntroductionEvent introductionEvent) {
        briefIntroductionTv.setText(introductionEvent.getName());
        // Unlike the name handler, this also reloads the user record, which redraws every row.
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changDefaultCar(CarInfoEvent carInfoEvent) {
        // Sets the brand row straight from the event's alias with no server call.
        brandTv.setText(carInfoEvent.getAlias());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(ShimingEvent shimingEvent) {
        // Same three steps as the card number check in initView, so the row looks the same whether
        // the state came from the record or from the event.
        if (shimingEvent.isShiming) {
            tvShiming.setVisibility(View.GONE);
            tvShiming1.setVisibility(View.VISIBLE);
            shimingLayout.setClickable(false);
        } else {
            tvShiming.setVisibility(View.VISIBLE);
            tvShiming1.setVisibility(View.GONE);
            shimingLayout.setClickable(true);
        }
    }

    /**
     * 展示选择城市的dialog
     */
    private void showPickerCityView() {
        // Three-level picker over the lists filled by initJsonData; it is only built after
        // isLoaded is false, so the lists are complete.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);
                // With options 0, 1, 2 the text is province 0's name, a dash, its second city, a
                // dash, that city's third area; a city with no areas gives one empty entry, so the
                // text ends in a dash.
                locationTv.setText(tx);
                upDataLocationInfo(tx);
            }
        })
                .setTitleText(NowLanguage.getLanguageString("a_moto_publish_car_tips8"))
                .setTitleColor(ContextCompat.getColor(this, R.color.colorBlack3))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色(黑色)
                .setContentTextSize(20)
                .build();
        // 三级联动
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Runs on an IO thread; it is only called once, from initData, so options2Items and
     * options3Items start empty and are never cleared.
     */
    private void initJsonData(ObservableEmitter<Boolean> emitter) {//解析数据

        // Reads province.json from assets as one string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // parseData never returns null, so the loops below always have a list, perhaps empty.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, a city name list and a matching list of area lists are built in the
        // same order so indexes line up.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds one entry to cityList and one area list to province_AreaList, keeping
            // both the same length.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // One empty string keeps the third level non-empty for this city; the picker
                    // text then has an empty last part.
                    city_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Added after the city's area list is complete, so position c here matches
                // position c in cityList.
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // Emits once, after every province is parsed, and never calls onComplete. That emission
        // is what unlocks the location picker in onClick.
        if (!jsonBean.isEmpty()) {
            emitter.onNext(false);
        }
    }


    /**
     * Each array element goes to Gson as its own JSON text; any exception stops the loop and keeps
     * whatever was parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, so calling
                // toString on it throws, and elements from that point on are dropped.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            // Errors are only printed; an empty or broken file leaves an empty list, and the
            // caller then never emits.
            exception.printStackTrace();

        }
        return detail;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the models around their requests; it relies on progressHUD having been created in
     * initView.
     */
    @Override
    public void showLoadingView() {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_tips24"));
    }

    @Override
    public void dismissLoadingView() {
        progressHUD.dismiss();
    }

    /**
     * Code 1 is the avatar, 2 the sex and 3 the birthday or location; every branch ends by
     * reloading the user record.
     */
    @Override
    public void succes(int requestCode) {
        switch (requestCode) {
            case 1:
                // Loads the local file saved in path, so the new avatar shows without downloading
                // it.
                Glide.with(BasicSetActivity.this)
                        .load(new File(path))
                        .error(R.mipmap.head_small)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(headIm);
                // Other screens get the server reference stored in filePath, not the local path.
                EventBus.getDefault().post(new ImageUrlEvent(filePath));
                refreshUserInfo();
                break;
            case 2:
                refreshUserInfo();
                // sex holds the last value sent, so the label and the SexEvent match what the
                // server accepted; values other than 1 and 2 post nothing.
                if (sex == 1) {
                    sexTv.setText(NowLanguage.getLanguageString("a_my_setting_sex_m"));
                    EventBus.getDefault().post(new SexEvent(1));
                }
                if (sex == 2) {
                    sexTv.setText(NowLanguage.getLanguageString("a_my_setting_sex_w"));
                    EventBus.getDefault().post(new SexEvent(2));

                }
                break;
            case 3:


                // Birthday and location share this branch: reload the record and tell other
                // screens to refresh their user info.
                refreshUserInfo();
                EventBus.getDefault().post(new FreshUserInfoEvent());
                break;
        }

    }

    /**
     * Any model error is only shown; labels already changed on this screen are not restored here.
     */
    @Override
    public void failed(String message) {
        ToastUtils.show(message);
    }

    /**
     * Required by the listener interface and left empty.
     */
    @Override
    public void filed() {

    }

    /**
     * Saves the record as JSON under "user_beans" and in the singleton before initView runs,
     * because initView reads it back from the singleton.
     */
    @Override
    public void succes(UserBeans.DataBean dataBean) {
        PrefUtils.getSingleton().set("user_beans", new Gson().toJson(dataBean));
        UserBeansUtils.getInstance().updateDataBean(dataBean);
        EventBus.getDefault().post(new RefreshLoginEvent());
        // Redraws every row from the new record, including the shiming row state.
        initView();
    }

    /**
     * isOpen is the current ad state; confirming stores the opposite, updates the row and tells
     * other screens.
     */
    private void chooseGuanggao(final Context context, final boolean isOpen) {
        NiceDialog.init().setLayoutId(R.layout.dialog_choose_guanggao).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView msgTv = (TextView) holder.getView(R.id.dialog_title);
                msgTv.setText(isOpen ? NowLanguage.getLanguageString("a_my_setting_tips25") : NowLanguage.getLanguageString("a_my_setting_tips26"));
                // As in logoutConfirm, the dialog_cancel view is the one that carries the confirm
                // label and runs the change.
                final TextView confirmTv = (TextView) holder.getView(R.id.dialog_cancel);
                final TextView cancelTv = (TextView) holder.getView(R.id.dialog_confirm);
                cancelTv.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
                confirmTv.setText(NowLanguage.getLanguageString("a_base_call_confirm1"));
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Stores the flipped flag, so ads that were on become off and the reverse.
                        SpUtilsCarsetFirst.saveGuanggao(context, !isOpen);
                        // If ads were on they are now off, so tips18 is shown, matching the
                        // mapping used in onCreate.
                        guanggaoContent.setText(isOpen ? NowLanguage.getLanguageString("a_my_setting_tips18") : NowLanguage.getLanguageString("a_my_setting_tips17"));
                        // Carries the new state, the opposite of isOpen.
                        EventBus.getDefault().post(new GuanggaoSetEvent(!isOpen));
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(40).setShowBottom(false).setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    /**
     * isOpen means push is currently running; confirming stops it, otherwise it resumes it, using
     * the same crossed button ids as the ad dialog.
     */
    private void chooseJiguang(final Context context, final boolean isOpen) {
        NiceDialog.init().setLayoutId(R.layout.dialog_choose_guanggao).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView msgTv = (TextView) holder.getView(R.id.dialog_title);
                // The title depends on whether the confirm will stop or resume push.
                msgTv.setText(isOpen ? NowLanguage.getLanguageString("a_my_setting_tips27") : NowLanguage.getLanguageString("a_my_setting_tips28"));
                final TextView confirmTv = (TextView) holder.getView(R.id.dialog_cancel);
                final TextView cancelTv = (TextView) holder.getView(R.id.dialog_confirm);
                cancelTv.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
                confirmTv.setText(NowLanguage.getLanguageString("a_base_call_confirm1"));
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Push state is changed straight through JPush; nothing is stored in
                        // preferences, and onCreate reads it back with isPushStopped.
                        if (isOpen) {
                            //停止推送
                            JPushInterface.stopPush(context);
                        } else {
                            //恢复推送
                            JPushInterface.resumePush(context);
                        }
                        // A push that was running is now stopped, so tips18 is shown, the same
                        // mapping onCreate uses.
                        jiguangContent.setText(isOpen ? NowLanguage.getLanguageString("a_my_setting_tips18") : NowLanguage.getLanguageString("a_my_setting_tips17"));
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(40).setShowBottom(false).setOutCancel(true)
                .show(getSupportFragmentManager());
    }


}
