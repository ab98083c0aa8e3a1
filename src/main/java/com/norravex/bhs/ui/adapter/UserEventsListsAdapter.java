/*
 * Binds each Events record to one row of a BaseQuickAdapter list. The row holds a user header
 * (nickname, grade, avatar, sex badge, age), HTML content, a time/distance/address remark, like
 * and comment counters, and a lower area chosen by the event type: either media (a video cover or
 * an image grid) or a share card parsed from the event's JSON extension. Row taps are not handled
 * here. They are forwarded to the CallBack given to setCallBack, with the event or its id and the
 * adapter position captured when the row was bound; while no callback is set, taps do nothing.
 */
package com.norravex.bhs.ui.adapter;

import android.annotation.SuppressLint;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.view.NoScrollGridView;
import com.evvino.imui.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Rows are inflated from view_user_events_item. The constructor passes null as data, so items
 * reach the list later through the base adapter.
 */
public class UserEventsListsAdapter extends BaseQuickAdapter<Events, BaseViewHolder> {
    /**
     * Receives every row tap; it is null until setCallBack runs, and each click handler in convert
     * checks for null before using it.
     */
    CallBack callBack;

    public UserEventsListsAdapter() {
        super(R.layout.view_user_events_item, null);
    }

    /**
     * Overridden with an empty body, so any item click listener passed in is dropped; rows react
     * only through the per-view listeners set in convert.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, Events item) {
        // Read once per bind and captured by every click handler below. A tap therefore reports
        // the position the row had when it was last bound, not one looked up at click time.
        int position = holder.getAdapterPosition();
        holder.setText(R.id.nickName, item.getUser().getNickName());
        // The delete label is looked up in the localized string table on every bind.
        holder.setText(R.id.btn_delete, NowLanguage.getLanguageString("a_message_index_delete"));
        // Content is rendered as HTML; empty content hides the view so no blank gap is left in the
        // row.
        if (StringUtils.isNotEmpty(item.getContent())) {
            holder.setText(R.id.content, Html.fromHtml(item.getContent()));
            holder.getView(R.id.content).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.content).setVisibility(View.GONE);
        }
        // For example, a time "2h", distance "1.2km" and address "Park" give "2h 1.2km Park";
        // String.format prints a null part as the text "null".
        holder.setText(R.id.remark, String.format("%s %s %s", item.getCreateTimeFormat(), item.getDistance(), item.getAddress()));
        // The grade badge is shown only when the user has a non-empty grade, and is hidden
        // otherwise so a recycled row does not keep the previous value.
        if (StringUtils.isNotEmpty(item.getUser().getMemberGrade())) {
            holder.setText(R.id.member_grade, item.getUser().getMemberGrade());
            holder.getView(R.id.member_grade).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.member_grade).setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(item.getContent())) {
            holder.setText(R.id.content, Html.fromHtml(item.getContent()));
            holder.getView(R.id.content).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.content).setVisibility(View.GONE);
        }
        // Both icons get explicit bounds because setCompoundDrawables draws a drawable with the
        // bounds it already has, and a freshly loaded drawable has empty bounds, so without
        // setBounds no icon would appear.
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.social_events_like);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.social_events_liked);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView likeBtn = (TextView) holder.getView(R.id.btn_like);
        likeBtn.setText("" + item.getLikes());
        // social_events_liked is used when getLike() is true, social_events_like otherwise; the
        // count text is set the same way in both cases.
        if (item.getLike()) {
            likeBtn.setCompoundDrawables(drawable, null, null, null); //设置左图标

        } else {
            likeBtn.setCompoundDrawables(drawable1, null, null, null); //设置左图标
        }
        holder.setText(R.id.btn_comment, item.getComments() + "");
        // The avatar shows default_avatar while loading and keeps it if loading fails.
        Glide.with(mContext).load(item.getUser().getAvatar()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into((CircleImageView) holder.getView(R.id.avatar));
        ImageView iv = (ImageView) holder.getView(R.id.sex);
        LinearLayout sexbg = (LinearLayout) holder.getView(R.id.sex_bg);
        // Only the exact string "0" selects the sex_0 icon with bg_event_sex_bg; any other value,
        // empty included, gets the _1 icon and background.
        if (item.getUser().getSex().equals("0")) {
            iv.setImageResource(R.mipmap.social_user_sex_0);
            sexbg.setBackgroundResource(R.drawable.bg_event_sex_bg);
        } else {
            iv.setImageResource(R.mipmap.social_user_sex_1);
            sexbg.setBackgroundResource(R.drawable.bg_event_sex_bg_1);
        }
        // An empty age is replaced by a localized placeholder string rather than left blank.
        if (StringUtils.isNotEmpty(item.getUser().getAge())) {
            holder.setText(R.id.age, item.getUser().getAge());
        } else {
            holder.setText(R.id.age, NowLanguage.getLanguageString("a_cy_motosell_age_null"));
        }


        //切换分享区域与媒体区域
        LinearLayout share_root = (LinearLayout) holder.getView(R.id.share_root);
        LinearLayout meadia_root = (LinearLayout) holder.getView(R.id.meadia_root);
        // Types 0 and 2 show the media area; every other type shows the share card instead, and
        // the other area is hidden in both branches.
        if (item.getType() == 0 || item.getType() == 2) {
            share_root.setVisibility(View.GONE);
            meadia_root.setVisibility(View.VISIBLE);
            //视频区域
            FrameLayout videoContainer = (FrameLayout) holder.getView(R.id.video_container);
            RoundImageView videoImage = (RoundImageView) holder.getView(R.id.video_image);
            //图片列表
            NoScrollGridView imager = (NoScrollGridView) holder.getView(R.id.image_lists);
            // When the media list is null or empty, both the video cover and the image grid are
            // hidden.
            if (item.getEventsMedia() != null && item.getEventsMedia().size() > 0) {
                //如果存在视频类型，则处理视频类型
                boolean isVideo = false;
                // A single entry typed "video" anywhere in the list switches the whole row to
                // video mode.
                for (EventsMedia eventsMedia : item.getEventsMedia()) {
                    if (eventsMedia.getType().equals("video")) {
                        isVideo = true;
                        break;
                    }
                }
                if (isVideo) {
                    // The cover is loaded from the name of the first media entry, whatever that
                    // entry's type, and the image grid is hidden.
                    Glide.with(mContext)
                            .load(item.getEventsMedia().get(0).getName())
                            .error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)
                            .into(videoImage);
                    videoContainer.setVisibility(View.VISIBLE);
                    imager.setVisibility(View.GONE);
                } else {
                    // A new grid adapter is built on every bind, so a recycled row never shows the
                    // previous event's images.
                    EventsListsImageAdapter adapter = new EventsListsImageAdapter(mContext, item.getEventsMedia());
                    imager.setAdapter(adapter);
                    adapter.setCallBack(new EventsListsImageAdapter.CallBack() {
                        @Override
                        public void imageClick(int position) {

                            // The preview list is rebuilt from all media entries at tap time, with
                            // the original from getImage and the thumbnail from getThumb, so
                            // indexes line up with the grid order. For example, tapping the third
                            // of four images opens the preview at index 2 with all four available.
                            ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                            for (EventsMedia eventsMedia : item.getEventsMedia()) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setOriginUrl(eventsMedia.getImage());
                                imageInfo.setThumbnailUrl(eventsMedia.getThumb());
                                imageInfoList.add(imageInfo);
                            }

                            ImagePreview
                                    .getInstance()
                                    .setContext(mContext)
                                    .setIndex(position)
                                    .setImageInfoList(imageInfoList)
                                    .setShowDownButton(false)  // 不显示下载
                                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                    .start();

                        }
                    });
                    imager.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            return false;
                        }
                    });
                    videoContainer.setVisibility(View.GONE);
                    imager.setVisibility(View.VISIBLE);
                }
            } else {
                videoContainer.setVisibility(View.GONE);
                imager.setVisibility(View.GONE);
            }
        } else {
            share_root.setVisibility(View.VISIBLE);
            meadia_root.setVisibility(View.GONE);
            ImageView tiltleType1 = (ImageView) holder.getView(R.id.title_type1);
            ImageView tiltleType2AnType3 = (ImageView) holder.getView(R.id.title_type2_type3);
            TextView title_content = (TextView) holder.getView(R.id.title_content);
            // The anonymous TypeToken subclass keeps the concrete bean type, so JsonUtils can turn
            // the extension string into EventsExtensionType1Beans.
            Type type = new TypeToken<EventsExtensionType1Beans>() {
            }.getType();
            EventsExtensionType1Beans eventsExtensionType1Bean = (EventsExtensionType1Beans) JsonUtils.fromJson(item.getExtension(), type);
            // When parsing yields null, the card shows default_image in the title_type2_type3 slot
            // with an empty title.
            if (eventsExtensionType1Bean == null) {
                tiltleType1.setVisibility(View.GONE);
                tiltleType2AnType3.setVisibility(View.VISIBLE);
                tiltleType2AnType3.setImageResource(R.mipmap.default_image);
                title_content.setText("");
            } else {
                // Concatenating with "" turns a null title into the text "null" rather than
                // passing null to setText.
                title_content.setText("" + eventsExtensionType1Bean.getShare_title());
                // share_type 1 loads share_pic into title_type1; 2 shows the fixed
                // wheel_path_video_icon; any other value loads share_pic into title_type2_type3.
                // In each case the unused image view is hidden.
                if (eventsExtensionType1Bean.getShare_type() == 1) {
                    tiltleType1.setVisibility(View.VISIBLE);
                    tiltleType2AnType3.setVisibility(View.GONE);
                    Glide.with(mContext).load(eventsExtensionType1Bean.getShare_pic()).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).into(tiltleType1);
                } else if (eventsExtensionType1Bean.getShare_type() == 2) {
                    tiltleType1.setVisibility(View.GONE);
                    tiltleType2AnType3.setVisibility(View.VISIBLE);
                    tiltleType2AnType3.setImageResource(R.mipmap.wheel_path_video_icon);
                } else {
                    tiltleType1.setVisibility(View.GONE);
                    tiltleType2AnType3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(eventsExtensionType1Bean.getShare_pic()).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).into(tiltleType2AnType3);
                }
            }
        }

        // A tap on the share card is reported as a comment action, the same as the comment button
        // and the content text.
        share_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.comment(item, position);
                }
            }
        });

        // Play forwards the URL of the first media entry, the same entry whose name supplied the
        // video cover.
        holder.setOnClickListener(R.id.video_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    String url = item.getEventsMedia().get(0).getUrl();
                    callBack.playVideo(url, position);
                }
            }
        });

        // Like taps only report the event and position; the count and icon change only when the
        // row is bound again with updated data.
        holder.setOnClickListener(R.id.btn_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    Utils.log("position============" + position, 101);
                    callBack.dianzan(item, position);
                }
            }
        });

        holder.setOnClickListener(R.id.btn_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.comment(item, position);
                }
            }
        });

        holder.setOnClickListener(R.id.content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    Utils.log("position============" + position, 101);
                    callBack.comment(item, position);
                }
            }
        });

        // Delete passes the event id rather than the Events object, together with the bound
        // position.
        holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    Utils.log("position============" + position, 101);
                    callBack.delete(item.getId(), position);
                }
            }
        });
    }


    /**
     * Replaces any earlier receiver; until this is called, every tap is ignored.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receiver for row actions. From convert, taps on the share card, comment button and content
     * arrive at comment, like taps at dianzan, delete at delete and the play button at playVideo.
     */
    public interface CallBack {
        public void check(long position, int p);

        public void comment(Events events, int position);

        public void commentChild(Events events, int position);

        public void userInfo(Long userid);

        public void chat(long userId);

        public void dianzan(Events events, int position);

        public void delete(long id, int postion);

        public void playVideo(String url, int postion);
    }
}
