/*
 * Finishes registration by setting a password. It sends the phone number from the phone extra and
 * the typed password to the register endpoint, and on success stores the returned token and loads
 * the user's profile. Once the profile arrives, the login flags and the profile JSON are written
 * to preferences, the shared user holder is updated, a RefreshLoginEvent is posted and the screen
 * closes. A checkbox switches the password field between two input types.
 */
package com.norravex.bhs.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.LoginBeans;
import com.norravex.bhs.beans.RegisterParams;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class NewSetPasswordActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.cb_psd)
    CheckBox cbPsd;
    @BindView(R.id.layout_password)
    RelativeLayout layoutPassword;
    @BindView(R.id.btn_finsh)
    Button btnFinsh;


    /**
     * Read from the phone extra in initView; it is null if the launching intent did not supply it,
     * and it is sent as the mobile without change.
     */
    private String phone;

    /**
     * Holds the profile from the last successful user-info response, which is also saved to
     * preferences as JSON.
     */
    private UserBeans.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_password);
        ButterKnife.bind(this);
        setMyIcbText(R.id.pass_set_tips,"a_my_quick_login_tips6");
        editPassword.setHint(NowLanguage.getLanguageString("a_my_quick_login_tips6"));
        btnFinsh.setText(NowLanguage.getLanguageString("a_my_quick_login_tips7"));
        initView();
    }

    private void initView() {
        phone = getIntent().getStringExtra("phone");

        cbPsd.setOnCheckedChangeListener(this);
    }


    @OnClick({R.id.btn_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_finsh:
                register();
                break;

        }
    }

    /**
     * The checked and unchecked states each set one fixed raw input-type value; setting the type
     * replaces the field's whole input configuration rather than toggling one flag.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            editPassword.setInputType(0x00000091);
        } else {
            editPassword.setInputType(0x00000081);
        }
    }

    /**
     * 注册
     */
    private void register() {
        // The raw, untrimmed text is sent, so a password made only of spaces passes the empty
        // check and is registered as typed.
        String password = editPassword.getText().toString();
         if (TextUtils.isEmpty(password)) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_quick_login_tips8"));
            return;
        }
        final RegisterParams registerParams = new RegisterParams();
        registerParams.setMobile(phone);
        registerParams.setPassword(password);
        // The request runs on an IO thread, delivers on the main thread and is tied to the
        // activity lifecycle. The loading dialog appears when the subscription starts, and
        // doAfterTerminate closes it after either success or error.
        RetrofitHelper.getAccountApi().register(registerParams)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismiss();
                    }
                })
                .subscribe(new ErrorSubscribe<LoginBeans>(this) {
                               @Override
                               public void onNext(LoginBeans loginBeans) {
                                   // Success needs both the status flag and a non-null message; a
                                   // true status with a null message goes to the toast branch
                                   // instead of loading the profile.
                                   if (loginBeans.isStatus() && loginBeans.getMessage() != null) {
                                       getUserInfo(loginBeans);
                                   } else {
                                       ToastUtils.show(loginBeans.getMessage());
                                   }
                               }

                               // Receives the failure text from ErrorSubscribe and only shows it;
                               // the screen stays open for another attempt.
                               @Override
                               public void getErrorMessge(String message) {
                                   ToastUtils.show(message);
                               }
                           }
                );
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(LoginBeans loginBeans) {
        // The token goes into the shared static before the profile request is built; a null data
        // field is stored as an empty string rather than null.
        ConstantUrl.Token = loginBeans.getData() != null ? loginBeans.getData() : "";
        RetrofitHelper.getUserApi().getUserInfoApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismiss();
                    }
                })
                .subscribe(new Observer<UserBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBeans userBeans) {
                        // On a good response the token and login flags are saved first, then the
                        // in-memory user is updated, and only then is RefreshLoginEvent posted, so
                        // listeners reacting to it find the new user data already in place; finish
                        // comes last.
                        if (userBeans.isStatus() && userBeans.getData() != null) {
                            dataBean = userBeans.getData();
                            PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
                            PrefUtils.getSingleton().set("AutoLogin", true);
                            PrefUtils.getSingleton().set("isToken", true);
                            PrefUtils.getSingleton().set("loginstatus", true);
                            PrefUtils.getSingleton().set("user_beans", new Gson().toJson(dataBean));
                            UserBeansUtils.getInstance().updateDataBean(dataBean);
                            EventBus.getDefault().post(new RefreshLoginEvent());
                            finish();
                        } else {
                            // A failed status or missing data closes the dialog without a message
                            // and leaves the screen open; the token already set in
                            // ConstantUrl.Token is kept.
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the stream show a message that ErrorUitls builds from the
                        // exception.
                        dismiss();
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
