/*
 * Loads the user's booking records in pages from the bespoke API and cancels a booking, reporting
 * to a BookRecordListener. Both calls are tied to the fragment's lifecycle and hand
 * fragment.getActivity() to ErrorSubscribe. The list load keeps two fields between calls: isFirst
 * picks the full loading and error views until data first arrives, and pageSize is a page counter
 * that a refresh resets and a full page advances. Cancelling shares no state with the list.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.beans.BespokeListBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.fragment.BaseFragment;
import com.norravex.bhs.listener.BookRecordListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BookRecordListModel {
    /**
     * Changes only when a successful response holds a non-empty list, and it is never sent in the
     * request.
     */
    private int pageSize = 1;
    /**
     * Cleared by the first non-empty successful load and never set back, so a later refresh does
     * not bring back the full loading view or error view.
     */
    private boolean isFirst = true;

    /**
     * type and ids go straight into the request along with a fixed 20. pageSize is not part of the
     * request; callers can read it through getPageSize.
     */
    public void getBookListInfo(final BaseFragment fragment, int type, String[] ids, final boolean isRefresh, final BookRecordListener listener) {
        RetrofitHelper.getBespokeApi()
                .bespokeListApi(type, ids, 20)
                .compose(fragment.<BespokeListBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isFirst) {
                            listener.setLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BespokeListBeans>(fragment.getActivity()) {
                    @Override
                    public void getErrorMessge(String messge) {
                        if (isFirst) {
                            listener.setError(messge);
                        } else {
                            listener.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(BespokeListBeans beans) {
                        if (beans.isStatus()) {
                            // A null list and an empty list both count as empty, and neither one
                            // changes isFirst or pageSize.
                            if (beans.getData() != null && beans.getData().size() > 0) {
                                isFirst = false;
                                // The reset happens only after a refresh returns items; a refresh
                                // that comes back empty leaves the counter as it was.
                                if (isRefresh) {
                                    pageSize = 1;
                                }
                                if (pageSize == 1) {
                                    listener.loadData(beans.getData());
                                } else {
                                    listener.loadMoreData(beans.getData());
                                }
                                // Example: a refresh returning 20 items goes to loadData, sets
                                // pageSize to 2 and calls loadMoreComplete. A following load of 3
                                // items goes to loadMoreData and calls loadNoMore(true), and
                                // pageSize stays 2.
                                if (beans.getData().size() < 10) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            } else {
                                // isRefresh is not checked here, so once data has been shown, an
                                // empty refresh only ends load-more and keeps the old list.
                                if (isFirst) {
                                    listener.setNodata();
                                } else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            // On a rejection, the error view appears only before any data has
                            // arrived. After that, the load-more state is ended and the server's
                            // message is shown as a toast.
                            if (isFirst) {
                                listener.setError(beans.getMessage());
                            } else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(beans.getMessage());
                        }
                    }
                });
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 取消预约
     */
    public void cancleBook(final BaseFragment fragment, String bespokeId, final BookRecordListener listener) {
        // Shows a progress view for the cancel request. On success it calls only seccesCancle;
        // this model does not reload the list.
        RetrofitHelper.getBespokeApi()
                .cancleBespokeApi(bespokeId)
                .compose(fragment.<ResultBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showProgess();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.disProgess();
                    }
                })
                .subscribe(new ErrorSubscribe<ResultBeans>(fragment.getActivity()) {
                    @Override
                    public void getErrorMessge(String messge) {

                    }

                    @Override
                    public void onNext(ResultBeans beans) {
                        if (beans.isStatus()) {
                            listener.seccesCancle();
                        } else {
                            // On a rejection, the progress view is closed before the server's
                            // message is shown as a toast.
                            listener.disProgess();
                            ToastUtils.show(beans.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Apart from the base class's own handling, the listener gets no failure
                        // callback for a transport error; the only call it receives is disProgess
                        // from doAfterTerminate.
                        super.onError(e);
                    }
                });
    }
}
