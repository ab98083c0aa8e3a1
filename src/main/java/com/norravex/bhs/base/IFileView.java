package com.norravex.bhs.base;

/**
 * Result callback that receives either an error message or a typed value.
 */
public interface IFileView<T> {

    void fail(String error);

    void success(T t);
}
