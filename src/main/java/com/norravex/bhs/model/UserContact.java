/*
 * Holds one contact entry as plain get/set state: an object id, an IM account, an image, a title
 * and a selected flag. Nothing is validated, and objectId reads 0 and selected reads false until
 * they are set.
 */
package com.norravex.bhs.model;

public class UserContact {
    private long objectId;
    private String imAccount;
    private String image;
    private String title;
    /**
     * Starts false, so a new entry is unselected until setSelected(true) is called.
     */
    private boolean selected;

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
