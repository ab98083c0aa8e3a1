/*
 * Renders each string of the list as a key of a RecyclerView keyboard and passes taps to an
 * optional OnRecyItemClickListener as the tapped index. The receiver resolves the index against
 * the same list, so the list and whatever the receiver reads must stay in the same order. The
 * adapter holds the list reference as given, so changes to it show only after the caller notifies
 * the adapter.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.listener.OnRecyItemClickListener;

import java.util.List;

/**
 * Plate keyboard: one key per entry (province, letter, digit or action), the tap goes to the
 * listener with its position.
 */
public class InputCarNumberAdapter extends RecyclerView.Adapter<InputCarNumberAdapter.MyViewHolder> {
    private Context context;
    private List<String> list;
    private OnRecyItemClickListener listener;

    public InputCarNumberAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The listener is read at tap time, so setting it after the keys are bound still takes effect,
     * and setting null silences taps.
     */
    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_input_car_number, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.key.setText(list.get(position));
        // The handler is replaced on every bind and captures that bind's position, so a recycled
        // key reports the index it now shows.
        holder.key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are dropped without error.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so an empty list gives no keys.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView key;

        public MyViewHolder(View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.input_car_number_key);
        }
    }
}
