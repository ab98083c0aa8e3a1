/*
 * Shows a support-chat list in a RecyclerView with three row kinds, chosen from each bean's
 * status. Status 8 gives a received-message row, status 16 a sent-message row, and any other
 * status a default help card. getItemViewType maps the bean to a type code, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the matching holder. The help card's
 * six entries open ServiceOnlineHelpActivity with a "type" extra from 0 to 5. Most labels are
 * fetched by key from NowLanguage on every bind. The list given to the constructor is kept and
 * shared, and refresh appends to that same list.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.OnlineServiceBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.language.onlineservice.ServiceOnlineHelpActivity;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.UserBeansUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OnlineServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list object is held as given, so changes made by the caller or by refresh both
     * act on it; it must not be null, since getItemCount calls size on it.
     */
    private List<OnlineServiceBeans> mList;

    private Context mContext;

    /**
     * These three codes link getItemViewType to onCreateViewHolder, so any new row kind needs a
     * code in both places.
     */
    private int RECEIVE_MSG = 0;
    private int SEND_MSG = 1;
    private int DEFAULT_MSG = 2;

    public OnlineServiceAdapter(Context context, List<OnlineServiceBeans> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        OnlineServiceBeans bean = mList.get(position);
        // Only 8 and 16 are recognised. For example, status 8 gives 0 (receive), 16 gives 1
        // (send), and 0 or 12 gives 2 (default card).
        if (bean.getStatus() == 8) {
            //接收
            return RECEIVE_MSG;
        } else if (bean.getStatus() == 16) {
            //发送
            return SEND_MSG;
        }else{
            return DEFAULT_MSG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECEIVE_MSG) {
            // Inflating with the parent but attachToRoot false applies the layout params of the
            // parent, while RecyclerView still adds the view itself.
            return new ReceiveViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_online_receive, parent, false));
        } else if (viewType == SEND_MSG) {
            return new SendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_online_send, parent, false));
        } else {
            // getItemViewType returns only 0, 1 or 2, so this branch serves type 2, the default
            // help card.
            return new ReceiveDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_online_receive_default, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The three holder classes are unrelated, so only one of these separate instanceof blocks
        // runs for a given holder.
        if (holder instanceof  ReceiveDefaultViewHolder){
            ReceiveDefaultViewHolder  receiveDefaultViewHolder= (ReceiveDefaultViewHolder) holder;
            // The card shows the clock at bind time, not a time from the bean, so each rebind
            // moves it to the current moment.
            receiveDefaultViewHolder.tvTime.setText(TimeHelpUtils.stampToAllDate(System.currentTimeMillis()));
            // The history divider is hidden only on the first row. For example, a card at position
            // 0 hides it and a card at position 4 shows it.
            if(position==0){
                receiveDefaultViewHolder.historyDiv.setVisibility(View.GONE);
            }else{
                receiveDefaultViewHolder.historyDiv.setVisibility(View.VISIBLE);
            }
            receiveDefaultViewHolder.online_tips_receive_1.setText(NowLanguage.getLanguageString("a_events_tips2"));
            receiveDefaultViewHolder.online_tips_receive_2.setText(NowLanguage.getLanguageString("a_my_online_service_tips"));
            receiveDefaultViewHolder.online_tips_receive_3.setText(NowLanguage.getLanguageString("a_events_tips4"));
            receiveDefaultViewHolder.tvHelp1.setText(NowLanguage.getLanguageString("a_events_tips5"));
            receiveDefaultViewHolder.tvHelp2.setText(NowLanguage.getLanguageString("a_events_tips6"));
            receiveDefaultViewHolder.tvHelp3.setText(NowLanguage.getLanguageString("a_events_tips7"));
            receiveDefaultViewHolder.tvHelp4.setText(NowLanguage.getLanguageString("a_events_tips8"));
            receiveDefaultViewHolder.tvHelp5.setText(NowLanguage.getLanguageString("a_events_tips9"));
            receiveDefaultViewHolder.tvHelp6.setText(NowLanguage.getLanguageString("a_events_tips10"));


        }
        // Fills a received row: the fixed tips, the problem text, the optional reply and up to
        // three problem images.
        if (holder instanceof ReceiveViewHolder) {
            ((ReceiveViewHolder) holder).
                    online_tips.
                    setText(NowLanguage.getLanguageString("a_my_online_service_tips"));
            ((ReceiveViewHolder) holder).
                    online_tips1.
                    setText(NowLanguage.getLanguageString("a_events_tips11"));
            ((ReceiveViewHolder) holder)
                    .tvProblemDes.setText(mList.get(position).getContent());
            ((ReceiveViewHolder) holder).tvReplyContent.setText(mList.get(position).getReplyContent());
            // TextUtils.isEmpty treats null and "" alike, so a reply of either kind hides the view
            // instead of leaving an empty gap.
            if (TextUtils.isEmpty(mList.get(position).getReplyContent())) {
                ((ReceiveViewHolder) holder).tvReplyContent.setVisibility(View.GONE);
            } else {
                ((ReceiveViewHolder) holder).tvReplyContent.setVisibility(View.VISIBLE);
                ((ReceiveViewHolder) holder).tvReplyContent.setText(mList.get(position).getReplyContent());
            }
            // getImages() must be non-null here. The count picks how many of the three image slots
            // show, filled in list order.
            int size = mList.get(position).getImages().size();
            switch (size) {
                case 1:
                    //一张
                    ((ReceiveViewHolder) holder).layoutProblemIm.setVisibility(View.VISIBLE);
                    ((ReceiveViewHolder) holder).imProblemIm1.setVisibility(View.VISIBLE);
                    ((ReceiveViewHolder) holder).imProblemIm2.setVisibility(View.GONE);
                    ((ReceiveViewHolder) holder).imProblemIm3.setVisibility(View.GONE);
                    // default_im shows while each image loads and stays if that load fails.
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(0)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((ReceiveViewHolder) holder).imProblemIm1);
                    break;
                case 2:
                    //两张
                    ((ReceiveViewHolder) holder).layoutProblemIm.setVisibility(View.VISIBLE);
                    ((ReceiveViewHolder) holder).imProblemIm1.setVisibility(View.VISIBLE);
                    ((ReceiveViewHolder) holder).imProblemIm2.setVisibility(View.VISIBLE);
                    ((ReceiveViewHolder) holder).imProblemIm3.setVisibility(View.GONE);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(0)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((ReceiveViewHolder) holder).imProblemIm1);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(1)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((ReceiveViewHolder) holder).imProblemIm2);
                    break;
                case 3:
                    //三张
                    ((ReceiveViewHolder) holder).layoutProblemIm.setVisibility(View.VISIBLE);
                    ((ReceiveViewHolder) holder).imProblemIm1.setVisibility(View.VISIBLE);
                    ((ReceiveViewHolder) holder).imProblemIm2.setVisibility(View.VISIBLE);
                    ((ReceiveViewHolder) holder).imProblemIm3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(0)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((ReceiveViewHolder) holder).imProblemIm1);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(1)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((ReceiveViewHolder) holder).imProblemIm2);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(2)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((ReceiveViewHolder) holder).imProblemIm3);
                    break;
                // With no images the whole container is hidden, which hides the three image views
                // inside it as well.
                case 0:
                    ((ReceiveViewHolder) holder).layoutProblemIm.setVisibility(View.GONE);
                    break;
            }
        }

        // Fills a sent row: the bean's creation time, the current user's avatar, the optional text
        // and up to three images.
        if (holder instanceof SendViewHolder) {
            ((SendViewHolder) holder).tvTime.setText(TimeHelpUtils.stampToAllDate(mList.get(position).getCreateTime()));

            // The avatar comes from the stored profile of the current user, not from the message,
            // so every sent row shows the same head picture.
            Glide.with(mContext).
                    load(UserBeansUtils.getInstance().getDataBean(mContext).getHeadPic()).
                    placeholder(R.mipmap.icon_default).
                    error(R.mipmap.icon_default).
                    into(((SendViewHolder) holder).imHead);//头像

            // Empty or null content hides the text bubble, so an image-only message shows no blank
            // bubble.
            if (TextUtils.isEmpty(mList.get(position).getContent())) {
                ((SendViewHolder) holder).tvSend.setVisibility(View.GONE);
            } else {
                ((SendViewHolder) holder).tvSend.setVisibility(View.VISIBLE);
                ((SendViewHolder) holder).tvSend.setText(mList.get(position).getContent());//文字
            }

            int size = mList.get(position).getImages().size();
            // Same slot rules as the received row, but here every image view is set to visible or
            // gone explicitly.
            switch (size) {
                case 1:
                    //一张
                    ((SendViewHolder) holder).layoutIm1.setVisibility(View.VISIBLE);
                    ((SendViewHolder) holder).imProblemIm1.setVisibility(View.VISIBLE);
                    ((SendViewHolder) holder).imProblemIm2.setVisibility(View.GONE);
                    ((SendViewHolder) holder).imProblemIm3.setVisibility(View.GONE);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(0)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((SendViewHolder) holder).imProblemIm1);
                    break;
                case 2:
                    //两张
                    ((SendViewHolder) holder).layoutIm1.setVisibility(View.VISIBLE);
                    ((SendViewHolder) holder).imProblemIm1.setVisibility(View.VISIBLE);
                    ((SendViewHolder) holder).imProblemIm2.setVisibility(View.VISIBLE);
                    ((SendViewHolder) holder).imProblemIm3.setVisibility(View.GONE);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(0)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((SendViewHolder) holder).imProblemIm1);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(1)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((SendViewHolder) holder).imProblemIm2);
                    break;
                case 3:
                    //三张
                    ((SendViewHolder) holder).layoutIm1.setVisibility(View.VISIBLE);
                    ((SendViewHolder) holder).imProblemIm1.setVisibility(View.VISIBLE);
                    ((SendViewHolder) holder).imProblemIm2.setVisibility(View.VISIBLE);
                    ((SendViewHolder) holder).imProblemIm3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(0)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((SendViewHolder) holder).imProblemIm1);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(1)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((SendViewHolder) holder).imProblemIm2);
                    Glide.with(mContext).
                            load(mList.get(position).getImages().get(2)).
                            placeholder(R.mipmap.default_im).
                            error(R.mipmap.default_im).
                            into(((SendViewHolder) holder).imProblemIm3);
                    break;
                // Unlike the received row, this case hides each image view as well as the
                // container.
                case 0:
                    ((SendViewHolder) holder).layoutIm1.setVisibility(View.GONE);
                    ((SendViewHolder) holder).imProblemIm1.setVisibility(View.GONE);
                    ((SendViewHolder) holder).imProblemIm2.setVisibility(View.GONE);
                    ((SendViewHolder) holder).imProblemIm3.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * 刷新列表
     */
    public void refresh(OnlineServiceBeans bean) {
        // Appends to the shared list and rebinds every row. This also moves any help card's time
        // to the current clock, because that time is read at bind time.
        mList.add(bean);
        notifyDataSetChanged();
    }


    /**
     * Views are looked up by ID once, when the holder is created, and are reused for every later
     * bind.
     */
    class ReceiveViewHolder extends RecyclerView.ViewHolder {
        TextView online_tips;
        TextView online_tips1;

        TextView tvTime;
        TextView tvProblemDes;
        ImageView imProblemIm1;
        ImageView imProblemIm2;
        ImageView imProblemIm3;
        LinearLayout layoutProblemIm;
        TextView tvReplyContent;
        LinearLayout layoutReply;
        LinearLayout layoutHistoryDiv;

        public ReceiveViewHolder(View itemView) {
            super(itemView);
            online_tips = itemView.findViewById(R.id.online_tips);
            online_tips1 = itemView.findViewById(R.id.online_tips1);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvProblemDes = itemView.findViewById(R.id.tv_problem_des);
            imProblemIm1 = itemView.findViewById(R.id.im_problem_im1);
            imProblemIm2 = itemView.findViewById(R.id.im_problem_im2);
            imProblemIm3 = itemView.findViewById(R.id.im_problem_im3);
            layoutProblemIm = itemView.findViewById(R.id.layout_problem_im);
            tvReplyContent = itemView.findViewById(R.id.tv_reply_content);
            layoutReply = itemView.findViewById(R.id.layout_reply);
            layoutHistoryDiv = itemView.findViewById(R.id.layout_history_div);
        }
    }

    /**
     * The fields are filled by the generated binding class when ButterKnife.bind runs, and that
     * class throws if any of these views is missing from the layout.
     */
    class SendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.im_head)
        CircleImageView imHead;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.layout_tv)
        RelativeLayout layoutTv;
        @BindView(R.id.im_problem_im3)
        ImageView imProblemIm3;
        @BindView(R.id.im_problem_im2)
        ImageView imProblemIm2;
        @BindView(R.id.im_problem_im1)
        ImageView imProblemIm1;
        @BindView(R.id.layout_im1)
        LinearLayout layoutIm1;

        public SendViewHolder(View view) {
            super(view);
            // super must run first so the holder has its item view before the fields are bound
            // from it.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the help card's views and acts as the click handler for its six help entries.
     */
    class ReceiveDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout historyDiv;
        TextView tvTime;
        TextView tvHelp1;
        TextView tvHelp2;
        TextView tvHelp3;
        TextView tvHelp4;
        TextView tvHelp5;
        TextView tvHelp6;
        LinearLayout layoutHelp;
        TextView online_tips_receive_1;
        TextView online_tips_receive_2;
        TextView online_tips_receive_3;

        public ReceiveDefaultViewHolder(View view) {
            super(view);
            historyDiv = view.findViewById(R.id.layout_history_div);
            tvTime = view.findViewById(R.id.tv_time);
            tvHelp1 = view.findViewById(R.id.tv_help1);
            tvHelp2 = view.findViewById(R.id.tv_help2);
            tvHelp3 = view.findViewById(R.id.tv_help3);
            tvHelp4 = view.findViewById(R.id.tv_help4);
            tvHelp5 = view.findViewById(R.id.tv_help5);
            tvHelp6 = view.findViewById(R.id.tv_help6);
            layoutHelp = view.findViewById(R.id.layout_help);

            online_tips_receive_1 = view.findViewById(R.id.online_tips_receive_1);
            online_tips_receive_2 = view.findViewById(R.id.online_tips_receive_2);
            // This field is looked up under the contentTv1 ID, unlike the two tip fields above it.
            online_tips_receive_3 = view.findViewById(R.id.contentTv1);

            // All six entries share this one listener, and onClick tells them apart by view ID.
            tvHelp1.setOnClickListener(this);
            tvHelp2.setOnClickListener(this);
            tvHelp3.setOnClickListener(this);
            tvHelp4.setOnClickListener(this);
            tvHelp5.setOnClickListener(this);
            tvHelp6.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The "type" extra is the entry's index from zero. For example, tv_help1 gives 0 and
            // tv_help6 gives 5; an ID that matches no case starts the activity with no extra.
            Intent intent = new Intent(mContext, ServiceOnlineHelpActivity.class);
            // 按点击的帮助项传入对应类型
            switch (v.getId()) {
                case R.id.tv_help1:
                    intent.putExtra("type", 0);
                    break;
                case R.id.tv_help2:
                    intent.putExtra("type", 1);
                    break;
                case R.id.tv_help3:
                    intent.putExtra("type", 2);
                    break;
                case R.id.tv_help4:
                    intent.putExtra("type", 3);
                    break;
                case R.id.tv_help5:
                    intent.putExtra("type", 4);
                    break;
                case R.id.tv_help6:
                    intent.putExtra("type", 5);
                    break;
            }
            mContext.startActivity(intent);
        }
    }
}
