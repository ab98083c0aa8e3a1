/*
 * Shows up to nine LocalImage pictures in a grid and keeps one add tile at the end while there is
 * room. getItemsMessage marks each position as either a picture or the add tile. onBindViewHolder
 * loads the compressed file path with rounded corners, or shows this screen's add icon. All three
 * taps (picture, add and delete) go to the QuestionAboutListener supplied through setListener.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravex.bhs.R;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.norravex.bhs.model.LocalImage;
import com.norravex.bhs.utils.CommonUtils;

import java.util.List;

/**
 * 摩托车 发布活动上传图片适配器
 */
public class EventsPublishImageSecondBikeAdapter1 extends RecyclerView.Adapter<EventsPublishImageSecondBikeAdapter1.MyViewHolder> {

    private Context context;
    private List<LocalImage> images;


    private QuestionAboutListener listener;

    public EventsPublishImageSecondBikeAdapter1(Context context, List<LocalImage> images) {
        this.context = context;
        this.images = images;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im1, parent, false));
    }

    /**
     * The rule is the same as the count logic: below nine images, only indexes inside the list are
     * pictures. For example, 5 images give 6 cells and index 5 is the add tile. At nine or more
     * images, every cell is a picture. With no images, the single cell is the add tile.
     */
    private boolean getItemsMessage(int position) {
        boolean add = false;
        if (this.images.size() > 0) {
            if (this.images.size() < 9) {
                if (position < this.images.size()) {
                    add = true;
                } else {
                    add = false;
                }
            } else {
                add = true;
            }
        }
        return add;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        final boolean isItem = getItemsMessage(position);

        if (isItem) {
            holder.delete_im.setVisibility(View.VISIBLE);
            // Only rounded corners of 10dp, converted to pixels, are applied here. Unlike the
            // ImageItem grid, no center crop is used.
            RequestOptions options = new RequestOptions().transforms(new RoundedCorners((CommonUtils.dip2px(context, 10))));
            // The picture is loaded from getCompressPath, not from an original uri.
            Glide.with(context).load(images.get(position).getCompressPath())
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image)
                    .apply(options)
                    .into(holder.imageView);
        } else {
            holder.delete_im.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.social_events_publish_add_image1);
        }

        // The captured isItem flag decides whether the tap opens the picture via onItemImage or
        // asks for a new one via onItemAdd.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItem) {
                    listener.onItemImage(position);
                } else {
                    listener.onItemAdd(position);
                }
            }
        });

        // The add tile hides this badge, so deletion is only offered on real pictures.
        holder.delete_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDelete(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // While fewer than nine images exist, the count is size plus one for the add tile. At nine
        // or more, the count stays at nine.
        return this.images.size() < 9 ? this.images.size() + 1 : 9;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView delete_im;

        public MyViewHolder(final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.list_item_im);
            delete_im = itemView.findViewById(R.id.list_item_delete_im);

        }
    }

    public void setListener(QuestionAboutListener listener) {
        this.listener = listener;
    }

    /**
     * Hands back the backing list itself, so changes made by the caller affect the grid directly.
     */
    public List<LocalImage> getImageList() {
        return this.images;
    }
}
