/*
 * Binds each Group to a row showing a rounded avatar, the update time, the topic name and the
 * description. The base adapter reuses row views, so on every call to convert each text field is
 * either filled and made visible or set to GONE, never left over from a prior row. Listeners
 * passed to setOnItemClickListener are dropped by its empty override.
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
import com.norravex.bhs.model.Group;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.StringUtils;

public class GroupListsAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {
    public GroupListsAdapter() {
        super(R.layout.view_group_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Group item) {
        // The radius is the pixel value dip2px returns for 10. The default avatar is used as both
        // placeholder and error image.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10f)));
        Glide.with(mContext)
                .load(item.getAvatar()).error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.avatar));
        // The update time is shown only when the formatted string is non-empty.
        if (StringUtils.isNotEmpty(item.getUpdateTimeFormat())) {
            helper.setText(R.id.updateTime, item.getUpdateTimeFormat());
            helper.getView(R.id.updateTime).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.updateTime).setVisibility(View.GONE);
        }

        // When the topic name is empty the view goes GONE rather than showing a blank line.
        if (StringUtils.isNotEmpty(item.getTopicName())) {
            helper.setText(R.id.topicName, item.getTopicName());
            helper.getView(R.id.topicName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.topicName).setVisibility(View.GONE);
        }

        // The description follows the same show-or-hide rule as the other two text fields.
        if (StringUtils.isNotEmpty(item.getDescription())) {
            helper.setText(R.id.description, item.getDescription());
            helper.getView(R.id.description).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.description).setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }
}
