/*
 * Binds a list of condition entries to rows inflated from item_obd. Each row shows an icon picked
 * by the entry's type, the entry's name, its value passed through MathUtils.decimalOne, and its
 * reference text. The adapter keeps the caller's list reference, so the item count follows that
 * list's current size.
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
import com.norravex.bhs.beans.CarInformationDB;
import com.norravex.bhs.util.MathUtils;

import java.util.List;

public class CarInfoAdapter extends RecyclerView.Adapter<CarInfoAdapter.MyViewHolder>{
    private Context context;
    /**
     * Icons indexed directly by getType(), so a type must lie in 0 to 7; for example, type 3 shows
     * obd3.
     */
    private int[] ImType={R.mipmap.obd0, R.mipmap.obd1, R.mipmap.obd2, R.mipmap.obd3, R.mipmap.obd4,R.mipmap.obd5,R.mipmap.obd6,R.mipmap.obd7};
    private List<CarInformationDB.DataBean.ConditionsBean> list;

    public CarInfoAdapter(Context context, List<CarInformationDB.DataBean.ConditionsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_obd, parent,false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.imageView.setImageResource(ImType[list.get(position).getType()]);
        holder.nowInfoName.setText(list.get(position).getName());
        // The value is wrapped as a Double for MathUtils.decimalOne. Concatenating with an empty
        // string turns its result into the String that setText receives.
        Double d=new Double(list.get(position).getValue());
        holder.nowInfo.setText(""+ MathUtils.decimalOne(d));
        holder.aboutInfo.setText(list.get(position).getRefer());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the icon and the three text views once per inflated row, so binding only sets their
     * contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nowInfoName,nowInfo,aboutInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.item_carstatus_im);
            nowInfoName=itemView.findViewById(R.id.item_carstatus_typename);
            nowInfo=itemView.findViewById(R.id.item_carstatus_now);
            aboutInfo=itemView.findViewById(R.id.item_carstatus_about);
        }
    }
}
