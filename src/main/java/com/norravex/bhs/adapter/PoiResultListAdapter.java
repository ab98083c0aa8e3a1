/*
 * Lists map search results, one per row, with the title, address, a category icon and the
 * straight-line distance from the user's stored location. The icon comes from a fixed table
 * indexed by the status given at construction, so every row in one adapter shares the same icon.
 * Distance is computed per bind in metres and shortened to metres or kilometres. The navigation
 * view is registered as a child click target, while whole-row clicks are ignored.
 */
package com.norravex.bhs.adapter;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;

public class PoiResultListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * This table has 26 entries, so status must be between 0 and 25. Any other value makes convert
     * throw ArrayIndexOutOfBoundsException.
     */
    private int[] bottomIcons = {
            R.mipmap.jiayouxiamiande,
            R.mipmap.jiayouxiamiande,
            R.mipmap.p,
            R.mipmap.p,
            R.mipmap.jiaotongxiamiande,
            R.mipmap.jiaotongxiamiande,
            R.mipmap.icon_cdz_small,
            R.mipmap.icon_cdz_small,
            R.mipmap.icon_maker_ms_x,
            R.mipmap.icon_maker_ms_s,
            R.mipmap.icon_jiud_x,
            R.mipmap.icon_jiud_s,
            R.mipmap.icon_gouwu_x,
            R.mipmap.icon_gouwu_s,
            R.mipmap.icon_xc_x,
            R.mipmap.icon_xc_s,
            R.mipmap.icon_mrmf_x,
            R.mipmap.icon_mrmf_s,
            R.mipmap.icon_yd_x,
            R.mipmap.icon_yd_s,
            R.mipmap.icon_yh_x,
            R.mipmap.icon_yh_s,
            R.mipmap.icon_jd_x,
            R.mipmap.icon_jd_s,
            R.mipmap.icon_other_x,
            R.mipmap.icon_other_s,

    };
    private int status;
    public PoiResultListAdapter(int layoutResId, int status) {
        super(layoutResId);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        helper.setText(R.id.tv_name, item.getTitle());

        LatLng p1 = new LatLng(AichebaoApplication.getUserLocation().getLat(), AichebaoApplication.getUserLocation().getLng());

        LatLng p2 = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
        // AMap returns the straight-line distance in metres between the two points, ignoring
        // roads.
        float distances = AMapUtils.calculateLineDistance(p1, p2);
        String distance = formatDistance(distances);
        // The localized template fetched by key is used as a format pattern, with the shortened
        // distance as its only argument.
        helper.setText(R.id.tv_distance, String.format(NowLanguage.getLanguageString("a_find_map_type_distance_me"), distance));
        helper.setText(R.id.tv_address, item.getSnippet());
        helper.setImageResource(R.id.img_logo,bottomIcons[status]);
        helper.addOnClickListener(R.id.to_navi);

    }
    /**
     * Below 1000 metres it rounds to whole metres, so 850.4 becomes "850米". Otherwise it converts
     * to kilometres with one decimal, so 1234 becomes "1.2公里".
     */
    private String formatDistance(float distance) {
        if (distance < 1000) {
            return String.format("%.0f米", distance);
        } else {
            return String.format("%.1f公里", distance / 1000);
        }
    }

    // Item clicks are ignored; only child views are clickable
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {}
}
