/*
 * Bundles seven int counters for a user (calls, events, fans, follows, likes, friends and event
 * days), with plain accessors and no logic.
 */
package com.norravex.bhs.model;

public class UserSummary {
    /**
     * Every counter starts at 0, and the setters accept any int, negatives included, without
     * checks.
     */
    private int callsCount;
    private int eventsCount;
    private int fansCount;
    private int followsCount;
    private int likesCount;
    private int friendsCount;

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

    /**
     * Declared among the accessors rather than with the other fields; the placement has no effect,
     * and like the rest it starts at 0.
     */
    private int eventsDays;

    public int getEventsDays() {
        return eventsDays;
    }

    public void setEventsDays(int eventsDays) {
        this.eventsDays = eventsDays;
    }
}
