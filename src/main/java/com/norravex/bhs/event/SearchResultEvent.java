/*
 * Event carrying one PoiItem from the AMap services library, set by the constructor and handed
 * back as the same object.
 */
package com.norravex.bhs.event;

import com.amap.api.services.core.PoiItem;

public class SearchResultEvent {
    private PoiItem poiItem;

    public SearchResultEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
