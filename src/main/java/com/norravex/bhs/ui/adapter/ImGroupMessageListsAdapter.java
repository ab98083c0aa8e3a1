/*
 * Shows one group chat message per row in the shared message layout: sender avatar, sender
 * nickname, a formatted time, and the message's extra text as content. It binds the same view ids
 * as ImMessageListsAdapter; only the model type, LocalImGroupMsg, differs. Because rows are
 * reused, each optional view is set to visible with text or to GONE on every bind. Listeners
 * passed to setOnItemClickListener go nowhere.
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
import com.norravex.bhs.model.LocalImGroupMsg;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.DateUtils;
import com.norravex.bhs.utils.StringUtils;

public class ImGroupMessageListsAdapter extends BaseQuickAdapter<LocalImGroupMsg, BaseViewHolder> {
    public ImGroupMessageListsAdapter() {
        super(R.layout.view_im_message_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalImGroupMsg item) {
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10f)));
        // The avatar comes from the sender fields and is rounded by the pixel value dip2px returns
        // for 10.
        Glide.with(mContext)
                .load(item.getFromAvatar()).error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.avatar));
        if (StringUtils.isNotEmpty(item.getFromNickname())) {
            helper.setText(R.id.user_name, item.getFromNickname());
            helper.getView(R.id.user_name).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.user_name).setVisibility(View.GONE);
        }
        // A timestamp of 0 or below counts as absent and hides the time. Any positive value is
        // formatted by DateUtils with a year-to-seconds pattern.
        if (item.getTimestamp() > 0) {
            String timeStr = DateUtils.timeStamp2Date(item.getTimestamp(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.time, timeStr);
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.time).setVisibility(View.GONE);
        }
        // The content view shows getExtra() rather than a body field; an empty extra hides the
        // view.
        if (StringUtils.isNotEmpty(item.getExtra())) {
            helper.setText(R.id.content, item.getExtra());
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
