/*
 * Callbacks delivering CalendarDB and RecorderDB data lists, plus no-data, error, dialog show and
 * dismiss, and refresh-dismiss signals.
 */
package com.norravex.bhs.listener;

import com.amap.api.services.core.AMapException;
import com.norravex.bhs.beans.CalendarDB;
import com.norravex.bhs.beans.RecorderDB;

import java.util.List;

public interface TachographListener {

    public void setData(List<CalendarDB.DataBean> list);

    /**
     * Declared to throw AMapException, so every caller must catch or declare it.
     */
    public void setDatas(List<RecorderDB.DataBean> list) throws AMapException;

    public void setNodata();

    public void setError();

    public void showDialog();

    public void dismissDialog();

    public void refreshDismiss();


}
