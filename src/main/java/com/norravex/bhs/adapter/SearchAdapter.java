/*
 * Fills each search result row with a PoiItem's title and snippet, and also holds a metre-to-text
 * distance formatter.
 */
package com.norravex.bhs.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;

public class SearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public SearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_address,item.getSnippet());

    }

    /**
     * Below 1000 the value is shown as is followed by 米; otherwise it is divided by 1000 and shown
     * to one decimal, e.g. 1234 becomes "1.2公里".
     */
    private String formatDistance(int distanceMeters) {
        if (distanceMeters < 1000) {
            return distanceMeters +  "米";
        } else {
            return String.format("%.1f公里", distanceMeters / 1000.0);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
