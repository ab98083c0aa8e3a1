/*
 * One insurance card of a car for a multi-type list. It stores order and project codes with their
 * display text, a service start and end time, an over flag and a day count. It implements
 * MultiItemEntity so the list adapter can choose its row layout from getItemType, and it is
 * Serializable so a card can be carried as a whole.
 */
package com.norravex.bhs.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One insurance card of a car; shown as a child row (type 2) under MySafeInfo.
 */
public class CardInfo implements MultiItemEntity, Serializable {
    private String id;
    private int orderType;
    private String orderTypeText;
    private String projectCode;
    private String projectCodeText;
    /**
     * Both service times are longs and read 0 when unset; nothing here requires start to come
     * before end.
     */
    private long serviceStartTime;
    private long serviceEndTime;
    /**
     * over and effectiveDay are stored as given, not derived from the service times in this class.
     */
    private boolean over;
    private int effectiveDay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectCodeText() {
        return projectCodeText;
    }

    public void setProjectCodeText(String projectCodeText) {
        this.projectCodeText = projectCodeText;
    }

    public long getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(long serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public long getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(long serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public int getEffectiveDay() {
        return effectiveDay;
    }

    public void setEffectiveDay(int effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    /**
     * Always returns 2, whatever the fields hold, so every card lands in the same view type.
     * Parent rows need a different item type for the adapter to tell the two apart.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
