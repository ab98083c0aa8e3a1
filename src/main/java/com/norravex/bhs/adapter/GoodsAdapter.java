/*
 * Binds redeemable-goods rows: the first picture through Glide, the name, and the credit cost
 * followed by a fixed suffix.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.GoodsBean;
import com.norravex.bhs.util.TextEmptyUtils;

/**
 * 我的积分-可兑换商品
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private Context mContext;

    public GoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        // Only the first picture is loaded. A null or empty picture list sets the default image
        // directly, replacing any image left from a recycled row, and Glide shows the same default
        // while loading and on failure.
        if (item.getPictureList() != null && item.getPictureList().size()>0) {
            Glide.with(mContext)
                    .load(item.getPictureList().get(0))
                    .placeholder(R.mipmap.icon_new_default_big)
                    .error(R.mipmap.icon_new_default_big)
                    .centerCrop()
                    .into(img);
        } else {
            img.setImageResource(R.mipmap.icon_new_default_big);
        }
        helper.setText(R.id.tv_name, TextEmptyUtils.isEmpty(item.getName()));
        helper.setText(R.id.tv_sore, item.getCredit() + " 积分");
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
