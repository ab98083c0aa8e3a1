/*
 * Carries seven integer counters for a user summary: friends, likes, rescue and reward counts,
 * fans, follows and a running day count. Each has a getter and setter and starts at 0. toString
 * lists every counter in declaration order.
 */
package com.norravex.bhs.beans;

public class SummaryBean {
    private int friendsCount;//车友数
    private int likesCount;//收藏数
    private int callsCount;//免费救援次数
    private int eventsCount;//免费奖励次数
    private int fansCount;//粉丝数
    private int followsCount;//关注数
    /**
     * A count of consecutive days; this class only stores it and never advances or resets it.
     */
    private int eventsDays;//当前已累计连续天数

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getCallsCount() {
        return callsCount;
    }

    public void setCallsCount(int callsCount) {
        this.callsCount = callsCount;
    }

    public int getEventsCount() {
        return eventsCount;
    }

    public void setEventsCount(int eventsCount) {
        this.eventsCount = eventsCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowsCount() {
        return followsCount;
    }

    public void setFollowsCount(int followsCount) {
        this.followsCount = followsCount;
    }

    public int getEventsDays() {
        return eventsDays;
    }

    public void setEventsDays(int eventsDays) {
        this.eventsDays = eventsDays;
    }

    @Override
    public String toString() {
        // Builds a fixed-order text form: friendsCount 3 with every other counter 0 gives
        // SummaryBean{friendsCount=3, likesCount=0, callsCount=0, eventsCount=0, fansCount=0,
        // followsCount=0, eventsDays=0}.
        return "SummaryBean{" +
                "friendsCount=" + friendsCount +
                ", likesCount=" + likesCount +
                ", callsCount=" + callsCount +
                ", eventsCount=" + eventsCount +
                ", fansCount=" + fansCount +
                ", followsCount=" + followsCount +
                ", eventsDays=" + eventsDays +
                '}';
    }
}
