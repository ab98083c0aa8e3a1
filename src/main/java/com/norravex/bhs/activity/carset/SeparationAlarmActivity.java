/*
 * Edits a vehicle's separation alarm: an on/off toggle and a distance from 500 to 3000 shown in
 * distanceTv. Starting values come from the "bundle" extra. The seek bar stores distance minus
 * 500, and the toggle shows or hides the distance section. Pressing btn_right sends the vehicle
 * id, toggle state and distance through CarRemindSetModel, which reports back through the
 * CarRemindSetListener methods here; on success the activity returns RESULT_OK and closes.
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

public class SeparationAlarmActivity extends NewBaseActivity implements CarRemindSetListener {
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.toggle_fortification)
    ToggleButton switcher;
    private String carId;
    /**
     * Alarm distance; 0 until the bundle or the seek bar sets it.
     */
    private int distance;
    private CarRemindSetModel model;
    @BindView(R.id.distanceTv)
    TextView distanceTv;
    @BindView(R.id.separationLayout)
    LinearLayout separationLayout;
    @BindView(R.id.sep_tips2)
    TextView sep_tips2;
    @BindView(R.id.sep_tips3)
    TextView sep_tips3;

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        setTitle(getLanguageString("a_car_map_sep_tips"));
        setTvRight(getLanguageString("a_my_setting_language_save"));
        setMyIcbText(R.id.sep_tips, "a_car_map_setting_baojing_tips8");
        setMyIcbText(R.id.sep_tips1, "a_car_map_sep_tips");
        sep_tips2.setText("500" + getLanguageString("a_find_map_type_distance_unit"));
        sep_tips3.setText("3000" + getLanguageString("a_find_map_type_distance_unit"));
        mTvRight.setTextColor(getResources().getColor(R.color.color_000000));
        model = new CarRemindSetModel();
        // Progress 0 to 2500 plus 500 gives 500 to 3000, the range written into sep_tips2 and
        // sep_tips3.
        seekBar.setMax(2500);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle, carId stays null, distance stays 0 and the controls keep their
        // layout defaults.
        if (bundle != null) {
            boolean segregate = bundle.getBoolean("segregate");
            carId = bundle.getString("carId");
            distance = bundle.getInt("distance");
            distanceTv.setText(distance + getLanguageString("a_find_map_type_distance_unit"));
            switcher.setChecked(segregate);
            // Worked: distance 1200 sets progress 700. This runs before the listener is attached,
            // so distance keeps the bundle value.
            seekBar.setProgress(distance - 500);
            if (segregate) {
                separationLayout.setVisibility(View.VISIBLE);
            } else {
                separationLayout.setVisibility(View.GONE);
            }
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Worked: progress 0 gives 500 and progress 2500 gives 3000.
                distance = progress + 500;
                distanceTv.setText(distance + getLanguageString("a_find_map_type_distance_unit"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    separationLayout.setVisibility(View.VISIBLE);
                } else {
                    separationLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.btn_right)
    public void OnClick(View view) {
        if (view.getId() == R.id.btn_right) {
            save();
        }
    }

    private void save() {
        CarRemindParmas parmas = new CarRemindParmas();
        parmas.setVehicleId(carId);
        // Both values are sent as strings: "true" or "false", and the distance as a decimal
        // number.
        parmas.setSegregate(switcher.isChecked() + "");
        parmas.setDistance(distance + "");
        // The toggle is handed to the model as well; setToggleButton below flips whichever button
        // it receives.
        model.setToggle(SeparationAlarmActivity.this, parmas, SeparationAlarmActivity.this, switcher);
    }

    @Override
    public void setError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setLoading() {
        showLoading();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void dismissProgress() {
        dismiss();
    }

    @Override
    public void setToggleButton(ToggleButton toggleButton) {
        // Inverts the given button; if it is switcher, its listener also shows or hides the
        // distance section.
        toggleButton.setChecked(!toggleButton.isChecked());
    }

    @Override
    public void setProgress() {

    }

    @Override
    public void setCarStatus(SetStatusDB status) {

    }

    @Override
    public void setSucces() {
        ToastUtils.show(getLanguageString("a_my_mycar_info_tips11"));
        // Empty intent; the caller learns only that the save succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_separation_alarm;
    }
}
