/*
 * Base activity holding shared setup, teardown and dialogs for the app's screens. In onCreate, a
 * screen recreated from saved state is sent back to SplashActivity with a cleared task. Otherwise
 * it registers with EventBus, ActivityCollector and Reveal, colors the status bar, creates the
 * loading HUD and placeholder views, and applies the stored language, while attachBaseContext pins
 * the font scale to 1. Token values kept as static fields in ConstantUrl are copied into the
 * saved-state bundle and read back on restore. The permission helpers run AndPermission requests,
 * re-check the grant in both callbacks, and fall back to a settings dialog from showDialogg;
 * onDestroy reverses the registrations and closes open dialogs.
 */
package com.norravex.bhs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.account.SplashActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.NavigationEvent;
import com.norravex.bhs.event.TestEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.PermissionListener;
import com.norravex.bhs.listener.PermissionsListener;
import com.norravex.bhs.sputils.SpLanguage;
import com.norravex.bhs.util.ActivityCollector;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.StatusBarUtils;
import com.norravex.bhs.widget.AlertDialog;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.BasicDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener with an empty onClick so navigationDialog can pass this activity
 * as the listener; a subclass overrides onClick to act on the sheet's rows.
 */
public class BaseActivity extends RxAppCompatActivity implements View.OnClickListener {
    /**
     * Placeholder views built in onCreate. The three root views are inflated without a parent, so
     * they appear only after a subclass adds them to a container.
     */
    protected ImageView img_nodata, img_error;
    protected TextView tv_nodata, tv_error, tv_loading;
    protected View mNodataView, mErrorView, mLoadView;
    /**
     * Created in onCreate; both showLoading overloads and dismiss operate on it.
     */
    public SVProgressHUD progressHUD;
    private int count = 0;
    /**
     * Request codes for the phone-call and storage requests; showDialogg also uses them to choose
     * its hint text.
     */
    private static final int PERMISSION_CALL = 100;
    private static final int PERMISSION_CODE = 1001;
    /**
     * Set by navigationDialog and null until it first runs, which is why dismiss checks it for
     * null.
     */
    private BottomSheetDialog navigationDialog;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values live in static fields of ConstantUrl, which do not survive the process being
        // recreated, while this bundle does. The keys must match those read in
        // onRestoreInstanceState.
        outState.putSerializable("fchToken",ConstantUrl.fchToken);
        outState.putSerializable("Token",ConstantUrl.Token);
        outState.putSerializable("newShopToken",ConstantUrl.newShopToken);
        outState.putSerializable("newShopTokenTime",ConstantUrl.newShopTokenTimestamp);
        outState.putSerializable("trialMembersUrl",ConstantUrl.trialMembersUrl);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The casts rely on the types written in onSaveInstanceState; changing a type on only one
        // side makes this throw ClassCastException.
        ConstantUrl.fchToken=(String) savedInstanceState.getSerializable("fchToken");
        ConstantUrl.Token=(String) savedInstanceState.getSerializable("Token");
        ConstantUrl.newShopToken=(String) savedInstanceState.getSerializable("newShopToken");
        ConstantUrl.newShopTokenTimestamp=(Long) savedInstanceState.getSerializable("newShopTokenTime");
        ConstantUrl.trialMembersUrl=(String)savedInstanceState.getSerializable("trialMembersUrl");
    }

    /**
     * The id must belong to the current content view, or findViewById returns null and setText
     * throws. Appending an empty string turns a null lookup result into the text "null" instead of
     * failing.
     */
    public void setMyIcbText(int id, String tag){
        TextView textView = (TextView) findViewById(id);
        textView.setText(NowLanguage.getLanguageString(tag)+"");
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating this screen. Instead of rebuilding it,
        // the app restarts at SplashActivity with the old task cleared and returns, so none of the
        // setup below runs in that case.
        if (savedInstanceState!=null){
            Utils.log("savedInstanceState:"+savedInstanceState,101);
            Intent intent=new Intent(this,SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        // Created here because requestPermissionsCall calls isShowing on it without a null check.
        if (explainDialog==null){
            explainDialog = new PermissionExplainDialog(this);
        }

        PrefUtils.getSingleton().getBoolean("ProtocalTag", false);
        // Unregistered in onDestroy. EventBus needs at least one @Subscribe method on the class,
        // which oTherLogin provides.
        EventBus.getDefault().register(this);

        // White status bar with dark icons, only on API 23 and later, where LIGHT_STATUS_BAR
        // exists.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            //设置flag，当设置6.0时，可以同时设置状态栏颜色和状态栏字体颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite));
            mMIUISetStatusBarLightMode();
            // setSystemUiVisibility replaces the whole flag set, so after the helper above only
            // LIGHT_STATUS_BAR remains.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Makes this screen known to ActivityCollector and hands it to Reveal; onDestroy removes
        // it from ActivityCollector again.
        ActivityCollector.addActivity(this);
        Reveal.getReveal().setActivity(this);
        progressHUD = new SVProgressHUD(BaseActivity.this);
        initNewNodata();
        initNewErrorView();
        initNewLoading();
        // Applied last, so the stored language choice overrides the locale in the resources used
        // by this activity.
        String currentLanguage = SpLanguage.getShouldLanguage(this);
        Utils.log("当前语言环境："+currentLanguage,101);
        setMyLanguage(currentLanguage);
    }

    /**
     * Writes the locale into the Resources configuration. A code such as "en" becomes new
     * Locale("en", "", ""); null or an empty string falls back to Locale.CHINESE.
     */
    private void setMyLanguage(String currentLanguage){
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (currentLanguage != null && !currentLanguage.equals("")){
            configuration.locale = new Locale(currentLanguage,"","");
        }else {
            configuration.locale = Locale.CHINESE;
        }
        Utils.log("当前语言环境设置为："+configuration.locale,101);
        resources.updateConfiguration(configuration,displayMetrics);
    }

    private void initNewNodata() {
        mNodataView = LayoutInflater.from(this).inflate(R.layout.include_nodata, null, false);
        img_nodata = (ImageView) mNodataView.findViewById(R.id.img_nodata);
        tv_nodata = (TextView) mNodataView.findViewById(R.id.tv_nodata);
    }

    private void initNewErrorView() {
        mErrorView = LayoutInflater.from(this).inflate(R.layout.include_error, null, false);
        // The image in the error layout is looked up with the id img_nodata, so that layout must
        // use this id for its image.
        img_error = (ImageView) mErrorView.findViewById(R.id.img_nodata);
        tv_error = (TextView) mErrorView.findViewById(R.id.tv_error);
    }

    private void initNewLoading() {
        mLoadView = LayoutInflater.from(this).inflate(R.layout.include_loading, null, false);
        tv_loading = (TextView) mLoadView.findViewById(R.id.tv_loading);
    }

    private PermissionExplainDialog explainDialog;
    public void requestPermissionsCall(){
        // Shows the explanation dialog only if it is not already visible, then sets its text and
        // listener either way. Only the yes callback goes on to the system request in
        // requestPermissionsCall1.
        if (!explainDialog.isShowing()){
            explainDialog.show();
        }
        explainDialog.setContent(0,NowLanguage.getLanguageString("a_permission_tips9"),new PermissionListener() {
            @Override
            public void yes(int mId) {
                requestPermissionsCall1();
            }
        });
    }


    /**
     * Asks for CALL_PHONE through AndPermission. Both callbacks check the permission again instead
     * of trusting which callback fired. If it is granted the call dialog opens; otherwise the
     * settings hint from showDialogg is shown.
     */
    public void requestPermissionsCall1(){
        AndPermission.with(BaseActivity.this)
                .requestCode(PERMISSION_CALL)
                .permission(Manifest.permission.CALL_PHONE)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Acts only on results for this request's code.
                        if (requestCode == PERMISSION_CALL) {
                            if (AndPermission.hasPermission(BaseActivity.this, Manifest.permission.CALL_PHONE)) {
                                callIcb();
                            }else {
                                showDialogg(PERMISSION_CALL);
                            }
                        }


                    }
                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == PERMISSION_CALL) {
                            if (AndPermission.hasPermission(BaseActivity.this, Manifest.permission.CALL_PHONE)) {
                                callIcb();
                            }else {
                                showDialogg(PERMISSION_CALL);
                            }

                        }
                    }
                })
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // The library's rationale dialog is shown only while the permission is
                        // still missing.
                        if (!AndPermission.hasPermission(BaseActivity.this, Manifest.permission.CALL_PHONE)){
                            AndPermission.rationaleDialog(BaseActivity.this, rationale).show();
                        }

                    }
                }).start();
    }
    /**
     * Builds the call confirmation dialog. Its texts come from the language table; confirm
     * dismisses and hands off to Reveal.callPhone, and cancel only dismisses.
     */
    private void callIcb() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title=holder.getView(R.id.dialog_title);
                        TextView second_title=holder.getView(R.id.dialog_second_title);
                        Button confirm = holder.getView(R.id.dialog_confirm);
                        Button cancel=holder.getView(R.id.dialog_cancel);
                        title.setText(NowLanguage.getLanguageString("a_base_call_content"));
                        second_title.setText("4000-000-000");
                        confirm.setText(NowLanguage.getLanguageString("a_base_call_confirm"));
                        cancel.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Reveal.getReveal().callPhone();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrefUtils.getSingleton().getBoolean("ProtocalTag", false);
        // Undoes the onCreate registrations, then closes the HUD and the navigation sheet so
        // neither stays attached to a finished window.
        ActivityCollector.removeActivity(this);
        EventBus.getDefault().unregister(this);
        dismiss();
    }

    /**
     * Shows the HUD with the localized default loading text unless it is already up.
     */
    public void showLoading(){
        if(!progressHUD.isShowing()){
            progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_loading"));
        }
    }

    /**
     * Skips the call while the HUD is already showing, so the first text stays: showLoading("A")
     * then showLoading("B") still shows "A".
     */
    public void showLoading(String tip) {
        if (!progressHUD.isShowing()) {
            progressHUD.showWithStatus(tip);
        }
    }

    public void dismiss(){
        // The null checks cover the navigation sheet, which exists only after navigationDialog
        // ran, and the HUD, which onCreate never creates when it restarts at SplashActivity.
        if(null!=progressHUD&&progressHUD.isShowing()){
            progressHUD.dismiss();
        }
        if (null!=navigationDialog&&navigationDialog.isShowing()){
            navigationDialog.dismiss();
        }
    }
    public void initImmersion() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.white);
    }

    /**
     * Uses reflection to set a vendor-specific dark status bar flag. It reads a static int from a
     * window LayoutParams class and passes it as both value and mask to the window's
     * setExtraFlags. Where that class or method does not exist, the exception is caught and the
     * window is left as it was.
     */
    public void mMIUISetStatusBarLightMode() {
        Window window = getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                // Reached only when the reflective call succeeded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } catch (Exception e) {
            }
        }
    }

    protected void onResume() {
        super.onResume();

    }

    protected void onPause() {
        super.onPause();

    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Same flow as requestPermissionsCall1, but for WRITE_EXTERNAL_STORAGE. The listener runs only
     * when the permission is held after the request; otherwise the settings hint is shown. The
     * listener must be non-null.
     */
    public void requestPermissions( PermissionsListener listener) {
        AndPermission.with(BaseActivity.this)
                .requestCode(PERMISSION_CODE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (requestCode == PERMISSION_CODE) {

                            if (AndPermission.hasPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                listener.onPermissionClick();
                            } else {
                                showDialogg(PERMISSION_CODE);
                            }
                        }
                    }
                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == PERMISSION_CODE) {
                            if (AndPermission.hasPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                listener.onPermissionClick();
                            } else {
                                showDialogg(PERMISSION_CODE);
                            }
                        }
                    }
                })
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {

                        if (!AndPermission.hasPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            AndPermission.rationaleDialog(BaseActivity.this, rationale).show();
                        }

                    }
                }).start();
    }

    // Hides the soft keyboard when touching outside a watched EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press starts the check, and the touch position is not tested, so any press while
        // a listed field has focus hides the keyboard. The event is still passed to super so the
        // touched view receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isFocusEditText(view, hideSoftByEditViewIds())) {
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(view, hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only for an EditText whose id is in ids; null ids gives false. With ids {a, b}
     * and a focused EditText of id b, the loop returns true on the second id.
     */
    public boolean isFocusEditText(View v, int... ids) {
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            if (ids != null) {
                for (int id : ids) {
                    if (et.getId() == id) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Clears focus on v at the first matching id; a null v, or null or empty ids, leave focus
     * alone.
     */
    public void clearViewFocus(View v, int... ids) {
        if (null != v && null != ids && ids.length > 0) {
            for (int id : ids) {
                if (v.getId() == id) {
                    v.clearFocus();
                    break;
                }
            }
        }
    }

    /**
     * Returning null switches off the keyboard hiding in dispatchTouchEvent; a subclass returns
     * the ids of the fields to watch.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }
    /**
     * The second setSystemUiVisibility call replaces the first, so the end state is
     * LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR over a transparent status bar.
     */
    public void setStatuBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Maps the request code to a hint: PERMISSION_CALL gives the call text, PERMISSION_CODE the
     * storage text, and any other code an empty string. The hint is inserted into the common
     * message of the library's settings dialog, which receives the same code.
     */
    public void showDialogg(int mCallPermission){
        String mPermissionsHint = "";
        if (mCallPermission == PERMISSION_CALL) {
            mPermissionsHint = NowLanguage.getLanguageString("a_base_request_call");
        } else if (mCallPermission == PERMISSION_CODE) {
            mPermissionsHint = NowLanguage.getLanguageString("a_base_request_store");
        }
        AndPermission.defaultSettingDialog(BaseActivity.this, mCallPermission)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), mPermissionsHint))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again")).show();

    }

    /**
     * Shows a BasicDialog built from the caller's bundle, with a width of 280.
     */
    public void showDialog(Bundle bundle) {
        BasicDialog.newInstance(bundle)
                .setWidth(280)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }
    /**
     * Builds a new bottom sheet on every call and keeps it in navigationDialog so dismiss() can
     * close it. Each map-app row is visible only when its package is installed. Both rows and
     * cancel send their clicks to this activity's onClick.
     */
    public void navigationDialog(){
        View view = getLayoutInflater().inflate(R.layout.navigation_dialog_layout,null);
        TextView gaode = view.findViewById(R.id.gaode);
        TextView baidu = view.findViewById(R.id.baidu);
        TextView cancel = view.findViewById(R.id.cancle_layout);
        gaode.setOnClickListener(this);
        baidu.setOnClickListener(this);
        boolean isBaidu1=Utils.getInstance().checkApkExist(this,"com.baidu.BaiduMap");
        boolean isGaoDe1=Utils.getInstance().checkApkExist(this,"com.autonavi.minimap");
        Utils.log("baidu===="+isBaidu1+",gaode==="+isGaoDe1,101);
        if (isBaidu1){
            baidu.setVisibility(View.VISIBLE);
        }else {
            baidu.setVisibility(View.GONE);
        }
        if (isGaoDe1){
            gaode.setVisibility(View.VISIBLE);
        }else {
            gaode.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(this);

        navigationDialog = new BottomSheetDialog(this);
        navigationDialog.setContentView(view);
        navigationDialog.setCanceledOnTouchOutside(true);
        navigationDialog.show();
    }
    /**
     * Each coordinate is passed through TextEmptyUtils.isEmpty before going into the bundle. A
     * waysPoint of 1 selects the first Reveal route method; every other value, such as 0 or 2,
     * selects the second.
     */
    public void goToNavigation(NavigationEvent event, int waysPoint) {
        Bundle bundle = new Bundle();
        bundle.putString("startlat", TextEmptyUtils.isEmpty(event.getStartLat()));
        bundle.putString("startlng", TextEmptyUtils.isEmpty(event.getStartLng()));
        bundle.putString("endlat", TextEmptyUtils.isEmpty(event.getEndLat()));
        bundle.putString("endlng", TextEmptyUtils.isEmpty(event.getEndLng()));
        if (waysPoint==1){
            Reveal.getReveal().goToBaidu(bundle);
        }else {
            Reveal.getReveal().goToGaode(bundle);
        }

    }

    /**
     * If neither map package is installed, it opens the market page for the second package. If at
     * least one is installed, it shows the chooser, which hides the missing one.
     */
    public void navigation(){
        boolean isBaidu=Utils.getInstance().checkApkExist(this,"com.baidu.BaiduMap");
        boolean isGaoDe=Utils.getInstance().checkApkExist(this,"com.autonavi.minimap");
        if (!isBaidu&&!isGaoDe){
            Reveal.getReveal().goToMarket("com.autonavi.minimap");
        }else {
            navigationDialog();
        }
    }
    /**
     * 打开GPS
     */
    public void opengps(int OPEN_GPS) {
        // The positive button opens the system location settings through startActivityForResult
        // with OPEN_GPS, so the caller can match the return in onActivityResult. The negative
        // button's handler does nothing itself.
        new AlertDialog(BaseActivity.this).builder().setTitle(NowLanguage.getLanguageString("a_base_request_location_title"))
                .setMsg(NowLanguage.getLanguageString("a_base_request_location_fail"))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_location_enter"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, OPEN_GPS);
                    }
                })
                .setNegativeButton(NowLanguage.getLanguageString("a_base_call_cancel"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oTherLogin(TestEvent event) {
    }

    /**
     * Resolves the string resource first, then shows it through ToastUtils.
     */
    protected void showToast(int resId){
        ToastUtils.show(getString(resId));
    }
    protected void showToast(String text){
        ToastUtils.show(text);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so this activity's resource lookups use a font scale of 1,
        // regardless of the system font-size setting.
        super.attachBaseContext(getConfigurationContext(newBase));
    }

    private Context getConfigurationContext(Context context){
        if (context == null){
            return null;
        }
        // Sets fontScale on the configuration taken from the context's resources;
        // createConfigurationContext then builds a new context from it.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale=1;
        return  context.createConfigurationContext(configuration);
    }
}
