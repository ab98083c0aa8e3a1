/*
 * Drives the phone-number step of registration: the user enters an 11-character number, requests a
 * verification code, types it in, and the code is checked before moving on. Both server calls go
 * through one ValiteCodeModel, which reports back through the ValidateCodeListener callbacks
 * implemented here. sendSuccess starts a 60-second countdown on the request-code text, and success
 * opens the next screen chosen by the status extra. Texts are filled from NowLanguage keys in
 * onCreate, and a ResterEvent delivered on the main thread closes the screen.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CodeSendBean;
import com.norravex.bhs.beans.ValidateCodeBean;
import com.norravex.bhs.event.ResterEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.ValidateCodeListener;
import com.norravex.bhs.network.model.ValiteCodeModel;
import com.norravex.bhs.util.CountTimerUtil;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.SecretKeyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewResterActivity extends BaseActivity implements ValidateCodeListener {
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private CountTimerUtil mCountTimerUtil;
    private ValiteCodeModel model;
    @BindView(R.id.set_code)
    TextView mSetCode;
    /**
     * Copied from the launching intent's status extra in initData. 0, which is also the default
     * when the extra is absent, leads to SetPasswordActivity; 1 leads to VerifyCompanyActivity;
     * any other value leads to no navigation.
     */
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setMyIcbText(R.id.regist_tips, "a_my_regist_tips");
        setMyIcbText(R.id.regist_tips1, "a_my_regist_tips1");
        edtNum.setHint(NowLanguage.getLanguageString("a_my_find_pass_tip1"));
        edtCode.setHint(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips31"));
        mSetCode.setText(NowLanguage.getLanguageString("a_my_setting_safe_tip6"));
        tvNext.setText(NowLanguage.getLanguageString("a_my_regist_tips2"));
        // initData runs after binding and must run before any click, since the click paths use
        // model and the timer it creates.
        initData();

    }


    public void initData() {
        status = getIntent().getIntExtra("status", 0);
        model = new ValiteCodeModel();
        // Built once with a 60000 ms total and a 1000 ms step on the request-code view;
        // sendSuccess is the only place that starts it.
        mCountTimerUtil = new CountTimerUtil(60000, 1000, mSetCode);

    }

    /**
     * Requests a code for the entered number. The emptiness test uses the raw text but the length
     * test uses the trimmed text, so input of only spaces passes the first test and is rejected by
     * the second (trimmed length 0 is not 11). Any 11 characters pass, digits or not.
     */
    public void isNumber() {


        if (TextUtils.isEmpty(edtNum.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_regist_tips3"));

        } else if (edtNum.getText().toString().trim().length() != 11) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips22"));

        } else {
            // The signature is computed from this map, while the bean carries the same Type and
            // trimmed mobile separately, so a change to one needs the same change in the other.
            Map<String, String> map = new HashMap<>();
            map.put("Type", "0");
            map.put("Mobile", edtNum.getText().toString().trim());
            CodeSendBean codeSendBean = new CodeSendBean();
            codeSendBean.setMobile(edtNum.getText().toString().trim());
            codeSendBean.setType(0);
            // The stored time_out value, 0 when none has been saved, goes into the signature along
            // with the sign string resource.
            long timeOut = PrefUtils.getSingleton().getLong("time_out",0);
            codeSendBean.setSign(SecretKeyUtils.getSecretKeyInfo(map, getString(R.string.sign),timeOut));
            model.sendCodeInfo(this, codeSendBean, this);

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

    /**
     * Runs after the code check succeeds. The code and number are read from the fields again at
     * this moment, so any edits made while the check was in flight are what get passed on as the
     * data and mobile extras.
     */
    @Override
    public void success() {
        switch (status) {
            case 0:
                Intent intent = new Intent(this, SetPasswordActivity.class);
                intent.putExtra("data", edtCode.getText().toString().trim());
                intent.putExtra("mobile", edtNum.getText().toString().trim());
                startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(this, VerifyCompanyActivity.class);
                intent1.putExtra("data", edtCode.getText().toString().trim());
                intent1.putExtra("mobile", edtNum.getText().toString().trim());
                intent1.putExtra("status", 1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * The countdown starts only once the send is reported successful.
     */
    @Override
    public void sendSuccess() {
        mCountTimerUtil.start();
    }

    @Override
    public void error(String message) {

    }

    @Override
    public void sendError(String message) {

    }

    @Override
    public void passwordSuccess() {

    }

    @Override
    public void passwordError(String message) {

    }

    @Override
    public void resetSuccess() {

    }

    @Override
    public void resetError(String message) {

    }

    @OnClick({R.id.set_code, R.id.tv_next, R.id.imgback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_code:
                isNumber();
                break;
            case R.id.imgback:
                finish();
                break;
            case R.id.tv_next:
                // The code field is checked first, so with both fields empty the user sees the
                // code prompt, not the number prompt. The number then gets the same empty and
                // 11-character checks as in isNumber, though here both checks use the trimmed
                // text.
                if (!TextUtils.isEmpty(edtCode.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edtNum.getText().toString().trim())) {
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_regist_tips3"));


                    } else if (edtNum.getText().toString().trim().length() != 11) {
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips22"));

                    } else {
                        ValidateCodeBean validateBean = new ValidateCodeBean();
                        validateBean.setMobile(edtNum.getText().toString().trim());
                        validateBean.setVCode(edtCode.getText().toString().trim());

                        model.valiteCodeInfo(this, validateBean, this);
                    }
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips31"));
                }
                break;
        }
    }
    /**
     * Finishes this screen whenever a ResterEvent is posted; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSignStatus(ResterEvent resterEvent) {
        finish();
    }
}
