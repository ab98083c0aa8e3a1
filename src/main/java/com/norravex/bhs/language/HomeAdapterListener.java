/*
 * Single callback through which a selected LanguageBean is handed on.
 */
package com.norravex.bhs.language;

public interface HomeAdapterListener {

    /**
     * 选择功能
     */
    void setSelect(LanguageBean languageBean);
}
