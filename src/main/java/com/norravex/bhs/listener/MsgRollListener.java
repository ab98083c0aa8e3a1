/*
 * Callbacks for loading state, failure text, or a MessageRollBeans result.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.MessageRollBeans;

public interface MsgRollListener {
    void showLodaing();

    void dismissLodaing();

    void failed(String msg);

    void succeed(MessageRollBeans data);
}
