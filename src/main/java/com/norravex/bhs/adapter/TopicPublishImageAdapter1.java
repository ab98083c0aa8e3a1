/*
 * Shows the picked images in a RecyclerView grid, with an "add" tile after them while fewer than
 * nine are picked. Each bind decides whether the position is a real image or the add tile, loads
 * or sets the picture, and wires clicks to the listener. Taps go to onItemImage, onItemAdd or
 * onItemDelete by position. The image list is held by reference, and getImageList returns that
 * same list. setListener has to be called before any tile is tapped, because every click handler
 * calls the listener directly.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravex.bhs.R;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.norravex.bhs.utils.CommonUtils;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

public class TopicPublishImageAdapter1 extends RecyclerView.Adapter<TopicPublishImageAdapter1.MyViewHolder> {

    private Context context;
    private List<ImageItem> images;

    public TopicPublishImageAdapter1(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.view_topic_publish_image_item, parent, false));
    }


    /**
     * Returns true when the position holds a real image. With 3 images there are 4 tiles:
     * positions 0–2 are true and position 3 is the add tile. At nine or more images every position
     * is true. An empty list makes position 0 false, so it shows as the add tile.
     */
    private boolean getItemsMessage(int position) {

        if (images.size() > 0) {

            if (images.size() < 9) {

                if (position < images.size()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        boolean isItem = getItemsMessage(position);

        if (isItem) {

            // Only real images get a visible delete button.
            holder.delete_im.setVisibility(View.VISIBLE);

            // Center-crops the image first, then rounds the corners by 10dp converted to pixels.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(CommonUtils.dip2px(context, 10)));

            Glide.with(context).load(images.get(position).getUri())
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image)
                    .apply(requestOptions)
                    .into(holder.imageView);

        } else {

            // The add tile hides the delete button and shows the add icon in place of a loaded
            // image.
            holder.delete_im.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.social_topic_publish_add_img);
        }

        // The position and the isItem flag are fixed when the row is bound, so the rows must be
        // rebound after the list changes.
        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (isItem) {
                    listener.onItemImage(position);
                } else {
                    listener.onItemAdd(position);
                }
            }
        });

        holder.delete_im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                listener.onItemDelete(position);

            }
        });
    }

    /**
     * Below nine images, one extra slot holds the add tile. With 0 images there is 1 tile, and
     * with 8 images there are 9. From nine up the count is capped at 9 and no add tile is shown.
     */
    @Override
    public int getItemCount() {

        if (images.size() < 9) {
            return images.size() + 1;
        } else {
            return 9;
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView, delete_im;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            delete_im = itemView.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Stays null until setListener is called.
     */
    private QuestionAboutListener listener;

    public void setListener(QuestionAboutListener listener) {
        this.listener = listener;
    }

    public List<ImageItem> getImageList() {
        return images;
    }
}
