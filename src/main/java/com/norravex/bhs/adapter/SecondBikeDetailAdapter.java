/*
 * Shows a second-hand motorcycle listing and its comments in one RecyclerView. Position 0 is a
 * header built from the Events held in headData, and each later position is one comment from
 * mCommentsList, shifted by one. getItemViewType picks HEADER or CONTENT_ITEM from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills whichever holder
 * class it receives. The header shows the author, HTML content, the media grid and the bike's
 * specs parsed from a JSON extension string. Comment rows show the author, text, time and like
 * state. Taps on names, avatars, like and comment buttons go to the onRecyclerViewListener given
 * to the constructor.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsComment;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.model.User;
import com.norravex.bhs.ui.adapter.EventsListsImageAdapter;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.view.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SecondBikeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is stored as given. getItemCount and each comment bind read it at call
     * time, so a caller that changes it must notify the adapter. Index i in this list appears at
     * adapter position i + 1.
     */
    private List<EventsComment> mCommentsList;
    private onRecyclerViewListener onRecyclerViewListener;
    /**
     * The listing shown in the header row. It stays null until upHeadData is called, and while it
     * is null the header shows only its label texts.
     */
    private Events headData;

    /**
     * View types returned by getItemViewType. onCreateViewHolder treats any type other than
     * CONTENT_ITEM as the header.
     */
    public static final int HEADER = 0;
    public static final int CONTENT_ITEM= 1;

    public Events getHeadData() {
        return headData;
    }

    /**
     * Only stores the listing and does not notify the adapter, so the header row keeps its old
     * content until row 0 is bound again, for example after notifyItemChanged(0).
     */
    public void upHeadData(Events headData) {
        this.headData = headData;
    }

    public SecondBikeDetailAdapter(Context context, List<EventsComment> mCommentsList, onRecyclerViewListener listener) {
        this.context = context;
        this.onRecyclerViewListener = listener;
        this.mCommentsList = mCommentsList;
    }


    /**
     * Comment rows use second_bike_detail_comment, and every other view type falls through to the
     * header layout second_bike_detail_content.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == CONTENT_ITEM) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_bike_detail_comment, parent, false);
            return new SecondBikeDetailAdapter.SecondBikeConmentHolder(contentView);
        }

        View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_bike_detail_content, parent, false);
        return new SecondBikeDetailAdapter.SecondBikeContentHolder(headView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on the position. This matches because
        // onCreateViewHolder pairs each view type with exactly one holder class.
        if (holder instanceof SecondBikeDetailAdapter.SecondBikeContentHolder) {
            // 赋值

            SecondBikeDetailAdapter.SecondBikeContentHolder secondBikeDetailHolder = (SecondBikeDetailAdapter.SecondBikeContentHolder) holder;
            // The eight label texts are set on every header bind, before the null checks, so they
            // appear even when headData or its user is missing.
            secondBikeDetailHolder.bike_detail_tips1.setText(NowLanguage.getLanguageString("a_moto_publish_car_message"));
            secondBikeDetailHolder.bike_detail_tips2.setText(NowLanguage.getLanguageString("a_moto_publish_car_from"));
            secondBikeDetailHolder.bike_detail_tips3.setText(NowLanguage.getLanguageString("a_moto_publish_car_regist"));
            secondBikeDetailHolder.bike_detail_tips4.setText(NowLanguage.getLanguageString("a_moto_publish_car_mileage"));
            secondBikeDetailHolder.bike_detail_tips5.setText(NowLanguage.getLanguageString("a_moto_publish_car_city"));
            secondBikeDetailHolder.bike_detail_tips6.setText(NowLanguage.getLanguageString("a_moto_publish_car_tradenumber"));
            secondBikeDetailHolder.bike_detail_tips7.setText(NowLanguage.getLanguageString("a_moto_publish_car_price"));
            secondBikeDetailHolder.bike_detail_tips8.setText(NowLanguage.getLanguageString("a_event_comment_all"));

            if(headData != null){
                User user = headData.getUser();
                // All header content below depends on a non-null user. For a listing with no user,
                // only the labels above are set.
                if(user != null){
                    ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).second_bike_nickname.setText("" + user.getNickName());
                    Glide.with(context).load(user.getAvatar()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).second_bike_headicon);

                    // 性别
                    if(!(user == null) && "0".equals(user.getSex())){
                        ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).second_bike_sex.setImageResource(R.mipmap.social_user_sex_00);
                    }
                    else{
                        ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).second_bike_sex.setImageResource(R.mipmap.social_user_sex_11);
                    }

                    // 年龄
                    TextView second_bike_age = ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).second_bike_age;
                    // An empty or missing age hides the view, and the fallback text is set but not
                    // visible. Otherwise the age, for example "28", is the format argument of the
                    // a_cy_motosell_age string.
                    if(!(user == null) && StringUtils.isNotEmpty(user.getAge())){
                        second_bike_age.setText(String.format(NowLanguage.getLanguageString("a_cy_motosell_age"), user.getAge()));
                        second_bike_age.setVisibility(View.VISIBLE);
                    }else{
                        second_bike_age.setText(NowLanguage.getLanguageString("a_cy_motosell_age_null"));
                        second_bike_age.setVisibility(View.GONE);
                    }

                    // vip
                    ImageView second_bike_vip = ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).second_bike_vip;
                    // Any non-empty member grade shows the same VIP icon, and the grade's value is
                    // not used beyond that check.
                    if(!(user == null) && StringUtils.isNotEmpty(user.getMemberGrade())){
                        second_bike_vip.setImageResource(R.mipmap.vip_car_owner_icon);
                        second_bike_vip.setVisibility(View.VISIBLE);
                    }
                    else{
                        second_bike_vip.setVisibility(View.GONE);
                    }

                    // 描述

                    TextView topic_child_detail_content = ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).topic_child_detail_content;
                    // Content is parsed as HTML, so tags in it render as formatting rather than as
                    // text. Empty content hides the view.
                    if(StringUtils.isNotEmpty(headData.getContent())){
                        topic_child_detail_content.setText(Html.fromHtml(headData.getContent()));
                        topic_child_detail_content.setVisibility(View.VISIBLE);
                    }
                    else{
                        topic_child_detail_content.setVisibility(View.GONE);
                    }

                    ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).createTimeFormat.setText("" + headData.getCreateTimeFormat());
                    ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).distance.setText("" + headData.getDistance());
                    ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).address.setText("" + headData.getAddress());

                    NoScrollGridView image_lists = ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).image_lists;
                    // Set to true when any media item has type "video". In that case the header
                    // hides the image grid and shows no video view of its own.
                    boolean isHasVideo = false;

                    // Every media item needs a non-null type, because equals is called on it.
                    if(headData.getEventsMedia() != null && headData.getEventsMedia().size() > 0){
                        for (EventsMedia eventsMedia: headData.getEventsMedia()) {
                            if(eventsMedia.getType().equals("video")){
                                isHasVideo = true;
                                break;
                            }
                        }

                        if(isHasVideo){
                            image_lists.setVisibility(View.GONE);
                        }else {

                            // A new grid adapter is built on each bind from the listing's current
                            // media list.
                            EventsListsImageAdapter adapter = new EventsListsImageAdapter(context, headData.getEventsMedia());
                            image_lists.setAdapter(adapter);
                            adapter.setCallBack(new EventsListsImageAdapter.CallBack() {

                                @Override
                                public void imageClick(int pos) {
                                    // The preview list is rebuilt from all media at tap time, in
                                    // the same order the grid adapter received them. pos, from the
                                    // grid adapter, is used as the start index into this list.
                                    ArrayList<ImageInfo>  imgList = new ArrayList<>();
                                    for( EventsMedia eventsMedia : headData.getEventsMedia() ){
                                        ImageInfo eventsMedia1 = new ImageInfo();
                                        eventsMedia1.setOriginUrl(eventsMedia.getImage());
                                        eventsMedia1.setThumbnailUrl(eventsMedia.getThumb());
                                        imgList.add(eventsMedia1);
                                    }

                                    // Opens the full-screen preview at pos with the download
                                    // button turned off. AlwaysOrigin makes it load the original
                                    // image URL instead of the thumbnail.
                                    ImagePreview.getInstance().setContext(context)
                                            .setIndex(pos)
                                            .setImageInfoList(imgList)
                                            .setShowDownButton(false)
                                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin).start();
                                    return;
                                }
                            });

                            image_lists.setVisibility(View.VISIBLE);
                        }
                    }else{
                        image_lists.setVisibility(View.GONE);
                    }

                    ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).second_bike_nickname.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both listeners capture user from this bind and are replaced on each
                            // bind, so a tap reports the author of the listing last bound to this
                            // holder.
                            onRecyclerViewListener.onToUser(user.getUserId());
                        }
                    });

                    ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).second_bike_headicon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRecyclerViewListener.onToUser(user.getUserId());
                        }
                    });


                    // Extension is a JSON string holding the bike's specs, and null or empty skips
                    // the whole block. A malformed string makes the JSONObject constructor throw
                    // into the catch below, so none of the spec views is set on that bind.
                    if(!(headData.getExtension() == null || headData.getExtension().equals(""))){
                        try {

                            JSONObject jsonObject = new JSONObject(headData.getExtension());
                            ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).moto_brand.setText(jsonObject.optString("moto_brand"));
                            ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).moto_city.setText(jsonObject.optString("moto_city"));
                            // optInt returns 0 when moto_transfer_count is missing or not a
                            // number, so the text then shows 0. optString returns an empty string
                            // for missing keys.
                            String ts = String.format(NowLanguage.getLanguageString("a_moto_publish_car_tradenumber_hint"), jsonObject.optInt("moto_transfer_count"));
                            ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).moto_transfer_count.setText(ts);
                            ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).moto_first_time.setText(jsonObject.optString("moto_first_time"));
                            ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).moto_mileage.setText(jsonObject.optString("moto_mileage") + " km");

                            // Groups thousands with commas and always shows two decimals. For
                            // example, 12500 becomes "12,500.00", displayed as "¥12,500.00"
                            // followed by the price hint. 0.5 becomes ".50", because no integer
                            // digit is required.
                            DecimalFormat df = new DecimalFormat("#,###.00");
                            ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).moto_plates.setText(jsonObject.optString("moto_plates"));
                            // A missing or non-numeric moto_price makes parseDouble throw, so
                            // the price is cleared on this bind.
                            try {
                                String motoPrice = df.format(Double.parseDouble(jsonObject.optString("moto_price")));
                                ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).moto_price.setText("¥" + motoPrice + NowLanguage.getLanguageString("a_moto_publish_car_price_hint1") );
                            } catch (NumberFormatException nfe) {
                                ((SecondBikeDetailAdapter.SecondBikeContentHolder) holder).moto_price.setText("");
                            }
                        }catch (Exception ex){
                            // Any other exception in this block, such as invalid JSON, is printed,
                            // and the header views set before it keep their values.
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }else if(holder instanceof SecondBikeDetailAdapter.SecondBikeConmentHolder){

            SecondBikeDetailAdapter.SecondBikeConmentHolder commentsHolder = (SecondBikeDetailAdapter.SecondBikeConmentHolder) holder;
            // position - 1 skips the header row. With 3 comments getItemCount is 4, and position 3
            // shows mCommentsList.get(2). The comment's user must be non-null, because getUser()
            // is dereferenced without a check.
            EventsComment feedComments = mCommentsList.get(position-1);
            Glide.with(context).load(feedComments.getUser().getAvatar()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(commentsHolder.avatar);
            commentsHolder.nickName.setText("" + feedComments.getUser().getNickName());
            commentsHolder.content.setText("" + feedComments.getContent());
            commentsHolder.createTimeFormat.setText("" + feedComments.getCreateTimeFormat());

            // Both drawables are loaded again on each bind. setBounds is required because
            // setCompoundDrawables draws with the drawable's own bounds, and without bounds the
            // icon would have zero size and not appear.
            Drawable drawable_ic_like = context.getResources().getDrawable(R.mipmap.social_events_like);
            drawable_ic_like.setBounds(0, 0, drawable_ic_like.getMinimumWidth(), drawable_ic_like.getMinimumHeight());
            Drawable drawable_ic_liked = context.getResources().getDrawable(R.mipmap.social_events_liked);
            drawable_ic_liked.setBounds(0, 0, drawable_ic_liked.getMinimumWidth(), drawable_ic_liked.getMinimumHeight());

            TextView btn_like = commentsHolder.btn_like;
            // getLike chooses the filled or the outline icon, and the number beside it comes from
            // getLikes.
            if(feedComments.getLike()){
                btn_like.setCompoundDrawables(drawable_ic_liked, null, null, null);
            }
            else{
                btn_like.setCompoundDrawables(drawable_ic_like, null, null, null);
            }
            btn_like.setText(String.valueOf(feedComments.getLikes()));

            // Both name and avatar taps report the comment author's id. The header's listeners
            // report the listing owner's id instead.
            commentsHolder.nickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onToUser(feedComments.getUserId());
                }
            });
            commentsHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.onToUser(feedComments.getUserId());
                }
            });
            commentsHolder.btn_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the event id stored on the comment and the comment's own id. The
                    // adapter does not change the like state itself, so the icon and count update
                    // only after a rebind with new data.
                    onRecyclerViewListener.onLookLike(feedComments.getEventId(), feedComments.getId());

                }
            });


            commentsHolder.btn_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the event id is passed, not the comment being tapped.
                    onRecyclerViewListener.onLookAddComments(feedComments.getEventId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // One row for the header plus one per comment. A null list still yields the header row, so
        // the listing shows with no comments.
        return mCommentsList != null ? mCommentsList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every later position is a comment.
        if (position == 0) {
            return HEADER;
        }
        return CONTENT_ITEM;
    }

    /**
     * Holds the header layout's views, looked up once when the holder is created.
     * bike_detail_tips1 to bike_detail_tips8 are the label texts filled from NowLanguage.
     */
    private class SecondBikeContentHolder extends RecyclerView.ViewHolder {
        public ImageView second_bike_headicon;
        public TextView second_bike_nickname;
        public ImageView second_bike_sex;
        public TextView second_bike_age;
        public ImageView second_bike_vip;
        public TextView createTimeFormat;
        public TextView distance;
        public TextView address;
        public TextView topic_child_detail_content;
        public TextView moto_brand;
        public TextView moto_city;
        public TextView moto_transfer_count;
        public TextView moto_first_time;
        public TextView moto_mileage;
        public TextView moto_price;
        public TextView moto_plates;
        public NoScrollGridView image_lists;

        public TextView bike_detail_tips1;
        public TextView bike_detail_tips2;
        public TextView bike_detail_tips3;
        public TextView bike_detail_tips4;
        public TextView bike_detail_tips5;
        public TextView bike_detail_tips6;
        public TextView bike_detail_tips7;
        public TextView bike_detail_tips8;

        SecondBikeContentHolder(View itemView) {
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
            moto_brand = (TextView) itemView.findViewById(R.id.moto_brand);
            moto_city = (TextView) itemView.findViewById(R.id.moto_city);
            moto_transfer_count = (TextView) itemView.findViewById(R.id.moto_transfer_count);
            moto_first_time = (TextView) itemView.findViewById(R.id.moto_first_time);
            moto_mileage = (TextView) itemView.findViewById(R.id.moto_mileage);
            moto_price = (TextView) itemView.findViewById(R.id.moto_price);
            moto_plates = (TextView) itemView.findViewById(R.id.moto_plates);
            image_lists = (NoScrollGridView) itemView.findViewById(R.id.image_lists);

            bike_detail_tips1 = (TextView) itemView.findViewById(R.id.bike_detail_tips1);
            bike_detail_tips2 = (TextView) itemView.findViewById(R.id.bike_detail_tips2);
            bike_detail_tips3 = (TextView) itemView.findViewById(R.id.bike_detail_tips3);
            bike_detail_tips4 = (TextView) itemView.findViewById(R.id.bike_detail_tips4);
            bike_detail_tips5 = (TextView) itemView.findViewById(R.id.bike_detail_tips5);
            bike_detail_tips6 = (TextView) itemView.findViewById(R.id.bike_detail_tips6);
            bike_detail_tips7 = (TextView) itemView.findViewById(R.id.bike_detail_tips7);
            bike_detail_tips8 = (TextView) itemView.findViewById(R.id.bike_detail_tips8);
        }
    }

    /**
     * Holds the views of one comment row, looked up once when the holder is created.
     */
    private class SecondBikeConmentHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView nickName;
        public TextView content;
        public TextView createTimeFormat;
        public TextView btn_like;
        public TextView btn_comment;

        SecondBikeConmentHolder(View itemView) {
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
     * Implemented by the host screen. The adapter only forwards ids through these methods and does
     * no work with them itself.
     */
    public interface onRecyclerViewListener{
        void onLookAddComments(Long eventsId);
        void onLookLike(Long eventsId, Long commentId);
        void onToUser(Long widgetUserId);
    }

}
