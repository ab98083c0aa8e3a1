/*
 * Changes the account's phone number in two steps. sendCode asks the account API to text a type 2
 * code to the entered number, signed with the stored time_out and the sign resource. changeMobile
 * then submits that number with the entered code. Both calls run on the io scheduler, show a
 * progress HUD while pending, hide it once the call ends either way, and are tied to the activity
 * lifecycle. A 60-second countdown on the send button starts only after the server confirms the
 * code was sent, and it is cancelled in onDestroy.
 */
package com.norravex.bhs.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CodeSendBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.CountTimerUtil;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.SecretKeyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NewChangePhoneActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_coed)
    EditText editCoed;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in initView after binding, because it needs the bound tvSendCode.
     */
    private CountTimerUtil mCountTimerUtil;
    /**
     * Both code and mobile are re-read from the inputs on each request, so changeMobile submits
     * whatever number is in the field at submit time.
     */
    private String code;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_change_phone);
        ButterKnife.bind(this);
        setMyIcbText(R.id.safe_tips,"a_my_setting_safe_tip3");
        editPhone.setHint(NowLanguage.getLanguageString("a_my_setting_safe_tip4"));
        editCoed.setHint(NowLanguage.getLanguageString("a_my_setting_safe_tip5"));
        tvSendCode.setText(NowLanguage.getLanguageString("a_my_setting_safe_tip6"));
        btnSubmit.setText(NowLanguage.getLanguageString("a_moto_chat_set_tousu_submit"));
        setMyIcbText(R.id.safe_tips2,"a_my_setting_safe_tip7");
        setMyIcbText(R.id.safe_tips3,"a_my_setting_safe_tip8");
        initView();
    }

    private void initView() {
        mCountTimerUtil = new CountTimerUtil(60 * 1000, 1000, tvSendCode);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy means no countdown tick reaches tvSendCode after the
        // screen is destroyed.
        mCountTimerUtil.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.back, R.id.tv_send_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.btn_submit:
                changeMobile();
                break;
        }
    }

    private void sendCode() {
        // Only emptiness is checked here, and the number is sent exactly as typed, without
        // trimming.
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip9"));
            return;
        }
        mobile = editPhone.getText().toString();
        // The signature covers this map, not the bean. Mobile and Type here must match the bean
        // fields set below: the number as typed and type 2.
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", mobile);
        map.put("Type", "2");
        CodeSendBean codeSendBean = new CodeSendBean();
        codeSendBean.setMobile(mobile);
        codeSendBean.setType(2);
        long timeout = PrefUtils.getSingleton().getLong("time_out", 0);
        String sign = SecretKeyUtils.getSecretKeyInfo(map, getString(R.string.sign), timeout);
        codeSendBean.setSign(sign);
        // compose(bindToLifecycle()) ends the stream at the matching lifecycle event, so no result
        // is delivered to a screen that has gone.
        RetrofitHelper.getAccountApi().getVcodeSendInfo(codeSendBean).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscribeOn(mainThread) placed after this callback makes it run on
                        // the main thread. The request itself still runs on io, because the
                        // subscribeOn nearest the source decides where the source is subscribed.
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_safe_tip10"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doAfterTerminate runs after both onNext/complete and error, so the HUD
                        // is hidden on every path.
                        dismiss();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<Integer>>(this) {
                    @Override
                    public void onNext(BaseNewData<Integer> integerBaseNewData) {
                        // A reply can arrive and still report failure. When status is false, the
                        // server's message is shown and the countdown is not started.
                        if (integerBaseNewData.isStatus()) {
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip11"));
                            mCountTimerUtil.start();
                        } else {
                            ToastUtils.show(integerBaseNewData.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        ToastUtils.show(message);
                    }
                });

    }

    private void changeMobile() {
        // Only emptiness of the two fields is checked before the request.
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip9"));
            return;
        }
        if (TextUtils.isEmpty(editCoed.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips31"));
            return;
        }
        mobile = editPhone.getText().toString();
        code = editCoed.getText().toString();
        // The new number and the code are passed to changeMoblie as plain arguments, with no
        // signature attached.
        RetrofitHelper.getAccountApi().changeMoblie(mobile, code).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_safe_tip12"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        NewChangePhoneActivity.this.dismiss();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData>(this) {
                    @Override
                    public void onNext(BaseNewData baseNewData) {
                        // On success the toast is shown and the screen closes. When status is
                        // false the screen stays open with the server's message, so the user can
                        // correct the input.
                        if (baseNewData.isStatus()) {
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip13"));
                            NewChangePhoneActivity.this.finish();
                        } else {
                            ToastUtils.show(baseNewData.getMessage());
                        }

                    }

                    @Override
                    public void getErrorMessge(String message) {
                        ToastUtils.show(message);
                    }
                });

    }
}
