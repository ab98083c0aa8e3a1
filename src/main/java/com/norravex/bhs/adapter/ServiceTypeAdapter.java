/*
 * Shows a single-choice list of service types drawn as check boxes, with mSelectedItem holding the
 * chosen position. Binding checks only that row. A click stores the new position, rebinds all rows
 * so the old one unchecks, then reports the position to the listener given through setListener.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.ServiceTypeBeans;
import com.norravex.bhs.listener.OnRecyCbClickListener;

import java.util.List;

public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.MyViewHolder> {
    private Context context;
    private List<ServiceTypeBeans> list;
    /**
     * A value of -1 means nothing is chosen yet, so every row starts unchecked.
     */
    private int mSelectedItem = -1;
    private OnRecyCbClickListener listener;

    public ServiceTypeAdapter(Context context, List<ServiceTypeBeans> timeBeans) {
        this.context = context;
        this.list = timeBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_type, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.typeName.setText(list.get(position).getValue());
        // The checked state is rewritten on every bind, so a recycled view never keeps the state
        // of the row it showed before.
        holder.typeName.setChecked(mSelectedItem == position);
        holder.typeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles itself before onClick runs, so both branches force it back to
                // checked and the callback always reports true. Rebinding every row unchecks the
                // previously chosen one.
                if (position != mSelectedItem) {
                    holder.typeName.setChecked(true);
                    // For example, with row 2 selected, tapping row 4 sets mSelectedItem to 4 and
                    // rebinds rows 0 to size minus one, so row 2 becomes unchecked.
                    mSelectedItem = position;
                    notifyItemRangeChanged(0, list.size());
                } else {
                    //再次点击当前选中项时保持选中状态，不切换为未选中
                    holder.typeName.setChecked(true);
                }
                //将选中位置和选中状态通过回调传递回去
                listener.onItemClick(position, holder.typeName.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private CheckBox typeName;

        public MyViewHolder(View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.item_time_cb);
        }
    }

    /**
     * This must be called before any row is tapped, because the click handler calls the listener
     * without checking it.
     */
    public void setListener(OnRecyCbClickListener listener) {
        this.listener = listener;
    }
}
