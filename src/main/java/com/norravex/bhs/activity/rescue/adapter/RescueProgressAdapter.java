/*
 * Turns a list of rescue steps into RecyclerView rows. Each row is inflated from
 * item_rescue_progress and filled with the step's content and its formatted creation time. The
 * adapter keeps the list reference it is given and reads it on every bind and count, so a change
 * to that list appears only after the caller notifies the adapter.
 */
package com.norravex.bhs.activity.rescue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.RescueProcessBeans;
import com.norravex.bhs.util.TimeHelpUtils;

import java.util.List;

/**
 * Rescue progress as a time line: one row per step with its text and time; the line below the
 * last row is hidden.
 */
public class RescueProgressAdapter extends RecyclerView.Adapter<RescueProgressAdapter.MyViewHolder> {
    private Context context;
    private List<RescueProcessBeans> list;

    public RescueProgressAdapter(Context context, List<RescueProcessBeans> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing viewGroup with attachToRoot false applies the row root's layout params but
        // leaves it to the RecyclerView to add the view.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rescue_progress, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RescueProcessBeans item = list.get(position);
        holder.content.setText(item.getContent() == null ? "" : item.getContent());
        holder.time.setText(TimeHelpUtils.stampToDate(item.getCreateTime()));
        // Every bind sets this visibility one way or the other, which matters because a recycled
        // holder may still carry the hidden line of an earlier last row. With 3 steps, positions 0
        // and 1 show the line and position 2 hides it. INVISIBLE rather than GONE keeps the line's
        // space, so the last row stays aligned with the others.
        holder.line.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View line;
        TextView content;
        TextView time;

        public MyViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.rescue_progress_line);
            content = itemView.findViewById(R.id.rescue_progress_content);
            time = itemView.findViewById(R.id.rescue_progress_time);
        }
    }
}
