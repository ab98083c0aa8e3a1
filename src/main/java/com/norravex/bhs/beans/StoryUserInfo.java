package com.norravex.bhs.beans;

/**
 * The asker of a story; the same fields as the replier, ReplyUserInfo.
 */
public class StoryUserInfo extends ReplyUserInfo {
}
