/*
 * Holds one language option: its shown name, a tag, and whether it is the selected one, with plain
 * getters and setters and no checks.
 */
package com.norravex.bhs.language;

public class LanguageBean {
    private String language;
    private String tag;
    /**
     * False by default until setSelect(true) is called.
     */
    private boolean select;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
