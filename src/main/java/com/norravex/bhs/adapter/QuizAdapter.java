/*
 * Binds reply rows. The header shows the replier's avatar, nickname, VIP flag and reply time, with
 * the story author's vehicle appended when present. The body switches on columnsStatus: status 2
 * shows a text block whose author name, when tapped, passes the story id to the NameListener; any
 * other status shows an image block with the story's first image and its title. The listener must
 * be set through setListener before a name can be tapped. Both blocks have their visibility set on
 * every bind because row views are reused.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.ReplyDetailBean;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.HeadView;

public class QuizAdapter extends BaseQuickAdapter<ReplyDetailBean,BaseViewHolder> {
    private Context mContext;
    /**
     * These view fields are reassigned on each convert and point at whichever row was bound last.
     * Each bind reads them only right after assigning them.
     */
    private HeadView mHeadView;

    private TextView mTvName;
    private ImageView mImageView;

    private NameListener mListener;

    public QuizAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReplyDetailBean item) {
        mHeadView = holder.getView(R.id.headview);
        // A missing user or avatar still calls setShowHead with an empty string, so a reused
        // header is refreshed instead of keeping the previous avatar.
        if (item.getReplyUser() != null && item.getReplyUser().getHeadPic() != null) {
            mHeadView.setShowHead(mContext,item.getReplyUser().getHeadPic());
        }else {
            mHeadView.setShowHead(mContext,"");
        }
        if (item.getReplyUser() != null){
            mHeadView.setHeadText(TextEmptyUtils.isEmpty(item.getReplyUser().getNick(),"匿名"));
        }else {
            mHeadView.setHeadText("匿名");
        }


        if (item.getStoryUser() != null && !TextUtils.isEmpty(item.getStoryUser().getVehicle())){
            // A null reply time is formatted as 0. A vehicle is appended after " . " only when the
            // story user exists and the vehicle is non-empty.
            mHeadView.setCarName(TimeHelpUtils.stampToDate(item.getReplyTime() != null ? item.getReplyTime() : 0) + " . " + item.getStoryUser().getVehicle());
        }else {
            mHeadView.setCarName(TimeHelpUtils.stampToDate(item.getReplyTime() != null ? item.getReplyTime() : 0));
        }

        mHeadView.isVip(item.getReplyUserVip());
        mHeadView.showRight(false);
        holder.setText(R.id.tv_content, TextEmptyUtils.isEmpty(item.getReplyContent()));
        if (item.getColumnsStatus() == 2){
            holder.setVisible(R.id.ll_text,true);
            holder.setVisible(R.id.ll_image,false);
            mTvName = holder.getView(R.id.tv_name);
            // A null user, a null nick and an empty nick all end up as "匿名".
            if (item.getStoryUser() != null && item.getStoryUser().getNick() != null) {
                mTvName.setText(!TextUtils.isEmpty(item.getStoryUser().getNick()) ? item.getStoryUser().getNick() :"匿名");
            }else {
                mTvName.setText("匿名");
            }
           // A fresh listener is attached on each bind, replacing the one left by the previous row
           // on this reused view, so the captured item is always the row currently shown.
           mTvName.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // A tap before setListener throws NullPointerException instead of being
                   // ignored.
                   if (mListener == null){
                       throw new NullPointerException("Listener is null");
                   }else {
                       mListener.setId(TextEmptyUtils.isEmpty(item.getStoryId()));
                   }
               }
           });
            holder.setText(R.id.tv_text_content,TextEmptyUtils.isEmpty(item.getStoryContent()));
        }else {
            holder.setVisible(R.id.ll_text,false);
            holder.setVisible(R.id.ll_image,true);
            mImageView = holder.getView(R.id.iv_img);
            // Only the first story image is loaded, and it uses the same default drawable as both
            // placeholder and error image.
            if (item.getStoryImages() != null && item.getStoryImages().size() > 0) {

                Glide.with(mContext).load(item.getStoryImages().get(0)).
                        placeholder(R.mipmap.icon_new_default_small).
                        error(R.mipmap.icon_new_default_small).
                        into(mImageView);

            }else
                //没有图片的另一种方法
                mImageView.setImageResource(R.mipmap.icon_new_default_small);
            holder.setText(R.id.tv_img_content,item.getStoryTitle());
        }

    }

    public void setListener(NameListener listener) {
        this.mListener = listener;
    }

    // Item clicks are ignored
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {}

    /**
     * Receives the story id of the tapped author name, after it has passed through
     * TextEmptyUtils.isEmpty.
     */
    public interface NameListener{
        void setId(String id);
    }
}
