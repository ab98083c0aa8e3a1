package com.norravex.bhs.beans;

/**
 * Element of TopicChildDetailDataBean.headImglist. No caller reads a field of it yet.
 */
public class TopicChildDataHeadImglistBean {
}
