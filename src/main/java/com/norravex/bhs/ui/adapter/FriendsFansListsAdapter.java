/*
 * Binds each UserDetail to one row of the fans and friends layout. The row shows a rounded avatar
 * loaded by Glide, the nickname, and a follow button whose background and label depend on
 * getFollow(). The base adapter calls convert for every row it shows and reuses row views, so each
 * branch sets every view it touches. The empty setOnItemClickListener override drops any listener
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
import com.norravex.bhs.model.UserDetail;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.StringUtils;

public class FriendsFansListsAdapter extends BaseQuickAdapter<UserDetail, BaseViewHolder> {
    public FriendsFansListsAdapter() {
        super(R.layout.view_friends_fans_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetail item) {
        // Corners are rounded by the pixel value CommonUtils.dip2px gives for 10. The default
        // avatar is shown while loading and when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10f)));
        Glide.with(mContext)
                .load(item.getAvatar()).error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.avatar));
        // Visibility is set in both branches because row views are reused; without the GONE
        // branch, a title from an earlier row could stay visible.
        if (StringUtils.isNotEmpty(item.getNickName())) {
            helper.setText(R.id.title, item.getNickName());
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.title).setVisibility(View.GONE);
        }

        //关注按钮
        TextView follow_textv = helper.getView(R.id.btn_follow);
        if(item.getFollow()) {
            //已关注
            follow_textv.setBackgroundResource(R.drawable.bg_btn_followed);
            follow_textv.setText("已关注");
        } else {
            //未关注
            follow_textv.setBackgroundResource(R.drawable.bg_btn_follow);
            follow_textv.setText(String.format("+ %s", "关注"));
        }

        //关注按钮点击事件
        if(!item.getFollow()) {
            helper.addOnClickListener(R.id.btn_follow);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }
}
