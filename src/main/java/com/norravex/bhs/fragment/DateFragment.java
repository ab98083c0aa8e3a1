/*
 * Shows one month in a CustomCalendar, labelling each day with its mileage, and broadcasts the
 * tapped date on the EventBus. The month's data comes from the "data" list and the "init_data"
 * index in the arguments.
 */
package com.norravex.bhs.fragment;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.CalendarDB;
import com.norravex.bhs.beans.DayFinish;
import com.norravex.bhs.event.DatePopupWindowEvent;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.widget.CustomCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DateFragment extends   BaseFragment {


    @BindView(R.id.customCalendar)
    CustomCalendar customCalendar;

    /**
     * Replaced by the "data" argument in initView, so the initial empty list is never read.
     */
    private List<CalendarDB.DataBean> list = new ArrayList<>();
    private List<DayFinish> finishes = new ArrayList<>();

    /**
     * Index into list choosing which month's entry is shown; it also offsets the month handed to
     * the calendar.
     */
    private int date;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_date;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        list = arguments.getParcelableArrayList("data");
        date = arguments.getInt("init_data");


        // Builds one DayFinish per mileage entry, numbering days from 1 in list order; a mileage
        // of 12.7 at position 0 becomes day 1 labelled "12km", since the int cast truncates.
        for (int j = 0; j < list.get(date).getMileages().size(); j++) {
            finishes.add(new DayFinish(j + 1, (int) list.get(date).getMileages().get(j).getMileage() + "km"));
        }
        // The same index minus 2 goes to TimeHelpUtils.minusMonth to choose the month the calendar
        // shows.
        customCalendar.setRenwu(TimeHelpUtils.minusMonth(getContext(),date-2), finishes);
        customCalendar.setOnClickListener(new CustomCalendar.onClickListener() {
            @Override
            public void onLeftRowClick() {

            }

            @Override
            public void onRightRowClick() {

            }

            @Override
            public void onDayClick(int day, String date, DayFinish dayFinish) {
                // Any exception from logging or posting is printed and the click handler carries
                // on.
                try {
                    Utils.log("当前选中日期：" + date,101);
                    // Subscribers on the default EventBus receive the tapped date string inside a
                    // DatePopupWindowEvent.
                    EventBus.getDefault().post(new DatePopupWindowEvent(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("kkk", day + "  " + date);
            }

            @Override
            public void onTitleClick(String yearMonth, Date beginDate) {

            }

            @Override
            public void onWeekClick(int week, String yearMonth) {

            }
        });

    }


    @Override
    protected void loadData() {

    }
}
