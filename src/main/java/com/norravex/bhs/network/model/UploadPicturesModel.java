/*
 * Uploads a vehicle-license image for recognition and tells an OcrListener whether the recognized
 * fields can be used.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.VehicleLicenseBeans;
import com.norravex.bhs.listener.OcrListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.RxUtils;

/**
 * 上传图片
 */
public class UploadPicturesModel {

    /**
     * Scheduling and lifecycle binding are applied by RxUtils.applySchedulers, which also receives
     * the listener. Request errors call failedOcr.
     */
    public void updateVehicleLicensePicture(BaseActivity activity, String path, final OcrListener listener) {
        RetrofitHelper.getFileApi().updateHead("ocr", path, "advert", "32")
                .compose(RxUtils.<VehicleLicenseBeans>applySchedulers(activity, listener))
                .subscribe(new ErrorSubscribe<VehicleLicenseBeans>(activity) {
                    @Override
                    public void getErrorMessge(String errorMessge) {
                        listener.failedOcr();
                    }

                    @Override
                    public void onNext(VehicleLicenseBeans vehicleLicenseBeans) {
                        // The result is used only when plate, engine and VIN numbers are all
                        // present and the plate is longer than 6 characters. A 6-character plate
                        // calls failedOcr, while a 7-character plate calls succesdOcr.
                        if(vehicleLicenseBeans.getPlateNumber()==null||vehicleLicenseBeans.getEngineNumber()==null||vehicleLicenseBeans.getVinNumber()==null||vehicleLicenseBeans.getPlateNumber().length()<=6){
                            listener.failedOcr();
                        }else {
                            listener.succesdOcr(vehicleLicenseBeans);
                        }
                    }
                });
    }
}
