package com.norravex.bhs.activity.mapbaidunavi;

/**
 * StartNaviMain.initAmapNavi reports here when navigation setup is done.
 */
public interface BadiuInitListener {

    void initSucess();
}
