package com.norravex.bhs.beans;

/**
 * Element of HomeStoryBean.topicList. No caller reads a field of it yet.
 */
public class TopicBean {
}
