/*
 * Shows a list of image URLs as thumbnails, one per row. Each holder hides its delete icon and
 * starts with a default image. Glide then loads the URL and falls back to the same default on
 * error. Tapping a row reports its position to the listener, which must be set before any tap.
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
import com.norravex.bhs.R;
import com.norravex.bhs.listener.OnRecyItemClickListener;

import java.util.List;

//适配引擎
public class ReportInfoAdapter extends RecyclerView.Adapter<ReportInfoAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list is held directly, so list changes need a notify call to be shown.
     */
    private List<String> imUrlList;

    public ReportInfoAdapter(Context context, List<String> holdIModes) {
        this.context = context;
        this.imUrlList = holdIModes;
    }
    private OnRecyItemClickListener listener;
    public void setListener(OnRecyItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReportInfoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ReportInfoAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_im, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReportInfoAdapter.MyViewHolder holder, final int position) {
        // No placeholder is set here. A freshly created holder shows default_im from its
        // constructor until the load finishes.
        Glide.with(context).load(imUrlList.get(position)).
                error(R.mipmap.default_im).
                into(holder.imageView);//通过Glide框架将图片显示出来

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setListener must come first.
                listener.onItemClick(position);//点击事件
            }
        });
    }

    @Override
    public int getItemCount() {
        return imUrlList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteIm;
        public MyViewHolder(View itemView){

            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.reportlist_item_im);
            deleteIm = (ImageView)itemView.findViewById(R.id.reportlist_item_delete_im);
            // The delete icon is hidden once when the holder is created and is never shown again
            // by this adapter.
            deleteIm.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.default_im);
        }
    }
}
