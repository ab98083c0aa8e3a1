/*
 * Shows a list of strings as checkboxes that act as a single choice: mSelectedItem holds the one
 * checked position, and each bind checks a box only when its position matches. A click stores the
 * new position and rebinds every row so the old box unchecks. It then reports the position and
 * checked state to the listener from setListener, which must be set before the first click.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.listener.OnRecyCbClickListener;

import java.util.List;

public class AppraiseTypeAdapter extends RecyclerView.Adapter<AppraiseTypeAdapter.MyViewHolder> {


    private Context context;
    /**
     * -1 means nothing is chosen, so every box starts unchecked.
     */
    private int mSelectedItem = -1;//点击的第几个Item
    private OnRecyCbClickListener listener;
    private List<String > list;
    public AppraiseTypeAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_checkbox,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.checkBox.setText(list.get(position));

        // Recycled holders keep their old check state, so it is reset from mSelectedItem on every
        // bind.
        holder.checkBox.setChecked(mSelectedItem==position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断当前的item和上次点击的不同则选中
                if (position != mSelectedItem) {
                    holder.checkBox.setChecked(true);
                    //更新点击的条目
                    mSelectedItem = position;

                    //局部更新数据
                    notifyItemRangeChanged(0, list.size());
                }else {
                    //如果当前条目点击，保持不变
                    holder.checkBox.setChecked(true);
                }
                // The value reported is always true, since both branches check the box; clicking
                // the row already chosen reports that same position again.
                listener.onItemClick(position,holder.checkBox.isChecked());

            }
        });
    }

    public void setListener(OnRecyCbClickListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
