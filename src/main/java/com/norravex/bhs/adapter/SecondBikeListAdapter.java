/*
 * Binds each Events listing to my_second_bike_item_layout as one row in a list of second-hand bike
 * posts. BaseQuickAdapter calls convert for each row. convert fills in the author details, HTML
 * content, time, distance and address, then shows either one video thumbnail or an image grid for
 * the listing's media. Edit and delete buttons appear only on the logged-in user's own listings.
 * Taps on play, edit and delete go to the CallBack set through setCallBack, with the row position
 * read at tap time.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.model.User;
import com.norravex.bhs.ui.adapter.EventsListsImageAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.view.NoScrollGridView;
import com.evvino.imui.view.RoundImageView;

import java.util.ArrayList;

public class SecondBikeListAdapter extends BaseQuickAdapter<Events, BaseViewHolder> {

    private Context context;
    /**
     * Receives play, update and delete taps. While it is null, those taps do nothing.
     */
    private CallBack callBack;

    public SecondBikeListAdapter(Context context) {
        // Passes null as the initial data, so the rows come from whatever data is later given to
        // the base adapter.
        super(R.layout.my_second_bike_item_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Events item) {
        User user = item.getUser();
        // The nickname is set only when there is a user with a non-empty nickname. Otherwise the
        // view's text is not touched on this bind.
        if (user != null
                && !TextUtils.isEmpty(user.getNickName())) {
            helper.setText(R.id.second_bike_nickname, item.getUser().getNickName());
        }

        // A null user passes a null model to Glide, so the default avatar set as placeholder and
        // error image is shown.
        Glide.with(mContext).load(user != null ? user.getAvatar() : null).error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar).into((ImageView) helper.getView(R.id.second_bike_headicon));
        // 性别
        ImageView second_bike_sex = (ImageView) helper.getView(R.id.second_bike_sex);
        // A sex value of "0" picks the sex_00 icon, and any other value, including null, picks
        // sex_11.
        if (!(user == null) && "0".equals(user.getSex())) {
            second_bike_sex.setImageResource(R.mipmap.social_user_sex_00);
        } else {
            second_bike_sex.setImageResource(R.mipmap.social_user_sex_11);
        }

        TextView deleteTv = helper.getView(R.id.deleteTv);
        TextView updateTv = helper.getView(R.id.updateTv);

        // Ownership check: the row's user id must equal the logged-in user's id under equals, so
        // two Long objects with the same value match. getLoginUser() must not return null here,
        // because getUserId() is called on it without a check.
        if (user != null && user.getUserId() != null
                && user.getUserId().equals(AichebaoApplication.getLoginUser().getUserId())){
            deleteTv.setVisibility(View.VISIBLE);
            updateTv.setVisibility(View.VISIBLE);
        }else {
            deleteTv.setVisibility(View.GONE);
            updateTv.setVisibility(View.GONE);
        }

        // 年龄
        TextView second_bike_age = (TextView) helper.getView(R.id.second_bike_age);
        // An empty or missing age hides the view, and the fallback text is set but not shown.
        if (!(user == null) && StringUtils.isNotEmpty(user.getAge())) {
            second_bike_age.setText(String.format(NowLanguage.getLanguageString("a_cy_motosell_age"), user.getAge().toString()));
            second_bike_age.setVisibility(View.VISIBLE);
        } else {
            second_bike_age.setText(NowLanguage.getLanguageString("a_cy_motosell_age_null"));
            second_bike_age.setVisibility(View.GONE);
        }

        // vip
        ImageView second_bike_vip = helper.getView(R.id.second_bike_vip);
        // Only visibility changes here, and the VIP image comes from the layout.
        if (!(user == null) && StringUtils.isNotEmpty(user.getMemberGrade())) {
            second_bike_vip.setVisibility(View.VISIBLE);
        } else {
            second_bike_vip.setVisibility(View.GONE);
        }


        TextView contentView = (helper.getView(R.id.content));
        // Content is parsed as HTML, so tags render as formatting. Empty content hides the view.
        if (StringUtils.isNotEmpty(item.getContent())) {
            contentView.setText(Html.fromHtml(item.getContent()));
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        ((TextView) helper.getView(R.id.createTimeFormat)).setText("" + item.getCreateTimeFormat());


        // For example, distance "3.2km" and address "Main St" give "3.2km . Main St". A null or
        // empty distance shows only the address, or an empty string when the address is null too.
        TextView distanceAndAddress = helper.getView(R.id.distanceAndAddress);
        //距离和地址
        if(item.getDistance() !=null && !item.getDistance().equals(""))
            distanceAndAddress.setText(item.getDistance() + " . " + item.getAddress());
        else
            distanceAndAddress.setText(item.getAddress() == null ? "" : item.getAddress());


        FrameLayout videoContainer = helper.getView(R.id.video_container);
        RoundImageView videoImage = helper.getView(R.id.video_image);
        NoScrollGridView imageLists = helper.getView(R.id.image_lists);

        // Only the first media item of type "video" is used. Any media after it is not shown in
        // this row.
        boolean isHasVideo = false;
        // Position of the video among the media; a listing may hold pictures before it.
        int videoIndex = 0;

        if (item.getEventsMedia() != null && item.getEventsMedia().size() > 0) {
            for (EventsMedia eventsMedia : item.getEventsMedia()) {
                // Every media item needs a non-null type, because equals is called on it.
                if (eventsMedia.getType().equals("video")) {
                    isHasVideo = true;
                    break;
                }
                videoIndex++;
            }

            // Loads the thumbnail of the item at videoIndex into the rounded image and hides the
            // grid, so only one media view shows.
            if (isHasVideo) {
                Glide.with(mContext)
                        .load(item.getEventsMedia().get(videoIndex).getThumb())
                        .error(R.mipmap.default_image)
                        .placeholder(R.mipmap.default_image)
                        .into(videoImage);
                videoContainer.setVisibility(View.VISIBLE);
                imageLists.setVisibility(View.GONE);
            } else {

                // A new grid adapter is built on each bind from this item's media.
                EventsListsImageAdapter adapter = new EventsListsImageAdapter(mContext, item.getEventsMedia());
                imageLists.setAdapter(adapter);
                adapter.setCallBack(new EventsListsImageAdapter.CallBack() {
                    @Override
                    public void imageClick(int pos) {
                        // Rebuilds the preview list from all media at tap time, in the order the
                        // grid adapter received them, and opens it at pos with downloads off and
                        // original images loaded.
                        ArrayList<ImageInfo> imgList = new ArrayList<>();
                        for (EventsMedia eventsMedia : item.getEventsMedia()) {
                            ImageInfo eventsMedia1 = new ImageInfo();
                            eventsMedia1.setOriginUrl(eventsMedia.getImage());
                            eventsMedia1.setThumbnailUrl(eventsMedia.getThumb());
                            imgList.add(eventsMedia1);
                        }

                        ImagePreview.getInstance().setContext(mContext)
                                .setIndex(pos)
                                .setImageInfoList(imgList)
                                .setShowDownButton(false)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin).start();
                        return;
                    }
                });

                imageLists.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                    @Override
                    public boolean onTouchInvalidPosition(int position) {
                        return false;
                    }
                });
                videoContainer.setVisibility(View.GONE);
                imageLists.setVisibility(View.VISIBLE);
            }
        }else{
            videoContainer.setVisibility(View.GONE);
            imageLists.setVisibility(View.GONE);
        }
        // Play uses the video's URL. The tap is ignored when no CallBack is set.
        final int video = videoIndex;
        helper.setOnClickListener(R.id.video_play, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack != null){
                    String videoUrl = item.getEventsMedia().get(video).getUrl();
                    // getAdapterPosition is read at tap time, so it reflects the row's current
                    // place even if items moved after binding. It can be RecyclerView.NO_POSITION
                    // (-1) while the row is being removed.
                    callBack.playVideo(videoUrl, helper.getAdapterPosition());
                }

            }
        });

        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null){
                    Utils.log("position============" + helper.getAdapterPosition(), 101);
                    // Update receives the whole Events item, while delete receives only its id.
                    callBack.update(item, helper.getAdapterPosition());
                }

            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null){
                    Utils.log("position============" + helper.getAdapterPosition(), 101);
                    callBack.delete(item.getId(), helper.getAdapterPosition());
                }

            }
        });
    }


    /**
     * The body is empty, so a listener passed here is dropped and whole-row taps are not reported.
     * Only the buttons' own listeners act.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the host screen. Each position is the adapter position of the tapped row at
     * the moment of the tap.
     */
    public interface CallBack {
        void playVideo(String videoUrl, int position);

        void update(Events update, int position);

        void delete(long id, int position);
    }
}
