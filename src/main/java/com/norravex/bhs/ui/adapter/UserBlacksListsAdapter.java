/*
 * Binds User entries to rows of a BaseQuickAdapter, showing each user's avatar with rounded
 * corners and their nickname. The constructor fixes the row layout and passes no data list, so the
 * caller supplies the data through the base adapter, and convert fills one recycled row per item.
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
import com.norravex.bhs.model.User;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.StringUtils;

public class UserBlacksListsAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public UserBlacksListsAdapter() {
        super(R.layout.view_group_user_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        // The corner radius is CommonUtils.dip2px(mContext, 10); placeholder and error both show
        // default_avatar while the image loads or when it fails.
        RequestOptions options = new RequestOptions();
        options.transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10)));
        Glide.with(mContext)
                .load(item.getAvatar())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .apply(options)
                .into((ImageView) helper.getView(R.id.avatar));
        // An empty nickname hides the title. The else branch is needed because a recycled row may
        // still be visible from a previous user.
        if (StringUtils.isNotEmpty(item.getNickName())) {
            helper.setText(R.id.title, item.getNickName());
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.title).setVisibility(View.GONE);
        }
    }

    // Item click listeners are ignored for this adapter.
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
