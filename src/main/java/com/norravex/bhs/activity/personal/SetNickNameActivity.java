/*
 * Changes the user's nickname in two network steps. Confirm hides the keyboard, rejects empty
 * input with a toast, then sends the nick through BasicSetModel.modifyUserInfo. Its success
 * callback posts a NameEvent, calls ImLogin on the MainActivity instance when one exists, and
 * fetches the user profile through UserBeansModel. When that profile arrives it is saved as JSON
 * under "user_beans", passed to UserBeansUtils, and the screen closes.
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

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.beans.UserInfoParms;
import com.norravex.bhs.event.NameEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.BasicSetListener;
import com.norravex.bhs.listener.UserBeansListener;
import com.norravex.bhs.network.model.BasicSetModel;
import com.norravex.bhs.network.model.UserBeansModel;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;

import org.greenrobot.eventbus.EventBus;

public class SetNickNameActivity extends BaseActivity implements BasicSetListener, UserBeansListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.edit_name)
    EditText editName;

    /**
     * This private field hides the inherited progressHUD, so the loading callbacks in this class
     * use the instance created in initView.
     */
    private SVProgressHUD progressHUD;
    private BasicSetModel model;
    private UserBeansModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nick_name);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_setting_nick_title"));
        rightSideTitle.setText(NowLanguage.getLanguageString("a_base_call_confirm"));
        setMyIcbText(R.id.nickName_tag, "a_my_setting_tips2");
        editName.setHint(NowLanguage.getLanguageString("a_my_setting_nick_title"));
        rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBule));
        progressHUD = new SVProgressHUD(this);
        model = new BasicSetModel();
        userModel = new UserBeansModel();
    }

    @Override
    @OnClick({R.id.back, R.id.right_side_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_side_title:
                // The keyboard is hidden on every confirm tap, whether or not the input then
                // passes the check.
                KeyBoardUtils.hideInputForce(this);
                // Empty means zero length here, so a nickname of only spaces is sent.
                if (TextUtils.isEmpty(editName.getText())) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_nick_tips"));
                } else {
                    updateNickName();
                }
                break;
            default:
        }
    }

    private void updateNickName() {
        UserInfoParms parms = new UserInfoParms();
        parms.setNick(editName.getText().toString());
        model.modifyUserInfo(this, parms, this, 0);
    }

    @Override
    public void showLoadingView() {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_tips24"));
    }

    @Override
    public void dismissLoadingView() {
        progressHUD.dismiss();
    }

    @Override
    public void succes(int type) {
        // Runs once the nickname update succeeds; the event and ImLogin use the text in the field
        // now, and the activity stays open until the profile fetch below reports back.
        String name = editName.getText().toString();
        EventBus.getDefault().post(new NameEvent(name));
        // getInstance can return null, and then ImLogin is skipped while the rest still runs.
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().ImLogin();
        }
        getUserData();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    private void getUserData() {
        userModel.getUserBeans(this, this);
    }

    /**
     * A failed profile fetch does nothing: no toast, and the screen stays open even though the
     * nickname change already went through.
     */
    @Override
    public void filed() {

    }

    @Override
    public void succes(UserBeans.DataBean data) {
        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_tips30"));
        Gson gson = new Gson();
        PrefUtils.getSingleton().set("user_beans", gson.toJson(data));
        UserBeansUtils.getInstance().updateDataBean(data);
        finish();
    }
}
