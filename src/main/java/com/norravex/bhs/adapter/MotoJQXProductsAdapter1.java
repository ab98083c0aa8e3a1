package com.norravex.bhs.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.MotoJQXConfigBean;
import com.norravex.bhs.utils.CommonUtils;

public class MotoJQXProductsAdapter1 extends BaseQuickAdapter<MotoJQXConfigBean.DataBean, BaseViewHolder> {
    public MotoJQXProductsAdapter1() {
        super(R.layout.main_moto_jqx_product_item1);

    }

    @Override
    protected void convert(BaseViewHolder holder, MotoJQXConfigBean.DataBean bean) {
        ImageView imageView = holder.getView(R.id.pictureUrl);
        // Centre crop runs before rounding, so the corners are cut from the cropped image; the
        // radius is 6 dp in pixels.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(CommonUtils.dip2px(mContext, 6)));// 图片圆角
        Glide.with(mContext).load(bean.getImg()).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).apply(requestOptions).into(imageView);
        ImageView biaoqian = holder.getView(R.id.biaoqian);
        // The badge is set on both branches so a recycled row does not keep a prior item's state;
        // INVISIBLE keeps its space.
        if (bean.isRecommend()) {
            biaoqian.setVisibility(View.VISIBLE);
        } else {
            biaoqian.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
