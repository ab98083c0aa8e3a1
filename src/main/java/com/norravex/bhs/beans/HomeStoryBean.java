/*
 * Groups a ModelInfo with a list of TopicBean and a list of HeadBean. The three are stored and
 * returned by reference, and each is null until set.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class HomeStoryBean {
    private ModelInfo infoModel;

    private List<TopicBean> topicList;

    private List<HeadBean> questionList;

    public ModelInfo getInfoModel() {
        return infoModel;
    }

    public void setInfoModel(ModelInfo infoModel) {
        this.infoModel = infoModel;
    }

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    public List<HeadBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<HeadBean> questionList) {
        this.questionList = questionList;
    }
}
