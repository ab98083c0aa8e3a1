/*
 * Feeds a RecyclerView that shows one topic post at position 0 and one row per comment after it,
 * so every comment position is one higher than its index in the comment list. The header is drawn
 * from the TopicItemBeans set through updateHeadData, and while that is null the header holder is
 * left as inflated. Binding the header sets up its media banner once per holder, the like style
 * and the delete button, and wires clicks that hand ids and nicknames to the listener. Each
 * comment row fills a nested vertical list of its replies through TopicChildDetailOtherAdapter.
 */
package com.norravex.bhs.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.topic.TopicDetailActivity;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.beans.TopicItemCommentsBeans;
import com.norravex.bhs.beans.TopicsMediaBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.other.BannerImageLoader;
import com.norravex.bhs.ui.FriendsDetailActivity;
import com.norravex.bhs.ui.UserPortalActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity itself, used as the Context for starting activities, as the banner's lifecycle
     * owner and as the ImagePreview context.
     */
    private TopicDetailActivity context;
    private List<TopicItemCommentsBeans> contentBeans;
    /**
     * Stays null until updateHeadData is called; header binding does nothing while it is null.
     */
    private TopicItemBeans headBeans;
    private onRecyclerViewListener onRecyclerViewListener;

    /**
     * Click handlers below call onLookLike, onLookDeleteTopic, onLookAddComments and
     * onLookAddChildComments; the View argument passed is the bottom view of the row that was
     * tapped.
     */
    public interface onRecyclerViewListener {
        void onLookForword(int total);
        void onLookLike(int id);
        void onLookDeleteTopic(int id);
        void onLookAddComments(View view,int id,String nickName);
        void onLookAddChildComments(View view,int id,String nickName);
    }

    public TopicDetailAdapter(TopicDetailActivity mContext,
                              List<TopicItemCommentsBeans> datas,
                              onRecyclerViewListener onRecyclerViewListener) {
        this.context = mContext;
        this.contentBeans = datas;
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public TopicItemBeans getHeadData(){
        return headBeans;
    }
    /**
     * Only swaps the reference and does not notify the RecyclerView, so the header shows the new
     * data only after the caller triggers a notify or the header is rebound.
     */
    public void updateHeadData(TopicItemBeans datas) {
        this.headBeans = datas;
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_child_item_view_content_other, parent, false);
            return new TopicChildContentOtherHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_child_detail_item_header, parent, false);
            return new TopicChildHeaderHolder(view);
        }
    }

    private class TopicChildHeaderHolder extends RecyclerView.ViewHolder {
        public View topic_child_item_view_content_head_bottom;
        private LinearLayout topic_titile_root;
        public Banner topic_titile_list_banner;
        public TextView topic_child_detail_comments;
        public TextView topic_child_detail_title;
        public TextView topic_child_detail_content;
        public RelativeLayout topic_child_detail_likeroot;
        public ImageView topic_child_detail_likeimg;
        public TextView topic_child_detail_liketxt;
        public ImageView topic_child_detail_addcomments;
        private LinearLayout topic_child_detail_addcomments_root;
        private TextView topic_child_detail_delete;
        TopicChildHeaderHolder(@NonNull View itemView) {
            super(itemView);
            topic_child_item_view_content_head_bottom = itemView.findViewById(R.id.topic_child_item_view_content_head_bottom);
            topic_titile_root = (LinearLayout) itemView.findViewById(R.id.topic_titile_root);
            topic_titile_root.setFocusableInTouchMode(false);
            topic_titile_list_banner = (Banner) itemView.findViewById(R.id.topic_titile_list_banner);
            topic_child_detail_comments = itemView.findViewById(R.id.topic_child_detail_comments);
            topic_child_detail_title = itemView.findViewById(R.id.topic_child_detail_title);
            topic_child_detail_content = itemView.findViewById(R.id.topic_child_detail_content);

            topic_child_detail_likeroot = (RelativeLayout) itemView.findViewById(R.id.topic_child_detail_likeroot);
            topic_child_detail_liketxt = itemView.findViewById(R.id.topic_child_detail_liketxt);
            topic_child_detail_likeimg = itemView.findViewById(R.id.topic_child_detail_likeimg);
            topic_child_detail_addcomments = itemView.findViewById(R.id.topic_child_detail_addcomments);

            topic_child_detail_addcomments_root = itemView.findViewById(R.id.topic_child_detail_addcomments_root);
            topic_child_detail_delete = itemView.findViewById(R.id.topic_child_detail_delete);
        }
    }


    /**
     * Row holder for one comment; chile_item_list is a nested RecyclerView that holds that
     * comment's replies.
     */
    private class TopicChildContentOtherHolder extends RecyclerView.ViewHolder {
        public View topic_child_item_view_content_other_bottom;
        public CircleImageView chile_item_avatar;
        public TextView chile_item_nickName;
        public TextView chile_item_create;
        public TextView chile_item_content;
        public TextView chile_item_likebtn;
        public TextView chile_item_likecount;
        public ImageView chile_item_comments;
        public RecyclerView chile_item_list;

        TopicChildContentOtherHolder(@NonNull View itemView) {
            super(itemView);
            topic_child_item_view_content_other_bottom = itemView.findViewById(R.id.topic_child_item_view_content_other_bottom);
            chile_item_avatar = itemView.findViewById(R.id.chile_item_avatar);
            chile_item_nickName = itemView.findViewById(R.id.chile_item_nickName);
            chile_item_create = itemView.findViewById(R.id.chile_item_create);

            chile_item_content = itemView.findViewById(R.id.chile_item_content);
            chile_item_likebtn = itemView.findViewById(R.id.chile_item_likebtn);
            chile_item_likecount = itemView.findViewById(R.id.chile_item_likecount);
            chile_item_comments = itemView.findViewById(R.id.chile_item_comments);

            chile_item_list = (RecyclerView) itemView.findViewById(R.id.chile_item_list);
            chile_item_list.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopicChildHeaderHolder) {
            final TopicChildHeaderHolder childHeaderHolder = ((TopicChildHeaderHolder) holder);
            if (this.headBeans != null) {
                // Kept final so the banner click handler can read the same media list later; each
                // entry's name is used as the image address both for the banner and for the
                // preview.
                final List<TopicsMediaBeans> tempImg = this.headBeans.getTopicsMedia();
                List<String> images = new ArrayList<>();
                if (tempImg != null) {
                    for (int i = 0; i < tempImg.size(); i++) {
                        images.add(tempImg.get(i).getName());
                    }
                }
                // After the first setup the banner stores itself as a tag under its own id, so on
                // later binds of this holder the adapter, click handler and start are skipped;
                // media changed by a later updateHeadData is not loaded into a banner that already
                // carries the tag.
                if (childHeaderHolder.topic_titile_list_banner.getTag(R.id.topic_titile_list_banner) != null) {
                    childHeaderHolder.topic_titile_list_banner = (Banner) childHeaderHolder.topic_titile_list_banner.getTag(R.id.topic_titile_list_banner);
                } else {
                    // With no media the banner is hidden, and because the tag is still set below,
                    // it stays hidden for this holder on later binds.
                    if (images.size() > 0) {
                        // The banner gets the activity as lifecycle observer, a BannerImageLoader
                        // over the image names and a circle indicator.
                        childHeaderHolder.topic_titile_list_banner.setVisibility(View.VISIBLE);
                        //设置图片加载器
                        childHeaderHolder.topic_titile_list_banner.addBannerLifecycleObserver(context).setAdapter(new BannerImageLoader(images, 2)).setIndicator(new CircleIndicator(context));
                        childHeaderHolder.topic_titile_list_banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Only media whose type is "image" go into the preview list, and
                                // the start index counts the images before the clicked position.
                                ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
                                // Example: media types [image, video, image] and a click at
                                // position 2: i=0 counts (0<2) so startIndex becomes 1, i=1 is
                                // skipped, i=2 is added but not counted, giving two images and
                                // opening the second one.
                                int startIndex = 0;
                                for (int i = 0; i < tempImg.size(); i++) {
                                    if (tempImg.get(i).getType().equals("image")) {
                                        if (i < position) {
                                            startIndex++;
                                        }
                                        final ImageInfo info = new ImageInfo();
                                        info.setOriginUrl(tempImg.get(i).getName());
                                        info.setThumbnailUrl(tempImg.get(i).getName());
                                        imageInfo.add(info);
                                    }
                                }
                                // The index is clamped to the range 0 to size-1, so it is 0 when
                                // no image matched; the download button is hidden and the original
                                // image is always loaded.
                                ImagePreview.getInstance().setContext(context)
                                        .setIndex(Math.min(startIndex, Math.max(imageInfo.size() - 1, 0)))
                                        .setImageInfoList(imageInfo)
                                        .setShowDownButton(false)
                                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin).start();
                            }
                        });
                        childHeaderHolder.topic_titile_list_banner.start();
                    } else {
                        childHeaderHolder.topic_titile_list_banner.setVisibility(View.GONE);
                    }
                    childHeaderHolder.topic_titile_list_banner.setTag(R.id.topic_titile_list_banner, childHeaderHolder.topic_titile_list_banner);
                }

                // String concatenation turns the numeric count into text.
                childHeaderHolder.topic_child_detail_comments.setText(""+this.headBeans.getComments());
                // The like label comes from a localized format string with the like count as its
                // argument.
                childHeaderHolder.topic_child_detail_liketxt.setText(""+ String.format(NowLanguage.getLanguageString("a_topic_hot_like_count"),this.headBeans.getLikes()));
                childHeaderHolder.topic_child_detail_title.setText("# "+this.headBeans.getTopicTitle());
                childHeaderHolder.topic_child_detail_content.setText(""+this.headBeans.getContent());

                // Status "1" selects the filled style (white text, red filled background, second
                // like icon); any other value, including null, selects the outlined red style.
                if (this.headBeans.getNoteStatus() != null && "1".equals(this.headBeans.getNoteStatus())){
                    childHeaderHolder.topic_child_detail_liketxt.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    childHeaderHolder.topic_child_detail_likeroot.setBackgroundResource(R.drawable.shape_round_topic_red_like1);
                    childHeaderHolder.topic_child_detail_likeimg.setImageResource(R.mipmap.topic_child_detail_item_like2);
                }else{
                    childHeaderHolder.topic_child_detail_liketxt.setTextColor(context.getResources().getColor(R.color.color_ee4042));
                    childHeaderHolder.topic_child_detail_likeroot.setBackgroundResource(R.drawable.shape_round_topic_red_like0);
                    childHeaderHolder.topic_child_detail_likeimg.setImageResource(R.mipmap.topic_child_detail_item_like1);
                }

                // Handlers are set again on every bind and read the headBeans field when clicked,
                // so they use the head data current at click time.
                childHeaderHolder.topic_child_detail_addcomments_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the header's bottom view, the topic id and the author's nickname
                        // for the comment input.
                        onRecyclerViewListener.onLookAddComments(childHeaderHolder.topic_child_item_view_content_head_bottom,headBeans.getId(),headBeans.getUser().getNickName());
                    }
                });
                childHeaderHolder.topic_child_detail_likeroot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewListener.onLookLike(headBeans.getId());
                    }
                });
                // The delete label is set from the localized strings on each bind.
                childHeaderHolder.topic_child_detail_delete.setText(NowLanguage.getLanguageString("a_message_index_delete"));
                childHeaderHolder.topic_child_detail_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecyclerViewListener.onLookDeleteTopic(headBeans.getId());
                    }
                });

                // The delete button is visible only when the topic author's id equals the
                // logged-in user's id.
                if (this.headBeans.getUserId() == AichebaoApplication.getLoginUser().getUserId()){
                    childHeaderHolder.topic_child_detail_delete.setVisibility(View.VISIBLE);
                }else{
                    childHeaderHolder.topic_child_detail_delete.setVisibility(View.GONE);
                }
            }
        }
        else if (holder instanceof TopicChildContentOtherHolder){
            // Subtract one because position 0 is the header.
            final TopicItemCommentsBeans info = contentBeans.get(position-1);
            TopicChildContentOtherHolder otherHolder = ((TopicChildContentOtherHolder) holder);
            // A present user with a non-empty avatar is loaded through Glide, with default_avatar
            // as thumbnail and error image; otherwise the default avatar is set directly.
            if (info.getUser() != null && !"".equals(info.getUser().getAvatar())) {
                Glide.with(otherHolder.chile_item_avatar)
                        .load(info.getUser().getAvatar())
                        .thumbnail(Glide.with(otherHolder.chile_item_avatar)
                                .load(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar))
                        .into(otherHolder.chile_item_avatar);
            }else{
                otherHolder.chile_item_avatar.setImageResource(R.mipmap.default_avatar);
            }
            // With no user the tap does nothing; the viewer's own avatar opens UserPortalActivity
            // and any other opens FriendsDetailActivity with the id as a long "user_id" extra, and
            // CLEAR_TOP with SINGLE_TOP reuses an instance of that activity already on the back
            // stack.
            otherHolder.chile_item_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getUser() == null) {
                        return;
                    }
                    if (info.getUser().getUserId() == AichebaoApplication.getLoginUser().getUserId()) { //个人个人首页
                        Intent intent = new Intent(context, UserPortalActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, FriendsDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("user_id",(long) info.getUser().getUserId());
                        context.startActivity(intent);
                    }
                }
            });
            // The nickname falls back to an empty string when the comment has no user.
            otherHolder.chile_item_nickName.setText(""+(info.getUser() != null ? info.getUser().getNickName() : ""));
            otherHolder.chile_item_create.setText(""+info.getCreateTime());
            otherHolder.chile_item_content.setText(""+info.getContent());
            // The reply button passes this row's bottom view, the comment id and the commenter's
            // nickname, or an empty string when there is no user.
            otherHolder.chile_item_comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onLookAddChildComments(otherHolder.topic_child_item_view_content_other_bottom,info.getId(),info.getUser() != null ? info.getUser().getNickName() : "");
                }
            });
            otherHolder.chile_item_likebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // A fresh adapter and layout manager are built on every bind, so a recycled row never
            // keeps the replies of the comment it showed before.
            TopicChildDetailOtherAdapter adapter = new TopicChildDetailOtherAdapter(context, info.getTopicComments(), new TopicChildDetailOtherAdapter.onRecyclerViewListener() {
                @Override
                public void onLookAllComments(int total) {

                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            otherHolder.chile_item_list.setLayoutManager(layoutManager);
            otherHolder.chile_item_list.setAdapter(adapter);
        }
    }

    /**
     * One extra item for the header; a null list still yields 1. Example: 3 comments give 4 items,
     * and positions 1 to 3 map to list indices 0 to 2.
     */
    @Override
    public int getItemCount() {
        if (contentBeans != null) {
            return contentBeans.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; all others are comments.
        if (position == 0) {
            return HEADER;
        } else {
            return CONTENT_ITEM;
        }
    }
}
