/*
 * Lists time slots as check boxes for the user to pick one. Each OrderTime gets one of two
 * layouts: a full slot uses the non-selectable layout and any other slot uses the selectable one.
 * A slot whose description equals defaultTime is shown checked; in the non-selectable layout it is
 * also colored and given the selected background. Clicks on an enabled selectable slot that is not
 * the default go by position to the listener from setListener, which must be set first.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.event.OrderTime;
import com.norravex.bhs.listener.OnRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderTime> list;
    private Context context;
    private OnRecyItemClickListener listener;
    private List<String> list0 = new ArrayList<>();
    private String time;
    /**
     * Compared by text with each slot description to decide which slot starts checked; null or
     * empty means no slot does.
     */
    private String defaultTime;

    public TimeAdapter(Context context, List<OrderTime> list, String time, String defaultTime) {
        this.context = context;
        this.list = list;

        this.time = time;
        this.defaultTime = defaultTime;
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }

    private int mSelectedItem = -1;

    @Override
    public int getItemViewType(int position) {
        // Type 0 for full slots and 1 for the rest; onCreateViewHolder builds a holder for both,
        // so the holder it returns is never null.
        if (list.get(position).isFull()) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time, parent, false));
        }
        if (viewType == 0) {
            holder = new NotSeleteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time_cannotselete, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Full slots: the default one is highlighted and locked by turning off clicks, and every
        // other full slot is only unchecked, with no click listener set here.
        if (holder instanceof NotSeleteViewHolder) {
            ((NotSeleteViewHolder) holder).time.setText(list.get(position).getDesc());
            if (!TextUtils.isEmpty(defaultTime)) {
                if (defaultTime.equals(list.get(position).getDesc())) {
                    ((NotSeleteViewHolder) holder).time.setTextColor(ContextCompat.getColor(context, R.color.colorgreen3C));
                    ((NotSeleteViewHolder) holder).time.setBackgroundResource(R.drawable.selecte_time_bg);
                    ((NotSeleteViewHolder) holder).time.setChecked(true);
                    ((NotSeleteViewHolder) holder).time.setClickable(false);
                } else {
                    ((NotSeleteViewHolder) holder).time.setChecked(false);
                }
            } else {
                ((NotSeleteViewHolder) holder).time.setChecked(false);
            }
        }
        // Selectable slots: the default is only checked; otherwise an enabled slot gets a click
        // listener, and a disabled one is made unclickable and greyed with colorBlack8.
        if (holder instanceof MyViewHolder) {

            ((MyViewHolder) holder).time.setText(list.get(position).getDesc());
            if (!TextUtils.isEmpty(defaultTime)) {
                if (defaultTime.equals(list.get(position).getDesc())) {
                    ((MyViewHolder) holder).time.setChecked(true);
                } else {
                    if (list.get(position).isEnable()) {
                        ((MyViewHolder) holder).time.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hands the bind-time position to the listener; setListener must
                                // have been called, or this call fails on null.
                                listener.onItemClick(position);
                            }
                        });
                    } else {
                        ((MyViewHolder) holder).time.setClickable(false);
                        ((MyViewHolder) holder).time.setTextColor(ContextCompat.getColor(context, R.color.colorBlack8));
                    }

                }
            } else {
                // Repeats the enabled check for the case with no default time, so here every
                // enabled slot becomes clickable.
                if (list.get(position).isEnable()) {
                    ((MyViewHolder) holder).time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(position);
                        }
                    });
                } else {
                    ((MyViewHolder) holder).time.setClickable(false);
                    ((MyViewHolder) holder).time.setTextColor(ContextCompat.getColor(context, R.color.colorBlack8));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor needs a non-null list.
        return list.size();
    }

    /**
     * Holder for selectable slots, wrapping item_time_cb from item_time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private CheckBox time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            time = (CheckBox) itemView.findViewById(R.id.item_time_cb);
        }
    }

    /**
     * Holder for full slots, wrapping item_time_cannotseletcb from item_time_cannotselete.
     */
    class NotSeleteViewHolder extends RecyclerView.ViewHolder {
        private CheckBox time;

        public NotSeleteViewHolder(View view) {
            super(view);
            time = (CheckBox) view.findViewById(R.id.item_time_cannotseletcb);
        }
    }
}
