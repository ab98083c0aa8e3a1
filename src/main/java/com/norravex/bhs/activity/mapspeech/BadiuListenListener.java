/*
 * Callback pair reporting whether speech engine setup succeeded or failed.
 */
package com.norravex.bhs.activity.mapspeech;

public interface BadiuListenListener {

    void initSucess();

    void initFail();
}
