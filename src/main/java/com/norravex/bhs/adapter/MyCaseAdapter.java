package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.MyCaseListBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.util.TimeHelpUtils;

import java.util.List;

public class MyCaseAdapter extends RecyclerView.Adapter<MyCaseAdapter.MyViewHolder> {
    private Context context;
    private OnRecyItemClickListener listener;
    /**
     * Null when the adapter is built with the one-argument constructor; getItemCount then reports
     * 0, so no row is bound.
     */
    private List<MyCaseListBeans.DataBean> reportList;

    public MyCaseAdapter(Context context) {
        this.context = context;
    }

    public MyCaseAdapter(Context context, List<MyCaseListBeans.DataBean> myReportListBeans1) {
        this.context = context;
        this.reportList = myReportListBeans1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_case, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // There is no null check on listener, so setListener must be called before a row is
        // clicked. The position reported is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        // The label text is fetched by key from NowLanguage on each bind.
        holder.tv1.setText(NowLanguage.getLanguageString("a_my_case_tips1"));
        holder.tv2.setText(NowLanguage.getLanguageString("a_my_case_tips2"));
        holder.carNumber.setText(reportList.get(position).getVehiclePlate());
        holder.time.setText(TimeHelpUtils.stampToDateWithoutS(reportList.get(position).getTime()));
    }

    @Override
    public int getItemCount() {
        // A null or empty list returns 0; a list of 4 returns 4.
        if(reportList!=null&&reportList.size()>0){
            return reportList.size();
        }else {
            return 0;
        }

    }

    /**
     * Holds the four text views, found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv1, tv2, carNumber, time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            carNumber = (TextView) itemView.findViewById(R.id.car_number);
            time = (TextView) itemView.findViewById(R.id.report_time);
        }
    }


    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }
}
