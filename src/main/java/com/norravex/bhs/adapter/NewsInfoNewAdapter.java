package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.InfoData;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class NewsInfoNewAdapter extends BaseQuickAdapter<InfoData, BaseViewHolder> {

    private Context   mContext;
    public NewsInfoNewAdapter(@LayoutRes int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    /**
     * Only the listener-class overload is overridden here and it drops its listener; the row
     * listener a screen registers (BaseQuickAdapter.OnItemClickListener) is kept and fires.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        // 忽略传入的监听，不做任何处理
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InfoData newsList) {

        ImageView  imageView=baseViewHolder.getView(R.id.item_news_info_im);
       // With no image URL the default is set directly, so a recycled row does not keep an earlier
       // picture. A failed load also falls back to the same default.
       if (! TextUtils.isEmpty(newsList.getImage())){
           Glide.with(mContext)
                   .load(newsList.getImage())
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .error(R.mipmap.icon_new_default_big)
                   .into(imageView);
       }else{
           imageView.setImageResource(R.mipmap.icon_new_default_big);
       }
        baseViewHolder.setText(R.id.item_news_info_title, TextEmptyUtils.isEmpty(newsList.getTitle()));
       // When createTime is null the time view is cleared, so a recycled row does not keep an earlier date.
       if (newsList.getCreateTime()!=null){
           baseViewHolder.setText(R.id.item_news_info_time, TimeHelpUtils.stampToDate(newsList.getCreateTime()));
       }else{
           baseViewHolder.setText(R.id.item_news_info_time, "");
       }
    }

}
