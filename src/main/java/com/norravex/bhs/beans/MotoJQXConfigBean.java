/*
 * Holds a list of product DataBean entries, each with title, image, links and two flags, all
 * mutable through plain accessors.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Motorcycle compulsory-insurance products shown on the home page.
 */
public class MotoJQXConfigBean {
    /**
     * Null when unset; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * recommend marks the product shown in the pop-up (recommendLink is its picture).
     */
    public static class DataBean {
        private String title;
        private String img;
        private String link;
        /**
         * A separate picture link from img, used only for the pop-up.
         */
        private String recommendLink;
        /**
         * A separate flag from recommend; nothing here links the two.
         */
        private boolean open;
        /**
         * Any number of entries can be true; nothing here limits it to one.
         */
        private boolean recommend;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getRecommendLink() {
            return recommendLink;
        }

        public void setRecommendLink(String recommendLink) {
            this.recommendLink = recommendLink;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }
    }
}
