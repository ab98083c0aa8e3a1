/*
 * Edits the user's self-introduction: the confirm title sends the entered text through
 * BasicSetModel.modifyUserInfo, with this activity as the BasicSetListener that gets the loading
 * and result callbacks. On success it posts an IntroductionEvent carrying the text and finishes;
 * on failure it shows the returned message as a toast.
 */
package com.norravex.bhs.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.UserInfoParms;
import com.norravex.bhs.event.IntroductionEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.BasicSetListener;
import com.norravex.bhs.network.model.BasicSetModel;
import com.norravex.bhs.util.PrefUtils;

import org.greenrobot.eventbus.EventBus;

public class SetIntroductionActivity extends BaseActivity implements BasicSetListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.edit)
    EditText edit;

    private BasicSetModel model;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_introduction);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title, confirm label and hint all come from NowLanguage lookups by key rather than
        // from string resources.
        title.setText(NowLanguage.getLanguageString("a_my_setting_usersign_tip"));
        rightSideTitle.setText(NowLanguage.getLanguageString("a_base_call_confirm"));
        edit.setHint(NowLanguage.getLanguageString("a_my_setting_usersign_tip1"));
        rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBule));
        token = PrefUtils.getSingleton().getString("Token1", "");
        model = new BasicSetModel();
    }

    @Override
    @OnClick({R.id.back, R.id.right_side_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_side_title:
                upDataUserInfo();
                break;
            default:
        }
    }

    private void upDataUserInfo() {
        // TextUtils.isEmpty checks only for zero length, so text made only of spaces passes and is
        // sent.
        if (TextUtils.isEmpty(edit.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_usersign_tip1"));
            return;
        }
        UserInfoParms parms = new UserInfoParms();
        parms.setDesc(edit.getText().toString());
        // Only the description is set on the parameters; this activity is passed both as the
        // context and as the listener for the callbacks below.
        model.modifyUserInfo(this, parms, this, 0);
    }

    @Override
    public void showLoadingView() {
        // progressHUD is inherited; this class declares no field of that name.
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_tips24"));
    }

    @Override
    public void dismissLoadingView() {
        progressHUD.dismiss();
    }

    @Override
    public void succes(int type) {
        // The event carries the field's text as it reads now, after the request succeeded, not the
        // copy that was sent.
        EventBus.getDefault().post(new IntroductionEvent(edit.getText().toString()));
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }
}
