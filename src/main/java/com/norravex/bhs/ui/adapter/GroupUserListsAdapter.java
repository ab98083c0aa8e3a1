/*
 * Binds each GroupUser to a member row with a rounded avatar and the user nickname, hiding the
 * name view when the nickname is empty. It makes no distinction by item type, so every entry,
 * including an "add" or "delete" one, goes through Glide. Row click listeners passed to
 * setOnItemClickListener are discarded.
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
import com.norravex.bhs.model.GroupUser;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.StringUtils;

public class GroupUserListsAdapter extends BaseQuickAdapter<GroupUser, BaseViewHolder> {
    public GroupUserListsAdapter() {super(R.layout.view_group_user_item, null);}

    @Override
    protected void convert(BaseViewHolder helper, GroupUser item) {
        // The corner radius is the pixel value dip2px returns for 10; the default avatar covers
        // loading and failure.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10f)));
        Glide.with(mContext)
                .load(item.getAvatar()).error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.avatar));

        // Both branches set visibility because row views are reused between members.
        if (StringUtils.isNotEmpty(item.getUserNickname())) {
            helper.setText(R.id.title, item.getUserNickname());
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.title).setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }
}
