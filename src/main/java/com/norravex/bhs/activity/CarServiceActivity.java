/*
 * Car service menu screen. initData labels the rows from the language table and reads the selected
 * car from the intent's "bundle" extra. Each row click opens a Reveal screen or the system message
 * list; the car ID and type flags go to the monthly driving report.
 */
package com.norravex.bhs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.ui.SystemMessageActivity0;

public class CarServiceActivity extends NewBaseActivity {

    @BindView(R.id.wechatPushTv)
    TextView wechatPushTv;
    @BindView(R.id.accidentReportTv)
    TextView accidentReportTv;

    /**
     * Filled in initData from the intent bundle; the monthly report row passes on the ID and the
     * two vehicle-type flags.
     */
    private String selctedCarID;
    private String selctedCarNumber;
    private boolean isMotorcycle;
    private boolean isBatteryCar;

    @Override
    public void initData() {
        setTitle(R.string.car_service);
        setMyIcbText(R.id.wechatPushTv, "a_car_map_service_tips1");
        setMyIcbText(R.id.monthlyDrivingReportTv, "a_car_map_service_tips2");
        setMyIcbText(R.id.carMessageTv, "a_car_map_service_tips3");
        setMyIcbText(R.id.carPrivacyTv, "a_car_map_service_tips4");
        // The caller must put a Bundle under "bundle", or getBundleExtra returns null and the next
        // line throws. Missing boolean keys read as false.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        selctedCarID = bundle.getString("selctedCarID");
        selctedCarNumber = bundle.getString("selctedCarNumber");
        isMotorcycle = bundle.getBoolean("isMotorcycle");
        isBatteryCar = bundle.getBoolean("isBatteryCar");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_service;
    }

    /**
     * Bound to all five rows by the generated binding; each row id has its own case below.
     */
    @OnClick({R.id.wechatPushTv, R.id.monthlyDrivingReportTv, R.id.accidentReportTv, R.id.carMessageTv, R.id.carPrivacyTv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.wechatPushTv:
                Reveal.getReveal().startBindWxActivity();
                break;

            case R.id.monthlyDrivingReportTv:
                Reveal.getReveal().startMonthlyDrivingRecord(selctedCarID, isMotorcycle, isBatteryCar);
                break;

            case R.id.carMessageTv:
                Intent intent = new Intent(this, SystemMessageActivity0.class);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;

            case R.id.carPrivacyTv:
                Reveal.getReveal().startVehiclePrivacy();
                break;

            case R.id.accidentReportTv:
                Reveal.getReveal().startAccidentReportActivity();
                break;
            default:
                break;
        }
    }
}
