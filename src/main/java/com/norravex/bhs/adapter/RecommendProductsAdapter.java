/*
 * Binds hot-product rows. The picture is loaded by URL through Utils with a fallback icon, and the
 * row also shows the store name and the price.
 */
package com.norravex.bhs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.HotProductBean;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.Utils;

public class RecommendProductsAdapter extends BaseQuickAdapter<HotProductBean,BaseViewHolder> {
    public RecommendProductsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotProductBean hotProductBean) {
        ImageView imgUrl = (ImageView) helper.getView(R.id.pictureUrl);
        TextView name = (TextView) helper.getView(R.id.nameTv);
        TextView price = (TextView) helper.getView(R.id.priceTv);
        // hot_product_icon is passed as the loader's default image for this row.
        Utils.getInstance().loadImage(hotProductBean.getImage(), imgUrl, R.mipmap.hot_product_icon);
        name.setText(TextEmptyUtils.isEmpty(hotProductBean.getStore_name()));
        // The price is set exactly as the bean returns it, with no currency sign or formatting
        // added.
        price.setText(hotProductBean.getPrice());
    }

    // Item clicks are ignored
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {}
}
