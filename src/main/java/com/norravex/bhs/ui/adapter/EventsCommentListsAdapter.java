/*
 * Renders one event comment per row: the author's nickname and avatar, the comment text, a remark
 * with time and distance, and a like button. The like button shows the like count beside one of
 * two icons, chosen by whether the item is liked. Taps on the like button, nickname, avatar and
 * comment button are registered as child clicks, so the host handles them rather than this
 * adapter.
 */
package com.norravex.bhs.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.EventsComment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 活动评论列表
 */
public class EventsCommentListsAdapter extends BaseQuickAdapter<EventsComment, BaseViewHolder> {

    public EventsCommentListsAdapter() {
        super(R.layout.view_events_comment_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventsComment item) {

        // The comment's user must be non-null, since both the nickname and the avatar are read
        // from it.
        helper.setText(R.id.nickName, item.getUser().getNickName());
        helper.setText(R.id.content, item.getContent());
        // The remark joins the formatted creation time and the distance with one space, for
        // example "5 min ago 1.2km".
        helper.setText(R.id.remark, String.format("%s %s",
                item.getCreateTimeFormat(), item.getDistance()));

        Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .into((CircleImageView) helper.getView(R.id.avatar));

        // setCompoundDrawables draws using the drawable's existing bounds, so both icons get
        // bounds equal to their intrinsic minimum size before use.
        Drawable Like = mContext.getResources().getDrawable(R.mipmap.social_events_like);
        Like.setBounds(0, 0, Like.getMinimumWidth(), Like.getMinimumHeight());

        Drawable Liked = mContext.getResources().getDrawable(R.mipmap.social_events_liked);
        Liked.setBounds(0, 0, Liked.getMinimumWidth(), Liked.getMinimumHeight());

        TextView btnLike = helper.getView(R.id.btn_like);

        // The icon is reset on every bind, so a recycled row never shows the previous item's like
        // state.
        if (item.getLike()) {
            btnLike.setCompoundDrawables(Liked, null, null, null);
        } else {
            btnLike.setCompoundDrawables(Like, null, null, null);
        }

        // The button text is the like count, placed to the right of the icon.
        helper.setText(R.id.btn_like, String.valueOf(item.getLikes()));
        // Registering these view ids routes their taps to the adapter's child click listener with
        // the row position.
        helper.addOnClickListener(R.id.btn_like);
        helper.addOnClickListener(R.id.nickName);
        helper.addOnClickListener(R.id.avatar);
        helper.addOnClickListener(R.id.btn_comment);
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener) {
    }
}
