/*
 * Renders a shared post's detail as one list. Position 0 is a header bound from the Events object
 * set through upHeadData, and each later position shows the comment at that position minus one.
 * The header fills in author details, post text, time, distance, address and a preview chosen by
 * parsing the post's JSON extension. Comment rows show author, text, time and a like icon with its
 * count. Taps are not handled here; they go to the onRecyclerViewListener given to the
 * constructor.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsComment;
import com.norravex.bhs.model.User;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class ShareDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are comments in display order, and the row at position n shows element n-1 because the
     * header takes position 0.
     */
    private List<EventsComment> mCommentsList;
    private Context context;
    public static final int HEADER = 0;
    public static final int CONTENT_ITEM = 1;
    private onRecyclerViewListener onRecyclerViewListener;
    /**
     * This is the post shown in the header; until it is set, the header row is created but its
     * views are not filled.
     */
    private Events headData;

    public Events getHeadData() {
        return headData;
    }

    /**
     * This only stores the post and does not notify the adapter, so the caller must trigger a
     * refresh for the header to redraw.
     */
    public void upHeadData(Events headData) {
        this.headData = headData;
    }

    public ShareDetailAdapter(Context context, List<EventsComment> mCommentsList, onRecyclerViewListener onRecyclerViewListener) {
        this.context = context;
        this.onRecyclerViewListener = onRecyclerViewListener;
        this.mCommentsList = mCommentsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than CONTENT_ITEM, which here means HEADER at position 0, gets the
        // post content layout.
        if (viewType == CONTENT_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_detail_comment, parent, false);
            ShareDetailConmentsHolder holder = new ShareDetailConmentsHolder(view);
            return holder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_detail_content, parent, false);
        ShareDetailContentHolder holder = new ShareDetailContentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder class, which matches the view type chosen by
        // getItemViewType, so position 0 always lands here.
        if (holder instanceof ShareDetailContentHolder) {
            final ShareDetailContentHolder contentHolder = (ShareDetailContentHolder) holder;
            Events share = headData;
            // With no post yet, the header keeps whatever its views already show.
            if (share != null) {
                final User user = share.getUser();
                // A null user shows an empty nickname. A user whose nickname is null shows the
                // text null, because string concatenation turns null into that word.
                contentHolder.second_bike_nickname.setText((user != null ? user.getNickName() : "") + "");
                // Loading null makes Glide show the error image, so a missing user still gets the
                // default avatar.
                Glide.with(context)
                        .load(user != null ? user.getAvatar() : null)
                        .error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar)
                        .into(contentHolder.second_bike_headicon);

                // Only a sex value of exactly "0" picks the first icon; any other value, a null
                // sex or a missing user picks the second.
                if (user != null && "0".equals(user.getSex())) {
                    contentHolder.second_bike_sex.setImageResource(R.mipmap.social_user_sex_0);
                } else {
                    contentHolder.second_bike_sex.setImageResource(R.mipmap.social_user_sex_1);
                }

                TextView ageTv = contentHolder.second_bike_age;
                // With no age the view is gone, so the text set in the else branch is not seen.
                if (user != null && StringUtils.isNotEmpty(user.getAge())) {
                    ageTv.setText(user.getAge() + "岁");
                    ageTv.setVisibility(View.VISIBLE);
                } else {
                    ageTv.setText("未知");
                    ageTv.setVisibility(View.GONE);
                }

                ImageView vipIv = contentHolder.second_bike_vip;
                // Any non-empty member grade shows the same badge, and the grade value itself is
                // not used.
                if (user != null && StringUtils.isNotEmpty(user.getMemberGrade())) {
                    vipIv.setImageResource(R.mipmap.vip_car_owner_icon);
                    vipIv.setVisibility(View.VISIBLE);
                } else {
                    vipIv.setVisibility(View.GONE);
                }

                TextView contentContentTv = contentHolder.topic_child_detail_content;
                // Content is parsed as HTML, so markup in the post is rendered rather than shown
                // as raw text.
                if (StringUtils.isNotEmpty(headData.getContent())) {
                    contentContentTv.setText(Html.fromHtml(headData.getContent()));
                    contentContentTv.setVisibility(View.VISIBLE);
                } else {
                    contentContentTv.setVisibility(View.GONE);
                }

                contentHolder.createTimeFormat.setText(headData.getCreateTimeFormat() + "");
                contentHolder.distance.setText(headData.getDistance() + "");
                contentHolder.address.setText(headData.getAddress() + "");

                Type type;
                EventsExtensionType1Beans type1Beans;
                // The TypeToken carries the bean's full type so JsonUtils can parse the extension
                // string into it.
                type = new TypeToken<EventsExtensionType1Beans>() {
                }.getType();
                type1Beans = (EventsExtensionType1Beans) JsonUtils.fromJson(headData.getExtension(), type);

                // When parsing gives null, the header shows the second preview view with the
                // default picture and an empty title.
                if (type1Beans == null) {
                    contentHolder.title_type1.setVisibility(View.GONE);
                    contentHolder.title_type2_type3.setVisibility(View.VISIBLE);
                    contentHolder.title_type2_type3.setImageResource(R.mipmap.default_image);
                    contentHolder.title_content.setText("");
                } else {
                    contentHolder.title_content.setText(type1Beans.getShare_title() + "");

                    // Share type 1 loads the share picture into title_type1, type 2 shows a fixed
                    // video icon in title_type2_type3, and any other value loads the picture into
                    // title_type2_type3. Both image views get their visibility set on every path,
                    // so a rebind undoes the previous state.
                    if (type1Beans.getShare_type() == 1) {//图文
                        contentHolder.title_type1.setVisibility(View.VISIBLE);
                        contentHolder.title_type2_type3.setVisibility(View.GONE);
                        Glide.with(context)
                                .load(type1Beans.getShare_pic())
                                .error(R.mipmap.default_image)
                                .placeholder(R.mipmap.default_image)
                                .into(contentHolder.title_type1);
                    } else if (type1Beans.getShare_type() == 2) {//视频
                        contentHolder.title_type1.setVisibility(View.GONE);
                        contentHolder.title_type2_type3.setVisibility(View.VISIBLE);
                        contentHolder.title_type2_type3.setImageResource(R.mipmap.wheel_path_video_icon);
                    } else {
                        contentHolder.title_type1.setVisibility(View.GONE);
                        contentHolder.title_type2_type3.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(type1Beans.getShare_pic())
                                .error(R.mipmap.default_image)
                                .placeholder(R.mipmap.default_image)
                                .into(contentHolder.title_type2_type3);
                    }
                }

                // A tap anywhere in the header's root layout hands the whole post to
                // onToDetailById.
                contentHolder.share_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRecyclerViewListener.onToDetailById(headData);
                    }
                });

                contentHolder.second_bike_nickname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                contentHolder.second_bike_headicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                if (headData.getExtension() == null || headData.getExtension().equals("")) {
                } else {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(headData.getExtension());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (holder instanceof ShareDetailConmentsHolder) {
            ShareDetailConmentsHolder commentsHolder = (ShareDetailConmentsHolder) holder;
            // The index is offset by one for the header, so position 1 shows the first comment.
            final EventsComment item = mCommentsList.get(position - 1);
            // Unlike the header, a comment's user is read without a null check, so each comment
            // must carry a user.
            Glide.with(context)
                    .load(item.getUser().getAvatar())
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .into(commentsHolder.avatar);
            commentsHolder.nickName.setText(item.getUser().getNickName() + "");
            commentsHolder.content.setText(item.getContent() + "");
            commentsHolder.createTimeFormat.setText(item.getCreateTimeFormat() + "");

            // Both drawables are fetched on every bind. setBounds is needed because
            // setCompoundDrawables draws each drawable at its own bounds, which start empty, so
            // without it the icon would not show.
            Drawable likeDrawable = context.getResources().getDrawable(R.mipmap.social_events_like);
            likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
            Drawable likedDrawable = context.getResources().getDrawable(R.mipmap.social_events_liked);
            likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(), likedDrawable.getMinimumHeight());

            TextView likeTv = commentsHolder.btn_like;//点赞按钮
            if (item.getLike()) {//是否点赞
                likeTv.setCompoundDrawables(likedDrawable, null, null, null);
            } else {
                likeTv.setCompoundDrawables(likeDrawable, null, null, null);
            }

            // The like count is shown as a plain number next to whichever icon was chosen above.
            likeTv.setText(String.valueOf(item.getLikes()));

            // The nickname and the avatar both pass the comment author's id to onToUser.
            commentsHolder.nickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onToUser(item.getUserId());
                }
            });

            commentsHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onToUser(item.getUserId());
                }
            });


            // A like tap passes both the post id and the comment id. The adapter does not change
            // the icon or count itself, so the list must be refreshed to show the new state.
            commentsHolder.btn_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onLookLike(item.getEventId(), item.getId());
                }
            });

            // A comment tap passes only the post id.
            commentsHolder.btn_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onLookAddComments(item.getEventId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null comment list still gives one row, so the header shows on its own, as it does with
        // an empty list.
        return mCommentsList != null ? mCommentsList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a comment.
        if (position == 0) {//内容头部
            return HEADER;
        } else {//评论
            return CONTENT_ITEM;
        }
    }

    /**
     * Header views are looked up once when the holder is created, so binding does not search the
     * layout each time.
     */
    private class ShareDetailContentHolder extends RecyclerView.ViewHolder {
        public ImageView second_bike_headicon;//用户头像
        public TextView second_bike_nickname, topic_child_detail_content, address;//用户昵称 , 内容 , 地址
        public TextView createTimeFormat, distance;
        public ImageView second_bike_sex, title_type2_type3, title_type1;
        public TextView second_bike_age, title_content;
        public ImageView second_bike_vip;
        private LinearLayout share_root;

        ShareDetailContentHolder(View itemView) {
            super(itemView);
            second_bike_headicon = (ImageView) itemView.findViewById(R.id.second_bike_headicon);
            second_bike_nickname = (TextView) itemView.findViewById(R.id.second_bike_nickname);
            second_bike_sex = (ImageView) itemView.findViewById(R.id.second_bike_sex);
            second_bike_age = (TextView) itemView.findViewById(R.id.second_bike_age);
            second_bike_vip = (ImageView) itemView.findViewById(R.id.second_bike_vip);

            createTimeFormat = (TextView) itemView.findViewById(R.id.createTimeFormat);
            distance = (TextView) itemView.findViewById(R.id.distance);
            address = (TextView) itemView.findViewById(R.id.address);

            topic_child_detail_content = (TextView) itemView.findViewById(R.id.topic_child_detail_content);
            share_root = (LinearLayout) itemView.findViewById(R.id.share_root);

            title_type1 = (ImageView) itemView.findViewById(R.id.title_type1);
            title_type2_type3 = (ImageView) itemView.findViewById(R.id.title_type2_type3);
            title_content = (TextView) itemView.findViewById(R.id.title_content);
        }
    }

    /**
     * Comment row views are looked up once when the holder is created.
     */
    private class ShareDetailConmentsHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;//用户头像
        public TextView nickName, content;//用户昵称 , 评论内容
        public TextView createTimeFormat;
        public TextView btn_like, btn_comment;

        ShareDetailConmentsHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            nickName = (TextView) itemView.findViewById(R.id.nickName);
            content = (TextView) itemView.findViewById(R.id.content);
            createTimeFormat = (TextView) itemView.findViewById(R.id.createTimeFormat);

            btn_like = (TextView) itemView.findViewById(R.id.btn_like);
            btn_comment = (TextView) itemView.findViewById(R.id.btn_comment);
        }
    }

    /**
     * 列表内容点击事件监听
     */
    public interface onRecyclerViewListener {
        //跳转到用户详情
        void onToUser(Long userID);

        //跳转到内容详情
        void onToDetailById(Events toDetail);

        //点赞或取消点赞
        void onLookLike(Long eventsId, Long commentId);

        //查看添加评论
        void onLookAddComments(Long eventsId);
    }
}
