/*
 * Binds each company menu entry to a cell showing its HTML-rendered name and its icon. The icon is
 * loaded with 10dp rounded corners, and the default image appears as the placeholder and as the
 * fallback when loading fails.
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
import com.norravex.bhs.model.CompanyMenu;
import com.norravex.bhs.utils.CommonUtils;

/**
 * 企业菜单
 */
public class CompanyMenuAdapter extends BaseQuickAdapter<CompanyMenu, BaseViewHolder> {

    public CompanyMenuAdapter() {
        super(R.layout.view_company_menu_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyMenu item) {

        // Markup in the menu name is rendered as styled text rather than shown as raw tags.
        helper.setText(R.id.name, Html.fromHtml(item.getName()));

        ImageView imageView = (ImageView) helper.getView(R.id.icon);

        // A new options object is built on each bind, and the transform applies the 10dp radius
        // after conversion to pixels.
        RequestOptions options = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10.0F)));

        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener) {

    }
}
