/*
 * Single callback that hands a LanguageBeans result to its implementer.
 */
package com.norravex.bhs.language.listener;

import com.norravex.bhs.language.bean.LanguageBeans;

public interface LanguageBagListener {
    //获得到多语言data success
    void updateBag(LanguageBeans data);
}
