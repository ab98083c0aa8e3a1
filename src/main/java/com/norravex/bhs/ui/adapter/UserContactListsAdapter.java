/*
 * Binds UserContact entries to rows of a BaseQuickAdapter, with the contact's image in rounded
 * corners and its title. The constructor sets only the row layout and no data, so the caller fills
 * the adapter, and convert binds each recycled row.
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

public class UserContactListsAdapter extends BaseQuickAdapter<UserContact, BaseViewHolder> {

    public UserContactListsAdapter() {
        super(R.layout.view_user_contact_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserContact item) {
        // The corner radius is CommonUtils.dip2px(mContext, 10); head_icon is shown while loading
        // and when the image cannot be loaded.
        RequestOptions options = new RequestOptions();
        options.transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10)));
        Glide.with(mContext)
                .load(item.getImage())
                .error(R.mipmap.head_icon)
                .placeholder(R.mipmap.head_icon)
                .apply(options)
                .into((ImageView) helper.getView(R.id.avatar));
        // An empty title hides the view. The else branch resets visibility that a recycled row may
        // keep from an earlier contact.
        if (StringUtils.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.title, item.getTitle());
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
