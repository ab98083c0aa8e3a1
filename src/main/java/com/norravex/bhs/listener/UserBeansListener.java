/*
 * Delivers a UserBeans.DataBean through succes, or signals failure with no details through filed.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.UserBeans;

public interface UserBeansListener {


    public void succes(UserBeans.DataBean bean);


    public void filed();


}
