/*
 * Shows each company as a row with its name and description rendered from HTML and its logo. The
 * logo is loaded with 10dp rounded corners, and the default image is used while loading or when
 * loading fails.
 */
package com.norravex.bhs.ui.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.Company;
import com.norravex.bhs.utils.CommonUtils;

/**
 * 公司列表
 */
public class CompanyListsAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {

    public CompanyListsAdapter() {
        super(R.layout.view_company_lists, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Company item) {

        // Html.fromHtml turns markup in the name into styled text instead of showing the tags
        // literally.
        helper.setText(R.id.name, Html.fromHtml(item.getName()));
        helper.setText(R.id.desc, Html.fromHtml(item.getDescription()));

        ImageView imageView = (ImageView) helper.getView(R.id.logo);

        // The corner radius is given in dp and converted to pixels through CommonUtils so it looks
        // the same on any screen density.
        RequestOptions options = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10.0F)));

        Glide.with(mContext)
                .load(item.getLogo())
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener) {

    }
}
