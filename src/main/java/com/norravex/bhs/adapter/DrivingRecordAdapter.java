/*
 * Shows trip records built from two parallel lists, where the start and end entries at the same
 * index describe one trip. Each row shows the start and end addresses, the mileage at one decimal,
 * the date with start and end clock times, a formatted duration, and an icon chosen by the all-day
 * flag. The row count comes from the start list, so the end list must be at least as long. A row
 * tap sends the row position to the listener given through setListener.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.EndAddres;
import com.norravex.bhs.beans.StartAddres;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.TimeHelpUtils;

import java.util.ArrayList;
import java.util.List;

public class DrivingRecordAdapter extends RecyclerView.Adapter<DrivingRecordAdapter.MyViewHolder> {

    private Context context;
    /**
     * These empty defaults are always replaced by the constructor's arguments.
     */
    private List<StartAddres> startAddresList = new ArrayList<>();
    private List<EndAddres> endAddresList = new ArrayList<>();


    private OnRecyItemClickListener listener;


    public DrivingRecordAdapter(Context context, List<StartAddres> startAddresList, List<EndAddres> endAddresList) {
        this.context = context;
        this.startAddresList = startAddresList;
        this.endAddresList = endAddresList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_driving_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click handler calls the listener directly, so setListener must run before the first
        // tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        holder.startAddress.setText(startAddresList.get(position).getStartAddress());
        // End data is read at the same index as the start data. This relies on both lists being
        // aligned trip by trip.
        holder.endAddress.setText(endAddresList.get(position).getEndAddres());
        //行程里程
        holder.distance.setText(MathUtils.decimalOne(endAddresList.get(position).getMileage()) + "KM");

        // The date comes from the start timestamp alone. The clock range uses the start and end
        // times of the start entry, and the row text reads as "date   start-end".
        String data = TimeHelpUtils.myStampToDate(startAddresList.get(position).getStarttime());
        String start = TimeHelpUtils.myStampToTime(startAddresList.get(position).getStarttime());
        String end = TimeHelpUtils.myStampToTime(startAddresList.get(position).getEndtime());
        holder.startTime.setText(data + "   " + start + "-" + end);
        // The duration is taken from the end entry and formatted by TimeHelpUtils.mintohour using
        // the context.
        holder.parktime.setText(TimeHelpUtils.mintohour(context, endAddresList.get(position).getDuration()));

        // isAllDay selects the "all" icon; every other case uses the segmented icon.
        if (endAddresList.get(position).isAllDay()){
             holder.im.setImageResource(R.mipmap.all);
        }else {
            holder.im.setImageResource(R.mipmap.fenduan);
        }

    }

    @Override
    public int getItemCount() {
        // Only the start list decides how many rows exist.
        return startAddresList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView startAddress, endAddress, startTime, distance, parktime;
        ImageView im;

        public MyViewHolder(View itemView) {
            super(itemView);
            im = itemView.findViewById(R.id.all_im);
            startTime = itemView.findViewById(R.id.drivingrecord_starttime);
            distance = itemView.findViewById(R.id.drivingrecord_distence);
            parktime = itemView.findViewById(R.id.drivingrecord_time);
            startAddress = itemView.findViewById(R.id.drivingrecord_staraddress_tv);
            endAddress = itemView.findViewById(R.id.drivingrecord_endaddress_tv);
        }
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }
}
