/*
 * Binds social feed posts (Events) into a list with two layouts: item type 1 uses the share-card
 * layout, while types 0 and 2 share the media layout and go through the same branch of convert.
 * For each row, convert reads the post's user, text, counts, like state and media, sets every
 * view's visibility to match, and attaches click listeners that forward actions to the single
 * CallBack stored through setCallBack. The viewtype given at construction only decides whether the
 * row at adapter position 1 shows the section header and its enter button. Clicks report the
 * adapter position read when the click happens, not when the row was bound.
 */
package com.norravex.bhs.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.model.User;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.view.NoScrollGridView;
import com.evvino.imui.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The base multi-item adapter picks a layout from each item's type, using the pairs registered in
 * the constructors.
 */
public class EventsListsAdapter extends BaseMultiItemQuickAdapter<Events, BaseViewHolder> {

    /**
     * -1 means no header mode and is set only by the one-argument constructor. Any other value
     * shows the header on position 1, and the value 1 also shows the enter button there.
     */
    private int viewtype = -1;

    /**
     * Type 2 reuses type 0's layout, so both types render through the same convert branch.
     */
    public EventsListsAdapter(int viewtype) {
        // Passes null as the initial data, so the adapter starts without rows until data is
        // supplied through the base adapter.
        super(null);
        this.viewtype = viewtype;
        addItemType(0, R.layout.view_events_item_type0);
        addItemType(1, R.layout.view_events_item_type1);
        addItemType(2, R.layout.view_events_item_type0);
    }

    /**
     * Leaves viewtype at -1, so no row ever shows the header block.
     */
    public EventsListsAdapter() {
        super(null);
        addItemType(0, R.layout.view_events_item_type0);
        addItemType(1, R.layout.view_events_item_type1);
        addItemType(2, R.layout.view_events_item_type0);
    }

    /**
     * Runs for each bound row, and the helper's item view type picks the branch; any other type
     * leaves the row unbound. Each visibility is set in both directions because holders are
     * recycled and would otherwise keep a previous post's state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final Events item) {
        //设置数据
        if (helper.getItemViewType() == 1) {
            // Each post must carry a user, because getUser() is dereferenced here before any null
            // check.
            helper.setText(R.id.nickName, item.getUser().getNickName());
            ImageView memberGradeImage = helper.getView(R.id.member_grade);
            LinearLayout headerLayout = helper.getView(R.id.headerLayout);
            TextView head_tv1 = helper.getView(R.id.head_tv1);
            TextView head_tv2 = helper.getView(R.id.head_tv2);
            TextView car_friends_circleTv = helper.getView(R.id.car_friends_circleTv);
            // Appending "" turns a null language lookup into the text "null" instead of passing
            // null to setText.
            head_tv1.setText(NowLanguage.getLanguageString("a_cy_cyq_title") + "");
            head_tv2.setText(NowLanguage.getLanguageString("a_cy_cyq_title1") + "");
            car_friends_circleTv.setText(NowLanguage.getLanguageString("a_cy_cyq_enterbtn") + "");
            ImageView docheckIv = helper.getView(R.id.docheckIv);
            TextView deleteTv = helper.getView(R.id.deleteTv);
            LinearLayout share_root = helper.getView(R.id.share_root);
            // Only the logged-in user's own posts show the delete action. The ids are compared
            // with equals, so the post user's id must not be null.
            if (item.getUser().getUserId().equals(AichebaoApplication.getLoginUser().getUserId())) {
                deleteTv.setVisibility(View.VISIBLE);
            } else {
                deleteTv.setVisibility(View.GONE);
            }

            // The header shows only at adapter position 1 and only when a viewtype was given. For
            // example, viewtype 0 shows the header without the enter button, viewtype 1 shows
            // both, and every other position hides the header.
            if (viewtype != -1 && helper.getAdapterPosition() == 1) {
                headerLayout.setVisibility(View.VISIBLE);
                if (viewtype == 1) {
                    car_friends_circleTv.setVisibility(View.VISIBLE);
                } else {
                    car_friends_circleTv.setVisibility(View.GONE);
                }
            } else {
                headerLayout.setVisibility(View.GONE);
            }
            // Content is rendered as HTML. Empty or null content hides the view so a recycled
            // row's old text does not stay visible.
            if (StringUtils.isNotEmpty(item.getContent())) {
                helper.setText(R.id.content, Html.fromHtml(item.getContent()));
                helper.getView(R.id.content).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.content).setVisibility(View.GONE);
            }
            // Joins time, distance and address with single spaces. For example, "10:30", "1.2km"
            // and "Main St" give "10:30 1.2km Main St", and a null field prints as "null".
            helper.setText(R.id.remark, String.format("%s %s %s", item.getCreateTimeFormat(), item.getDistance(), item.getAddress()));
            helper.setText(R.id.btn_like, item.getLikes() + "");
            // Any non-empty member grade shows the same VIP icon; the grade's value is not
            // otherwise used.
            if (StringUtils.isNotEmpty(item.getUser().getMemberGrade())) {
                memberGradeImage.setVisibility(View.VISIBLE);
                memberGradeImage.setImageResource(R.mipmap.vip_car_owner_icon);
            } else {
                memberGradeImage.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(item.getContent())) {
                helper.setText(R.id.content, Html.fromHtml(item.getContent()));
                helper.getView(R.id.content).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.content).setVisibility(View.GONE);
            }
            //点赞切换图标
            Drawable like_drawable = mContext.getResources().getDrawable(R.mipmap.social_events_like);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first. Without this the icon has zero size and does not appear.
            like_drawable.setBounds(0, 0, like_drawable.getMinimumWidth(), like_drawable.getMinimumHeight());
            Drawable liked_drawable = mContext.getResources().getDrawable(R.mipmap.social_events_liked);
            liked_drawable.setBounds(0, 0, liked_drawable.getMinimumWidth(), liked_drawable.getMinimumHeight());
            TextView btnLike = helper.getView(R.id.btn_like);
            // Posts the user has liked get the liked icon and all others get the plain like icon.
            // Both cases are set so a recycled row always shows the right one.
            if (item.getLike()) {
                btnLike.setCompoundDrawables(liked_drawable, null, null, null);
            } else {
                btnLike.setCompoundDrawables(like_drawable, null, null, null);
            }
            helper.setText(R.id.btn_comment, item.getComments() + "");

            //图片
            Glide.with(mContext)
                    .load(item.getUser().getAvatar())
                    .error(R.mipmap.head_icon)
                    .placeholder(R.mipmap.head_icon)
                    .into((CircleImageView) helper.getView(R.id.avatar));

            ImageView sex = helper.getView(R.id.sex);
            final User user = item.getUser();
            // 性别
            if (user != null && "0".equals(user.getSex())) {
                sex.setImageResource(R.mipmap.social_user_sex_0);
            } else {
                sex.setImageResource(R.mipmap.social_user_sex_1);
            }

            // This branch builds the age text from fixed literals, unlike the localized pattern
            // used for types 0 and 2.
            if (StringUtils.isNotEmpty(item.getUser().getAge())) {
                helper.setText(R.id.age, item.getUser().getAge() + "岁");
            } else {
                helper.setText(R.id.age, "未知");
            }

            //标题栏
            ImageView title_type1 = helper.getView(R.id.title_type1);
            ImageView title_type2_type3 = helper.getView(R.id.title_type2_type3);
            TextView title_content = helper.getView(R.id.title_content);
            // The post's extension string is parsed as JSON into the share-card bean, and the
            // TypeToken supplies the target type.
            Type type = new TypeToken<EventsExtensionType1Beans>() {
            }.getType();
            EventsExtensionType1Beans eventsExtensionType1Beans = (EventsExtensionType1Beans) JsonUtils.fromJson(item.getExtension(), type);
            // When parsing yields null, the card falls back to the default image with an empty
            // title.
            if (eventsExtensionType1Beans == null) {
                title_type1.setVisibility(View.GONE);
                title_type2_type3.setVisibility(View.VISIBLE);
                title_type2_type3.setImageResource(R.mipmap.default_image);
                title_content.setText("");
            } else {
                title_content.setText(eventsExtensionType1Beans.getShare_title() + "");
                // share_type 1 loads the share picture into title_type1, and 2 shows a fixed video
                // icon in title_type2_type3. Any other value loads the share picture into
                // title_type2_type3, hiding title_type1.
                if (eventsExtensionType1Beans.getShare_type() == 1) {
                    title_type1.setVisibility(View.VISIBLE);
                    title_type2_type3.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(eventsExtensionType1Beans.getShare_pic())
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)
                            .into(title_type1);
                } else if (eventsExtensionType1Beans.getShare_type() == 2) {
                    title_type1.setVisibility(View.GONE);
                    title_type2_type3.setVisibility(View.VISIBLE);
                    title_type2_type3.setImageResource(R.mipmap.wheel_path_video_icon);
                } else {
                    title_type1.setVisibility(View.GONE);
                    title_type2_type3.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(eventsExtensionType1Beans.getShare_pic())
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)
                            .into(title_type2_type3);
                }
            }

            //点击事件 头像
            helper.setOnClickListener(R.id.avatar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are attached again on every bind so they capture this row's item.
                    // Avatar and nickname taps both pass the author's id to userInfo.
                    if (callBack != null) {
                        callBack.userInfo(item.getUser().getUserId());
                    }
                }
            });
            helper.setOnClickListener(R.id.nickName, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.userInfo(item.getUser().getUserId());
                    }
                }
            });
            helper.setOnClickListener(R.id.btn_like, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        // getAdapterPosition() is read at click time so the position matches the
                        // current list even after rows above were inserted or removed.
                        // RecyclerView returns -1 (NO_POSITION) if the row is no longer in the
                        // adapter.
                        Utils.log("position============" + helper.getAdapterPosition(), 101);
                        callBack.dianzan(item, helper.getAdapterPosition());
                    }
                }
            });
            helper.setOnClickListener(R.id.btn_comment, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.comment(item, helper.getAdapterPosition());
                    }
                }
            });
            helper.setOnClickListener(R.id.content, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the text goes to comment, the same action as the comment button.
                    if (callBack != null) {
                        Utils.log("position============" + helper.getAdapterPosition(), 101);
                        callBack.comment(item, helper.getAdapterPosition());
                    }
                }
            });
            // The message button's label is localized, and its click passes the author's id to
            // chat.
            helper.setText(R.id.btn_im, NowLanguage.getLanguageString("a_cy_friend_send"));
            helper.setOnClickListener(R.id.btn_im, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.chat(item.getUser().getUserId());
                    }
                }
            });
            car_friends_circleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the car friends circle directly through Reveal and, unlike the other
                    // actions, works without a CallBack.
                    Reveal.getReveal().startCarFriendsCircle();
                }
            });
            docheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // Passes the post id, not the author's id, together with the current
                        // position.
                        callBack.check(item.getId(), helper.getAdapterPosition());
                    }
                }
            });
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        Utils.log("position============" + helper.getAdapterPosition(), 101);
                        callBack.delete(item.getId(), helper.getAdapterPosition());
                    }
                }
            });
            // The whole share card goes to comment, so tapping it behaves like the comment button.
            share_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        Utils.log("position============" + helper.getAdapterPosition(), 101);
                        callBack.comment(item, helper.getAdapterPosition());
                    }
                }
            });
        } else if (helper.getItemViewType() == 0 || helper.getItemViewType() == 2) {

            // Header, delete, content, counts, like icon, avatar and sex are bound as in the type
            // 1 branch. This branch differs in its localized age text, its media area and its
            // video click, and it has no share card.
            helper.setText(R.id.nickName, item.getUser().getNickName());
            ImageView memberGradeImage = helper.getView(R.id.member_grade);
            LinearLayout headerLayout = helper.getView(R.id.headerLayout);
            TextView head_tv1 = helper.getView(R.id.head_tv1);
            TextView head_tv2 = helper.getView(R.id.head_tv2);
            TextView car_friends_circleTv = helper.getView(R.id.car_friends_circleTv);
            head_tv1.setText(NowLanguage.getLanguageString("a_cy_cyq_title") + "");
            head_tv2.setText(NowLanguage.getLanguageString("a_cy_cyq_title1") + "");
            car_friends_circleTv.setText(NowLanguage.getLanguageString("a_cy_cyq_enterbtn") + "");
            ImageView docheckIv = helper.getView(R.id.docheckIv);
            TextView deleteTv = helper.getView(R.id.deleteTv);
            if (item.getUser().getUserId().equals(AichebaoApplication.getLoginUser().getUserId())) {
                deleteTv.setVisibility(View.VISIBLE);
            } else {
                deleteTv.setVisibility(View.GONE);
            }

            if (viewtype != -1 && helper.getAdapterPosition() == 1) {
                headerLayout.setVisibility(View.VISIBLE);
                if (viewtype == 1) {
                    car_friends_circleTv.setVisibility(View.VISIBLE);
                } else {
                    car_friends_circleTv.setVisibility(View.GONE);
                }
            } else {
                headerLayout.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(item.getContent())) {
                helper.setText(R.id.content, Html.fromHtml(item.getContent()));
                helper.getView(R.id.content).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.content).setVisibility(View.GONE);
            }

            helper.setText(R.id.remark, String.format("%s %s %s", item.getCreateTimeFormat(), item.getDistance(), item.getAddress()));
            helper.setText(R.id.btn_like, item.getLikes() + "");

            if (StringUtils.isNotEmpty(item.getUser().getMemberGrade())) {
                memberGradeImage.setVisibility(View.VISIBLE);
                memberGradeImage.setImageResource(R.mipmap.vip_car_owner_icon);
            } else {
                memberGradeImage.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(item.getContent())) {
                helper.setText(R.id.content, Html.fromHtml(item.getContent()));
                helper.getView(R.id.content).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.content).setVisibility(View.GONE);
            }
            //点赞切换图标
            Drawable like_drawable = mContext.getResources().getDrawable(R.mipmap.social_events_like);
            like_drawable.setBounds(0, 0, like_drawable.getMinimumWidth(), like_drawable.getMinimumHeight());
            Drawable liked_drawable = mContext.getResources().getDrawable(R.mipmap.social_events_liked);
            liked_drawable.setBounds(0, 0, liked_drawable.getMinimumWidth(), liked_drawable.getMinimumHeight());
            TextView btnLike = helper.getView(R.id.btn_like);
            if (item.getLike()) {
                btnLike.setCompoundDrawables(liked_drawable, null, null, null);
            } else {
                btnLike.setCompoundDrawables(like_drawable, null, null, null);
            }

            helper.setText(R.id.btn_comment, item.getComments() + "");

            //图片
            Glide.with(mContext)
                    .load(item.getUser().getAvatar())
                    .error(R.mipmap.head_icon)
                    .placeholder(R.mipmap.head_icon)
                    .into((CircleImageView) helper.getView(R.id.avatar));

            ImageView sex = helper.getView(R.id.sex);
            final User user = item.getUser();
            // 性别
            if (user != null && "0".equals(user.getSex())) {
                sex.setImageResource(R.mipmap.social_user_sex_0);
            } else {
                sex.setImageResource(R.mipmap.social_user_sex_1);
            }

            if (StringUtils.isNotEmpty(item.getUser().getAge())) {
                // The localized pattern receives the age as a string. For example, a pattern "%s
                // years" with age "25" gives "25 years", and a missing age uses a separate
                // localized text.
                helper.setText(R.id.age, String.format(NowLanguage.getLanguageString("a_cy_motosell_age"), item.getUser().getAge().toString()));
            } else {
                helper.setText(R.id.age, NowLanguage.getLanguageString("a_cy_motosell_age_null"));
            }

            FrameLayout video_container = helper.getView(R.id.video_container);
            RoundImageView video_image = helper.getView(R.id.video_image);
            NoScrollGridView image_lists = helper.getView(R.id.image_lists);

            //判断是否有视频
            if (item.getEventsMedia() != null && item.getEventsMedia().size() > 0) {
                boolean isVideo = false;
                for (EventsMedia eventsMedia : item.getEventsMedia()) {
                    // Each media entry's getType() must be non-null, since equals is called on it.
                    if (eventsMedia.getType().equals("video")) {
                        isVideo = true;
                        break;
                    }
                }
                if (isVideo) {
                    // The thumbnail comes from the first entry's name even when the video entry
                    // found is a later one.
                    Glide.with(mContext)
                            .load(item.getEventsMedia().get(0).getName())
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)
                            .into(video_image);
                    video_container.setVisibility(View.VISIBLE);
                    image_lists.setVisibility(View.GONE);
                } else {
                    // A new image adapter is created on every bind, so the grid always reflects
                    // this post's media list.
                    EventsListsImageAdapter eventsListsImageAdapter = new EventsListsImageAdapter(mContext, item.getEventsMedia());
                    image_lists.setAdapter(eventsListsImageAdapter);
                    eventsListsImageAdapter.setCallBack(new EventsListsImageAdapter.CallBack() {
                        @Override
                        public void imageClick(int position) {
                            // The preview list is rebuilt from all media at tap time, with image
                            // as the original and thumb as the thumbnail. It opens at the tapped
                            // grid index, which lines up with the media index.
                            ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                            for (EventsMedia eventsMedia : item.getEventsMedia()) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setOriginUrl(eventsMedia.getImage());
                                imageInfo.setThumbnailUrl(eventsMedia.getThumb());
                                imageInfoList.add(imageInfo);
                            }
                            // The preview hides the download button, disables drag-to-close in
                            // both directions and always loads the original image.
                            ImagePreview
                                    .getInstance()
                                    .setContext(mContext)
                                    .setIndex(position)
                                    .setImageInfoList(imageInfoList)
                                    .setShowDownButton(false)
                                    .setEnableDragClose(false)
                                    .setEnableUpDragClose(false)
                                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                    .start();
                        }
                    });
                    image_lists.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int i) {
                            return false;
                        }
                    });
                    video_container.setVisibility(View.GONE);
                    image_lists.setVisibility(View.VISIBLE);
                }
            } else {
                video_container.setVisibility(View.GONE);
                image_lists.setVisibility(View.GONE);
            }

            //点击事件
            helper.setOnClickListener(R.id.video_play, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // Plays the url of the first media entry, the same entry whose name
                        // supplied the thumbnail.
                        String videoName = item.getEventsMedia().get(0).getUrl();
                        callBack.playVideo(videoName, helper.getAdapterPosition());
                    }
                }
            });
            helper.setOnClickListener(R.id.avatar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.userInfo(item.getUser().getUserId());
                    }
                }
            });
            helper.setOnClickListener(R.id.nickName, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.userInfo(item.getUser().getUserId());
                    }
                }
            });

            helper.setOnClickListener(R.id.btn_like, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        Utils.log("position============" + helper.getAdapterPosition(), 101);
                        callBack.dianzan(item, helper.getAdapterPosition());
                    }
                }
            });
            helper.setOnClickListener(R.id.btn_comment, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.comment(item, helper.getAdapterPosition());
                    }
                }
            });
            helper.setOnClickListener(R.id.content, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        Utils.log("position============" + helper.getAdapterPosition(), 101);
                        callBack.comment(item, helper.getAdapterPosition());
                    }
                }
            });
            helper.setText(R.id.btn_im, NowLanguage.getLanguageString("a_cy_friend_send"));
            helper.setOnClickListener(R.id.btn_im, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.chat(item.getUser().getUserId());
                    }
                }
            });
            car_friends_circleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Reveal.getReveal().startCarFriendsCircle();
                }
            });
            docheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.check(item.getId(), helper.getAdapterPosition());
                    }
                }
            });
            // Deletion passes the post id and the position read at click time, so the host can
            // remove the matching row.
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        Utils.log("position============" + helper.getAdapterPosition(), 101);
                        callBack.delete(item.getId(), helper.getAdapterPosition());
                    }
                }
            });
        }
    }


    /**
     * The single receiver for all row actions. While it is null, every click except the car
     * friends button is ignored.
     */
    CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Actions raised by rows. Each position is an adapter position read at click time, and each id
     * is either the post's id or its author's id.
     */
    public interface CallBack {

        /**
         * Raised by the like count button, with the post and its position.
         */
        void dianzan(Events item, int position);

        /**
         * Raised by the comment button, the content text and, for type 1, the share card.
         */
        void comment(Events item, int position);

        void commentChild(Events item, int position);

        /**
         * Raised only from the logged-in user's own posts, where the delete view is visible.
         */
        void delete(long id, int position);

        /**
         * Receives the first media entry's url.
         */
        void playVideo(String videoName, int position);

        /**
         * Receives the author's id from avatar or nickname taps.
         */
        void userInfo(Long userId);

        /**
         * Receives the author's id from the message button.
         */
        void chat(long id);

        /**
         * Receives the post id from docheckIv.
         */
        void check(long id, int position);
    }

    /**
     * The body is empty, so a listener passed here is never stored and whole-row taps raise
     * nothing. Rows act only through the per-view listeners set in convert.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
