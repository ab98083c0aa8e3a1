/*
 * Success or error-with-message callback pair.
 */
package com.norravex.bhs.listener;

public interface NewLocationListener {
    void success();

    void error(String msg);
}
