/*
 * Feeds a staggered-grid RecyclerView for one topic: position 0 is a full-width header built from
 * a TopicListHeadDataBean, and each later position shows the post at index position-1 of the item
 * list. Post cards show the first media image, the author's avatar, nickname and like count, with
 * local images as fallbacks for missing addresses. Tapping a card reports the post id and its
 * content text through the listener.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.beans.TopicListHeadDataBean;
import com.norravex.bhs.language.NowLanguage;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.List;

public class TopicItemDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TopicItemBeans> datas;
    private TopicListHeadDataBean headDataBean;
    private onRecyclerViewListener onRecyclerViewListener;

    public interface onRecyclerViewListener {
        /**
         * Receives the tapped post's id and its content, which the adapter passes as the title.
         */
        void onLookTopicChild(int id,String titile);
    }

    public TopicItemDetailAdapter(Context mContext,
                                  TopicListHeadDataBean headBeans,
                                  List<TopicItemBeans> itemBeans,
                                  onRecyclerViewListener onRecyclerViewListener) {
        this.context = mContext;
        this.headDataBean = headBeans;
        this.datas = itemBeans;
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * getItemViewType returns HEADER for position 0 and CONTENT_ITEM for every other position.
     */
    public static final int HEADER = 0;
    public static final int CONTENT_ITEM = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than CONTENT_ITEM gets the header layout.
        if (viewType == CONTENT_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_item_view_content_other, parent, false);
            return new TopicContentOtherHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_detail_item_header, parent, false);
            // The header needs StaggeredGridLayoutManager.LayoutParams because setFullSpan exists
            // only on that type and has effect only under a staggered grid layout manager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);//设置跨列显示
            view.setLayoutParams(layoutParams);
            return new TopicHeaderHolder(view);
        }
    }

    public class TopicHeaderHolder extends RecyclerView.ViewHolder {
        private ImageView topic_detail_head_bg;
        private TextView topic_detail_head_title;
        private TextView topic_detail_head_content;
        private TextView topic_detail_head_count;
        TopicHeaderHolder(@NonNull View itemView) {
            super(itemView);
            topic_detail_head_bg = itemView.findViewById(R.id.topic_detail_head_bg);
            topic_detail_head_title = itemView.findViewById(R.id.topic_detail_head_title);
            topic_detail_head_content = itemView.findViewById(R.id.topic_detail_head_content);
            topic_detail_head_count = itemView.findViewById(R.id.topic_detail_head_count);
        }
    }

    public class TopicContentOtherHolder extends RecyclerView.ViewHolder {
        public RoundRectView roundRectView;
        public ImageView find1_child_topic_img;
        private TextView find1_child_topic_content;
        private ImageView find1_child_topic_icon;
        private TextView find1_child_topic_nickname;
        private TextView find1_child_topic_likes;
        TopicContentOtherHolder(@NonNull View itemView) {
            super(itemView);
            roundRectView = itemView.findViewById(R.id.find1_child_topic);
            find1_child_topic_img = itemView.findViewById(R.id.find1_child_topic_img);
            find1_child_topic_content = itemView.findViewById(R.id.find1_child_topic_content);
            find1_child_topic_icon = itemView.findViewById(R.id.find1_child_topic_icon);
            find1_child_topic_nickname = itemView.findViewById(R.id.find1_child_topic_nickname);
            find1_child_topic_likes = itemView.findViewById(R.id.find1_child_topic_likes);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopicContentOtherHolder){
            // Subtract one because position 0 is the header.
            final TopicItemBeans info = datas.get(position-1);
            TopicContentOtherHolder contentOtherHolder = ((TopicContentOtherHolder) holder);
            contentOtherHolder.roundRectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post's content text is passed as the title argument.
                    onRecyclerViewListener.onLookTopicChild(info.getId(),info.getContent());
                }
            });
            contentOtherHolder.find1_child_topic_content.setText(""+info.getContent());
            // info.getUser() is dereferenced directly here and for the avatar, so each post must
            // carry a non-null user.
            contentOtherHolder.find1_child_topic_nickname.setText(""+info.getUser().getNickName());
            contentOtherHolder.find1_child_topic_likes.setText(""+info.getLikes());

            // Only the first media entry is shown; a missing list, an empty list or a null or
            // empty first name uses the local content background instead.
            if (info.getTopicsMedia()==null || info.getTopicsMedia().size() == 0 ||
                    info.getTopicsMedia().get(0).getName() == null || info.getTopicsMedia().get(0).getName().equals("")) {
                contentOtherHolder.find1_child_topic_img.setImageResource(R.mipmap.find1_item_content_bg);
            }else{
                Glide.with(contentOtherHolder.find1_child_topic_img)
                        .load(info.getTopicsMedia().get(0).getName())
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar))
                        .into(contentOtherHolder.find1_child_topic_img);
            }
            // A null or empty avatar address shows the default avatar without a Glide request.
            if (info.getUser().getAvatar()==null || info.getUser().getAvatar().equals("")){
                contentOtherHolder.find1_child_topic_icon.setImageResource(R.mipmap.default_avatar);
            }else{
                Glide.with(contentOtherHolder.find1_child_topic_icon)
                        .load(info.getUser().getAvatar())
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar))
                        .into(contentOtherHolder.find1_child_topic_icon);
            }
        }else if (holder instanceof TopicHeaderHolder){
            // With no head bean or no head image address, the local topic background is used;
            // otherwise the image is loaded with default_avatar as thumbnail and error image.
            if (headDataBean!=null && headDataBean.getHeadImg()!=null && !headDataBean.getHeadImg().equals("")){
                Glide.with(((TopicHeaderHolder) holder).topic_detail_head_bg)
                        .load(headDataBean.getHeadImg())
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar))
                        .into(((TopicHeaderHolder) holder).topic_detail_head_bg);
            }else{
                ((TopicHeaderHolder) holder).topic_detail_head_bg.setImageResource(R.mipmap.activity_topic_bg);
            }
            ((TopicHeaderHolder) holder).topic_detail_head_title.setText("#"+headDataBean.getHeadTitle());
            ((TopicHeaderHolder) holder).topic_detail_head_content.setText(""+headDataBean.getHeadContent());
            ((TopicHeaderHolder) holder).topic_detail_head_count.setText(String.format(NowLanguage.getLanguageString("a_topic_list_event_tips"),headDataBean.getHeadCounts()));
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header; a null list still yields 1, the header alone.
        if (datas != null) {
            return datas.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a post card.
        if (position == 0) {
            return HEADER;
        } else {
            return CONTENT_ITEM;
        }
    }
}
