/*
 * Lets the user switch a vibration alarm on or off for one car, pick its sensitivity on a 0–100
 * slider, and submit both through CarRemindSetModel. The starting values come from an Intent
 * bundle. The slider listener keeps the level field and a five-band label in step, and the toggle
 * listener shows or hides the slider section. Tapping btn_right builds a CarRemindParmas from the
 * toggle and level and hands it to the model with this activity as the CarRemindSetListener, whose
 * callbacks show loading, toast errors and finish with RESULT_OK.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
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

public class VibrationAlarmSetActivity extends NewBaseActivity implements CarRemindSetListener {
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.toggle_fortification)
    ToggleButton switcher;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.vibrationLayout)
    LinearLayout vibrationLayout;

    private String carId;
    private CarRemindSetModel model;
    /**
     * Holds the current sensitivity: the bundle's value at start, then whatever slider progress
     * the listener last reported, and it is what save() sends.
     */
    private int level;

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        setTitle(getLanguageString("a_car_map_setting_baojing_tips7"));
        setTvRight(getLanguageString("a_my_setting_language_save"));

        setMyIcbText(R.id.ala_tips, "a_car_map_setting_baojing_tips8");
        setMyIcbText(R.id.ala_tips1, "a_car_map_setting_baojing_tips9");
        setMyIcbText(R.id.ala_tips2, "a_car_map_setting_baojing_tips10");
        setMyIcbText(R.id.ala_tips3, "a_car_map_setting_baojing_tips11");

        mTvRight.setTextColor(getResources().getColor(R.color.color_000000));

        model = new CarRemindSetModel();

        // Without a "bundle" extra, carId stays null, level stays 0, and the toggle, slider and
        // label keep their layout defaults.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            boolean shock = bundle.getBoolean("shock");
            carId = bundle.getString("carId");
            level = bundle.getInt("level");
            // Maps the level to one of five label bands: 0–20, 21–40, 41–60, 61–80, and everything
            // else, so 35 shows tips10 while 95 or any negative value falls to tips15; the slider
            // listener repeats the same bands.
            if (level >= 0 && level <= 20) {
                levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips12"));
            } else if (level > 20 && level <= 40) {
                levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips10"));
            } else if (level > 40 && level <= 60) {
                levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips13"));
            } else if (level > 60 && level <= 80) {
                levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips14"));
            } else {
                levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips15"));
            }

            // These run before either listener is attached, so setting the toggle and progress
            // fires neither callback; that is why the label and section visibility are set by hand
            // here.
            switcher.setChecked(shock);
            seekBar.setProgress(level);
            if (shock) {
                vibrationLayout.setVisibility(View.VISIBLE);
            } else {
                vibrationLayout.setVisibility(View.GONE);
            }
        }
        // Progress is always 0–100, so live slider values cover all five label bands.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, whether from the user or from code, updates level, so
                // save() needs no read of the slider.
                level = progress;
                if (progress >= 0 && progress <= 20) {
                    levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips12"));
                } else if (progress > 20 && progress <= 40) {
                    levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips10"));
                } else if (progress > 40 && progress <= 60) {
                    levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips13"));
                } else if (progress > 60 && progress <= 80) {
                    levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips14"));
                } else {
                    levelTv.setText(getLanguageString("a_car_map_setting_baojing_tips15"));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Only hides or shows the slider section; the level is kept while hidden and still sent on
        // save.
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    vibrationLayout.setVisibility(View.VISIBLE);
                } else {
                    vibrationLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.btn_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        CarRemindParmas parmas = new CarRemindParmas();
        parmas.setVehicleId(carId);
        //判断震动按钮是否开启
        parmas.setShock(switcher.isChecked() + "");
        // The level is never sent as 0; a slider at 0 goes out as "1", while any other value is
        // sent unchanged, as decimal text.
        level = level == 0 ? 1 : level;
        parmas.setLevel(level + "");
        // The toggle is passed along so that setToggleButton can get it back and invert it.
        model.setToggle(this, parmas, this, switcher);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vibration_alarm_setting_layout;
    }

    @Override
    public void setCarStatus(SetStatusDB setStatus) {

    }

    @Override
    public void setProgress() {

    }

    @Override
    public void setError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void setLoading() {
        showLoading();
    }

    @Override
    public void dismissProgress() {
        dismiss();
    }

    @Override
    public void setToggleButton(ToggleButton toggleButton) {
        // Flips whatever button it is given, so with the switcher it undoes the user's last on/off
        // choice on screen.
        toggleButton.setChecked(!toggleButton.isChecked());
    }

    @Override
    public void setSucces() {
        ToastUtils.show(getLanguageString("a_my_mycar_info_tips11"));
        // Returns an empty Intent; the caller learns only that the save succeeded, not the new
        // values.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void dismissLoading() {

    }
}
