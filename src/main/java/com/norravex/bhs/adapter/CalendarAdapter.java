/*
 * Shows three month pages of driving data, each with a month title, summary figures and a
 * CustomCalendar whose days carry that day's mileage. Each bind rebuilds the day list from the
 * milelist entry at the same position, or fills 31 blank days when milelist is empty. It then
 * hands the month string and the days to setRenwu. A tap on a day passes that day's date to the
 * OnClickDayListener, which may be null.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.CalendarDB;
import com.norravex.bhs.beans.DayFinish;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.CustomCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MyViewHolder> {


    private Context context;
    /**
     * Month string from the latest bind; every bind overwrites it, so it holds meaning only inside
     * onBindViewHolder.
     */
    private String date;

    /**
     * Monthly data indexed by page position; when it is not empty it must hold at least three
     * entries, since pages 0 to 2 each read their own index.
     */
    private List<CalendarDB.DataBean> milelist=new ArrayList<>();
    /**
     * Replaced with a new list on every bind before it is handed to the calendar, so each page
     * keeps its own instance.
     */
    private List<DayFinish> list=new ArrayList<>();

    private OnClickDayListener listener;
    /**
     * Leaves milelist empty, so every page shows zero totals and blank days.
     */
    public CalendarAdapter(Context context, OnClickDayListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public CalendarAdapter(Context context, List<CalendarDB.DataBean> milelist, OnClickDayListener listener) {
    this.context=context;
    this.milelist=milelist;
    this.listener = listener;

    }

    @Override
    public int getItemCount() {
        //目前显示三个月的
        return 3;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // 从当前月往前推 position 个月
        date= TimeHelpUtils.minusMonth(context, -position-0);
        holder.calendarMonthTv.setText(date);

        holder.cal_tips.setText(NowLanguage.getLanguageString("a_car_map_service_tips6"));
        holder.cal_tips1.setText(NowLanguage.getLanguageString("a_car_map_service_tips7"));
        holder.cal_tips2.setText(NowLanguage.getLanguageString("a_car_map_service_tips8"));
        holder.cal_tips3.setText(NowLanguage.getLanguageString("a_car_map_service_tips9"));
        list = new ArrayList<>();
        if (milelist.size()>0) {
            // Duration goes through MathUtils.decimalOne, while the other three figures are cast
            // to int, so 12.7 shows as 12.
            holder.totalmileageTv.setText(((int) milelist.get(position).getDeviceMileage())+"");
            holder.monthlytimeTv.setText(MathUtils.decimalOne(milelist.get(position).getTotalDuration())+"");
            holder.averageVelocityTv.setText(((int) milelist.get(position).getAverageSpeed())+"");
            holder.monthlymileageTv.setText(((int) milelist.get(position).getTotalMileage())+"");

            //每天的里程
            for (int i = 0; i <milelist.get(position).getMileages().size(); i++) {
                // Day numbers start at 1: the mileage at index 0 becomes day 1, and a mileage of
                // 35.6 shows as "35km".
                DayFinish a = new DayFinish(i+1, (int) milelist.get(position).getMileages().get(i).getMileage()+"km");
                list.add(a);
            }
        }else{
            holder.totalmileageTv.setText("0");
            holder.monthlytimeTv.setText("0");
            // Days 1 to 31 are always created with empty text, whatever the length of the month.
            for (int i = 1; i <32 ; i++) {
                DayFinish a = new DayFinish(i, "");
                list.add(a);
            }
        }


        holder.customCalendar.setRenwu(date, list);
        // Every bind sets a new listener, which replaces the one left from the page the holder
        // showed before.
        holder.customCalendar.setOnClickListener(new CustomCalendar.onClickListener() {
            @Override
            public void onDayClick(int day, String date, DayFinish dayFinish) {
                //点击了日期，切换日期数据
                if (listener!=null) {
                    // Passes the date the calendar reports for the tapped day, not the date field.
                    listener.getDay(date);
                }
            }

            @Override
            public void onTitleClick(String date, Date dateTime) {

            }

            @Override
            public void onLeftRowClick() {

            }

            @Override
            public void onRightRowClick() {

            }

            @Override
            public void onWeekClick(int week, String dateOfWeek) {

            }
        });



    }

    public void setListener(OnClickDayListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the date string of a tapped day; setListener replaces any listener given to the
     * constructor.
     */
    public interface OnClickDayListener{
        public void getDay(String date);
    }
    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView calendarMonthTv,totalmileageTv,monthlymileageTv,monthlytimeTv,averageVelocityTv;
        CustomCalendar customCalendar;

        TextView cal_tips,cal_tips1,cal_tips2,cal_tips3;

        public MyViewHolder(View itemView) {
            super(itemView);
            calendarMonthTv = itemView.findViewById(R.id.calendar_month_tv);
            totalmileageTv = itemView.findViewById(R.id.totalmileage_tv);
            monthlymileageTv = itemView.findViewById(R.id.monthlymileage_tv);
            monthlytimeTv = itemView.findViewById(R.id.monthlytime_tv);
            averageVelocityTv = itemView.findViewById(R.id.average_velocity_tv);
            customCalendar = itemView.findViewById(R.id.customCalendar);


            cal_tips=itemView.findViewById(R.id.cal_tips);
            cal_tips1=itemView.findViewById(R.id.cal_tips1);
            cal_tips2=itemView.findViewById(R.id.cal_tips2);
            cal_tips3=itemView.findViewById(R.id.cal_tips3);
        }

    }
}
