/*
 * Callbacks for a setting's outcome, a SetStatusDB status, a ToggleButton handed to the
 * implementer, and two separate show and hide pairs for loading and progress.
 */
package com.norravex.bhs.listener;

import android.widget.ToggleButton;

import com.norravex.bhs.beans.SetStatusDB;

public interface CarRemindSetListener {
    void setSucces();

    void setError(String msg);

    void setCarStatus(SetStatusDB beans);

    void setToggleButton(ToggleButton button);

    void setLoading();

    void dismissLoading();

    void setProgress();

    void dismissProgress();
}
