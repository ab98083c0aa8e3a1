/*
 * Lists AMap PoiItem search results as rows with a place name, an address line and a distance
 * label. When the snippet is empty, the address falls back to a string built from the city, area
 * and title. Distances are turned into metre or kilometre text by formatDistance. Every bind sets
 * each view to visible or GONE, because rows are reused. Listeners passed to
 * setOnItemClickListener are dropped.
 */
package com.norravex.bhs.ui.adapter;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.StringUtils;

public class PoiAddressListsAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public PoiAddressListsAdapter() {
        super(R.layout.view_poi_address_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        RequestOptions requestOptions = new RequestOptions()
                .transforms(new RoundedCorners(CommonUtils.dip2px(mContext, 10f)));

        // The title goes into the name view and is hidden when empty.
        if (StringUtils.isNotEmpty(item.getTitle())) {
            helper.setText(R.id.name, item.getTitle());
            helper.getView(R.id.name).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.name).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getSnippet())) {
            helper.setText(R.id.address, item.getSnippet());
            helper.getView(R.id.address).setVisibility(View.VISIBLE);
        } else {
            // The fallback joins the city name, area name and title in that order with no
            // separators. The line is shown only when the joined string is non-empty.
            String addressStr = item.getCityName() + item.getAdName() + item.getTitle();
            if(StringUtils.isNotEmpty(addressStr)){
                helper.setText(R.id.address, addressStr);
                helper.getView(R.id.address).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.address).setVisibility(View.GONE);
            }
        }

        // A distance of 0 or below hides the label, and formatDistance treats positive values as
        // metres.
        if (item.getDistance() > 0) {
            helper.setText(R.id.distance, formatDistance(item.getDistance()));
            helper.getView(R.id.distance).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.distance).setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }

    /**
     * Below 1000 the integer is printed with 米, for example 850 gives "850米". From 1000 up it is
     * divided by 1000 and shown to one decimal with 公里, so 1234 gives "1.2公里" and 1000 gives
     * "1.0公里". String.format uses the default locale, so the decimal separator follows device
     * settings.
     */
    private String formatDistance(int distance){
        if(distance < 1000){
            return distance + "米";
        }else{
            return String.format("%.1f公里", distance / 1000d);
        }
    }
}
