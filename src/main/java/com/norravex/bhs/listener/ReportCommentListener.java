/*
 * Success and error callbacks for two operations, each tagged with an int type; successes also
 * carry an item position.
 */
package com.norravex.bhs.listener;

public interface ReportCommentListener {

    void error(int type);

    void success(int type , int position);

    void reportSuccess(int type , int position);

    void reportError(int type);
}
