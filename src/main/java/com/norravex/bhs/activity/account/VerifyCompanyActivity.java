/*
 * Screen where the user enters a team code, which is checked with the server. On success the
 * password-setting screen opens with the phone number and the code. The phone comes from the
 * "mobile" extra and is passed on unchanged. The activity stays open after launching the next
 * screen and closes only when a ResterEvent reaches changeSignStatus.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.norravex.bhs.event.ResterEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyCompanyActivity extends BaseActivity {

    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Read from the "mobile" extra in onCreate, and null if the caller did not supply it.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_company);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("mobile");
        setMyIcbText(R.id.campany_tips,"a_my_regist_tips");
        setMyIcbText(R.id.campany_tips1,"a_my_campany_tips");
        edtCode.setHint(NowLanguage.getLanguageString("a_my_campany_tips1"));
        tvNext.setText(NowLanguage.getLanguageString("a_my_regist_tips2"));
    }

    @OnClick({R.id.imgback, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgback:
                finish();
                break;
            case R.id.tv_next:
                // An empty field sends no request; whitespace-only input still passes this check.
                if (edtCode.getText().length() < 1) {
                    return;
                }
                valiteCodeInfo(edtCode.getText().toString());
                break;
        }
    }

    /**
     * Shows a loading indicator while the request runs and hides it once the request ends either
     * way.
     */
    public void valiteCodeInfo(final String code) {
        RetrofitHelper
                .getAccountApi()
                .getTeamVerify(code)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismiss();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<String>>(this) {

                    @Override
                    public void onNext(BaseNewData<String> bean) {
                        // A false status shows the server's message and keeps the user on this
                        // screen.
                        if (bean.isStatus()) {
                            Intent intent = new Intent(VerifyCompanyActivity.this, SetPasswordActivity.class);
                            // "data" carries the current field text trimmed, while "code" carries
                            // the untrimmed value that was sent. For input " AB1 " they are "AB1"
                            // and " AB1 ". "status" is fixed at 1 on this path.
                            intent.putExtra("data", edtCode.getText().toString().trim());
                            intent.putExtra("mobile", phone);
                            intent.putExtra("code", code);
                            intent.putExtra("status", 1);
                            VerifyCompanyActivity.this.startActivity(intent);

                        } else {
                            ToastUtils.show(bean.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Runs on the main thread when a ResterEvent is delivered, closing this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSignStatus(ResterEvent event) {
        finish();
    }

}
