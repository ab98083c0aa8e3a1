/*
 * Changes the logged-in account's phone number in two steps. sendCode requests a verification code
 * for the entered number, then changePhone submits the stored token, password, code and new
 * number. Both steps check the fields locally first and show a toast for the first empty one. A
 * successful change runs finshAll, which logs out and returns to MainActivity. A failed one hides
 * the progress dialog and shows the server message or a fixed error text.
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

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.beans.SendCodeDB;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ActivityCollector;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.widget.CountDownTimerUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    /**
     * Read once from the "Token1" preference in initView and sent with the phone update.
     */
    private String token;
    /**
     * Created in initView, shown while the update runs, and dismissed in every outcome of
     * changePhone; on success finshAll dismisses it.
     */
    private SVProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Binding must follow setContentView, and initView must follow binding because it writes
        // to the bound title.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        title.setText(getString(R.string.change_phone));
        token = PrefUtils.getSingleton().getString("Token1");
        progressHUD = new SVProgressHUD(this);
    }


    @OnClick({R.id.back, R.id.send_code,R.id.confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_code:
                sendCode();
                break;
            case R.id.confirm:
                changePhone();
                break;
        }
    }


    /**
     * Both the password and the phone number must be filled before a code is sent, although only
     * the number and "2" go into this request. Network errors show a toast.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(editPassword.getText())) {
            ToastUtils.show("请先输入密码");

            return;
        }

        if (TextUtils.isEmpty(editPhoneNumber.getText())) {
            ToastUtils.show("请输入手机号码");

            return;
        }


        // Lifecycle binding comes before subscribeOn here, unlike in changePhone; either way the
        // request runs on IO and the callbacks run on the main thread.
        RetrofitHelper.getAccountApi().sendCode(editPhoneNumber.getText().toString(), "2")
                .compose(this.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendCodeDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendCodeDB o) {
                        if (o.isStatus()) {
                            // Starts a countdown on the send_code view with a 60000 ms total and a
                            // 1000 ms step, which gives 60 ticks, but only when the server
                            // accepted the request.
                            new CountDownTimerUtils(sendCode, 60000L, 1000L).start();
                            ToastUtils.show("验证码已发送到手机请查收");
                        } else {
                            // A false status carries the server's message, shown as is, and no
                            // countdown starts.
                            ToastUtils.show(o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("出错了，请稍后再试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void changePhone() {
        // Same password and number checks as sendCode, plus the code. The texts are sent
        // untrimmed, so surrounding spaces reach the server.
        if (TextUtils.isEmpty(editPassword.getText())) {
            ToastUtils.show("请先输入密码");

            return;
        }

        if (TextUtils.isEmpty(editPhoneNumber.getText())) {
            ToastUtils.show("请输入手机号码");

            return;
        }

        if (TextUtils.isEmpty(editCode.getText())) {
            ToastUtils.show("请输入验证码");

            return;
        }


        RetrofitHelper.getAccountApi()
                .upDatePhone(token, editPassword.getText().toString(),
                        editCode.getText().toString(),
                        editPhoneNumber.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SetDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown on the main thread because of the subscribeOn(mainThread) that
                        // follows doOnSubscribe; the network call still runs on IO from the first
                        // subscribeOn.
                        progressHUD.showWithStatus("修改中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetDB setDB) {
                        // A true status means the number changed; the user is then logged out and
                        // has to sign in again.
                        if (setDB.isStatus()) {
                            finshAll();
                        } else {
                            progressHUD.dismiss();
                            ToastUtils.show(setDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures show a fixed error text, not the
                        // throwable's message.
                        progressHUD.dismiss();
                        ToastUtils.show("出错了，请稍后再试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Logout sequence with fixed texts: push alias and tags cleared, stored user keys and the
     * in-memory session wiped, all tracked activities closed, then MainActivity started with
     * "open" set to false.
     */
    private void finshAll(){
        JPushInterface.deleteAlias(this, 0);
        JPushInterface.cleanTags(this, 1);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("open",false);
        PrefUtils.getSingleton().set("defaultcar", "");
        PrefUtils.getSingleton().set("Token1","");
        PrefUtils.getSingleton().set("UserID","");
        PrefUtils.getSingleton().set("UserPhone","");
        PrefUtils.getSingleton().set("defaultcarnumber","");
        PrefUtils.getSingleton().set("AutoLogin",false);
        PrefUtils.getSingleton().set("isToken",false);
        PrefUtils.getSingleton().set("sex", 1);
        PrefUtils.getSingleton().set("name","请编辑呢称");
        UserBeansUtils.getInstance().clearSession();
        // Dismissed here because the success branch in changePhone leaves the dialog open.
        progressHUD.dismiss();
        ToastUtils.show("修改手机号成功,请重新登录");
        // Runs before startActivity, so the MainActivity started next is created after the
        // close-all and is not among the activities it finishes.
        ActivityCollector.finishAll();
        startActivity(intent);
    }
}
