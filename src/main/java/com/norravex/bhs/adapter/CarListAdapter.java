/*
 * Shows a list of cars. Each row loads the car's logo with Glide and shows the plate, or a
 * localized hint when the plate is empty. It also shows the alias, routed through
 * TextEmptyUtils.isEmpty. A tap on a row reports its adapter position to the listener given
 * through setListener. That listener is called without a null check, so it must be set before rows
 * can be tapped.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.util.TextEmptyUtils;

import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.MyViewHolder> {
    private Context context;
    private List<CarListDB.DataBean> list;
    private OnRecyItemClickListener listener;
    private String headUrl;

    public CarListAdapter(Context context, List<CarListDB.DataBean> list,String headUrl) {
        this.context = context;
        this.list = list;
        this.headUrl =  headUrl;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_info, parent,false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // car_im is shown while the logo loads and again if loading fails. dontAnimate skips the
        // transition, so a recycled row swaps straight to the new image.
        Glide.with(context).load(list.get(position).getLogo())
                .placeholder(R.mipmap.car_im)
                .dontAnimate()
                .error(R.mipmap.car_im)
                .into(holder.headIm);
        // TextUtils.isEmpty treats null and "" alike, so both get the localized hint.
        if (TextUtils.isEmpty(list.get(position).getPlate())){
            holder.plantNumberTv.setText(NowLanguage.getLanguageString("a_my_setting_carlist_tips2"));
        }else {
            holder.plantNumberTv.setText(list.get(position).getPlate());
        }

        holder.carBrandTv.setText(TextEmptyUtils.isEmpty(list.get(position).getAlias()));

        // A fresh click listener is set on every bind so it captures the position this holder is
        // bound to now, not the one from a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * vipIcon is looked up here but not set during binding, so it keeps whatever the layout
         * defines.
         */
        ImageView headIm,vipIcon;
        TextView plantNumberTv,carBrandTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            headIm = itemView.findViewById(R.id.iv_head);
            vipIcon = itemView.findViewById(R.id.vip_icon);
            plantNumberTv = itemView.findViewById(R.id.plant_number);
            carBrandTv = itemView.findViewById(R.id.car_brand);
        }
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }
}
