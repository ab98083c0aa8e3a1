/*
 * Lists AlarmInfo records in a RecyclerView, each row showing plate, description and creation
 * time, with one localized placeholder row when the list is empty. As in SysInteractListsAdapter,
 * getItemCount and getItemViewType both switch on an empty mList to choose between EmptyHolder and
 * MyViewHolder. Taps on a row and on its docheckIv image are passed to the listener set through
 * setOnRecyclerViewListener, with the bound item and its position. That listener is called without
 * a null check, so it must be set before rows can be tapped.
 */
package com.norravex.bhs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.AlarmInfo;
import com.norravex.bhs.language.NowLanguage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SysUserCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SysInteractListsAdapter";
    /**
     * The caller's list is kept by reference and must be non-null, because getItemCount and
     * getItemViewType call size() on it.
     */
    private List<AlarmInfo> mList;
    private Context context;
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    public SysUserCarAdapter(Context context, List<AlarmInfo> mList) {
        super();
        this.mList = mList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty type inflates the shared system-message empty layout; the item type inflates
        // the user-car row layout.
        if (viewType == VIEW_TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_system_message, parent, false);
            return new SysUserCarAdapter.EmptyHolder(emptyView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_usercar_item, parent, false);
            return new SysUserCarAdapter.MyViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SysUserCarAdapter.MyViewHolder) {
            SysUserCarAdapter.MyViewHolder myhHolder = (SysUserCarAdapter.MyViewHolder) holder;
            // Only item rows reach here, and they exist only when mList is non-empty, so position
            // is a valid index.
            final AlarmInfo item = mList.get(position);
            // A null plate or description shows as an empty string rather than the text "null".
            myhHolder.car_number_tv.setText(item.getPlate() == null ? "" : "" + item.getPlate());
            myhHolder.desc_tv.setText(item.getDesc() == null ? "" : "" + item.getDesc());

            // The creation time is a millisecond timestamp, turned into "yyyy-MM-dd HH:mm:ss" text
            // by timeStamp2Date.
            String time = timeStamp2Date(item.getCreateTime());
            myhHolder.time_tv.setText("" + time);
            myhHolder.system_title.setText(NowLanguage.getLanguageString("a_message_system_tab1"));
            // A tap on the row asks the listener to open the message.
            myhHolder.sys_securtiy_root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onLookMessage(item, position);
                }
            });

            // A tap on the check image asks the listener to show its dialog for this item.
            myhHolder.docheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerViewListener.onShowDialog(item, position);
                }
            });

        } else if (holder instanceof SysUserCarAdapter.EmptyHolder) {
            ((SysUserCarAdapter.EmptyHolder) holder).system_no_data.setText(NowLanguage.getLanguageString("a_sy_no_data"));
        }
    }

    @Override
    public int getItemCount() {
        if (mList.size() == 0) {
            return 1;
        }
        return mList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView system_title;
        public LinearLayout sys_securtiy_root;
        public TextView car_number_tv;
        public TextView desc_tv;
        public TextView time_tv;
        public ImageView docheckIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            system_title = (TextView) itemView.findViewById(R.id.system_title);
            sys_securtiy_root = (LinearLayout) itemView.findViewById(R.id.sys_securtiy_root);
            car_number_tv = (TextView) itemView.findViewById(R.id.car_number_tv);
            desc_tv = (TextView) itemView.findViewById(R.id.desc_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            docheckIv = (ImageView) itemView.findViewById(R.id.docheckIv);
        }
    }

    /**
     * SimpleDateFormat.format accepts a Number and reads it as milliseconds since the epoch, in
     * the default time zone. The text is parsed and formatted again, which gives the same
     * seconds-precision string, so 1500 ms and 1999 ms both print as the same second. A
     * ParseException leaves the result empty.
     */
    public static String timeStamp2Date(Long time) {
        String newTime = "";
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date curDate1 = null;
        try {
            String dd = sdFormatter.format(time);
            curDate1 = sdFormatter.parse(dd);
            newTime = sdFormatter.format(curDate1);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return newTime;

    }

    @Override
    public int getItemViewType(int position) {
        // An empty list makes position 0 the placeholder; otherwise every position is an item row.
        if (mList.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }


    /**
     * Listener called directly by both click handlers in onBindViewHolder.
     */
    private SysUserCarAdapter.onRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(SysUserCarAdapter.onRecyclerViewListener OnRecyclerViewListener) {
        this.onRecyclerViewListener = OnRecyclerViewListener;
    }

    /**
     * Both callbacks receive the bound AlarmInfo itself, not only its position, so the receiver
     * need not look it up in the list.
     */
    public interface onRecyclerViewListener {

        void onLookMessage(AlarmInfo item, int position);
        void onShowDialog(AlarmInfo item, int position);
    }

    /**
     * Holds the placeholder's text view, which receives the localized no-data string.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder {
        public TextView system_no_data;

        public EmptyHolder(View itemView) {
            super(itemView);
            system_no_data = (TextView) itemView.findViewById(R.id.system_no_data);
        }
    }

}
