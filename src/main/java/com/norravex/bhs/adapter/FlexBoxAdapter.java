/*
 * Shows a list of Find1DataHeadBean titles as colored tag chips in a RecyclerView and reports taps
 * through OnItemClickLitener. onCreateViewHolder inflates fragment_rv_item, myHolder finds
 * tv_title, and onBindViewHolder fills that view from list_data by position. Register the callback
 * with setOnItemClickLitener before rows are bound: a row gets a click listener only if the
 * callback is already set when it binds.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.Find1DataHeadBean;

import java.util.List;
import java.util.Random;

public class FlexBoxAdapter extends RecyclerView.Adapter<FlexBoxAdapter.myHolder> {

    /**
     * Held by reference, not copied, and getItemCount reads its size, so the caller's changes show
     * after a notify call.
     */
    private List<Find1DataHeadBean> list_data;
    private LayoutInflater inflater;
    private Context mContext;

    public FlexBoxAdapter(Context mContext, List<Find1DataHeadBean> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化自定义的子项布局
        View view = inflater.inflate(R.layout.fragment_rv_item, parent, false);

        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(final myHolder holder, int position) {
        final Find1DataHeadBean dataBean = list_data.get(position);
        // 给控件填充数据！
        holder.tv_title.setText("" + dataBean.getTitle());
        // A new Random is drawn on every bind, so the same item can show a different one of the
        // three backgrounds each time it is rebound; nextInt(3) returns 0, 1 or 2.
        Random random = new Random();
        int strings = random.nextInt(3);
        if (strings == 0) {
            holder.tv_title.setBackgroundResource(R.drawable.shape_topic_publish_tips_ffe6e2_12);
        } else if (strings == 1) {
            holder.tv_title.setBackgroundResource(R.drawable.shape_topic_publish_tips_faeadd_12);
        } else {
            holder.tv_title.setBackgroundResource(R.drawable.shape_topic_publish_tips_dff2ff_12);
        }
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        // Position is read from the holder at click time, while id and title come
                        // from the bean captured when this row was bound.
                        int vposition = holder.getLayoutPosition();
                        mOnItemClickLitener.OnItemClick(holder.itemView, vposition, dataBean.getId(), dataBean.getTitle());

                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // 返回条目个数
        return list_data.size();
    }

    class myHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public myHolder(View itemView) {
            super(itemView);
            //初始化子项控件
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    //点击监听回调接口
    public interface OnItemClickLitener {
        void OnItemClick(View view, int position, int id, String keywords);
    }

    private FlexBoxAdapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(FlexBoxAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
