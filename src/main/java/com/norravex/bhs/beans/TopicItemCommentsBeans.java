/*
 * Mutable holder for one comment on a topic: id, text, creation time as a string, the author User
 * and a nested list of replies of type TopicItemCommentsByCommentsBeans.
 */
package com.norravex.bhs.beans;

import com.norravex.bhs.model.User;
import java.util.List;

public class TopicItemCommentsBeans {
    private int id;
    private String content;
    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    private String createTime;
    private User user;
    /**
     * Held by reference and null until set.
     */
    private List<TopicItemCommentsByCommentsBeans> topicComments;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<TopicItemCommentsByCommentsBeans> getTopicComments() {
        return topicComments;
    }

    public void setTopicComments(List<TopicItemCommentsByCommentsBeans> topicComments) {
        this.topicComments = topicComments;
    }
}
