/*
 * Loads vehicle lists from the vehicles API and turns each response into listener calls, either
 * for a paged list screen or for one full pick list. getVehicleList keeps two fields across calls
 * on the same instance. isFirst stays true until a non-empty page arrives and decides whether
 * problems go to the full-screen loading and error states or only end a load-more. pageSize is a
 * page counter that picks loadData versus loadMoreData. Both methods run the request on the io
 * scheduler, deliver on the main thread and bind the stream to the activity lifecycle.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CarInfoBeans;
import com.norravex.bhs.listener.OrderCarInfoListener;
import com.norravex.bhs.listener.OrderCarListListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderCarListModel {
    /**
     * Page counter, not a size: 1 means the next non-empty page replaces the list, and anything
     * higher appends to it. It is reset to 1 only by a refresh that returns data, and grows by one
     * after each full page of 40.
     */
    private int pageSize = 1;
    /**
     * True until the first non-empty page is shown; a refresh never sets it back.
     */
    private boolean isFirst = true;

    public void getVehicleList(final BaseActivity activity, String vehicleNo, final int pageNumber, final boolean isRefresh, final OrderCarListListener listener) {
        // The request asks for the caller's pageNumber with a fixed page size of 40, which must
        // match the full-page check below. The counter field is not sent; getPageSize exposes it.
        RetrofitHelper.getVehiclesApi().getVehicleList(vehicleNo, pageNumber, 40)
                .compose(activity.<BaseNewData<List<CarInfoBeans>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isFirst) {
                            listener.setLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<List<CarInfoBeans>>>(activity) {
                    @Override
                    public void onNext(BaseNewData<List<CarInfoBeans>> listBaseNewData) {
                        if(listBaseNewData.isStatus()){
                            // A null or empty list counts as no data, not as an error.
                            if(listBaseNewData.getData()!=null&&listBaseNewData.getData().size()>0){
                                isFirst = false;
                                if (isRefresh) {
                                    pageSize = 1;
                                }
                                // Example: on the first load pageSize is 1, so loadData replaces
                                // the list. A full page of 40 raises it to 2, and the next call
                                // appends through loadMoreData.
                                if(pageSize==1){
                                    listener.loadData(listBaseNewData.getData());
                                }else {
                                    listener.loadMoreData(listBaseNewData.getData());
                                }
                                // Fewer than 40 rows means there is nothing further: 25 rows turn
                                // load-more off and leave pageSize unchanged.
                                if (listBaseNewData.getData().size() < 40) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            }else {
                                // Before any data has been shown, an empty answer shows the
                                // no-data state; after that it only closes the pending load-more.
                                // Either way, load-more is then switched off.
                                if(isFirst){
                                    listener.setNodata();
                                }else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        }else {
                            // A false status follows the same first-load rule, and the server
                            // message is also toasted.
                            if(isFirst){
                                listener.setError(listBaseNewData.getMessage());
                            }else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(listBaseNewData.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Request failures use the same first-load rule, but without a toast.
                        if(isFirst){
                            listener.setError(message);
                        }else {
                            listener.loadMoreComplete();
                        }
                    }
                });

    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Fetches up to 1000 vehicles as a single page 1 and keeps no paging state. An empty or
     * refused result is reported through fialedCarInfo with the server message.
     */
    public void getMaxVehicleList(final BaseActivity activity, String vehicleNo, final OrderCarInfoListener listener) {
        RetrofitHelper.getVehiclesApi().getVehicleList(vehicleNo, 1, 1000)
                .compose(activity.<BaseNewData<List<CarInfoBeans>>>bindToLifecycle())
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
                        listener.dismissLoading();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<List<CarInfoBeans>>>(activity) {
                    @Override
                    public void onNext(BaseNewData<List<CarInfoBeans>> listBaseNewData) {
                        if(listBaseNewData.isStatus()){
                            if(listBaseNewData.getData()!=null&&listBaseNewData.getData().size()>0){
                                listener.succesCarInfo(listBaseNewData.getData());
                            }else {
                                listener.fialedCarInfo(listBaseNewData.getMessage());
                            }
                        }else {
                            listener.fialedCarInfo(listBaseNewData.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        listener.fialedCarInfo(message);
                    }
                });

    }
}
