/*
 * Binds UserContact entries to selectable rows: the rounded image, the title, and a check icon
 * that mirrors each item's selected flag. The constructor sets only the row layout, with no data.
 * Selection lives on the UserContact objects, and convert reads it at bind time, so a changed flag
 * shows only after that row is rebound.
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
import com.norravex.bhs.model.UserContact;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.StringUtils;

public class UserContactWithSelectedListsAdapter extends BaseQuickAdapter<UserContact, BaseViewHolder> {

    public UserContactWithSelectedListsAdapter() {
        super(R.layout.view_user_contact_width_selected_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserContact item) {
        // The corner radius is CommonUtils.dip2px(mContext, 10), with default_avatar as
        // placeholder and error image.
        RequestOptions options = new RequestOptions();
        options.transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10)));
        Glide.with(mContext)
                .load(item.getImage())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .apply(options)
                .into((ImageView) helper.getView(R.id.avatar));
        // An empty title hides the view, and the else branch clears visibility left on a recycled
        // row.
        if (StringUtils.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.title, item.getTitle());
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.title).setVisibility(View.GONE);
        }
        // Both branches set an image, so a recycled row never keeps the previous contact's check
        // state.
        ImageView checkImage = helper.getView(R.id.user_check);
        if (item.isSelected()) {
            checkImage.setImageResource(R.mipmap.social_user_checked);
        } else {
            checkImage.setImageResource(R.mipmap.social_user_un_checked);
        }

    }

    // Item click listeners are ignored for this adapter.
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
