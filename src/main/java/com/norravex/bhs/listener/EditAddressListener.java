/*
 * Two success and error callback pairs, where only the first error carries a message.
 */
package com.norravex.bhs.listener;

public interface EditAddressListener {
    void success();

    void error(String msg);

    void addSuccess();

    void addError();
}
