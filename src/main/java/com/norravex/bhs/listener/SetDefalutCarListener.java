/*
 * Callbacks for one request: failure with a message, success, and showing or hiding a loading
 * view.
 */
package com.norravex.bhs.listener;

public interface SetDefalutCarListener {

    public void failed(String msg);

    public void showLoadingView();

    public void succesd();

    public void disLoadingView();

}
