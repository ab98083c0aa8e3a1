/*
 * Shows seven date rows. Row i shows the day and month text TimeHelpUtils returns for setDate + i,
 * with a localized month suffix. mSelectedItem holds the single selection. While isFirst is true,
 * binding picks the initial selection: the row whose day text equals defaultDate from index 8
 * onward, or row 0 when defaultDate is empty. Tapping a row that is not selected moves the
 * selection there, ends that initial mode, rebinds all seven rows and then reports the position to
 * the listener.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.util.TimeHelpUtils;

public class ChooseDateAdapter extends RecyclerView.Adapter<ChooseDateAdapter.MyViewHolder> {
    private Context context;
    private OnRecyItemClickListener listener;
    private String defaultDate;
    /**
     * -1 means no row is checked. It stays -1 when defaultDate is given but no row's day text
     * matches it.
     */
    private int mSelectedItem = -1;
    private boolean isFirst=true;
    private int setDate;
    public ChooseDateAdapter(Context context,String defDate,int date) {
        this.context = context;
        this.defaultDate = defDate;
        this.setDate = date;
    }

    @Override
    public ChooseDateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseDateAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_date, parent,false));
    }


    @Override
    public void onBindViewHolder( final ChooseDateAdapter.MyViewHolder holder,  final int position) {

        try {
            holder.day.setText(TimeHelpUtils.plusDay(setDate+position));
            holder.month.setText(TimeHelpUtils.plusMonth(setDate+position)+ NowLanguage.getLanguageString("a_base_time_month"));
            if (isFirst){
                if (!TextUtils.isEmpty(defaultDate)) {
                    // substring(8) keeps the characters from index 8 to the end; for a
                    // 10-character string, that is its last two. A string shorter than 8
                    // characters throws, and the catch below absorbs it, so the selection is left
                    // unchanged.
                    Log.d("ChooseDateAdapter","截取结果"+defaultDate.substring(8));
                    if (defaultDate.substring(8).equals(TimeHelpUtils.plusDay(setDate+position))){
                        mSelectedItem=position;
                    }
                }else{
                    // An empty or null defaultDate selects the first row.
                    mSelectedItem=0;
                }
            }
        } catch (Exception e) {
            // Any exception from the date helpers or the substring is only printed, and binding
            // still goes on to set the checked state.
            e.printStackTrace();
        }
        //持久化
        holder.day.setChecked(mSelectedItem == position?true:false);
        holder.day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != mSelectedItem){
                    holder.day.setChecked(true);
                    mSelectedItem = position;
                    isFirst=false;
                    // The range 0 to 7 matches the fixed item count. listener is used without a
                    // null check, so setListener must come before any tap.
                    notifyItemRangeChanged(0,7);
                    listener.onItemClick(position);

                }
            }
        });
    }
    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Always seven rows, one per consecutive day offset from setDate.
        return 7;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox day;
        TextView month;
        public MyViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.item_date_day);
            month = itemView.findViewById(R.id.item_date_month);
        }
    }
}
