/*
 * Callbacks for loading, a reply success flag, and the end of a refresh.
 */
package com.norravex.bhs.listener;

public interface NewReplyListener {
    void mySetLoading();

    void replySuccess(boolean isSuccess);

    void replyDismissRefresh();

}
