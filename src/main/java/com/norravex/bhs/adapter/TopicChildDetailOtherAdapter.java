/*
 * Shows the replies to a comment as rows of nickname and content text. Content and footer view
 * types exist, but getItemViewType reports CONTENT_ITEM for every position, so each row is built
 * and bound as a content row. A footer row, when bound, passes the id of the comment at its
 * position to onLookAllComments on the listener given to the constructor.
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
import com.norravex.bhs.beans.TopicItemCommentsByCommentsBeans;

import java.util.List;

public class TopicChildDetailOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int CONTENT_ITEM = 0;
    public static final int FOOTER = 1;
    private List<TopicItemCommentsByCommentsBeans> mList;
    private Context context;
    private onRecyclerViewListener onRecyclerViewListener;

    /**
     * Callback the caller implements to respond when a footer asks for all comments of a given id.
     */
    public interface onRecyclerViewListener {
        void onLookAllComments(int cid);
    }

    public TopicChildDetailOtherAdapter(Context context, List<TopicItemCommentsByCommentsBeans> mList,onRecyclerViewListener recyclerViewListener) {
        this.context = context;
        this.mList = mList;

        this.onRecyclerViewListener = recyclerViewListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any type other than CONTENT_ITEM falls through to the footer layout.
        if (viewType==CONTENT_ITEM){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_child_detail_other_adapter_content_item,parent,false);
            return new TopicChildDeatilOtherContentHolder(view);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_child_detail_other_adapter_footer_item,parent,false);
            return new TopicChildDeatilOtherFooterHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The nickname gets a full-width colon after it, and adding the content to an empty string
        // turns a null content into the text null.
        if (holder instanceof TopicChildDeatilOtherContentHolder){
            ((TopicChildDeatilOtherContentHolder) holder).child_detail_other_nickname.setText(mList.get(position).getUser().getNickName()+"：");
            ((TopicChildDeatilOtherContentHolder) holder).child_detail_other_content.setText(""+mList.get(position).getContent());

        } else {
            if (holder instanceof TopicChildDeatilOtherFooterHolder){
                ((TopicChildDeatilOtherFooterHolder) holder).child_detail_other_foot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads mList at the bind-time position only when clicked, so the list
                        // must still hold that index then.
                        onRecyclerViewListener.onLookAllComments(mList.get(position).getId());
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor needs a non-null list.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_ITEM;
    }

    /**
     * Holds the nickname and content views of one content row.
     */
    class TopicChildDeatilOtherContentHolder extends RecyclerView.ViewHolder {
        public TextView child_detail_other_nickname;
        public TextView child_detail_other_content;

        TopicChildDeatilOtherContentHolder(View view) {
            super(view);
            child_detail_other_nickname = (TextView) view.findViewById(R.id.child_detail_other_nickname);
            child_detail_other_content = (TextView) view.findViewById(R.id.child_detail_other_content);
        }
    }


    class TopicChildDeatilOtherFooterHolder extends RecyclerView.ViewHolder {
        public TextView child_detail_other_foot;

       TopicChildDeatilOtherFooterHolder(View view) {
            super(view);
            child_detail_other_foot= (TextView) view.findViewById(R.id.child_detail_other_foot);
        }
    }
}
