/*
 * Feeds a grid with one square, rounded-corner thumbnail per media entry and reports taps by
 * position to a CallBack. getView reuses recycled cells through a ViewHolder kept in the view's
 * tag. On every call it reloads the thumbnail and resets the size and click listener, since a
 * reused cell still holds the last entry's values.
 */
package com.norravex.bhs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravex.bhs.R;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.utils.CommonUtils;

import java.util.ArrayList;

public class EventsListsImageAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<EventsMedia> mList;

    public EventsListsImageAdapter(Context mContext, ArrayList<EventsMedia> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList == null ? null : mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The list is read directly, relying on getCount to keep the position in range.
        final EventsMedia userHobby = mList.get(position);
        // Only new cells are inflated and given a holder; recycled cells already carry one in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_events_image_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.image = convertView.findViewById(R.id.image);

            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        //圆角图片
        RequestOptions options = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 5)));
        // Corners are rounded by the size dip2px returns for 5, and the default image shows while
        // loading and on error.
        Glide.with(mContext)
                .load(userHobby.getThumb())
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .apply(options)
                .into(viewHolder.image);
        //动态规定宽高，便于显示
        ViewGroup.LayoutParams params = viewHolder.image.getLayoutParams();
        // Width and height are both a third of the screen width minus the size returned for 50.
        // For example, a 1080 screen and 150 for the margin give (1080 - 150) / 3.0 = 310.
        params.height = params.width = (int) Math.round((CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 50)) / 3.0);
        viewHolder.image.setLayoutParams(params);

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Reports the grid index, which is also the media list index because each
                    // entry maps to one cell.
                    callBack.imageClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * While unset, taps do nothing.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {

        void imageClick(int position);
    }

    private class ViewHolder {
        public ImageView image;
    }
}
