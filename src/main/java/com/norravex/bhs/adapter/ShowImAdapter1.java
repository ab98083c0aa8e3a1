/*
 * Shows picked images followed by an add tile, up to three positions in total. getItemsMessage
 * decides for each position whether it holds an image or the add tile. Image taps go to
 * onItemImage, add taps to onItemAdd and delete taps to onItemDelete on the QuestionAboutListener.
 * The adapter keeps the list it was given, and getImageList returns that same list.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

public class ShowImAdapter1 extends RecyclerView.Adapter<ShowImAdapter1.MyViewHolder> {
    private Context context;
    private List<ImageItem> images;
    private QuestionAboutListener listener;

    public ShowImAdapter1(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_im, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * This returns true when the position holds a picked image. With 2 images, position 1 gives
     * true and position 2, the add tile, gives false. With 3 or more images every position is
     * true, and with an empty list position 0 is the add tile.
     */
    private boolean getItemsMessage(int toIndex) {
        if (images.size() > 0) {
            if (images.size() < 3) {
                return toIndex < images.size();
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The result is computed once and captured by the click listener, so a tap matches what
        // was drawn.
        final boolean isItem = getItemsMessage(position);
        if (isItem) {
            holder.delete_im.setVisibility(View.VISIBLE);
            Glide.with(context).load(images.get(position).getUri()).centerCrop().into(holder.imageView);

        } else {
            // The add tile hides its delete button, since there is no image to remove.
            holder.delete_im.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.update_im);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setListener before any tap, because it is
                // called without a check.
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

    @Override
    public int getItemCount() {
        // The count is capped at three. With 2 images there are 3 rows, two images plus the add
        // tile. With 3 or more there are exactly 3, so images past the third are not shown.
        return images.size() < 3 ? images.size() + 1 : 3;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView delete_im;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.list_item_im);
            delete_im = itemView.findViewById(R.id.list_item_delete_im);
        }
    }


    public void setListener(QuestionAboutListener listener) {
        this.listener = listener;
    }

    /**
     * This returns the same list object that was given to the constructor.
     */
    public List<ImageItem> getImageList() {
        return images;
    }
}
