/*
 * Callbacks for a first-load view and a separate progress indicator, each with its own dismiss,
 * plus CountryBean list data, empty, error text, failure and success outcomes.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.CountryBean;

import java.util.List;

public interface ChampinGuessListenr {
    void showFirstLoading();

    void showProgessLoading();

    void dismissProgessLoading();

    void dismissLoading();

    void setError(String msg);

    void setFaild();

    void setData(List<CountryBean> countryBeanList);

    void setNodata();

    void setSuccess();

}
