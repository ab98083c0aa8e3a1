/*
 * Reports either a failure with no details or success with a list of RenewInfoBeans.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.RenewInfoBeans;

import java.util.List;

public interface RenewInfoListener {

    public void failedRenewInfo();


    public void succesRenewInfo(List<RenewInfoBeans>list);


}
