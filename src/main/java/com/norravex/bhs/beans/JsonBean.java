/*
 * Models a three-level area tree: a province holds CityBean entries, and each city holds a list of
 * area names. All levels are mutable through plain accessors.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * A province of the bundled area list, shown in the area picker.
 */
public class JsonBean {
    private String name;
    /**
     * Null when unset; an empty province has no cities to pick.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Returns name unchanged, the same value as getName().
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Plain strings with no further nesting, so this is the deepest level.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
