/*
 * Fills a RecyclerView with fence entries from a list it holds by reference, or with a single
 * placeholder row when that list is empty. getItemCount and getItemViewType both test the list
 * size, so an empty list yields one VIEW_TYPE_EMPTY position, which onCreateViewHolder inflates
 * into Main002Holder; otherwise each position maps to one entry shown through Main001Holder. Label
 * texts come from NowLanguage lookups at bind time, and a tap on an entry row hands that entry to
 * the listener passed in the constructor.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.model.FenceListItem;

import java.text.DecimalFormat;
import java.util.List;

public class FenceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up at the next count or
     * bind.
     */
    private List<FenceListItem> mList;
    private Context context;
    private onRecyclerViewListener onRecyclerViewListener;

    public final static int VIEW_TYPE_EMPTY = 0;
    public final static int VIEW_TYPE_ITEM = 1;

    /*
     * 事件回调监听
     */
    public interface onRecyclerViewListener {
        void onClickMessage(FenceListItem bean);
    }

    public FenceListAdapter(Context context, List<FenceListItem> mList, onRecyclerViewListener onItemClickListener) {
        super();
        this.context = context;
        this.mList = mList;
        this.onRecyclerViewListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This branch runs only for an empty list, because getItemViewType returns VIEW_TYPE_EMPTY
        // in no other case.
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fence_empty, parent, false);
            return new Main002Holder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fence, parent, false);
            return new Main001Holder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Main001Holder) {
            final Main001Holder holder1 = (Main001Holder) holder;
            // Item rows exist only when the list is non-empty and the count equals its size, so
            // position indexes a real entry here.
            final FenceListItem bean = mList.get(position);

            // The click listener is replaced on each bind so a recycled row reports the entry it
            // now shows; a null listener passed to the constructor would throw on the tap.
            holder1.fence_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onClickMessage(bean);
                }
            });

            // Concatenating with an empty string shows a null name as the text "null" instead of
            // throwing.
            holder1.title_txt.setText(bean.getName() + "");
            holder1.item_fence_tips.setText(NowLanguage.getLanguageString("a_car_map_electro_tips7") + ":");
            holder1.item_fence_tips1.setText(NowLanguage.getLanguageString("a_car_map_electro_tips8") + ":");
            // The radius is printed as getRadius returns it with a km suffix, so getCircle must
            // not return null for any entry.
            holder1.radius_text.setText(bean.getCircle().getRadius() + "km");

            if (bean.isAlarmOut()) {
                holder1.isOut_txt.setText(NowLanguage.getLanguageString("a_car_map_electro_tips5"));
            } else {
                holder1.isOut_txt.setText(NowLanguage.getLanguageString("a_car_map_electro_tips6"));
            }
        } else if (holder instanceof Main002Holder) {
            Main002Holder holder2 = (Main002Holder) holder;
            holder2.no_data.setText(NowLanguage.getLanguageString("a_car_map_electro_tips4"));
        }
    }


    class Main001Holder extends RecyclerView.ViewHolder {
        public LinearLayout fence_root;
        public TextView title_txt;
        public TextView isOut_txt;
        public TextView radius_text;
        public TextView item_fence_tips;
        public TextView item_fence_tips1;

        /* 构造函数，参数为Item文件最外层布局。 */
        public Main001Holder(View view) {
            super(view);
            fence_root = view.findViewById(R.id.fence_root);
            title_txt = view.findViewById(R.id.title_txt);
            isOut_txt = view.findViewById(R.id.isOut_txt);
            radius_text = view.findViewById(R.id.radius_text);
            item_fence_tips = view.findViewById(R.id.item_fence_tips);
            item_fence_tips1 = view.findViewById(R.id.item_fence_tips1);
        }
    }

    class Main002Holder extends RecyclerView.ViewHolder {
        public TextView no_data;

        public Main002Holder(View view) {
            super(view);
            no_data = view.findViewById(R.id.no_data);
        }
    }

    @Override
    public int getItemCount() {
        // E.g. an empty list gives 1 placeholder position, and a list of 3 entries gives 3.
        if (mList.size() == 0) {
            return 1;//因为要显示空页面，这里给次数为1
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, decided only by whether the list is empty, so the
        // placeholder never appears alongside entries.
        if (mList.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Formats metres: under 1000 it truncates to whole metres, e.g. 850.7 gives "850m"; otherwise
     * it divides by 1000 and keeps one decimal, e.g. 2340 gives "2.3km".
     */
    private String setRadiusKm(double distance) {
        if (distance < 1000) {
            return (int) distance + "m";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            return decimalFormat.format(distance / 1000) + "km";
        }
    }
}
