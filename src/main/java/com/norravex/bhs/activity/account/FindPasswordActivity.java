/*
 * Resets a forgotten password with an SMS code. The user enters a phone number, asks for a code,
 * then submits the code with a new password typed twice. Both requests go through a
 * ValiteCodeModel, which reports back through the ValidateCodeListener callbacks this activity
 * implements. setLoading and dismissRefresh show and hide the loading dialog, sendSuccess starts
 * the resend countdown, and resetSuccess wipes the stored login and restarts at MainActivity.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.beans.CodeSendBean;
import com.norravex.bhs.beans.ResetPassword;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.ValidateCodeListener;
import com.norravex.bhs.network.model.ValiteCodeModel;
import com.norravex.bhs.util.ActivityCollector;
import com.norravex.bhs.util.CountTimerUtil;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.SecretKeyUtils;
import com.norravex.bhs.util.UserBeansUtils;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordActivity extends BaseActivity implements ValidateCodeListener {

    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.confirm)
    Button confirm;

    /**
     * Created in initModel and used for both the code request and the reset request.
     */
    private ValiteCodeModel model;
    /**
     * Counts down 60 s in 1 s ticks on the sendCode view; it is started only from sendSuccess.
     */
    private CountTimerUtil mCountTimerUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        setMyIcbText(R.id.find_pass_tips,"a_my_find_pass_tip");
        editPhoneNumber.setHint(NowLanguage.getLanguageString("a_my_find_pass_tip1"));
        editCode.setHint(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips31"));
        sendCode.setText(NowLanguage.getLanguageString("a_my_setting_safe_tip6"));
        editNewPassword.setHint(NowLanguage.getLanguageString("a_my_find_pass_tip2"));
        editConfirmPassword.setHint(NowLanguage.getLanguageString("a_my_find_pass_tip3"));
        confirm.setText(NowLanguage.getLanguageString("a_my_find_pass_tip4"));
        // Must follow ButterKnife.bind, because initModel passes the bound sendCode view to the
        // countdown.
        initModel();
    }

    public void initModel() {
        model = new ValiteCodeModel();
        mCountTimerUtil = new CountTimerUtil(60 * 1000, 1000, sendCode);
    }


    @Override
    @OnClick({R.id.back, R.id.send_code, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_code:
                sendCode();
                break;
            case R.id.confirm:
                findPassword();
                break;
        }
    }

    private void sendCode() {
        if (TextUtils.isEmpty(editPhoneNumber.getText())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_find_pass_tip1"));
            return;
        }
        // The signature is computed from this map, not from the bean. The map's Mobile and Type
        // must therefore match the values set on the bean below; here both carry the trimmed
        // number and type 1.
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", editPhoneNumber.getText().toString().trim());
        map.put("Type", "1");
        CodeSendBean codeSendBean = new CodeSendBean();
        codeSendBean.setMobile(editPhoneNumber.getText().toString().trim());
        codeSendBean.setType(1);
        // The saved time_out value, or 0 if none was stored, is signed together with the key from
        // the sign string resource.
        long timeout = PrefUtils.getSingleton().getLong("time_out", 0);
        String sign = SecretKeyUtils.getSecretKeyInfo(map, getString(R.string.sign), timeout);
        codeSendBean.setSign(sign);
        model.sendCodeInfo(this, codeSendBean, this);
    }

    private void findPassword() {
        // These checks look at the raw text, so a field holding only spaces passes them; the
        // values that are sent are trimmed.
        if (TextUtils.isEmpty(editPhoneNumber.getText())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_find_pass_tip1"));
            return;
        }
        if (TextUtils.isEmpty(editCode.getText())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips31"));
            return;
        }
        if (TextUtils.isEmpty(editNewPassword.getText())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_find_pass_tip2"));
            return;
        }
        if (TextUtils.isEmpty(editConfirmPassword.getText())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_find_pass_tip3"));
            return;
        }
        // Both sides are trimmed before comparing, so "abc " and " abc" count as a match, and the
        // trimmed new password is the one sent.
        if (!editNewPassword.getText().toString().trim().equals(editConfirmPassword.getText().toString().trim())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip21"));
            return;
        }

        ResetPassword resetPassword = new ResetPassword();
        resetPassword.setMobile(editPhoneNumber.getText().toString().trim());
        resetPassword.setPassword(editNewPassword.getText().toString().trim());
        resetPassword.setVcode(editCode.getText().toString().trim());
        // The result comes back through resetSuccess or resetError on this activity.
        model.resetPassword(this, resetPassword, this);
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
    public void success() {
    }

    @Override
    public void passwordSuccess() {
    }

    @Override
    public void error(String error) {
    }

    @Override
    public void passwordError(String error) {
    }

    @Override
    public void sendSuccess() {
        // The countdown starts only after the model reports that the code was sent, so a failed
        // request never starts it.
        mCountTimerUtil.start();
    }

    @Override
    public void sendError(String error) {
    }

    @Override
    public void resetSuccess() {
        finshAll();
    }

    /**
     * 清除登录信息
     */
    private void finshAll() {
        // Logs the user out locally after the reset. It removes the push alias and tags, blanks
        // the stored default car, token, user id and phone, turns off auto login and the token
        // flag, resets the cached sex and name, and clears the in-memory session.
        JPushInterface.deleteAlias(this, 0);
        JPushInterface.cleanTags(this, 1);
        PrefUtils.getSingleton().set("defaultcar", "");
        PrefUtils.getSingleton().set("Token1", "");
        PrefUtils.getSingleton().set("UserID", "");
        PrefUtils.getSingleton().set("UserPhone", "");
        PrefUtils.getSingleton().set("defaultcarnumber", "");
        PrefUtils.getSingleton().set("AutoLogin", false);
        PrefUtils.getSingleton().set("isToken", false);
        PrefUtils.getSingleton().set("sex", 1);
        PrefUtils.getSingleton().set("name", NowLanguage.getLanguageString("a_my_setting_safe_tip25"));
        UserBeansUtils.getInstance().clearSession();

        ToastUtils.show(NowLanguage.getLanguageString("a_my_find_pass_tip5"));
        // Finishes the activities that ActivityCollector tracks, then opens MainActivity with
        // status set to false, so the user continues from the main screen signed out.
        ActivityCollector.finishAll();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("status",false);
        startActivity(intent);

    }

    @Override
    public void resetError(String error) {
    }
}
