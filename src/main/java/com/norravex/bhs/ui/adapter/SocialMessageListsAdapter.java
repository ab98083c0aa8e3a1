/*
 * Binds each LocalImUser to a message-list row. The row shows an avatar, the sender nickname, the
 * payload text, the update time and a count badge. Unlike the other message adapters, it uses
 * head_icon as both placeholder and error image. Because rows are reused, each field is filled and
 * shown or set to GONE on every bind. The empty setOnItemClickListener override drops any listener
 * passed to it.
 */
package com.norravex.bhs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.LocalImUser;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.StringUtils;

public class SocialMessageListsAdapter extends BaseQuickAdapter<LocalImUser, BaseViewHolder> {
    public SocialMessageListsAdapter() {
        super(R.layout.view_social_message_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalImUser imUser) {
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10f)));
        // The icon view gets the sender avatar with corners rounded by the pixel value dip2px
        // returns for 10.
        Glide.with(mContext)
                .load(imUser.getFromAvatar()).error(R.mipmap.head_icon)
                .placeholder(R.mipmap.head_icon)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.icon));
        if (StringUtils.isNotEmpty(imUser.getFromNickname())) {
            helper.setText(R.id.title, imUser.getFromNickname());
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.title).setVisibility(View.GONE);
        }
        // The payload string is shown as-is as the preview text, and an empty payload hides the
        // view.
        if (StringUtils.isNotEmpty(imUser.getPayload())) {
            helper.setText(R.id.content, imUser.getPayload());
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.content).setVisibility(View.GONE);
        }

        // The update time is shown only when its formatted string is non-empty.
        if (StringUtils.isNotEmpty(imUser.getUpdateTimeFormat())) {
            helper.setText(R.id.update_time, imUser.getUpdateTimeFormat());
            helper.getView(R.id.update_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.update_time).setVisibility(View.GONE);
        }

        // The badge shows the count as plain digits (for example 3 becomes "3"). A count of 0 or
        // below hides the badge, so a reused row never keeps an old number.
        TextView textView = helper.getView(R.id.new_count);
        if (imUser.getNewCount() > 0) {
            textView.setText(String.valueOf(imUser.getNewCount()));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }
}
