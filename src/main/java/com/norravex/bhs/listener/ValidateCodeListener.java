/*
 * Paired success and error callbacks for four steps (general, send, password, reset), each error
 * carrying a message, plus loading and refresh-dismiss signals.
 */
package com.norravex.bhs.listener;

public interface ValidateCodeListener {

    void success();

    void error(String msg);

    void sendSuccess();

    void sendError(String msg);

    void passwordSuccess();

    void passwordError(String msg);

    void resetSuccess();

    void resetError(String msg);

    void setLoading();

    void dismissRefresh();


}
