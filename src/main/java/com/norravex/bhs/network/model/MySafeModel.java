/*
 * Loads a list of MySafeInfo entries and GuardDetailInfo details from the order API and pushes the
 * pieces to listeners on the main thread, bound to the activity's lifecycle. getSafeInfo fetches
 * the list. getInfo fetches one order's details and feeds the service list, images, seat number,
 * download flag, card number and paid amount. getInfo1 makes the same detail request but only
 * builds the image list. Both detail methods build images the same way: the main file URL first,
 * then each correction URL trimmed. A thrown error calls listener.error and shows a toast with the
 * ErrorUitls message.
 */
package com.norravex.bhs.network.model;

import android.text.TextUtils;

import cc.shinichi.library.bean.ImageInfo;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.BaseDataV2;
import com.norravex.bhs.beans.GuardDetailInfo;
import com.norravex.bhs.beans.MySafeInfo;
import com.norravex.bhs.listener.MySafeDetailListener;
import com.norravex.bhs.listener.MySafeListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MySafeModel {
    /**
     * Chooses its branch from the data alone. A non-empty list calls showData and then setData, an
     * empty list calls nodata, and null data calls error and toasts the server message.
     */
    public void getSafeInfo(BaseActivity activity, final MySafeListener listener) {
        RetrofitHelper.getOrderApi().getMyGuard()
                .compose(activity.<BaseDataV2<List<MySafeInfo>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success or failure, so the progress view is dismissed on
                        // every path.
                        listener.dismiss();
                    }
                })
                .subscribe(new Consumer<BaseDataV2<List<MySafeInfo>>>() {
                    @Override
                    public void accept(BaseDataV2<List<MySafeInfo>> result) throws Exception {
                        // A list of size zero counts as a valid empty result, not as an error.
                        if (result.getData() != null) {
                            if (result.getData().size() > 0) {
                                listener.showData();
                                listener.setData(result.getData());
                            } else {
                                listener.nodata();
                            }
                        } else {
                            listener.error();
                            ToastUtils.show(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.error();
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }
                });
    }

    /**
     * orderId and cityid go to getInfos unchanged. A dialog is shown on subscribe and dismissed
     * when the stream ends.
     */
    public void getInfo(BaseActivity activity, String orderId, String cityid, final MySafeDetailListener listener) {
        RetrofitHelper.getOrderApi().getInfos(orderId, cityid)
                .compose(activity.<BaseDataV2<GuardDetailInfo>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismiss();
                    }
                })
                .subscribe(new Consumer<BaseDataV2<GuardDetailInfo>>() {
                    @Override
                    public void accept(BaseDataV2<GuardDetailInfo> result) throws Exception {
                        // Null data is treated as a failure: error is called and the server
                        // message is toasted. Otherwise every detail below is pushed to the
                        // listener in turn.
                        if (result.getData() != null) {
                            // A null or empty service list calls nodata, but the images, seat
                            // number and other details are still delivered afterwards.
                            if (result.getData().getSecurtyServiceList() != null && result.getData().getSecurtyServiceList().size() > 0) {
                                listener.setData(result.getData().getSecurtyServiceList());
                            } else {
                                listener.nodata();
                            }
                            // No image list is sent when the file URL is empty, even if
                            // corrections exist.
                            if (!TextUtils.isEmpty(result.getData().getFileUrl())) {
                                ArrayList<ImageInfo> imageList = new ArrayList<>();
                                // Example: file URL F with corrections " a " and "b" gives three
                                // images, F, a and b. Each image has its origin and thumbnail set
                                // to the same URL.
                                if (result.getData().getPolicyFileCorrections() != null && result.getData().getPolicyFileCorrections().length >= 1) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setOriginUrl(result.getData().getFileUrl());
                                    imageInfo.setThumbnailUrl(result.getData().getFileUrl());
                                    imageList.add(imageInfo);
                                    for (int i = 0; i < result.getData().getPolicyFileCorrections().length; i++) {
                                        ImageInfo imageInfo1 = new ImageInfo();
                                        // Each correction is trimmed, so surrounding spaces in the
                                        // server value do not reach the viewer. An exception
                                        // thrown in this consumer is passed to the error consumer
                                        // below.
                                        imageInfo1.setOriginUrl(result.getData().getPolicyFileCorrections()[i].trim());
                                        imageInfo1.setThumbnailUrl(result.getData().getPolicyFileCorrections()[i].trim());
                                        imageList.add(imageInfo1);
                                    }
                                    listener.setUrl(imageList);
                                } else {
                                    // With a null or empty corrections array, the list holds the
                                    // file URL alone.
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setOriginUrl(result.getData().getFileUrl());
                                    imageInfo.setThumbnailUrl(result.getData().getFileUrl());
                                    imageList.add(imageInfo);
                                    listener.setUrl(imageList);
                                }
                            }
                            // The seat number and download flag are pushed on every successful
                            // response, whatever the service list held.
                            listener.setNumber(result.getData().getSeatNumber());
                            listener.isDown(result.getData().isDownload());
                            // setCarNum is skipped when the card number is null or empty.
                            if (!TextUtils.isEmpty(result.getData().getCardNumber()))
                                listener.setCarNum(result.getData().getCardNumber());
                            listener.setMoney(result.getData().getPaidAmount());
                        } else {
                            listener.error();
                            ToastUtils.show(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        listener.error();
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }
                });
    }

    /**
     * Makes the same request as getInfo but reports to a MySafeListener. It calls showData on
     * subscribe and dismiss on termination, and it delivers only the image list.
     */
    public void getInfo1(BaseActivity activity, String orderId, String cityid, final MySafeListener listener) {
        RetrofitHelper.getOrderApi().getInfos(orderId, cityid)
                .compose(activity.<BaseDataV2<GuardDetailInfo>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismiss();
                    }
                })
                .subscribe(new Consumer<BaseDataV2<GuardDetailInfo>>() {
                    @Override
                    public void accept(BaseDataV2<GuardDetailInfo> result) throws Exception {
                        // A false status or null data sends nothing to the listener. Only a thrown
                        // error reaches listener.error.
                        if (result.isStatus()) {
                            if (result.getData() != null) {
                                // Builds the images exactly as getInfo does: the file URL first,
                                // then each trimmed correction. An empty file URL means setUrl is
                                // never called.
                                if (!TextUtils.isEmpty(result.getData().getFileUrl())) {
                                    ArrayList<ImageInfo> imageList = new ArrayList<>();
                                    if (result.getData().getPolicyFileCorrections() != null && result.getData().getPolicyFileCorrections().length >= 1) {
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setOriginUrl(result.getData().getFileUrl());
                                        imageInfo.setThumbnailUrl(result.getData().getFileUrl());
                                        imageList.add(imageInfo);
                                        for (int i = 0; i < result.getData().getPolicyFileCorrections().length; i++) {
                                            ImageInfo imageInfo1 = new ImageInfo();
                                            imageInfo1.setOriginUrl(result.getData().getPolicyFileCorrections()[i].trim());
                                            imageInfo1.setThumbnailUrl(result.getData().getPolicyFileCorrections()[i].trim());
                                            imageList.add(imageInfo1);
                                        }
                                        listener.setUrl(imageList);
                                    } else {
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setOriginUrl(result.getData().getFileUrl());
                                        imageInfo.setThumbnailUrl(result.getData().getFileUrl());
                                        imageList.add(imageInfo);
                                        listener.setUrl(imageList);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are both sent to the listener and shown as a toast, so the screen
                        // and the user each get the failure.
                        listener.error();
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }
                });
    }
}
