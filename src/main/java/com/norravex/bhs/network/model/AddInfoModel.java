/*
 * Runs the vehicle violation paperwork flow against VehiclesApi and the file upload API, and
 * reports each result to an AddInfoListener on the main thread. getAddInfo loads the material
 * check and then chains getInfo for the stored photos. getReplyInfo uploads local photo files,
 * lets setData write the returned URLs into the ConfirmBeans, then chains confirmInfo to submit
 * it. Each request is bound to the calling activity's lifecycle and shows the loading view when
 * subscribed. The first request of a chain leaves hiding that view to the last request, or to its
 * own failure branches.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.ConfirmBeans;
import com.norravex.bhs.beans.ConfirmInfoResponse;
import com.norravex.bhs.beans.ImUrlDB;
import com.norravex.bhs.beans.MaterialBeans;
import com.norravex.bhs.beans.MaterialInfoBeans;
import com.norravex.bhs.beans.VehicleBeans;
import com.norravex.bhs.listener.AddInfoListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddInfoModel {
    //获取材料信息
    public void getAddInfo(final BaseActivity context, String id, final String carId, final AddInfoListener listener) {
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) only moves the subscription step above it, so the doOnSubscribe
        // callback that touches the view runs on the main thread.
        RetrofitHelper.getVehiclesApi().getMaterialInfo(id)
                .compose(context.<BaseNewData<MaterialBeans>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    // Does not hide the loading view. On success getInfo takes over and hides it
                    // when it ends, and every other branch below hides it itself.
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<MaterialBeans>>(context) {
                    @Override
                    public void onNext(BaseNewData<MaterialBeans> data) {

                        if (data.isStatus()) {
                            if (data.getData() != null) {
                                listener.setData(data.getData());
                                // Chains the second request with the vehicle id, not the material
                                // id. Loading stays visible until getInfo terminates.
                                getInfo(context, carId, listener);
                            } else {
                                // A success without data ends the chain here, so the view is
                                // hidden now.
                                listener.disLoadingView();
                            }
                        } else {
                            ToastUtils.show(data.getMessage());
                            listener.disLoadingView();

                        }
                    }


                    // An error also ends the chain, so the loading view is hidden here rather than
                    // by getInfo.
                    @Override
                    public void getErrorMessge(String msg) {
                        listener.setError(msg);
                        listener.disLoadingView();
                    }
                });
    }

    //获取注册默认照片
    public void getInfo(BaseActivity context, final String id, final AddInfoListener listener) {
        // Does not show loading itself. When reached from getAddInfo the view is already up, and
        // doAfterTerminate below hides it after success or error.
        RetrofitHelper.getVehiclesApi().getMaterialData(id)
                .compose(context.<BaseNewData<MaterialInfoBeans>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {

                        listener.disLoadingView();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<MaterialInfoBeans>>(context) {
                    @Override
                    public void onNext(BaseNewData<MaterialInfoBeans> data) {

                        if (data.isStatus()) {
                            // A successful reply without data makes no listener call.
                            if (data.getData() != null) {
                                listener.setInfo(data.getData());
                            }
                        } else {
                            ToastUtils.show(data.getMessage());

                        }
                    }


                    @Override
                    public void getErrorMessge(String msg) {
                        listener.setError(msg);
                    }
                });
    }

    //获取验证码
    public void getCode(BaseActivity context, final VehicleBeans vehicleBeans, final AddInfoListener listener) {
        RetrofitHelper.getVehiclesApi().getCode(vehicleBeans)
                .compose(context.<BaseNewData>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.disLoadingView();


                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData>(context) {
                    @Override
                    public void onNext(BaseNewData data) {

                        // On success the listener is told first, then a toast confirms the code
                        // was sent.
                        if (data.isStatus()) {
                            listener.setCodeSuccess();
                            ToastUtils.show("验证码发送成功");
                        } else {
                            ToastUtils.show(data.getMessage());

                        }
                    }


                    // Empty, so a failure reported through this hook makes no listener call. The
                    // loading view is still hidden by doAfterTerminate.
                    @Override
                    public void getErrorMessge(String msg) {

                    }
                });
    }


    //上传注册照片信息
    public void getReplyInfo(final BaseActivity context, List<String> Path, final List<Boolean> isNetWork, ConfirmBeans confirmBeans, final AddInfoListener listener) {

        List<MultipartBody.Part> parts = null;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Builds one form part per path, named imgfile plus the index in list order; two paths
        // give imgfile0 and imgfile1, each carrying the file's own name. build() throws
        // IllegalStateException when the multipart has no parts, so Path must hold at least one
        // entry.
        for (int i = 0; i < Path.size(); i++) {
            File file = new File(Path.get(i));
            // The file is read only when the body is written during the upload, so a missing file
            // surfaces as a request error in onError, not here.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile" + i, file.getName(), body);
        }
        //创建 list
        parts = builder.build().parts();

        // An anonymous class can only capture final locals, so the non-final parameter is copied,
        // and onNext reads this copy.
        final ConfirmBeans confirmBeans1 = confirmBeans;

        // Loading shows here and is hidden by the failure branches below, by the empty-URL branch,
        // or by confirmInfo once it terminates.
        RetrofitHelper.getFileApi().uploadImage("file", parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<ImUrlDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showLoadingView();

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }).subscribe(new Observer<ImUrlDB>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ImUrlDB imUrlDB) {
                if (imUrlDB.isStatus()) {
                    // setData hands out URLs in order to entries flagged false, so the URL order
                    // must match the order of those entries.
                    if (imUrlDB.getData().size() > 0) {
                        ConfirmBeans confirmBeans = setData(imUrlDB.getData(), isNetWork, confirmBeans1);
                        confirmInfo(context, confirmBeans, listener);
                    } else {
                        listener.disLoadingView();
                    }
                } else {
                    listener.disLoadingView();
                    ToastUtils.show(imUrlDB.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This is a plain Observer, so failures come straight here. The error text is
                // shown and the loading view hidden, because no later request will do it.
                ToastUtils.show(ErrorUitls.getMessage(e));
                listener.disLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * When reached from getReplyInfo the loading view is already up. This method shows it again on
     * subscribe and hides it in doAfterTerminate after success or error.
     */
    public void confirmInfo(BaseActivity context, ConfirmBeans confirmBeans, final AddInfoListener listener) {
        RetrofitHelper.getVehiclesApi().getOrderConfirmInfo(confirmBeans)
                .compose(context.<BaseNewData<ConfirmInfoResponse>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.disLoadingView();


                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<ConfirmInfoResponse>>(context) {
                    @Override
                    public void onNext(BaseNewData<ConfirmInfoResponse> data) {

                        if (data.isStatus()) {
                            if (data.getData() != null) {
                                listener.setConfirmInfo(data.getData());
                            }
                        } else {
                            ToastUtils.show(data.getMessage());
                        }
                    }


                    // Empty, so a failure reported through this hook makes no listener call. The
                    // loading view is still hidden by doAfterTerminate.
                    @Override
                    public void getErrorMessge(String msg) {

                    }
                });
    }

    /**
     * Writes uploaded URLs into the material slots of confirmBeans, taking them from the front of
     * data. Each index i whose isNetWork flag is false takes the next URL: 0 goes to
     * drivingLicense, 1 to drivingLicenseSub, 2 to driverLicense, and 3 or more to
     * driverLicenseSub. For flags [true, false, true, false] and URLs [u1, u2], u1 goes to
     * drivingLicenseSub and u2 to driverLicenseSub. Slots flagged true, and any left once data is
     * empty, keep their values.
     */
    public ConfirmBeans setData(List<String> data, List<Boolean> isNetWork, ConfirmBeans confirmBeans) {

        for (int i = 0; i < isNetWork.size(); i++) {
            if (!isNetWork.get(i)) {

                if (data.size() > 0) {
                    if (i == 0) {

                        confirmBeans.getMaterial().setDrivingLicense(data.get(0));

                    } else if (i == 1) {

                        confirmBeans.getMaterial().setDrivingLicenseSub(data.get(0));

                    } else if (i == 2) {

                        confirmBeans.getMaterial().setDriverLicense(data.get(0));

                    } else {

                        confirmBeans.getMaterial().setDriverLicenseSub(data.get(0));

                    }
                    // Removing the used URL makes data.get(0) the next one. data must therefore be
                    // mutable, and it is emptied as a side effect.
                    data.remove(0);
                }
            }
        }
        // Returns the same object it was given, now modified.
        return confirmBeans;
    }

}
