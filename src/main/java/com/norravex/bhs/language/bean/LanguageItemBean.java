/*
 * Holds a language entry: a name, an abbr and dic, a map of string keys to string values.
 */
package com.norravex.bhs.language.bean;

import java.util.Map;

public class LanguageItemBean {
    private String name;
    private String abbr;
    private Map<String, String> dic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    /**
     * Returns the held map itself, so changes made through it show in this bean.
     */
    public Map<String, String> getDic() {
        return dic;
    }

    public void setDic(Map<String, String> dic) {
        this.dic = dic;
    }
}
