package com.norravex.bhs.beans;

/**
 * Element of TopicChildDetailDataBean.cmtList. No caller reads a field of it yet.
 */
public class TopicChildDataCommenslistBean {
}
