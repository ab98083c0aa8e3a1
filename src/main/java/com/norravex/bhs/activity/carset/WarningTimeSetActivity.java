/*
 * Lets the user pick a start and end time of day for a car alarm and submits them as one
 * "start-end" string through CarRemindSetModel. onCreate binds views, sets hints, reads the car id
 * and any saved range from the Intent, then builds two hour-and-minute pickers opened from the
 * start and end rows. The confirm text checks that both times are filled before sending. On
 * success the activity hands the range back to its caller under "time_return".
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CarRemindParmas;
import com.norravex.bhs.beans.SetStatusDB;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.CarRemindSetListener;
import com.norravex.bhs.network.model.CarRemindSetModel;
import com.norravex.bhs.util.TextEmptyUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WarningTimeSetActivity extends BaseActivity implements CarRemindSetListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    //开始和结束时间选择器
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;

    private CarRemindSetModel model;
    private String carID;
    /**
     * The saved range as received, for example "08:30-18:00"; it is read only to prefill the two
     * time fields.
     */
    private String timing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_time_set);
        // Binding has to come before the hint and text calls that follow, which use the bound
        // fields, and initTimePicker must run before any row click calls show().
        ButterKnife.bind(this);
        setMyIcbText(R.id.baojing_tips, "a_car_map_setting_baojing_tips1");
        // These prompt texts show as hints in the time fields until a saved or picked time fills
        // them.
        startTimeTv.setHint(NowLanguage.getLanguageString("a_car_map_setting_baojing_tips2"));
        setMyIcbText(R.id.baojing_tips1, "a_car_map_setting_baojing_tips3");
        endTimeTv.setHint(NowLanguage.getLanguageString("a_car_map_setting_baojing_tips4"));
        initView();
        initTimePicker();
    }

    private void initView() {
        Intent intent = getIntent();
        carID = intent.getStringExtra("id");
        timing = intent.getStringExtra("timing");
        if (!TextUtils.isEmpty(timing)) {
            // Splits the range on "-", so "08:30-18:00" gives "08:30" as start and "18:00" as end.
            String[] parts = timing.split("-");
            startTimeTv.setText(TextEmptyUtils.isEmpty(parts[0]));
            endTimeTv.setText(TextEmptyUtils.isEmpty(parts[1]));
        }
        title.setText(NowLanguage.getLanguageString("a_car_map_setting_baojing_tips"));
        rightSideTitle.setText(NowLanguage.getLanguageString("a_base_call_confirm"));
        rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBule));

        model = new CarRemindSetModel();
    }

    @OnClick({R.id.back, R.id.right_side_title, R.id.start_time_layout, R.id.end_time_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_side_title:
                confirm();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.start_time_layout:
                startTimePicker.show();
                break;
            case R.id.end_time_layout:
                endTimePicker.show();
                break;
            default:
                break;
        }
    }

    private void confirm() {
        String s1 = startTimeTv.getText().toString();
        String s2 = endTimeTv.getText().toString();
        // An empty field stops the save with a toast that reuses that field's hint text; the end
        // field is checked only once the start is filled.
        if (TextUtils.isEmpty(s1)) {
            ToastUtils.show(NowLanguage.getLanguageString("a_car_map_setting_baojing_tips2"));
            return;
        }
        if (TextUtils.isEmpty(s2)) {
            ToastUtils.show(NowLanguage.getLanguageString("a_car_map_setting_baojing_tips4"));
            return;
        }
        CarRemindParmas parmas = new CarRemindParmas();
        parmas.setVehicleId(carID);
        // Joins both fields into one string, e.g. "07:00" and "19:30" become "07:00-19:30", the
        // same form that initView splits.
        parmas.setTiming(startTimeTv.getText() + "-" + endTimeTv.getText());
        // These three flags are always sent as "true" with the time range.
        parmas.setFangdao("true");
        parmas.setShefang("true");
        parmas.setRunning("true");
        // No toggle is passed, so nothing on screen is flipped back through setToggleButton.
        model.setToggle(this, parmas, this, null);
    }

    /**
     * 选择时间
     */
    private void initTimePicker() {
        // 因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // Both pickers open on this same Calendar, and only its hour and minute show in their
        // columns.
        selectedDate.set(2016,1,0,0,0);

        // The start picker writes its choice straight into startTimeTv with no check against the
        // end time.
        startTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startTimeTv.setText(getTime(date));
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(NowLanguage.getLanguageString("a_base_call_cancel"))//取消按钮文字
                .setSubmitText(NowLanguage.getLanguageString("a_base_call_confirm1"))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(Color.parseColor("#2b7bf2"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#2b7bf2"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))//标题背景颜色 Night mode
                .setBgColor(Color.parseColor("#FFFFFFFF"))//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setLabel("", "", "",
                        NowLanguage.getLanguageString("a_car_map_setting_baojing_tips5"),
                        NowLanguage.getLanguageString("a_car_map_setting_baojing_tips6"),
                        "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部显示
                .isDialog(false)//是否显示为对话框样式
                .build();

        endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //判断是否选择开始时间，如果没有选择开始时间，则不允许选择结束时间
                if (startTimeTv.getText().toString().trim().equals("")) {
                    // The end choice is dropped unless a start is already shown; nothing compares
                    // the two, so a range like "22:00-06:00" is accepted.
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_setting_baojing_tips2"));
                    return;
                }
                endTimeTv.setText(getTime(date));
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(NowLanguage.getLanguageString("a_base_call_cancel"))//取消按钮文字
                .setSubmitText(NowLanguage.getLanguageString("a_base_call_confirm1"))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(Color.parseColor("#2b7bf2"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#2b7bf2"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))//标题背景颜色 Night mode
                .setBgColor(Color.parseColor("#FFFFFFFF"))//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setLabel("", "", "",
                        NowLanguage.getLanguageString("a_car_map_setting_baojing_tips5"),
                        NowLanguage.getLanguageString("a_car_map_setting_baojing_tips6"),
                        "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部显示
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    private String getTime(Date date) {
        // Formats in 24-hour hours and minutes, so 2:05 pm becomes "14:05", the form confirm()
        // joins with "-".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

    @Override
    public void setLoading() {

    }

    @Override
    public void setError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void setProgress() {
        // This activity shows progress through progressHUD in setProgress and hides it in
        // dismissProgress; setLoading and dismissLoading do nothing here.
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
    }

    @Override
    public void setToggleButton(ToggleButton toggleButton) {

    }

    @Override
    public void dismissProgress() {
        progressHUD.dismiss();
    }

    @Override
    public void setSucces() {
        Intent intent = getIntent();
        // Reuses the launching Intent, so the "id" and "timing" extras travel back alongside the
        // new "time_return" range.
        intent.putExtra("time_return", startTimeTv.getText() + "-" + endTimeTv.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setCarStatus(SetStatusDB setStatus) {

    }
}
