/*
 * Extends LoadingListener, adding callbacks for material info, material data, a confirmation
 * response, an error string and a code success signal.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.ConfirmInfoResponse;
import com.norravex.bhs.beans.MaterialBeans;
import com.norravex.bhs.beans.MaterialInfoBeans;

public interface AddInfoListener extends LoadingListener{
    void setInfo(MaterialInfoBeans data);

    void setError(String string);

    void setData(MaterialBeans data);


    void setConfirmInfo(ConfirmInfoResponse response);

    void setCodeSuccess();
}
