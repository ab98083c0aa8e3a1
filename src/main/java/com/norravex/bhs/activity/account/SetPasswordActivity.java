/*
 * Lets the user set a password for the mobile number in the intent, using the "code" extra as the
 * team code. A status extra of 1 changes only the title text. Both password fields enable the
 * finish button only while each holds non-blank text. The click handler checks that both passwords
 * are 6 to 20 characters and match, then passes a RegisterBean to SetPasswordModel with this
 * activity as its RegisterListener. The success callback stores the token and fetches user info,
 * then persists the user and opens MainActivity. The error callback closes the screen only for
 * code 30001.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.beans.RegisterBean;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.RegisterListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.SetPasswordModel;
import com.norravex.bhs.util.ActivityCollector;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SetPasswordActivity extends BaseActivity implements RegisterListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_set_title)
    TextView tvSetTitle;
    @BindView(R.id.edt_set_password)
    EditText edtSetPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.tv_register_info)
    TextView tvRegisterInfo;
    private SetPasswordModel mModel;
    private String mobile;
    private String teamCode;
    private UserBeans.DataBean dataBean;
    /**
     * Stays 0 unless the intent supplies "status". Only the value 1 has an effect, which is to
     * switch the title.
     */
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        setMyIcbText(R.id.set_pass_tips,"a_my_regist_tips");
        tvSetTitle.setText(NowLanguage.getLanguageString("a_my_regist_tips4"));
        edtSetPassword.setHint(NowLanguage.getLanguageString("a_my_find_pass_tip2"));
        edtConfirmPassword.setHint(NowLanguage.getLanguageString("a_my_find_pass_tip3"));
        tvFinish.setText(NowLanguage.getLanguageString("a_my_quick_login_tips7"));
        setMyIcbText(R.id.set_pass_tips1,"a_my_regist_tips5");
        tvRegisterInfo.setText(NowLanguage.getLanguageString("a_my_regist_tips6"));
        mobile = getIntent().getStringExtra("mobile");
        status = getIntent().getIntExtra("status",0);
        // The intent's "code" extra becomes the team code sent with the password.
        teamCode = getIntent().getStringExtra("code");
        if(status ==1){
            tvSetTitle.setText(NowLanguage.getLanguageString("a_my_regist_tips7"));
        }
        mModel = new SetPasswordModel();
        // Both watchers apply the same rule, each checking its own text and the other field, so
        // typing in either field updates the button. For example, with the password "abc" and an
        // empty confirmation, the button turns grey and is disabled.
        edtSetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, a field holding only spaces counts as empty.
                if(s.toString().trim().length()>0&&edtConfirmPassword.getText().toString().trim().length()>0){
                    tvFinish.setBackgroundColor(ContextCompat.getColor(SetPasswordActivity.this, R.color.color_387CF8));
                    tvFinish.setEnabled(true);
                }else {
                    tvFinish.setBackgroundColor(ContextCompat.getColor(SetPasswordActivity.this, R.color.color_EBEBEB));
                    tvFinish.setEnabled(false);
                }
            }
        });

        edtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().trim().length()>0&&edtSetPassword.getText().toString().trim().length()>0){
                    tvFinish.setBackgroundColor(ContextCompat.getColor(SetPasswordActivity.this, R.color.color_387CF8));
                    tvFinish.setEnabled(true);
                }else {
                    tvFinish.setBackgroundColor(ContextCompat.getColor(SetPasswordActivity.this, R.color.color_EBEBEB));
                    tvFinish.setEnabled(false);
                }
            }
        });
    }

    public void initData() {
        // Lengths are measured after trimming and must lie between 6 and 20 inclusive. For
        // example, "12345" (5 characters) is rejected, "123456" passes, and a 21-character entry
        // is rejected.
        if(edtSetPassword.getText().toString().trim().length()<6||edtSetPassword.getText().toString().trim().length()>20
                ||(edtConfirmPassword.getText().toString().trim().length()<6||edtConfirmPassword.getText().toString().trim().length()>20)){
            ToastUtils.show(NowLanguage.getLanguageString("a_my_regist_tips8"));
            return;
        }
        // The comparison is also done on trimmed text, so "abcdef " and "abcdef" count as equal.
        // The trimmed value is the one sent.
        if(!edtSetPassword.getText().toString().trim().equals(edtConfirmPassword.getText().toString().trim())){
            ToastUtils.show(NowLanguage.getLanguageString("a_my_regist_tips9"));
            return;
        }
        RegisterBean registerBean  = new RegisterBean();
        registerBean.setMobile(mobile);
        registerBean.setPassword(edtSetPassword.getText().toString().trim());
        registerBean.setTeamCode(teamCode);
        // The activity passes itself as the listener, and its setLoading, dismissRefresh, success
        // and error implementations follow below.
        mModel.setPassword(this,registerBean,this);

    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_finish,R.id.tv_register_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_finish:
                initData();
                break;
            case R.id.tv_register_info:
                Intent intent = new Intent(this, WebServiceActivity.class);
                // Opens a page bundled in the app's assets, passed through the "url" extra.
                intent.putExtra("url", "file:///android_asset/service.html");
                startActivity(intent);
                break;
        }

    }

    @Override
    public void setLoading() {
        showLoading();
    }

    @Override
    public void dismissRefresh() {
        dismiss();
    }

    @Override
    public void success(String token) {
        // The token must be set before getUserInfo, which runs next.
        ConstantUrl.Token = token;
        getUserInfo();
    }

    @Override
    public void error(int code) {
        // Only code 30001 closes the screen. Any other code leaves the user on it.
        if (code == 30001) {
            finish();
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
                        showLoading(NowLanguage.getLanguageString("a_my_regist_tips10"));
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
                        // The user is accepted only when status is true and data is non-null. The
                        // method then saves the token, login flag and user JSON, and updates the
                        // shared user holder. ActivityCollector.finishAll is called before
                        // MainActivity is started.
                        if (userBeans.isStatus() && userBeans.getData() != null) {
                            dataBean = userBeans.getData();
                            PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
                            PrefUtils.getSingleton().set("loginstatus", true);
                            PrefUtils.getSingleton().set("user_beans", new Gson().toJson(dataBean));
                            UserBeansUtils.getInstance().updateDataBean(dataBean);
                            ActivityCollector.finishAll();
                            Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is turned into text by ErrorUitls and shown, and the loading
                        // view is dismissed.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
