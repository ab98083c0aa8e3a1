/*
 * Single-choice list of names, each shown as a CheckBox. mSelectedItem holds the chosen position,
 * and every bind checks only the box at that position. A tap first reports the position and the
 * box's state to the listener. If the tapped row was not already selected, the selection moves
 * there and all rows rebind so the previous box unchecks.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.NamesInfo;
import com.norravex.bhs.listener.OnRecyCbClickListener;

import java.util.List;

public class CarTpyeAdapter extends RecyclerView.Adapter<CarTpyeAdapter.MyViewHolder>{
    private List<NamesInfo> list;
    private Context context;
    private OnRecyCbClickListener listener;
    /**
     * Starts at 0, so the first row is checked before any tap.
     */
    private int mSelectedItem=0;

    public CarTpyeAdapter(Context context, List<NamesInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag, parent,false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.checkBox.setText(list.get(position).getName());
        // Holders are recycled, so the checked state is set on every bind from mSelectedItem
        // rather than left over from the row the holder showed before.
        holder.checkBox.setChecked(mSelectedItem==position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs; it is checked again, so
                // tapping the selected row keeps it checked and the listener always gets true.
                holder.checkBox.setChecked(true);
                // listener is used without a null check, so setListener must be called before rows
                // can be tapped.
                listener.onItemClick(position,holder.checkBox.isChecked());
                // Example: row 2 is selected and row 4 is tapped. mSelectedItem becomes 4, and
                // rebinding the whole range unchecks row 2 and checks row 4.
                if (position != mSelectedItem){
                    holder.checkBox.setChecked(true);
                    mSelectedItem = position;
                    notifyItemRangeChanged(0,list.size());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox=itemView.findViewById(R.id.tag_tv);
        }
    }

    public void setListener(OnRecyCbClickListener listener) {
        this.listener = listener;
    }
}
