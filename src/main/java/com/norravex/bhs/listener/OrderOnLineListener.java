/*
 * Callbacks for an order loading show and hide pair, a ServiceTypeBeans list, failure text, and an
 * OrderOnlineBeans result on success.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.OrderOnlineBeans;
import com.norravex.bhs.beans.ServiceTypeBeans;

import java.util.List;

public interface OrderOnLineListener {

    void showOrderLoading();

    void disOrderLoading();

    void succesServiceType(List<ServiceTypeBeans> serviceType);

    void orderFailed(String msg);

    void orderSucces(OrderOnlineBeans beans);

}
