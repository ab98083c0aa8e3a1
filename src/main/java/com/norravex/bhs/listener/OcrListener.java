/*
 * Adds OCR success with VehicleLicenseBeans, or failure, to LoadingListener's show and hide pair.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.VehicleLicenseBeans;

public interface OcrListener extends LoadingListener {
    void succesdOcr(VehicleLicenseBeans beans);

    void failedOcr();
}
