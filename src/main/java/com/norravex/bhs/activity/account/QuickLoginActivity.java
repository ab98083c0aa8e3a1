/*
 * Takes a phone number, checks it locally, asks the server to send a code and, on success, opens
 * SendMsgCodeActivity with the number and the server's status. The request runs on an io thread,
 * is tied to this activity's lifecycle and shows a loading dialog until it ends. This screen stays
 * under the code screen and closes itself when setRefresh() receives a RefreshLoginEvent.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CodeSendBean;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.SecretKeyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 快捷登录/注册，输入手机号并发送验证码，然后到 SendMsgCodeActivity 输入验证码
 */
public class QuickLoginActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.im_delete_name)
    ImageView imDeleteName;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        ButterKnife.bind(this);
        setMyIcbText(R.id.quick_login_tips, "a_my_quick_login_tips");
        editPhone.setHint(NowLanguage.getLanguageString("a_my_quick_login_tips1"));
        btnNext.setText(NowLanguage.getLanguageString("a_my_setting_safe_tip6"));
        // Keeps the clear icon in step with the field: it shows while the field holds any
        // character and hides when the field is empty.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                imDeleteName.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.back, R.id.im_delete_name, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.im_delete_name:
                // Emptying the field runs the watcher, which hides the clear icon again.
                editPhone.setText("");
                break;
            case R.id.btn_next:
                sendCode();
                break;
        }
    }

    /**
     * 发送验证码. The reply's data goes on as the "status" of SendMsgCodeActivity: 1 logs in with the
     * code, any other value checks the code and then sets a password to register.
     */
    private void sendCode() {
        // The number is trimmed first, so spaces around it are ignored and a field of only spaces
        // counts as empty.
        final String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_regist_tips3"));
            return;
        }
        // Only the length is checked: a 10-character entry is refused with this toast, while 11
        // characters of any kind are sent.
        if (phone.length() != 11) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips22"));
            return;
        }
        // The sign covers this map, so Mobile and Type must equal the bean fields.
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", phone);
        map.put("Type", "0");
        CodeSendBean codeSendBean = new CodeSendBean();
        codeSendBean.setMobile(phone);
        codeSendBean.setType(0);
        // Defaults to 0 when time_out was never stored; the value is passed to the signer
        // unchanged.
        long out = PrefUtils.getSingleton().getLong("time_out", 0);
        // The sign is built from the map, the app's sign string resource and that stored value,
        // and travels in the bean next to the fields it covers.
        codeSendBean.setSign(SecretKeyUtils.getSecretKeyInfo(map, getString(R.string.sign), out));
        RetrofitHelper.getAccountApi().getVcodeSendInfo(codeSendBean)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread because of the subscribeOn(mainThread) placed
                        // after this doOnSubscribe, while the earlier subscribeOn(io) still
                        // decides where the request itself runs.
                        showLoading(NowLanguage.getLanguageString("a_my_setting_safe_tip10"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doAfterTerminate fires after completion or error, so the dialog closes
                        // on both outcomes.
                        dismiss();
                    }
                }).subscribe(new ErrorSubscribe<BaseNewData<Integer>>(this) {
                    @Override
                    public void onNext(BaseNewData<Integer> baseData) {
                        if (baseData.isStatus()) {
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip11"));
                            Intent intent = new Intent(QuickLoginActivity.this, SendMsgCodeActivity.class);
                            intent.putExtra("data", phone);
                            // A missing data value falls back to 1, which sends the user down the
                            // code-login path; data 0, for example, takes the register path.
                            intent.putExtra("status", baseData.getData() != null ? baseData.getData() : 1);
                            startActivity(intent);
                        } else {
                            // A reply with status false keeps the user here and shows the server's
                            // own message.
                            ToastUtils.show(baseData.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMessage) {
                        // Messages passed to getErrorMessge are shown as a toast and the screen
                        // stays open.
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * Posted once the code login has stored the user, so this screen closes with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(RefreshLoginEvent event) {
        finish();
    }
}
