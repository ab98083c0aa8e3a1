/*
 * Renders one direct message per row in view_im_message_item, the same layout the group message
 * adapter uses. Each row gets the sender avatar, sender nickname, time and extra text. Every
 * optional view is explicitly shown or hidden on each bind, because the base adapter recycles
 * rows. The empty setOnItemClickListener override swallows any listener given to it.
 */
package com.norravex.bhs.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.LocalImMsg;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.DateUtils;
import com.norravex.bhs.utils.StringUtils;

public class ImMessageListsAdapter extends BaseQuickAdapter<LocalImMsg, BaseViewHolder> {
    public ImMessageListsAdapter() {
        super(R.layout.view_im_message_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalImMsg imMsg) {
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10f)));
        // The sender avatar is loaded with rounded corners and falls back to the default avatar on
        // load failure.
        Glide.with(mContext)
                .load(imMsg.getFromAvatar()).error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.avatar));
        // An empty nickname hides the name view instead of showing blank space.
        if (StringUtils.isNotEmpty(imMsg.getFromNickname())) {
            helper.setText(R.id.user_name, imMsg.getFromNickname());
            helper.getView(R.id.user_name).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.user_name).setVisibility(View.GONE);
        }
        // Only positive timestamps are formatted, as yyyy-MM-dd HH:mm:ss through DateUtils; zero
        // or negative hides the time view.
        if (imMsg.getTimestamp() > 0) {
            String timeStr = DateUtils.timeStamp2Date(imMsg.getTimestamp(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.time, timeStr);
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.time).setVisibility(View.GONE);
        }
        // The row text comes from getExtra(), and the view is hidden when that is empty.
        if (StringUtils.isNotEmpty(imMsg.getExtra())) {
            helper.setText(R.id.content, imMsg.getExtra());
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.content).setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }
}
