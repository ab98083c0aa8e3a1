/*
 * Banner adapter that shows a list of image URL strings as full-size ImageView pages. The type
 * value given to the constructor sets the scale type when each view is created and the loading
 * path when a URL is bound, so one adapter renders all its pages in a single style.
 */
package com.norravex.bhs.other;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.util.Utils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/*
 * 自定义图片加载框架
 */
public class BannerImageLoader extends BannerAdapter<String, BannerImageLoader.BannerViewHolder> {

    /**
     * Fixed at construction. 0 gives FIT_XY with Utils loading, 1 gives Glide with the banner
     * placeholder, and any other value gives Glide with the avatar error image.
     */
    private int type;

    public BannerImageLoader(List<String> mDatas, int type) {
        //设置数据，也可以调用banner提供的方法，或者自己在adapter中实现
        super(mDatas);
        this.type = type;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only type 0 stretches the image to the view; every other type crops it to fill.
        if (type == 0) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        if (type == 0) {
            Utils.getInstance().loadImage(data, holder.imageView, R.mipmap.loading_find, 10);
        } else if (type == 1) {
            Glide.with(holder.imageView)
                    .load(data)
                    .placeholder(R.mipmap.bg_banner_default)
                    .error(R.mipmap.bg_banner_default)
                    .dontAnimate()
                    .into(holder.imageView);
        } else if (type == 2) {
            // Type 2 and any other value share this Glide path. It has no placeholder and falls
            // back to the default avatar only when loading fails.
            Glide.with(holder.imageView).load(data)
                    .skipMemoryCache(false)
                    .error(R.mipmap.default_avatar)
                    .into(holder.imageView);
        } else {
            Glide.with(holder.imageView).load(data)
                    .skipMemoryCache(false)
                    .error(R.mipmap.default_avatar)
                    .into(holder.imageView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
