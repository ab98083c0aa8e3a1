/*
 * Shows one driving trip per row from two parallel lists, where index i of the start list and
 * index i of the end list describe the same trip. Distance, duration, both speeds and the all-day
 * icon come from the end entry, while boarding and alighting times come from the start entry, and
 * each list supplies one address. The row count follows the start list, so the end list must be at
 * least as long. Row clicks go by position to the listener set through setOnRecyItemClickListener.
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
import com.norravex.bhs.util.PriceUtil;
import com.norravex.bhs.util.TimeHelpUtils;

import java.util.List;

public class TachographAdapter extends RecyclerView.Adapter<TachographAdapter.MyBaseViewHolder> {

    /**
     * Parallel to endAddres by index; its size sets the item count.
     */
    private List<StartAddres> startAddres;
    private Context context;
    private List<EndAddres> endAddres;
    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    private OnRecyItemClickListener onRecyItemClickListener;

    public TachographAdapter(Context context, List<StartAddres> startAddres, List<EndAddres> endAddres) {
        this.context = context;
        this.startAddres = startAddres;
        this.endAddres = endAddres;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view_finished_ordersthree = LayoutInflater.from(context).inflate(R.layout.item_driving_record_new, viewGroup, false);
        MyBaseViewHolder viewHolder = new MyBaseViewHolder(view_finished_ordersthree);
        return viewHolder;
    }

    /**
     * Speeds are cast to int, which drops any fraction, so an average of 42.9 shows as 42KM/H;
     * both times are formatted by TimeHelpUtils.stampToDate.
     */
    @Override
    public void onBindViewHolder(MyBaseViewHolder myBaseViewHolder, final int position) {
        //司乘里程
        myBaseViewHolder.drivingrecord_distance.setText(PriceUtil.getIntPrecent(endAddres.get(position).getMileage()) + "KM");
        //司乘时长
        myBaseViewHolder.drivingrecord_starttime.setText(TimeHelpUtils.mintohour(context, endAddres.get(position).getDuration()));
        //平均速度
        myBaseViewHolder.tv_avg_sudu.setText(((int) endAddres.get(position).getAvg()) + "KM/H");
        //最快速度
        myBaseViewHolder.tv_max_sudu.setText(((int) endAddres.get(position).getMaxSpeed()) + "KM/H");
        //上车时间
        myBaseViewHolder.drivingrecord_staraddress_tv.setText(TimeHelpUtils.stampToDate(startAddres.get(position).getStarttime()));
        //下车时间
        myBaseViewHolder.drivingrecord_endaddress_tv.setText(TimeHelpUtils.stampToDate(startAddres.get(position).getEndtime()));
        //上车地址
        if (startAddres != null && startAddres.size() > 0) {
            // Address text is set only when the list reaches this position; otherwise the recycled
            // view keeps the text it already had.
            if (startAddres.size() > position) {
                myBaseViewHolder.tv_start_address.setText(startAddres.get(position).getStartAddress());
            }
        }
        //下车地址
        if (endAddres != null && endAddres.size() > 0) {
            if (endAddres.size() > position) {
                myBaseViewHolder.tv_end_address.setText(endAddres.get(position).getEndAddres());
            }
        }

        // Each bind installs a new listener that replaces the old one, and the position it
        // captures is the one at bind time.
        myBaseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyItemClickListener.onItemClick(position);
            }
        });

        //是否全天

        if (endAddres.get(position).isAllDay()) {
            // isAllDay true selects the all image and false the cut image; one of them is set on
            // every bind, so a recycled row never keeps the previous icon.
            myBaseViewHolder.imgIcon.setImageResource(R.mipmap.all);
        } else {
            myBaseViewHolder.imgIcon.setImageResource(R.mipmap.cut);
        }

    }

    @Override
    public int getItemCount() {
        // A null start list yields zero rows instead of failing.
        return startAddres != null ? startAddres.size() : 0;
    }

    public void setOnRecyItemClickListener(OnRecyItemClickListener onRecyItemClickListener) {
        this.onRecyItemClickListener = onRecyItemClickListener;
    }

    /**
     * Looks up the nine views of item_driving_record_new once per inflated row, so binding does
     * not search the layout again.
     */
    public class MyBaseViewHolder extends RecyclerView.ViewHolder {
        public TextView drivingrecord_distance;
        public TextView drivingrecord_starttime;
        public TextView tv_avg_sudu;
        public TextView tv_max_sudu;
        public TextView drivingrecord_staraddress_tv;
        public TextView drivingrecord_endaddress_tv;
        public TextView tv_start_address;
        public TextView tv_end_address;
        public ImageView imgIcon;

        public MyBaseViewHolder(View view) {
            super(view);
            drivingrecord_distance = (TextView) view.findViewById(R.id.drivingrecord_distance);
            drivingrecord_starttime = (TextView) view.findViewById(R.id.drivingrecord_starttime);
            tv_avg_sudu = (TextView) view.findViewById(R.id.tv_avg_sudu);
            tv_max_sudu = (TextView) view.findViewById(R.id.tv_max_sudu);
            drivingrecord_staraddress_tv = (TextView) view.findViewById(R.id.drivingrecord_staraddress_tv);
            drivingrecord_endaddress_tv = (TextView) view.findViewById(R.id.drivingrecord_endaddress_tv);
            tv_start_address = (TextView) view.findViewById(R.id.tv_start_address);
            tv_end_address = (TextView) view.findViewById(R.id.tv_end_address);
            imgIcon  = (ImageView) view.findViewById(R.id.img_icon);
        }
    }
}
