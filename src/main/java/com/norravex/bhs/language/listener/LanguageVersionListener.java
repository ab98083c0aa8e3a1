/*
 * Single callback carrying a version as a plain String value.
 */
package com.norravex.bhs.language.listener;

public interface LanguageVersionListener {
    //获得到多语言版本 success
    void getVersion(String version);
}
