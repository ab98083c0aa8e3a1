/*
 * Shows each string of the given array as a key in a RecyclerView and reports a tap as the key's
 * index to an optional OnRecyItemClickListener. The receiver maps that index back to the same
 * array to learn which key was pressed. The listener is read when the tap happens, not when the
 * row is bound, so it can be set or replaced at any time, even after the rows are on screen.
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

/**
 * Keypad for the total mileage: one key per entry of the array, the tap goes to the listener with
 * its position.
 */
public class CheckKmAdapter extends RecyclerView.Adapter<CheckKmAdapter.MyViewHolder> {
    private Context context;
    private String[] data;
    private OnRecyItemClickListener listener;

    public CheckKmAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Passing null turns taps off again, because the click handler checks for a listener each
     * time.
     */
    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_km, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.key.setText(data[position]);
        // A new click handler is attached on each bind and captures the position being bound. A
        // recycled key therefore reports its current index rather than the one it had before.
        holder.key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing and does not fail.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The key count is the array length; an empty array gives an empty keypad.
        return data.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView key;

        public MyViewHolder(View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.check_km_key);
        }
    }
}
