/*
 * Binds each ReplyDetailInfo to a reply row in a question thread: the author's head image, name
 * and vip badge, the reply text or a taken-down notice, attached pictures, the quoted story it
 * answers, the reply time, likes, and the best or accept-answer markers. Each bind builds two
 * fresh horizontal ImageAdapter lists, one for the reply pictures and one for the quoted story's
 * pictures, and tapping a picture opens the image viewer on that list. Likes go to the
 * Likelistener from setListener with the row's data index. Taps on the reply area, accept button
 * and head image reach BaseQuickAdapter's child-click listener. Whether the accept button shows
 * depends on stroyUserId, the logged-in user and whether any reply in the data is already best.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.ReplyDetailInfo;
import com.norravex.bhs.listener.Likelistener;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.StatusUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.widget.likeview.LikeView;

import java.util.ArrayList;

public class NewQuestionDetailAdapter extends BaseQuickAdapter<ReplyDetailInfo, BaseViewHolder> {

    /**
     * These are reassigned on every bind, so they point only at the adapters of the row bound
     * last. convert uses them only within that same call.
     */
    private ImageAdapter mAdapter, mReplyAdapter;
    private LinearLayoutManager mLayoutManager, mReplyLayoutManager;
    /**
     * Like callback; when it is null, like taps are not reported.
     */
    private Likelistener listener;
    /**
     * isBest is shared by the whole adapter. When any reply in the data has status 5, every
     * other row hides R.id.img_allow_question.
     */
    private boolean isBest = false, flag = false;
    /**
     * Compared with the logged-in user and with the reply's author to decide the accept button;
     * while it is null the button stays hidden.
     */
    private String stroyUserId;
    private Context context;

    public NewQuestionDetailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public void setStroyUserId(String stroyUserId) {
        this.stroyUserId = stroyUserId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReplyDetailInfo item) {
        final ImageView headImage = helper.getView(R.id.img_head);
        RecyclerView pic_recycler = (RecyclerView) helper.getView(R.id.rw_pic);
        RecyclerView content_recycler = (RecyclerView) helper.getView(R.id.rw_content);

        // New adapters and layout managers on each bind give every row its own picture lists, so
        // one row's images never appear in another.
        mAdapter = new ImageAdapter(R.layout.item_img, mContext);
        mReplyAdapter = new ImageAdapter(R.layout.item_img, mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mReplyLayoutManager = new LinearLayoutManager(mContext);
        mReplyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        pic_recycler.setLayoutManager(mLayoutManager);
        content_recycler.setLayoutManager(mReplyLayoutManager);
        pic_recycler.setAdapter(mAdapter);
        content_recycler.setAdapter(mReplyAdapter);
        // The head image loads only for a non-official user who has a head pic. Otherwise the
        // default icon is set, so a recycled row drops the old picture.
        if (item.getReplyUser() != null && item.getReplyUser().getHeadPic() != null && item.getReplyUser().getVip() != -1) {
            Glide.with(context).load(item.getReplyUser().getHeadPic()).dontAnimate().placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(headImage);
        } else {
            headImage.setImageResource(R.mipmap.icon_default);
        }
        // The nick falls back to the anonymous label, and the vehicle is appended after a dot when
        // present: nick A with vehicle B gives A.B, and A alone when there is no vehicle.
        String names = item.getReplyUser() != null && !TextUtils.isEmpty(item.getReplyUser().getNick()) ? item.getReplyUser().getNick() : "匿名";
        String vehicle = item.getReplyUser() != null && !TextUtils.isEmpty(item.getReplyUser().getVehicle()) ? item.getReplyUser().getVehicle() : "";
        helper.setText(R.id.tv_car_model, !TextUtils.isEmpty(vehicle) ? names + "." + vehicle : names);
        if (item.getReplyUser() != null) {
            // Vip -1 overwrites the name text and head image set above, so it must stay after
            // them. When there is no reply user, the vip badge is hidden and the name uses the plain color.
            if (item.getReplyUser().getVip() == -1) {
                helper.setVisible(R.id.vip, true);
                helper.setImageResource(R.id.vip, R.mipmap.icon_authority);
                helper.setText(R.id.tv_car_model, Html.fromHtml("<font color='#F46200'>爱车保官方</font>"));
                headImage.setImageResource(R.mipmap.ic_new_head);
            } else if (item.getReplyUser().getVip() > 0) {
                helper.setVisible(R.id.vip, true);
                helper.setImageResource(R.id.vip, R.mipmap.icon_new_vip);
                helper.setTextColor(R.id.tv_car_model, ContextCompat.getColor(context, R.color.color_387CF8));
            } else {
                helper.setVisible(R.id.vip, false);
                helper.setImageResource(R.id.vip, R.mipmap.icon_new_vip);
                helper.setTextColor(R.id.tv_car_model, ContextCompat.getColor(context, R.color.color_8A898C));
            }
        } else {
            helper.setVisible(R.id.vip, false);
            helper.setTextColor(R.id.tv_car_model, ContextCompat.getColor(context, R.color.color_8A898C));
        }

        // Reply status 16 shows only the taken-down notice with the reply content, and hides the
        // message and the quoted story.
        if (item.getReplyStatus() == 16) {
            helper.setVisible(R.id.ll_message, false);
            helper.setVisible(R.id.ll_down, true);
            helper.setText(R.id.tv_down_text, TextEmptyUtils.isEmpty(item.getReplyContent()));
            helper.setVisible(R.id.rl_reply, false);
        } else if (item.getContinueStoryModel() != null && item.getContinueStoryModel().getStatus() == 16) {
            helper.setVisible(R.id.ll_message, true);
            helper.setText(R.id.tv_message, TextEmptyUtils.isEmpty(item.getReplyContent()));
            helper.setVisible(R.id.ll_down, false);
            helper.setVisible(R.id.rl_reply, true);
            helper.setVisible(R.id.ll_reply, false);
            helper.setVisible(R.id.ll_reply_down, true);
            if (item.getImages() != null && item.getImages().size() > 0) {
                helper.setVisible(R.id.rw_pic, true);
                mAdapter.setNewData(item.getImages());
            } else {
                helper.setVisible(R.id.rw_pic, false);
            }
        } else {
            helper.setVisible(R.id.ll_message, true);
            helper.setVisible(R.id.ll_down, false);
            helper.setText(R.id.tv_message, TextEmptyUtils.isEmpty(item.getReplyContent()));

            if (item.getImages() != null && item.getImages().size() > 0) {
                helper.setVisible(R.id.rw_pic, true);
                mAdapter.setNewData(item.getImages());
            } else {
                helper.setVisible(R.id.rw_pic, false);
            }

            if (item.getStoryModel() != null) {
                helper.setVisible(R.id.rl_reply, true);
                helper.setVisible(R.id.ll_reply, true);
                helper.setVisible(R.id.ll_reply_down, false);
                //判断发表时间是否为空
                if (item.getStoryModel().getCreateTime() != null) {
                    // The author name falls back to the anonymous label.
                    helper.setText(R.id.tv_name, TextEmptyUtils.isEmpty(item.getStoryModel().getUserName(), "匿名") + " " + TimeHelpUtils.stampToDate(item.getStoryModel().getCreateTime()) + "发表");
                } else {
                    helper.setText(R.id.tv_name, TextEmptyUtils.isEmpty(item.getStoryModel().getUserName(), "匿名") + " " + TimeHelpUtils.stampToDate(System.currentTimeMillis()) + "发表");
                }

                // Story pictures fill the second list; when there are none, that list is hidden.
                if (item.getStoryModel().getImages() != null && item.getStoryModel().getImages().size() > 0) {
                    helper.setVisible(R.id.rw_content, true);
                    mReplyAdapter.setNewData(item.getStoryModel().getImages());
                } else {
                    helper.setVisible(R.id.rw_content, false);
                }
                // Null content becomes empty text, so a recycled row's old content is cleared.
                helper.setText(R.id.tv_content, item.getStoryModel().getContent() != null ? item.getStoryModel().getContent() : "");
            } else {
                helper.setVisible(R.id.rl_reply, false);
            }
        }
        // When there is no reply time, tv_time is cleared.
        if (item.getReplyTime() != null) {
            helper.setText(R.id.tv_time, TimeHelpUtils.stampToDate(item.getReplyTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // These ids trigger BaseQuickAdapter's item-child click listener, not any handling inside
        // this adapter.
        helper.addOnClickListener(R.id.rl_new_reply).addOnClickListener(R.id.img_allow_question).addOnClickListener(R.id.img_head);
        LikeView like_good = helper.getView(R.id.img_good);

        like_good.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean like) {
                if (listener != null) {
                    // Header rows are subtracted to get a data index: layout position 3 with one
                    // header gives index 2. It is read at tap time, so it follows rows that have
                    // moved since binding.
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    listener.setLikeData(position);
                }
            }
        });
        // isYou marks a reply the current user has liked, giving a blue count and a filled like
        // view; other replies stay gray.
        if (item.isYou()) {
            helper.setTextColor(R.id.tv_good, ContextCompat.getColor(context, R.color.color_387CF8));
        } else {
            helper.setTextColor(R.id.tv_good, ContextCompat.getColor(context, R.color.color_8A898C));
        }
        like_good.setHasLike(item.isYou());
        // A reply without a comment model shows zero likes.
        if (item.getCommentModel() != null) {
            like_good.setLikeCount(item.getCommentModel().getGoodCount());
        } else {
            like_good.setLikeCount(0);
        }

        // When StatusUtils returns 5, the best marker is shown, the allow button is hidden, and
        // isBest is set; other rows hide the allow button whenever the data holds a best reply.
        if (StatusUtils.isStatusInfoNew(item.getReplyStatusName()) == 5) {
            helper.setVisible(R.id.img_best_question, true).setVisible(R.id.img_allow_question, false);
            isBest = true;
        } else {
            // Scans the whole data list on every non-best row, so the cost grows with the list.
            // The result decides whether the accept button can show.
            isBest = hasBestReply();
            if (!isBest) {
                // The accept button shows only when the logged-in user owns the story and the
                // reply is by someone else. It stays hidden for the owner's own replies, for other
                // viewers and when stroyUserId is null.
                if (stroyUserId != null && UserBeansUtils.getInstance().getDataBean(context) != null && stroyUserId.equals(UserBeansUtils.getInstance().getDataBean(context).getId())) {
                    if (stroyUserId != null && item.getReplyUser() != null && stroyUserId.equals(item.getReplyUser().getId())) {
                        helper.setVisible(R.id.img_allow_question, false);
                    } else {
                        helper.setVisible(R.id.img_allow_question, true);
                    }
                } else {
                    helper.setVisible(R.id.img_allow_question, false);
                }
            } else {
                helper.setVisible(R.id.img_allow_question, false);
            }
            // Clearing the best marker on non-best rows stops recycled rows from keeping it.
            helper.setVisible(R.id.img_best_question, false);
        }


        // Opens the image viewer at the tapped index over this row's images; the cast requires
        // getImages to return an ArrayList.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                ImageUtils.showViewPagerForImgs(mContext, position, (ArrayList<String>) item.getImages(), false);
            }
        });

        // This list is filled only from the story model, so a tap reads the pictures from
        // getStoryModel.
        mReplyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                ImageUtils.showViewPagerForImgs(mContext, position, (ArrayList<String>) item.getStoryModel().getImages(), false);
            }
        });

    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Empty override: listeners passed here are dropped, and rows respond only through child
     * clicks and the like callback.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }

    public void setListener(Likelistener listener) {
        this.listener = listener;
    }

    /**
     * Returns true at the first non-null reply whose status name maps to 5; empty data, or data
     * with no such reply, gives false.
     */
    private boolean hasBestReply() {
        for (ReplyDetailInfo info : getData()) {
            if (info != null && StatusUtils.isStatusInfoNew(info.getReplyStatusName()) == 5) {
                return true;
            }
        }
        return false;
    }

}
