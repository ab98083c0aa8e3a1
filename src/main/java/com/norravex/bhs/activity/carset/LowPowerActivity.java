/*
 * Edits a vehicle's low-battery alarm. The caller passes the current switch state, battery
 * threshold and vehicle id in a "bundle" extra, which seed the toggle, a three-choice radio group
 * and the visibility of the threshold section. The radio group keeps batteryLevel at 10, 20 or 30,
 * and the toggle shows or hides the section. Tapping save sends the vehicle id, switch state and
 * threshold as strings through CarRemindSetModel. As its CarRemindSetListener, this class shows
 * loading and errors, and on success returns RESULT_OK and closes.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.beans.CarRemindParmas;
import com.norravex.bhs.beans.SetStatusDB;
import com.norravex.bhs.listener.CarRemindSetListener;
import com.norravex.bhs.network.model.CarRemindSetModel;

public class LowPowerActivity extends NewBaseActivity implements CarRemindSetListener {
    @BindView(R.id.toggle_fortification)
    ToggleButton switcher;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.lowpowerLayout)
    LinearLayout lowpowerLayout;
    CarRemindSetModel model;
    private int batteryLevel;
    private String carID;

    /**
     * Overrides the base activity's hook and hands all setup to initView.
     */
    @Override
    public void initData() {
        initView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_low_power;
    }

    private void initView() {
        setTitle(R.string.lower_power_alarm);
        setTvRight(R.string.save);
        mTvRight.setTextColor(getResources().getColor(R.color.color_000000));
        model = new CarRemindSetModel();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle, no radio button is checked, batteryLevel stays 0 until the user
        // picks a level, and carID stays null; the listeners are still attached.
        if (bundle != null) {
            boolean batteryVoltageLow = bundle.getBoolean("batteryVoltageLow");
            batteryLevel = bundle.getInt("batteryLevel");
            carID = bundle.getString("carId");
            switcher.setChecked(batteryVoltageLow);
            // Any value other than 10 or 20 selects the third button. Because the group listener
            // is attached only afterwards, batteryLevel is set to 30 here to match that button.
            if (batteryLevel == 10) {
                radioGroup.check(R.id.radioBtn1);
            } else if (batteryLevel == 20) {
                radioGroup.check(R.id.radioBtn2);
            } else {
                radioGroup.check(R.id.radioBtn3);
                batteryLevel = 30;
            }
            // The switch listener is attached only below, so setChecked above did not change
            // visibility and it is set here by hand.
            if (batteryVoltageLow) {
                lowpowerLayout.setVisibility(View.VISIBLE);
            } else {
                lowpowerLayout.setVisibility(View.GONE);
            }
        }
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lowpowerLayout.setVisibility(View.VISIBLE);
                } else {
                    lowpowerLayout.setVisibility(View.GONE);
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button to its threshold; any other id leaves batteryLevel unchanged.
                switch (checkedId) {
                    case R.id.radioBtn1:
                        batteryLevel = 10;
                        break;
                    case R.id.radioBtn2:
                        batteryLevel = 20;
                        break;
                    case R.id.radioBtn3:
                        batteryLevel = 30;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_right)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right://保存
                save();
                break;
        }
    }

    private void save() {
        CarRemindParmas parmas = new CarRemindParmas();
        parmas.setVehicleId(carID);
        // Values go out as text, e.g. a checked switch with the second button gives "true" and
        // "20".
        parmas.setBatteryVoltageLow(switcher.isChecked() + "");
        parmas.setBatteryLevel(batteryLevel + "");
        // The activity is passed first and also as the listener whose callbacks below report the
        // outcome; the switch is passed along too.
        model.setToggle(this, parmas, this, switcher);
    }

    @Override
    public void setCarStatus(SetStatusDB db) {

    }

    @Override
    public void setError(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void setLoading() {
        showLoading();
    }

    @Override
    public void setProgress() {
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void dismissProgress() {
        dismiss();
    }

    /**
     * Inverts the given switch's checked state when the model calls this; the switch's own
     * listener then updates the section's visibility.
     */
    @Override
    public void setToggleButton(ToggleButton w) {
        w.setChecked(!w.isChecked());
    }

    /**
     * On success a toast is shown and RESULT_OK is returned with an empty intent, so the calling
     * screen learns only that the save succeeded.
     */
    @Override
    public void setSucces() {
        ToastUtils.show("设置成功");
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
