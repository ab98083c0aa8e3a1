/*
 * Binds system message beans into the rows of a BaseQuickAdapter list, filling in a time, a title
 * and a summary text and hiding the row image; the row layout comes from the resource id given to
 * the constructor, and convert runs for each row as it is shown.
 */
package com.norravex.bhs.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.SystemBean;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

/**
 * 最新列表
 */
public class SystemMessageNewAdapter extends BaseQuickAdapter<SystemBean, BaseViewHolder> {


    public SystemMessageNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean item) {
        // stampToDate runs only when a creation time exists. Otherwise the time view is
        // cleared.
        if(item.getCreateTime()!=null){
            helper.setText(R.id.item_news_info_time, TimeHelpUtils.stampToDate(item.getCreateTime()));
        } else {
            helper.setText(R.id.item_news_info_time, "");
        }
        // The image is hidden on every bind regardless of the item, so a recycled row never shows
        // an image.
        helper.setVisible(R.id.item_news_info_im,false);
        // The views show whatever TextEmptyUtils.isEmpty returns for the title and the content.
        helper.setText(R.id.item_news_info_title, TextEmptyUtils.isEmpty(item.getTitle()));
        helper.setText(R.id.item_news_info_small_title, TextEmptyUtils.isEmpty(item.getContent()));
    }

    @Override
    public void setOnItemClickListener(@Nullable com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
