/*
 * Represents one insured vehicle as a top-level, expandable row for the adapter library's
 * AbstractExpandableItem, with CardInfo as its child type. It is also Serializable, so it can be
 * stored whole in a Bundle.
 */
package com.norravex.bhs.beans;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 车险List
 */
public class MySafeInfo extends AbstractExpandableItem<CardInfo> implements MultiItemEntity,Serializable {

    private String vinNumber;
    private List<CardInfo> security;
    private String plateNumber;
    private boolean newVehicle;

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public List<CardInfo> getSecurity() {
        return security;
    }

    public void setSecurity(List<CardInfo> security) {
        this.security = security;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public boolean isNewVehicle() {
        return newVehicle;
    }

    public void setNewVehicle(boolean newVehicle) {
        this.newVehicle = newVehicle;
    }


    /**
     * Every instance reports item type 1, which the adapter uses to choose the layout for this
     * row.
     */
    @Override
    public int getItemType() {
        return 1;
    }


    /**
     * Level 0 marks the row as a root of the expandable tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }


}
