/*
 * Shows a user's images as square thumbnails with rounded corners, each cell sized so that four
 * fit across the screen after a fixed 60-dip margin.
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
import com.norravex.bhs.model.UserImage;
import com.norravex.bhs.utils.CommonUtils;

public class UserImagesAdapter extends BaseQuickAdapter<UserImage, BaseViewHolder> {
    public UserImagesAdapter() {
        super(R.layout.view_user_images_item, null);
    }

    /**
     * Empty override, so any item click listener passed in is ignored.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }

    @Override
    protected void convert(BaseViewHolder holder, UserImage item) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);

        // The corner radius is 10 dip, converted by CommonUtils.dip2px.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(
                        new RoundedCorners(CommonUtils.dip2px(mContext, 10))
                );
        Glide.with(mContext).load(item.getThumb()).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).apply(requestOptions).into(imageView);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Width and height both get a quarter of the width left after 60 dip, rounded. For
        // example, a 1080-pixel screen where 60 dip is 180 pixels gives (1080 - 180) / 4.0 = 225.
        lp.width = lp.height = (int) Math.round((CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 60)) / 4.0);
        imageView.setLayoutParams(lp);
    }
}
