/*
 * Lists hot topics, showing each topic's title and a localized view-count line in a row. Tapping a
 * row hands that topic's id, title, content, count and thumb to the listener passed to the
 * constructor. A null list shows no rows.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.Find1DataHeadBean;
import com.norravex.bhs.language.NowLanguage;

import java.util.List;

/**
 * Hot topic list
 */
public class TopichotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Find1DataHeadBean> datas;
    private Context context;
    private onRecyclerViewListener onRecyclerViewListener;

    public TopichotAdapter(Context context, List<Find1DataHeadBean> datas, onRecyclerViewListener onRecyclerViewListener) {
        this.datas = datas;
        this.context = context;
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_hot_item, parent, false);
        return new TopicHotHolder(v);
    }

    public Find1DataHeadBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Find1DataHeadBean info = getItem(position);

        if (holder instanceof TopicHotHolder) {

            TopicHotHolder vh = (TopicHotHolder) holder;

            // Concatenating with an empty string turns a null title into the text "null" and never
            // passes null to setText.
            vh.topic_hot_title.setText(info.getTitle() + "");

            // The format pattern comes from the current language under the "a_topic_hot_item_hots"
            // key, and the topic count is filled into it.
            vh.topic_hot_view.setText(
                    String.format(NowLanguage.getLanguageString("a_topic_hot_item_hots"), info.getCounts()));

            vh.topic_hot_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The topic fields are read when the row is tapped, from the item captured at
                    // bind time.
                    onRecyclerViewListener.onLookTopic(info.getId(), info.getTitle(), info.getContent(), info.getCounts(), info.getThumb());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which avoids a NullPointerException.
        return datas != null ? datas.size() : 0;
    }


    public class TopicHotHolder extends RecyclerView.ViewHolder {
        public TextView topic_hot_title;
        public TextView topic_hot_view;
        public RelativeLayout topic_hot_root;

        TopicHotHolder(View itemView) {
            super(itemView);
            topic_hot_title = (TextView) itemView.findViewById(R.id.topic_hot_title);
            topic_hot_view = (TextView) itemView.findViewById(R.id.topic_hot_view);
            topic_hot_root = (RelativeLayout) itemView.findViewById(R.id.topic_hot_root);
        }
    }


    /**
     * Lets the host open a topic without this adapter knowing where the data goes next.
     */
    public interface onRecyclerViewListener {

        void onLookTopic(int id, String title, String content, int count, String thumb);
    }
}
