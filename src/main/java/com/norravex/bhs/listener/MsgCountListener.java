/*
 * Single success callback carrying a MsgCountBeans.DataBean.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.MsgCountBeans;

public interface MsgCountListener {
    void succed(MsgCountBeans.DataBean data);
}
