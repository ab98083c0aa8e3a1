/*
 * Extends User with three relation flags, a list of images and three counters, and implements
 * Serializable; it has accessors only, with no checks on values.
 */
package com.norravex.bhs.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDetail extends User implements Serializable {

    private boolean follow;
    private boolean friend;
    private boolean black;
    /**
     * Typed as ArrayList rather than List; the setter stores the reference it is given without
     * copying it, and the field is null until set.
     */
    private ArrayList<UserImage> userImages;
    private int canSendTotalCount;
    private int chatCount;
    private int fansCount;


    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean getFriend() {
        return friend;
    }

    /**
     * Takes a boxed Boolean that is unboxed on assignment, so passing null throws
     * NullPointerException; the other boolean setters take primitives.
     */
    public void setFriend(Boolean friend) {
        this.friend = friend;
    }

    public boolean getBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }


    public ArrayList<UserImage> getUserImages() {
        return userImages;
    }

    public void setUserImages(ArrayList<UserImage> userImages) {
        this.userImages = userImages;
    }

    public int getCanSendTotalCount() {
        return canSendTotalCount;
    }

    public void setCanSendTotalCount(int canSendTotalCount) {
        this.canSendTotalCount = canSendTotalCount;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

}
