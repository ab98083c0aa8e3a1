/*
 * Callbacks for loading state, failure text, and address add or delete results keyed by rid.
 */
package com.norravex.bhs.listener;

public interface AddresListenr {
    void showLodaing();

    void dismissLodaing();

    void failed(String msg);

    void succeedAddAddress(int rid,String msg);

    void succeedDeleteAddress(int rid);
}
