package com.norravex.bhs.base;

/**
 * Callbacks for a view: show loading, deliver data with a type code, report an error, hide
 * loading.
 */
public interface IBaseView<T> {

    void setLoading();

    void loadData(T t,int type);

    void errorData(String err);

    void hideLodaing();
}
