/*
 * Callbacks for one request: an int error state, a success message, and start-loading and
 * dismiss-refresh signals.
 */
package com.norravex.bhs.listener;

public interface RegisterListener {

    void error(int state);

    void success(String message);

    void setLoading();

    void dismissRefresh();


}
