/*
 * Lists cars to switch between. Each row shows a localized tip, the plate and the shop name, each
 * with a localized fallback, plus a VIP icon when the car has a device. status and seleteCarID
 * decide how a row reacts to taps. With status 2 every row is tappable and no selection marker
 * appears. Otherwise the row whose id equals seleteCarID shows the marker and ignores taps, while
 * every other row reports its position to the listener given through setListener.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.util.TextEmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeCarAdapter extends RecyclerView.Adapter<ChangeCarAdapter.MyViewHolder> {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument.
     */
    private List<CarListDB.DataBean> list = new ArrayList<>();
    private OnRecyItemClickListener listener;
    private String seleteCarID;
    private int status;

    public ChangeCarAdapter(Context context, List<CarListDB.DataBean> list,String id,int status) {
        this.context = context;
        this.list = list;
        this.seleteCarID = id;
        this.status = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_change_car, parent,false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.change_tips.setText(NowLanguage.getLanguageString("a_my_change_car_tips2"));
        // TextEmptyUtils.isEmpty gets a localized fallback text as its second argument, both here
        // and for the shop name.
        holder.carnumber.setText(TextEmptyUtils.isEmpty(list.get(position).getPlate(),NowLanguage.getLanguageString("a_my_change_car_tips3")));
        holder.shopname.setText(TextEmptyUtils.isEmpty(list.get(position).getShopName(),NowLanguage.getLanguageString("a_my_change_car_tips4")));


        // Example: with status 2, a row whose id equals seleteCarID is still tappable and shows no
        // marker, because this branch is checked before the id comparison.
        if (status==2){
            holder.seleteLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }else if (list.get(position).getId().equals(seleteCarID)){
            // Reached only when status is not 2 and this row's id equals seleteCarID. getId() is
            // the receiver of equals, so it must not be null.
            holder.seleteLayout.setVisibility(View.VISIBLE);
            // The click listener is cleared explicitly because a recycled holder may still carry
            // one set for a tappable row.
            holder.itemView.setOnClickListener(null);
        }else {
            holder.seleteLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }

        if (list.get(position).isHasDevice()){
            holder.vipIcon.setImageResource(R.mipmap.vip_icon);
        }else {
            // Resource 0 clears the image, so a recycled row does not keep a VIP icon from an
            // earlier car.
            holder.vipIcon.setImageResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView change_tips,carnumber,shopname;
        LinearLayout seleteLayout;
        ImageView vipIcon;
        public MyViewHolder(View itemView) {
            super(itemView);
            change_tips=itemView.findViewById(R.id.change_tips);
            carnumber=itemView.findViewById(R.id.car_number);
            shopname=itemView.findViewById(R.id.car_shops);
            seleteLayout=itemView.findViewById(R.id.select_layout);
            vipIcon = itemView.findViewById(R.id.vip_icon);
        }
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }
}
