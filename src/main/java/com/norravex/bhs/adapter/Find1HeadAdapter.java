/*
 * Shows header topics as a horizontal row of cards, each with a title and a thumbnail loaded
 * through Glide, and passes a tapped card's id, title, content, count and thumb to the listener.
 * It keeps its own list, which updateData replaces in place only when the size differs or some
 * entry fails equals, then posts notifyDataSetChanged to the Activity's UI thread.
 */
package com.norravex.bhs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.Find1DataHeadBean;

import java.util.ArrayList;
import java.util.List;

public class Find1HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Main02TitleAdapter";
    /**
     * May be null, in which case getItemCount reports 0 until updateData creates a list.
     */
    private List<Find1DataHeadBean> mList;
    private Context context;
    private onRecyclerViewListener onRecyclerViewListener;

    /*
     * 事件回调监听
     */
    public interface onRecyclerViewListener {
        void onLookMessage(int id, String title, String content, int count, String src);
    }

    public Find1HeadAdapter(Context context, List<Find1DataHeadBean> mList, onRecyclerViewListener onItemClickListener) {
        super();
        this.context = context;
        this.mList = mList;
        this.onRecyclerViewListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves every position, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find1_item_view_header_child0, parent, false);
        return new Find1HeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Find1HeadHolder) {
            final Find1HeadHolder find1HeadHolder = (Find1HeadHolder) holder;
            final Find1DataHeadBean main2TitleBean = mList.get(position);
            // The listener is replaced on each bind so a recycled card reports the topic it now
            // shows.
            find1HeadHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onLookMessage(main2TitleBean.id, main2TitleBean.title, main2TitleBean.getContent(), main2TitleBean.getCounts(), main2TitleBean.getThumb());
                }
            });

            find1HeadHolder.find1_head_content.setText(main2TitleBean.getTitle() + "");

            // Clearing Glide's request first keeps an older load on this recycled view from later
            // replacing the placeholder.
            if (main2TitleBean.thumb == null || main2TitleBean.thumb.equals("")) {
                Glide.with(find1HeadHolder.find1_head_img).clear(find1HeadHolder.find1_head_img);
                find1HeadHolder.find1_head_img.setImageResource(R.mipmap.find1_header_item_child_bg);
            } else {
                Glide.with(find1HeadHolder.find1_head_img)
                        .load(main2TitleBean.thumb)
                        .thumbnail(Glide.with(holder.itemView)
                                .load(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar))
                        .into(find1HeadHolder.find1_head_img);
            }

        }
    }


    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Compares newItems with the current list by size, then by equals at each index; e.g. lists of
     * 3 and 4 entries always trigger a refresh, while two lists of 3 equal entries leave
     * everything untouched. newItems must be non-null.
     */
    public void updateData(List<Find1DataHeadBean> newItems) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        boolean allItemsEqual = mList.size() == newItems.size();

        if (allItemsEqual) {
            // Check if any item has changed
            for (int i = 0; i < mList.size(); i++) {
                Find1DataHeadBean existingItem = mList.get(i);
                Find1DataHeadBean newItem = newItems.get(i);

                // A single unequal pair is enough to force the refresh.
                if (!existingItem.equals(newItem)) {
                    allItemsEqual = false;
                }
            }
        }

        // Update data and notify only if necessary
        if (!allItemsEqual) {
            // The list is cleared before addAll, so newItems must be a different object from
            // mList; Find1Adapter passes its headList while this adapter holds its own copy.
            mList.clear();
            mList.addAll(newItems);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    class Find1HeadHolder extends RecyclerView.ViewHolder {

        private ImageView find1_head_img;
        private TextView find1_head_content;
        private RelativeLayout relativeLayout;

        Find1HeadHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.topic_child_item);
            find1_head_img = itemView.findViewById(R.id.find1_head_img);
            find1_head_content = itemView.findViewById(R.id.find1_head_content);
        }
    }
}
