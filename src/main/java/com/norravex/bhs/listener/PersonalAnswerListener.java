/*
 * Callbacks for a PersonInfoBean, an alias name result, and two boolean follow-state flags.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.PersonInfoBean;

public interface PersonalAnswerListener {
    void setPersonInfo(PersonInfoBean info);

    void isAliasSuccess(String name);

    void isAttention(boolean isAttent);

    void isOnClick(boolean isFollow);
}
