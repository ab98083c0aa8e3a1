/*
 * Lets a logged-in user change the account password from three input fields, then logs the user
 * out on success. The confirm button runs changePassWord. It checks that the fields are filled and
 * that the two new entries match after trimming, then sends the old and new password to the
 * account API. The reply is handled on the main thread. A successful reply, or a passwordSuccess
 * callback on the ValiteCodeModel path, ends in finshAll, which clears the stored login data and
 * restarts at MainActivity. A loading dialog is shown on subscription and dismissed after the
 * request succeeds or fails.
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
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.ModifyPasswordBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.ValidateCodeListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.ValiteCodeModel;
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

public class ChangePassWordActivity extends BaseActivity implements ValidateCodeListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    /**
     * Created in onCreate by initModel and used by initRequest, which passes this activity as the
     * listener so results come back through the ValidateCodeListener methods below.
     */
    private ValiteCodeModel model;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.forget_password)
    TextView forgetPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_word);
        // Binding must follow setContentView so the layout's views exist, and initView must follow
        // binding because it dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initModel();
    }

    private void initView() {
        // All visible texts come from NowLanguage keys at runtime. The hint keys used here are
        // reused as the toasts shown when the matching field is empty.
        title.setText(NowLanguage.getLanguageString("a_my_setting_safe_tip14"));
        setMyIcbText(R.id.change_pass_tip,"a_my_setting_safe_tip15");
        editOldPassword.setHint(NowLanguage.getLanguageString("a_my_setting_safe_tip16"));
        setMyIcbText(R.id.tv1,"a_my_setting_safe_tip17");
        editNewPassword.setHint(NowLanguage.getLanguageString("a_my_setting_safe_tip18"));
        setMyIcbText(R.id.tv2,"a_my_setting_safe_tip19");
        editConfirmPassword.setHint(NowLanguage.getLanguageString("a_my_setting_safe_tip20"));

        forgetPassword.setText(NowLanguage.getLanguageString("a_my_setting_safe_tip22"));
        confirm.setText(NowLanguage.getLanguageString("a_my_setting_safe_tip23"));
    }

    public void initModel() {
        model = new ValiteCodeModel();
    }

    /**
     * Runs the same checks as changePassWord but submits through ValiteCodeModel.passwordUpdate,
     * so the outcome arrives in the listener callbacks rather than in an inline observer.
     */
    public void initRequest() {
        if (TextUtils.isEmpty(editOldPassword.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip16"));
            return;
        }
        if (TextUtils.isEmpty(editNewPassword.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip18"));
            return;
        }
        if (TextUtils.isEmpty(editConfirmPassword.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip20"));
            return;
        }
        // Both sides are trimmed before comparing, so "abc " and "abc" count as equal, and the
        // trimmed text is what gets sent.
        if (!editNewPassword.getText().toString().trim().equals(editConfirmPassword.getText().toString().trim())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip21"));
            return;
        }

        ModifyPasswordBean bean = new ModifyPasswordBean();
        bean.setPassword1(editOldPassword.getText().toString().trim());
        bean.setPassword2(editNewPassword.getText().toString().trim());
        model.passwordUpdate(this,bean,this);
    }

    /**
     * The generated binding attaches these three ids to this method, so any id added here needs a
     * matching view in the layout.
     */
    @OnClick({R.id.back, R.id.confirm,R.id.forget_password})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                changePassWord();
                break;

            case R.id.forget_password:
                startActivity(new Intent(ChangePassWordActivity.this,FindPasswordActivity.class));
                break;
        }
    }

    private void changePassWord() {
        // Each missing field gets its own hint toast. Only the new-password check trims, so a
        // confirm field of spaces passes its empty check and is caught by the mismatch check,
        // since the new password is already known to be non-blank.
        if (TextUtils.isEmpty(editOldPassword.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip16"));
            return;
        }
        if (TextUtils.isEmpty(editNewPassword.getText().toString().trim())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip18"));
            return;
        }
        if (TextUtils.isEmpty(editConfirmPassword.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip20"));
            return;
        }
        if (!editNewPassword.getText().toString().trim().equals(editConfirmPassword.getText().toString().trim())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip21"));
            return;
        }

        ModifyPasswordBean bean = new ModifyPasswordBean();
        bean.setPassword1(editOldPassword.getText().toString().trim());
        // After the equality check above, the trimmed confirm text equals the trimmed new
        // password, so either field gives the same value.
        bean.setPassword2(editConfirmPassword.getText().toString().trim());
        // The request runs on the IO scheduler and results are delivered on the main thread.
        // bindToLifecycle ends the stream at the matching lifecycle event of this activity.
        RetrofitHelper.getAccountApi().upDatePassword(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseNewData>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread because of the subscribeOn(mainThread) placed
                        // after doOnSubscribe. The first subscribeOn(io) still decides where the
                        // network call itself runs.
                        showLoading(NowLanguage.getLanguageString("a_my_setting_tips24"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Fires after onNext or onError has been handled, so the dialog closes on
                        // both success and failure. On success finshAll has already dismissed it
                        // once.
                        dismiss();
                    }
                })
                .subscribe(new Observer<BaseNewData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNewData setDB) {
                        // A false status is not an error: the server message is shown and the user
                        // stays on this screen.
                        if (setDB.isStatus()) {
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip24"));
                            finshAll();
                        } else {
                            ToastUtils.show(setDB.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures land here, and ErrorUitls turns the
                        // throwable into a message for the toast.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs the user out. It clears the push alias and tags, wipes the stored token and user keys
     * and the in-memory session, resets sex and name to defaults, closes every activity
     * ActivityCollector tracks, and starts MainActivity with "open" set to false.
     */
    private void finshAll(){
        // The integer arguments are sequence numbers that the push SDK hands back in its result
        // callbacks to match each request.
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
        PrefUtils.getSingleton().set("name",NowLanguage.getLanguageString("a_my_setting_safe_tip25"));
        UserBeansUtils.getInstance().clearSession();
        dismiss();
        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_safe_tip26"));
        // Runs before startActivity, so the new MainActivity is created after the close-all and is
        // not among the activities it finishes.
        ActivityCollector.finishAll();
        startActivity(intent);
    }

    @Override
    public void setLoading() {
        // Listener hook for the start of a model request; it shows the loading dialog without the
        // status text used on the inline path.
        showLoading();
    }

    /**
     * The result hooks left empty have no effect here. Of the model results, only passwordSuccess
     * leads to the logout.
     */
    @Override
    public void success() {

    }

    @Override
    public void error(String error) {

    }

    @Override
    public void passwordSuccess() {
        // Same logout as the success branch of the inline request.
        finshAll();
    }

    @Override
    public void passwordError(String error) {

    }

    @Override
    public void resetSuccess() {

    }

    @Override
    public void resetError(String error) {

    }

    @Override
    public void sendSuccess() {

    }

    @Override
    public void sendError(String error) {

    }

    @Override
    public void dismissRefresh() {
        // Closes the loading dialog opened by setLoading or by the inline request.
        dismiss();
    }

}
