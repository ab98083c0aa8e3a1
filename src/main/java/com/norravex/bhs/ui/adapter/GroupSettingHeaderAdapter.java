/*
 * Fills a grid of group member cells in which some cells are action icons rather than users. A
 * GroupUser whose type is "add" or "delete" shows a local drawable, and any other type loads the
 * member avatar with Glide. Each cell's image is resized so that five equal squares fit across the
 * screen width. Row-level click listeners are ignored by the empty override.
 */
package com.norravex.bhs.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.GroupUser;
import com.norravex.bhs.utils.CommonUtils;

public class GroupSettingHeaderAdapter extends BaseQuickAdapter<GroupUser, BaseViewHolder> {
    public GroupSettingHeaderAdapter() {super(R.layout.view_group_user_grid_item, null);}

    @Override
    protected void convert(BaseViewHolder helper, GroupUser item) {
        ImageView imageView = helper.getView(R.id.avatar);

        // The type comparison is exact and case-sensitive. Action items take their icon from
        // getResId(), so they need a valid drawable id.
        if(item.getType().equals("add") || item.getType().equals("delete")) {
            //添加图标、删除图标
            imageView.setImageResource(item.getResId());
        } else {
            //群用户头像
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10f)));
            Glide.with(mContext)
                    .load(item.getAvatar()).error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .apply(requestOptions)
                    .into(imageView);
        }

        //更改头像控件的宽高（屏幕宽度分5列显示）
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The width is screen width minus dip2px(70), divided by 5 and rounded. For example, 1080
        // px with dip2px giving 210 yields round(870 / 5) = 174 px.
        layoutParams.width = (int) (Math.round((CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 70f)) / 5d));
        layoutParams.height = layoutParams.width;   //宽高一致
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }
}
