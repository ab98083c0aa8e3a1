/*
 * Loads the paged order list for a fragment and runs cancel and delete requests on single orders,
 * all through the order API. The list call follows the same paging scheme as the vehicle list:
 * isFirst and pageSize persist between calls on this instance, and pageSize picks replace versus
 * append and grows after each full page, here of 10 rows. The page query comes in the caller's
 * map, so pageSize is only read back through getPageSize. Cancel and delete share one shape: a
 * loading view around the request, then a succeed or failed callback.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.OrderListBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.fragment.BaseFragment;
import com.norravex.bhs.listener.CancleOrderLister;
import com.norravex.bhs.listener.DeleteOrderListener;
import com.norravex.bhs.listener.OrderListListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderListModel {
    /**
     * Page counter: 1 means the next non-empty page replaces the list. It is reset to 1 only by a
     * refresh that returns data.
     */
    private int pageSize =  1;
    /**
     * Stays true until a non-empty page arrives; while it is true, loading and errors use the
     * full-screen states.
     */
    private boolean isFirst = true;

    public void getOrderListInfo(BaseFragment fragment, Map<String,String> map, final boolean isRefresh, final OrderListListener listener) {
        // The map is sent as given, and this method adds no paging keys, so the page requested is
        // whatever the caller put in it.
        RetrofitHelper.getOrderApi().getOrderListApi(map)
                .compose(fragment.<OrderListBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isFirst){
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
                .subscribe(new ErrorSubscribe<OrderListBeans>(fragment.getActivity()) {
                    @Override
                    public void onNext(OrderListBeans orderListBeans) {
                        if(orderListBeans.isStatus()){
                            if(orderListBeans.getData()!=null&&orderListBeans.getData().size()>0){
                                isFirst = false;
                                if (isRefresh) {
                                    pageSize = 1;
                                }
                                // Example: a first call returns 10 orders, so pageSize 1 sends
                                // them to loadData, and since 10 is not below 10, pageSize becomes
                                // 2. A later call with 4 orders appends through loadMoreData and
                                // turns load-more off.
                                if(pageSize==1){
                                    listener.loadData(orderListBeans.getData());
                                }else {
                                    listener.loadMoreData(orderListBeans.getData());
                                }
                                if (orderListBeans.getData().size() < 10) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            }else {
                                // Unlike the vehicle list, an empty answer to a refresh also shows
                                // the no-data state instead of only closing a load-more.
                                if(isFirst){
                                    listener.setNodata();
                                }else if(isRefresh){
                                    listener.setNodata();
                                }else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        }else {
                            // A false status after data has been shown only closes the load-more;
                            // the message is toasted in both cases.
                            if(isFirst){
                                listener.setError(orderListBeans.getMessage());
                            }else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(orderListBeans.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        if(isFirst){
                            listener.setError(message);
                        }else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Sends a cancel for one order and reports cancleSucceed or cancleFailed. The loading view
     * wraps the request and is hidden after either outcome.
     */
    public void cancleOrder(BaseActivity activity, String orderNo, final CancleOrderLister lister) {
        RetrofitHelper.getOrderApi().cancleOrderApi(orderNo)
                .compose(activity.<ResultBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        lister.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        lister.disLoadingView();
                    }
                })
                .subscribe(new ErrorSubscribe<ResultBeans>(activity) {
                    @Override
                    public void getErrorMessge(String message) {
                        lister.cancleFailed(message);
                    }

                    @Override
                    public void onNext(ResultBeans resultBeans) {
                        // Only the status decides the outcome; nothing else in the response is
                        // read.
                        if(resultBeans.isStatus()){
                            lister.cancleSucceed();
                        }else {
                            lister.cancleFailed(resultBeans.getMessage());
                        }
                    }
                });
    }

    /**
     * Same shape as cancleOrder, but against the delete endpoint, reporting deleteSucceed or
     * deleteFailed.
     */
    public void deleteOrder(BaseActivity activity, String orderNo, final DeleteOrderListener lister){
        RetrofitHelper.getOrderApi().deleteOrder(orderNo)
                .compose(activity.<ResultBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        lister.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        lister.disLoadingView();
                    }
                })
                .subscribe(new ErrorSubscribe<ResultBeans>(activity) {
                    @Override
                    public void getErrorMessge(String message) {
                        lister.deleteFailed(message);
                    }

                    @Override
                    public void onNext(ResultBeans resultBeans) {
                        if(resultBeans.isStatus()){
                            lister.deleteSucceed();
                        }else {
                            lister.deleteFailed(resultBeans.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns the page counter kept by getOrderListInfo, which starts at 1.
     */
    public int getPageSize() {
        return pageSize;
    }
}
