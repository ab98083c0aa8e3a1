/*
 * Loads each picked ImageItem's uri into the row's circular image with Glide. The default image
 * serves as both placeholder and error image, and every disk cache strategy is enabled. The delete
 * view is registered as a child click, so deletions arrive through the library's child click
 * listener. Whole-item click registration is made a no-op.
 */
package com.norravex.bhs.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.ypx.imagepicker.bean.ImageItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPicAdapter1 extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    private Context mContext;
    public EditPicAdapter1(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        Glide.with(mContext)
                .load(item.getUri())
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((CircleImageView) helper.getView(R.id.img_item_pic));
        // Registering img_delete routes its taps to the adapter's child click listener, together
        // with the item they belong to.
        helper.addOnClickListener(R.id.img_delete);
    }





    /**
     * Item click listeners are ignored by this adapter.
     * @param listener
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
