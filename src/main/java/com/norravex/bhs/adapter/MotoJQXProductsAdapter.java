package com.norravex.bhs.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.MotoJQXConfigBean;
import com.norravex.bhs.utils.CommonUtils;

public class MotoJQXProductsAdapter extends BaseQuickAdapter<MotoJQXConfigBean.DataBean, BaseViewHolder> {

    public MotoJQXProductsAdapter() {
        super(R.layout.main_moto_jqx_product_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, MotoJQXConfigBean.DataBean bean) {
        ImageView imageView = holder.getView(R.id.pictureUrl);
        // The corner radius is 6 dp, converted to pixels for the device.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(CommonUtils.dip2px(mContext, 6)));// 图片圆角
        Glide.with(mContext).load(bean.getImg()).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).apply(requestOptions).into(imageView);

        ConstraintLayout layout = holder.getView(R.id.moto_root);
        // The set is cloned from the same layout resource on every bind. All of moto_root's
        // constraints are reset to that layout's values before the ratio is changed and applied.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mContext, R.layout.main_moto_jqx_product_item);
        constraintSet.setDimensionRatio(R.id.pictureUrl, "1:1");      // 设置宽高比为1:1
        constraintSet.applyTo(layout);

        ImageView biaoqian = holder.getView(R.id.biaoqian);
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift between
        // recommended and other items.
        if (bean.isRecommend()) {
            biaoqian.setVisibility(View.VISIBLE);
        } else {
            biaoqian.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Empty override, so a listener passed here is ignored.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
