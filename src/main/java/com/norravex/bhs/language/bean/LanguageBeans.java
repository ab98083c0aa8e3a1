/*
 * Holds a list of LanguageItemBean entries, reachable directly as a public field or through its
 * accessors.
 */
package com.norravex.bhs.language.bean;

import java.util.List;

public class LanguageBeans {
    public List<LanguageItemBean> languages;

    public List<LanguageItemBean> getLanguages() {
        return languages;
    }

    public void setLanguages(List<LanguageItemBean> languages) {
        this.languages = languages;
    }
}
