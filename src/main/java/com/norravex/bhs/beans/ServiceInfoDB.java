/*
 * Wraps a reply made of a boolean status, a message and one DataBean that describes a service by
 * an image string, a name and a description. The getters return what the setters stored. Data
 * stays null until setData is called, so calling getData().getServiceName() on an unfilled object
 * throws NullPointerException.
 */
package com.norravex.bhs.beans;

public class ServiceInfoDB {
    private boolean status;
    private String message;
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

    /**
     * A static nested class, so it can be created without a ServiceInfoDB instance.
     */
    public static class DataBean {
        private String image;
        private String serviceName;
        private String description;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
