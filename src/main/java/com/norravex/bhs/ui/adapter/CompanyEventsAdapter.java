/*
 * Fills each company event row with a title and brief rendered from HTML, a localized read count,
 * a creation time and a thumbnail. Each field's view is hidden when its value is empty or the
 * count is zero. The thumbnail height is derived from the screen width minus 40dp and the
 * height:width ratio held in the two fields, which defaults to 1:2.
 */
package com.norravex.bhs.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.StringUtils;

/**
 * 企业相关活动
 */
public class CompanyEventsAdapter extends BaseQuickAdapter<CompanyEvents, BaseViewHolder> {

    /**
     * Numerator of the image aspect ratio; it is multiplied by the available width.
     */
    private int height;

    /**
     * Denominator of the image aspect ratio; it must not be zero, or the integer division on bind
     * throws.
     */
    private int width;

    public CompanyEventsAdapter() {
        super(R.layout.view_company_events_item, null);
        this.height = 1;
        this.width = 2;
    }

    public CompanyEventsAdapter(int height, int width) {
        super(R.layout.view_company_events_item, null);
        this.height = height;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEvents item) {

        helper.setText(R.id.title, Html.fromHtml(item.getTitle()));
        helper.setText(R.id.brief, Html.fromHtml(item.getBrief()));
        // The format string is looked up by key for the current language, and the view count is
        // inserted into it as text.
        helper.setText(R.id.clicks, String.format(NowLanguage.getLanguageString("a_cy_count_read"),
                item.getViews().toString()));
        helper.setText(R.id.create_time, item.getCreateTime());

        // Each visibility check below runs on every bind, so a recycled row never keeps a view
        // shown for an earlier item.
        if (StringUtils.isNotEmpty(item.getTitle())) {
            helper.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.title).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getBrief())) {
            helper.getView(R.id.brief).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.brief).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getThumb())) {
            helper.getView(R.id.image).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.image).setVisibility(View.GONE);
        }

        if (item.getViews() > 0) {
            helper.getView(R.id.clicks).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.clicks).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getCreateTime())) {
            helper.getView(R.id.create_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.create_time).setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) helper.getView(R.id.image);

        Glide.with(mContext)
                .load(item.getThumb())
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .into(imageView);

        //根据屏幕宽度变化高度
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // This local shadows the width field and holds the pixel width available to the image.
        int width = CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 40.0F);

        // The multiplication happens before the integer division to keep precision; with the
        // default 1:2 ratio, a width of 1000 gives a height of 1000 * 1 / 2 = 500. Only the height
        // is changed.
        layoutParams.height = width * this.height / this.width;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener) {

    }
}
