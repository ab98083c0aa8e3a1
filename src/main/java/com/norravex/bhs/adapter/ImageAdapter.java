/*
 * Binds each string in the list as an image source into the row's img view through Glide, with one
 * default icon used both while loading and on failure.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private ImageView mImageView;
    public ImageAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    /**
     * Glide is tied to the context passed to the constructor. A failed or absent source still ends
     * with the default icon, so a recycled row never keeps the previous picture.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext)
                .load(item)
                .placeholder(R.mipmap.icon_new_default_small)
                .error(R.mipmap.icon_new_default_small)
                .into((ImageView) helper.getView(R.id.img));
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
