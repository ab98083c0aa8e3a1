/*
 * Carries, for each of five message categories (company, friends, events, system and events
 * lists), a String field and an int field, plus a list of ids. It has only getters and setters and
 * no logic, so each value is whatever was last set.
 */
package com.norravex.bhs.model;

import java.util.List;

public class MessageIndex {
    private String companyNews;
    private String friendsNews;
    private String eventsNews;
    private String systemNews;
    private String eventsListsNews;
    /**
     * The int counterparts start at 0 until set, while the String fields above start as null, so a
     * count that was never set reads the same as a real zero.
     */
    private int companyNew;
    private int friendsNew;
    private int eventsNew;
    private int systemNew;
    private int eventsListsNew;
    /**
     * setIds keeps the caller's list reference and getIds returns that same reference, so changes
     * made through either side show in both; the field is null until set.
     */
    private List<String> ids;

    public String getCompanyNews() {
        return companyNews;
    }

    public void setCompanyNews(String companyNews) {
        this.companyNews = companyNews;
    }

    public String getFriendsNews() {
        return friendsNews;
    }

    public void setFriendsNews(String friendsNews) {
        this.friendsNews = friendsNews;
    }

    public String getEventsNews() {
        return eventsNews;
    }

    public void setEventsNews(String eventsNews) {
        this.eventsNews = eventsNews;
    }

    public int getCompanyNew() {
        return companyNew;
    }

    public void setCompanyNew(int companyNew) {
        this.companyNew = companyNew;
    }

    public int getFriendsNew() {
        return friendsNew;
    }

    public void setFriendsNew(int friendsNew) {
        this.friendsNew = friendsNew;
    }

    public int getEventsNew() {
        return eventsNew;
    }

    public void setEventsNew(int eventsNew) {
        this.eventsNew = eventsNew;
    }

    public String getSystemNews() {
        return systemNews;
    }

    public void setSystemNews(String systemNews) {
        this.systemNews = systemNews;
    }

    public int getSystemNew() {
        return systemNew;
    }

    public void setSystemNew(int systemNew) {
        this.systemNew = systemNew;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getEventsListsNews() {
        return eventsListsNews;
    }

    public void setEventsListsNews(String eventsListsNews) {
        this.eventsListsNews = eventsListsNews;
    }

    public int getEventsListsNew() {
        return eventsListsNew;
    }

    public void setEventsListsNew(int eventsListsNew) {
        this.eventsListsNew = eventsListsNew;
    }
}
