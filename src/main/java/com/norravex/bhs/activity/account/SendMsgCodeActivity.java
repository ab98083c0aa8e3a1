/*
 * Handles entry of an SMS verification code for a phone number passed in the intent's "data"
 * extra; the int "status" extra picks what the confirm button does. When status is 1, loginSms
 * sends the code, and loginInit stores the returned token in ConstantUrl.Token before calling
 * getUserInfo. getUserInfo then persists the user, posts RefreshLoginEvent and closes the screen.
 * Any other status validates the code first and then hands the phone number and code to
 * NewSetPasswordActivity. Resending builds a signed request whose signature uses the "time_out"
 * clock offset, which loginInit records when the server answers with code 10002. A 60-second
 * countdown starts when the screen opens, restarts after each successful resend, and is cancelled
 * in onDestroy.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CodeSendBean;
import com.norravex.bhs.beans.LoginBeans;
import com.norravex.bhs.beans.LoginSmsPrams;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.beans.ValidateCodeBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.CountTimerUtil;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.SecretKeyUtils;
import com.norravex.bhs.util.UserBeansUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 信息验证码
 */
public class SendMsgCodeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.im_delete_name)
    ImageView imDeleteName;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private String phone;
    private CountTimerUtil mCountTimerUtil;
    private UserBeans.DataBean dataBean;
    private int status = 1;//1验证码登录  其他为验证码校验后设置密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_msg_code);
        ButterKnife.bind(this);
        setMyIcbText(R.id.send_msg_tips, "a_my_quick_login_tips3");
        setMyIcbText(R.id.send_msg_tips1, "a_my_quick_login_tips4");
        editPhone.setHint(NowLanguage.getLanguageString("a_my_quick_login_tips3"));
        tvResend.setText(NowLanguage.getLanguageString("a_my_quick_login_tips5"));
        btnLogin.setText(NowLanguage.getLanguageString("a_my_login_tips5"));
        initView();
        setListener();
    }

    private void initView() {
        phone = getIntent().getStringExtra("data");
        // Read from the intent; if the extra is absent the default 1 is used, so the screen falls
        // back to code login.
        status = getIntent().getIntExtra("status", 1);
        tvPhone.setText(phone);
        // The countdown runs 60 * 1000 = 60,000 ms in 1,000 ms steps and is bound to the resend
        // view. It is started as soon as the screen opens.
        mCountTimerUtil = new CountTimerUtil(60 * 1000, 1000, tvResend);
        mCountTimerUtil.start();
    }

    /**
     * One handler serves all four views. Only the confirm button branches further, and it uses
     * status to choose between login and validation.
     */
    @OnClick({R.id.back, R.id.tv_resend, R.id.im_delete_name, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_resend:
                sendCode();
                break;
            case R.id.im_delete_name:
                editPhone.setText("");
                break;
            case R.id.btn_login:
                // status 1 logs in directly. Any other value, such as 0 or 2, validates the code
                // and then opens the password screen.
                if (status == 1) {
                    loginSms();
                } else {
                    valiteCodeInfo();
                }
                break;
        }
    }

    private void setListener() {
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // The delete icon is visible only while the input holds at least one character.
                // Clearing the text through the icon triggers this watcher again and hides it.
                if (text.length() > 0) {
                    imDeleteName.setVisibility(View.VISIBLE);
                } else {
                    imDeleteName.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 验证码校验
     */
    private void valiteCodeInfo() {
        // The input field holds the verification code. If it is empty, the method shows a toast
        // and sends no request.
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips31"));
            return;
        }
        ValidateCodeBean validateCodeBean = new ValidateCodeBean();
        validateCodeBean.setMobile(phone);
        validateCodeBean.setVCode(editPhone.getText().toString());
        // bindToLifecycle is composed first, before the schedulers. The loading view is shown on
        // subscribe, and doAfterTerminate dismisses it after either success or error.
        RetrofitHelper.getAccountApi().getVcodeInfo(validateCodeBean)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading(NowLanguage.getLanguageString("a_my_login_tips13"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismiss();
                    }
                }).subscribe(new ErrorSubscribe<BaseNewData>(this) {
                    @Override
                    public void onNext(BaseNewData baseData) {
                        // A true status moves on to password setting without finishing this
                        // screen. A false status only shows the server's message.
                        if (baseData.isStatus()) {
                            toSetPsd();
                        } else {
                            ToastUtils.show(baseData.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * Passes the phone number and the code as entered under the extras "phone" and "code".
     */
    private void toSetPsd() {
        Intent intent = new Intent(this, NewSetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", editPhone.getText().toString());
        startActivity(intent);
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The map repeats the mobile and type values of the request bean as strings ("Type" is "0"
        // and type is 0). The signature is computed from this map, so the two must stay in step.
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", phone);
        map.put("Type", "0");
        CodeSendBean codeSendBean = new CodeSendBean();
        codeSendBean.setMobile(phone);
        codeSendBean.setType(0);
        // The stored offset between server and local time, or 0 if loginInit has never recorded
        // one.
        long out = PrefUtils.getSingleton().getLong("time_out", 0);
        codeSendBean.setSign(SecretKeyUtils.getSecretKeyInfo(map, getString(R.string.sign), out));
        RetrofitHelper.getAccountApi().getVcodeSendInfo(codeSendBean)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismiss();
                    }
                }).subscribe(new ErrorSubscribe<BaseNewData<Integer>>(this) {
                    @Override
                    public void onNext(BaseNewData<Integer> baseData) {
                        // Only a successful send restarts the countdown. On failure the current
                        // timer state is left alone and the server message is shown.
                        if (baseData.isStatus()) {
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip11"));
                            mCountTimerUtil.start();
                        } else {
                            ToastUtils.show(baseData.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * 登录
     */
    private void loginSms() {
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips31"));
            return;
        }
        LoginSmsPrams loginPrams = new LoginSmsPrams();
        loginPrams.setMobile(phone);
        loginPrams.setvCode(editPhone.getText().toString());
        // Unlike the other requests, the schedulers are applied before bindToLifecycle here. The
        // same loading and dismiss pattern follows.
        RetrofitHelper.getAccountApi().loginSms(loginPrams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("登录中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismiss();
                    }
                })
                .subscribe(new Consumer<LoginBeans>() {
                    @Override
                    public void accept(LoginBeans loginBeans) throws Exception {
                        loginInit(loginBeans);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are turned into text by ErrorUitls, and dismiss is also called here
                    // in addition to doAfterTerminate.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(ErrorUitls.getMessage(throwable));
                        dismiss();
                    }
                });
    }

    private void loginInit(LoginBeans loginBeans) {
        if (loginBeans.isStatus()) {
            // A null token is stored as an empty string. The token is set before getUserInfo runs,
            // so it is already in place when the user-info request is built.
            ConstantUrl.Token = loginBeans.getData() != null ? loginBeans.getData() : "";
            getUserInfo();
        } else {
            // 10002: 记录服务器时间差，供签名使用
            if (loginBeans.getCode() == 10002) {
                // The offset is the server timestamp minus local time. For example, a server value
                // of 1,000,500 against a local value of 1,000,000 stores 500, which sendCode later
                // passes to the signer.
                PrefUtils.getSingleton().set("time_out", loginBeans.getTimestamp() - System.currentTimeMillis());
            }
            ToastUtils.show(loginBeans.getMessage());
        }
    }

    private void getUserInfo() {
        RetrofitHelper.getUserApi().getUserInfoApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading(NowLanguage.getLanguageString("a_my_login_tips13"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismiss();
                    }
                }).subscribe(new Observer<UserBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBeans userBeans) {
                        // The user is accepted only when status is true and data is non-null.
                        // Otherwise the loading view is dismissed silently, with no message.
                        if (userBeans.isStatus() && userBeans.getData() != null) {
                            dataBean = userBeans.getData();
                            // Saves the token and login flags to preferences and the user as JSON,
                            // updates the shared user holder, and notifies listeners through
                            // RefreshLoginEvent. It then tags statistics with the user id and
                            // closes this screen.
                            PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
                            PrefUtils.getSingleton().set("AutoLogin", true);
                            PrefUtils.getSingleton().set("isToken", true);
                            PrefUtils.getSingleton().set("loginstatus", true);
                            PrefUtils.getSingleton().set("user_beans", new Gson().toJson(dataBean));
                            UserBeansUtils.getInstance().updateDataBean(dataBean);
                            EventBus.getDefault().post(new RefreshLoginEvent());
                            StatService.setUserId(SendMsgCodeActivity.this, dataBean.getId());
                            finish();
                        } else {
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed user-info request closes the loading view and shows the error
                        // message.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(RefreshLoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never reached initView. Cancelling stops
        // further ticks on the resend view after the screen is gone.
        if (mCountTimerUtil != null) {
            mCountTimerUtil.cancel();
        }
        super.onDestroy();
    }
}
