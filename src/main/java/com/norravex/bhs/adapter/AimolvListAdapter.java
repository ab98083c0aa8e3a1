/*
 * Shows a list of CompanyEvents as thumbnail images, loading each item's thumb address into the
 * row's image view through Glide. The default avatar is used both while loading and when loading
 * fails. The row layout is fixed in the constructor, and the list starts with no data.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.CompanyEvents;

public class AimolvListAdapter extends BaseQuickAdapter<CompanyEvents, BaseViewHolder> {
private Context context;
    public AimolvListAdapter(Context context) {
        super(R.layout.aimolv_item_layout, null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEvents item) {

        ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(item.getThumb()).//图片地址

                error(R.mipmap.default_avatar)).//异常处理,load()执行失败会执行

                placeholder(R.mipmap.default_avatar)).//加载中，load()执行之前执行

                into((ImageView)helper.getView(R.id.aimolv_firstthumb));

    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
