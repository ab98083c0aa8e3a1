/*
 * Lists LanguageBean entries for a language picker and shows a check image only on selected
 * entries. A tap on any row passes that row's bean to HomeAdapterListener.setSelect. The adapter
 * never changes selection itself, so updating the beans' flags and refreshing the list are left to
 * the listener.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.HomeAdapterListener;
import com.norravex.bhs.language.LanguageBean;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount and each bind read it directly, so changes need a notify
     * call to appear.
     */
    List<LanguageBean> list;
    HomeAdapterListener listener;

    public HomeAdapter(Context context, List<LanguageBean> list, HomeAdapterListener listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        HomeAdapter.MyViewHolder holder = new HomeAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_icb_language_change, parent, false));
        return holder;
    }


    @Override
    public void onBindViewHolder(HomeAdapter.MyViewHolder holder, int i) {
        LanguageBean tempBean = list.get(i);
        // Both branches set visibility because holders are recycled. GONE, unlike INVISIBLE, also
        // removes the image's space on unselected rows.
        if (tempBean.isSelect()){
            holder.select_img.setVisibility(View.VISIBLE);
        }else {
            holder.select_img.setVisibility(View.GONE);
        }
        holder.content_tv.setText(tempBean.getLanguage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tempBean is the bean bound at this bind, captured by the listener, so a tap
                // reports the item this row showed at that time.
                listener.setSelect(tempBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content_tv;
        ImageView select_img;

        public MyViewHolder(View view) {
            super(view);
            content_tv = (TextView) view.findViewById(R.id.content_tv);
            select_img = (ImageView) view.findViewById(R.id.select_img);
        }
    }

}
