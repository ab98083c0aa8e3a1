/*
 * Shows recharge amounts as a single-choice list of radio buttons. The checked row is tracked by
 * index in mSelectedItem instead of by the buttons themselves, so recycled rows redraw correctly.
 * Tapping an unchecked row records its position, rebinds every row so the old choice clears, and
 * reports the position to the listener. The listener must be set before the first tap.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.listener.OnRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

//适配引擎
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list and uses it directly.
     */
    private List<Integer> list = new ArrayList<>();

    public RechargeAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }
    private OnRecyItemClickListener listener;
    public void setListener(OnRecyItemClickListener listener){
        this.listener = listener;
    }
    /**
     * The value -1 means nothing is selected, so initially no row is checked.
     */
    private int mSelectedItem = -1;


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_money, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.radioButton.setText("￥"+String.valueOf(list.get(position)));
        // The check state is derived from the index on each bind, because recycled rows would
        // otherwise show a stale check.
        holder.radioButton.setChecked(mSelectedItem == position);
        holder.radioButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Tapping the row that is already selected does nothing and does not notify the
                // listener again.
                if (position != mSelectedItem){
                    holder.radioButton.setChecked(true);
                    mSelectedItem = position;
                    // Rebinding the whole range is what unchecks the previously selected row.
                    notifyItemRangeChanged(0, list.size());

                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        public MyViewHolder(View itemView){

            super(itemView);
            radioButton = itemView.findViewById(R.id.money_radiobutton);
        }
    }
}
