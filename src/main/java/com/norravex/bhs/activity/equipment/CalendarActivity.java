/*
 * Shows a car's monthly mileage calendars. initData sets an empty adapter and asks TachographModel
 * for the months, passing this activity as the listener, and setData swaps in an adapter built
 * from the reversed result. The activity is also the adapter's day listener, so a tap arrives in
 * getDay. getDay forwards the car id, the two vehicle-kind flags and the tapped date to
 * TachographActivity. Of the listener callbacks, only setData acts here.
 */
package com.norravex.bhs.activity.equipment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.carset.TachographActivity;
import com.norravex.bhs.adapter.CalendarAdapter;
import com.norravex.bhs.beans.CalendarDB;
import com.norravex.bhs.beans.RecorderDB;
import com.norravex.bhs.listener.TachographListener;
import com.norravex.bhs.network.model.TachographModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用车月报: the last three months of the car ("data" = its id), newest first, each with its totals
 * and a calendar of the daily mileage. Tapping a day opens that day's trips in TachographActivity.
 */
public class CalendarActivity extends NewBaseActivity implements TachographListener, CalendarAdapter.OnClickDayListener {

    @BindView(R.id.calendar_list)
    RecyclerView recyclerView;

    private String ownerId;
    private boolean isMotorcycle;
    private boolean isBatteryCar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_car_map_service_tips5"));
        // Kept because getDay has to pass the same id on.
        ownerId = getIntent().getStringExtra("data");
        isMotorcycle = getIntent().getBooleanExtra("isMotorcycle", false);
        isBatteryCar = getIntent().getBooleanExtra("isBatteryCar", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Empty months until the data arrives.
        recyclerView.setAdapter(new CalendarAdapter(this, this));
        new TachographModel().getMounthMileages(this, ownerId, this);
    }

    @Override
    public void setData(List<CalendarDB.DataBean> list) {
        // The server lists the oldest month first; the adapter shows the current month first.
        List<CalendarDB.DataBean> months = new ArrayList<>(list);
        // Reversing a copy leaves the caller's list untouched; with months [Jan, Feb, Mar], the
        // adapter gets [Mar, Feb, Jan].
        Collections.reverse(months);
        // A fresh adapter replaces the empty one set in initData rather than updating it.
        recyclerView.setAdapter(new CalendarAdapter(this, months, this));
    }

    @Override
    public void getDay(String date) {
        Intent intent = new Intent(this, TachographActivity.class);
        intent.putExtra("data", ownerId);
        intent.putExtra("isMotorcycle", isMotorcycle);
        intent.putExtra("isBatteryCar", isBatteryCar);
        // The date is passed on unparsed, exactly as the adapter gave it.
        intent.putExtra("day", date);
        startActivity(intent);
    }

    @Override
    public void setDatas(List<RecorderDB.DataBean> list) throws AMapException {
    }

    @Override
    public void setNodata() {
    }

    @Override
    public void setError() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void refreshDismiss() {
    }
}
