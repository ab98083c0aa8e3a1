/*
 * Loads pages of recommended shops for a ShopListener and binds a car to a shop, each with one
 * Retrofit request sent on an io thread and answered on the Android main thread. The two
 * getShopInfo overloads share the pageSize page counter and the isResolved flag, so paging and
 * first-load state carry over between them and into bindCar. A call with isRefresh true starts
 * again at page 1, and each page of 10 items moves the counter so the next call without a refresh
 * fetches the following page. Two calls made before either is answered send the same page number,
 * because the counter only moves when a response arrives.
 */
package com.norravex.bhs.network.model;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.RecommendShopBean;
import com.norravex.bhs.listener.ShopListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ShopModel {

    /**
     * Holds the page number sent with the next request, not a count of items. It starts at 1, goes
     * back to 1 on a refresh and goes up by one only when a page of 10 items arrives.
     */
    private int pageSize = 1;

    /**
     * Stays true until the first non-empty page arrives and is never set back to true, even by a
     * refresh. While it is true, the loading and error states are shown; after that, failures only
     * end paging. bindCar reads it too, so once shops have loaded, binding shows no loading state.
     */
    private boolean isResolved=true;

    /**
     * Writes size, page and, when a city code is stored, code into the caller's map before sending
     * it, so the caller's map keeps these entries after the call.
     */
    public void getShopInfo(BaseActivity activity, Map<String,String> map, boolean isRefresh, ShopListener listener){
        if(isRefresh){
            pageSize=1;
        }
        map.put("size", "10");
        map.put("page", pageSize+"");
        // An empty stored city code leaves code out of the request instead of sending it blank.
        String city_code = PrefUtils.getSingleton().getString("city_code", "");
        if(!TextUtils.isEmpty(city_code)){
            map.put("code",city_code);
        }
        // The first subscribeOn runs the request on an io thread. The second one comes after
        // doOnSubscribe and makes that callback run on the main thread, so setLoading can update
        // views. doAfterTerminate calls dismissRefresh after both success and error.
        RetrofitHelper.getOrderApi().getRecommendInfo(map)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isResolved){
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
                .subscribe(new ErrorSubscribe<BaseNewData<List<RecommendShopBean>>>(activity) {
                    @Override
                    public void getErrorMessge(String errorMessge) {
                        listener.setError(errorMessge);
                    }

                    @Override
                    public void onNext(BaseNewData<List<RecommendShopBean>> beans) {
                        if(beans.isStatus()){
                            // An empty or null list calls setNodata only on the first load or a
                            // refresh, so an empty later page keeps the current list on screen.
                            // Paging ends in both cases.
                            if(beans.getData()==null||beans.getData().size()<=0){
                                if(isResolved||isRefresh){
                                    listener.setNodata();
                                }
                                listener.loadNoMore(true);
                            }else {
                                isResolved=false;
                                // Page 1 replaces the list and later pages are appended. Example:
                                // a refresh gets 10 items, so loadData runs, pageSize becomes 2
                                // and loadMoreComplete runs. The next call sends page 2 and gets 4
                                // items, so loadMoreData and loadNoMore(true) run and pageSize
                                // stays 2.
                                if(pageSize==1){
                                    listener.loadData(beans.getData());
                                }else {
                                    listener.loadMoreData(beans.getData());
                                }
                                if(beans.getData().size()<10){
                                    listener.loadNoMore(true);
                                }else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            }
                        }else {
                            // A false status shows the error state only before any data has
                            // loaded. In every case it ends paging and shows the message as a
                            // toast.
                            if(isResolved){
                                listener.setError(beans.getMessage());
                            }
                            listener.loadNoMore(true);
                            ToastUtils.show(beans.getMessage());
                        }
                    }
                });
    }

    /**
     * Pages and states are handled as in the map overload, but location, radius and city code go
     * as separate arguments, with size fixed at 10. Here the city code is sent even when it is
     * empty.
     */
    public void getShopInfo(BaseActivity activity, String lat, String lng, String meters, boolean isRefresh, ShopListener listener){
        if(isRefresh){
            pageSize=1;
        }
        String city_code = PrefUtils.getSingleton().getString("city_code", "");
        RetrofitHelper.getOrderApi().getRecommendInfo(lat,lng,meters,city_code,pageSize,10)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isResolved){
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
                .subscribe(new ErrorSubscribe<BaseNewData<List<RecommendShopBean>>>(activity) {
                    @Override
                    public void getErrorMessge(String errorMessge) {
                        listener.setError(errorMessge);
                    }

                    @Override
                    public void onNext(BaseNewData<List<RecommendShopBean>> beans) {
                        if(beans.isStatus()){
                            if(beans.getData()==null||beans.getData().size()<=0){
                                if(isResolved||isRefresh){
                                    listener.setNodata();
                                }
                                listener.loadNoMore(true);
                            }else {
                                isResolved=false;
                                if(pageSize==1){
                                    listener.loadData(beans.getData());
                                }else {
                                    listener.loadMoreData(beans.getData());
                                }
                                if(beans.getData().size()<10){
                                    listener.loadNoMore(true);
                                }else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            }
                        }else {
                            if(isResolved){
                                listener.setError(beans.getMessage());
                            }
                            listener.loadNoMore(true);
                            ToastUtils.show(beans.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the server to bind carId to shopId. A true status hands shopId back through success, a
     * false status only shows its message as a toast, and request errors go to setError.
     */
    public void bindCar(BaseActivity activity, String carId, final String shopId, ShopListener listener){
        RetrofitHelper.getVehiclesApi().bindShop(carId,shopId)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isResolved){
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
                .subscribe(new ErrorSubscribe<BaseNewData>(activity) {
                    @Override
                    public void getErrorMessge(String errorMessge) {
                        listener.setError(errorMessge);
                    }

                    @Override
                    public void onNext(BaseNewData beans) {
                        if(beans.isStatus()){
                            listener.success(shopId);
                        }else {
                            ToastUtils.show(beans.getMessage());
                        }
                    }
                });
    }

}
