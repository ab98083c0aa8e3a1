/*
 * Screen for setting a vehicle's overspeed alarm threshold. The user types a speed and taps the
 * right-side title to confirm. setToggleSpeedAlarm validates the input and hands a CarRemindParmas
 * to CarRemindSetModel, passing this activity as the CarRemindSetListener. The model then reports
 * through the listener methods: progress shows and hides an SVProgressHUD, errors become toasts,
 * and success returns the entered speed to the caller as the "data" extra with RESULT_OK before
 * finishing.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CarRemindParmas;
import com.norravex.bhs.beans.SetStatusDB;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.CarRemindSetListener;
import com.norravex.bhs.network.model.CarRemindSetModel;

public class CarSpeedSetActivity extends BaseActivity implements CarRemindSetListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.edit_speed)
    EditText editSpeed;
    /**
     * Created in initView. It performs the request and reports back through the listener methods
     * below.
     */
    private CarRemindSetModel model;
    /**
     * Read from the "id" intent extra in initView and sent as the vehicle id. It is null if the
     * starting intent has no such extra.
     */
    private String carID;
    private SVProgressHUD progressHUD;
    private ToggleButton toggleButton;

    @Override
    @OnClick({R.id.back, R.id.right_side_title})
    public void onClick(View view) {
        // Back closes the screen without sending anything. The confirm title starts validation and
        // the request.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_side_title:
                setToggleSpeedAlarm();
                break;
        }
    }


    /**
     * 超速报警设置
     */
    private void setToggleSpeedAlarm() {
        // The empty check must come first, because parsing an empty string would throw.
        if (TextUtils.isEmpty(editSpeed.getText())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_info_tips9"));
            return;
        }
        // The accepted range is 30 to 120 inclusive. For example, 25 and 121 show the range toast,
        // while 30 and 120 pass on.
        if (Integer.parseInt(editSpeed.getText().toString()) < 30 || Integer.parseInt(editSpeed.getText().toString()) > 120) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_info_tips10"));
            return;
        }
        CarRemindParmas carRemindParmas = new CarRemindParmas();
        carRemindParmas.setVehicleId(carID);
        // The speed is sent as the raw text the user typed. setSucces returns that same text to
        // the caller.
        carRemindParmas.setOverspeed(editSpeed.getText().toString());
        carRemindParmas.setChaosu("true");
        // The method returns at once. The outcome arrives later through setProgress,
        // dismissProgress, setError or setSucces.
        model.setToggle(this, carRemindParmas, this, toggleButton);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = new int[]{R.id.edit_speed};
        return ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_speed_set);
        // Binding must come before initView, which writes to the bound title, confirm button and
        // edit field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips7"));
        rightSideTitle.setText(NowLanguage.getLanguageString("a_base_call_confirm"));
        setMyIcbText(R.id.car_speed_tips, "a_my_mycar_info_tips8");
        editSpeed.setHint(NowLanguage.getLanguageString("a_my_mycar_info_tips9"));
        rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBule));
        model = new CarRemindSetModel();
        carID = getIntent().getStringExtra("id");
        progressHUD = new SVProgressHUD(this);
    }

    /**
     * No-op: this screen shows only the progress HUD, not a toggle or loading view.
     */
    @Override
    public void setToggleButton(ToggleButton toggleButton) {

    }

    @Override
    public void setLoading() {

    }

    @Override
    public void setProgress() {
        // The HUD created in initView is shown while the model's request runs. dismissProgress
        // hides it again.
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void dismissProgress() {
        progressHUD.dismiss();
    }

    @Override
    public void setError(String str) {
        ToastUtils.show(str);
    }

    @Override
    public void setSucces() {
        ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_info_tips11"));
        Intent intent = new Intent();
        intent.putExtra("data", editSpeed.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setCarStatus(SetStatusDB setStatusDB) {

    }
}
