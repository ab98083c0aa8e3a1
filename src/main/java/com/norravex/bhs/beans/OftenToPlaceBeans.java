/*
 * Response shape made of a boolean status, a message and a DataBean. The DataBean keeps two single
 * places, home and company, plus a list of further places, all of the same DestListBean type with
 * id, name, address and lat/lon doubles. Nothing is validated or computed here, and each getter
 * returns exactly what its setter stored.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class OftenToPlaceBeans {
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean status;
    private String message;
    /**
     * Null until set; callers need to check it before reading home, company or destList.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DestListBean home;
        private DestListBean company;
        private List<DestListBean> destList;

        public DestListBean getHome() {
            return home;
        }

        public void setHome(DestListBean home) {
            this.home = home;
        }

        public DestListBean getCompany() {
            return company;
        }

        public void setCompany(DestListBean company) {
            this.company = company;
        }

        public List<DestListBean> getDestList() {
            return destList;
        }

        public void setDestList(List<DestListBean> destList) {
            this.destList = destList;
        }

        public static class DestListBean {
            private String id;
            private String name;
            private String address;
            /**
             * Primitive doubles default to 0.0, so an unset point reads as 0,0, and this class
             * alone can't tell that apart from a real coordinate of 0.
             */
            private double lat;
            private double lon;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }
        }
    }
}
