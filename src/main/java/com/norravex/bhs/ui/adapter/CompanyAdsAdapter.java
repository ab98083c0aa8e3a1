/*
 * Binds each CompanyAds item to one banner row: the thumbnail is loaded with 5dp rounded corners,
 * with the default image shown while loading or on error. The image is then resized so it spans
 * the screen minus a 20dp margin, at a fixed width-to-height ratio of 3.75.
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
import com.norravex.bhs.model.CompanyAds;
import com.norravex.bhs.utils.CommonUtils;

public class CompanyAdsAdapter extends BaseQuickAdapter<CompanyAds, BaseViewHolder> {

    public CompanyAdsAdapter() {
        // No initial list is passed, so rows come only from data set on the adapter later.
        super(R.layout.view_company_ads_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyAds item) {

        ImageView imageView = (ImageView) helper.getView(R.id.image);

        RequestOptions options = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 5.0F)));

        Glide.with(mContext)
                .load(item.getThumb())
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .apply(options)
                .into(imageView);

        //根据屏幕宽度变化高度
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The width is recomputed on every bind from the current screen width, so the banner
        // follows rotation or a resize.
        int width = CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 20.0F);

        layoutParams.width = width;
        // For example, with a 1080px screen and a 60px margin from dip2px, the width is 1020 and
        // the height is round(1020 / 3.75) = 272.
        layoutParams.height = (int) Math.round(width / 3.75);
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener) {

    }
}
