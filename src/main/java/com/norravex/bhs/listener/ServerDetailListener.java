/*
 * Delivers a loaded ProductDetailBean, or reports an int code through setCode.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.ProductDetailBean;

public interface ServerDetailListener {

    void loadData(ProductDetailBean productDetailBean);

    void setCode(int code);



}
