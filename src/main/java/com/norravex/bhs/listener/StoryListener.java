/*
 * Callbacks for one request: failure with a message, success with a ResultBeans, and showing or
 * hiding a loading view.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.ResultBeans;

public interface StoryListener {

    public void failedStory(String msg);

    public void succesStory(ResultBeans resultBeans);

    public void showLoadingView();

    public void disLoadingView();
}
