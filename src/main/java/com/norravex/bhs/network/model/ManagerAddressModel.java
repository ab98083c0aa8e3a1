/*
 * Sends address edits and new addresses to the life-circle API and reports each outcome to an
 * EditAddressListener on the main thread, bound to the activity's lifecycle. Editing reports
 * success, or an error message that is also shown as a toast. Adding uses separate addSuccess and
 * addError callbacks, and it sends network failures through onError rather than the message hook.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AddressEditBean;
import com.norravex.bhs.beans.AddressParms;
import com.norravex.bhs.beans.AddressSetBeans;
import com.norravex.bhs.listener.EditAddressListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManagerAddressModel {
    public void editAddress(BaseActivity activity, final AddressEditBean s, final EditAddressListener listListener) {
        RetrofitHelper.getLifeCircleApi().modifyAddress(s)
                .compose(activity.<BaseNewData>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseNewData>(activity) {
                    @Override
                    public void onNext(BaseNewData baseData) {
                        // The status flag alone separates success from failure. On failure the
                        // server message is sent to the listener and also shown as a toast.
                        if (baseData.isStatus()) {
                            listListener.success();
                        } else {
                            listListener.error(baseData.getMessage());
                            ToastUtils.show(baseData.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Failures from ErrorSubscribe reach the edit listener as plain message
                        // text.
                        listListener.error(message);
                    }
                });

    }

    public void addAddress(BaseActivity activity, AddressParms s, final EditAddressListener listListener) {
        RetrofitHelper.getLifeCircleApi().setOftenToPlaceApi(s)
                .compose(activity.<AddressSetBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<AddressSetBeans>(activity) {
                    @Override
                    public void onNext(AddressSetBeans addressSetBeans) {
                        if (addressSetBeans.isStatus()) {
                            listListener.addSuccess();
                        } else {
                            listListener.addError();
                            ToastUtils.show(addressSetBeans.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs ErrorSubscribe's own error handling first, then addError tells the
                        // screen the add failed.
                        super.onError(e);
                        listListener.addError();
                    }

                    // Left empty. For this call, failures reach the listener only through the
                    // onError override above.
                    @Override
                    public void getErrorMessge(String message) {
                    }
                });
    }
}
