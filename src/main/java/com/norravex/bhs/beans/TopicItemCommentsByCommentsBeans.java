/*
 * Mutable holder for one reply nested under a topic comment, with an id, text and the author User,
 * each behind a plain getter and setter.
 */
package com.norravex.bhs.beans;

import com.norravex.bhs.model.User;

public class TopicItemCommentsByCommentsBeans {
    private int id;
    private String content;
    private User user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
