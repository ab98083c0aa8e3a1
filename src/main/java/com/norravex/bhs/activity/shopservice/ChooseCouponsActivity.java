/*
 * Lets the user pick a coupon for a shop service from two paged server lists, the coupons already
 * usable and the ones that can be exchanged, and hands the pick back as a CouponEvent on the
 * default EventBus before closing. The statsu field chooses which list the tab buttons,
 * pull-to-refresh, load-more and the empty view's retry act on, and index holds the page last
 * asked for. Each list request fetches pages of 20, appends them to that tab's own list and swaps
 * in a fresh adapter over the whole list. A pick on the exchangeable tab first passes through a
 * confirm dialog and an exchange request, and the event is posted only if the server reports
 * success.
 */
package com.norravex.bhs.activity.shopservice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.AvailableCouponAdapter;
import com.norravex.bhs.adapter.ChooseCouponsAdapter;
import com.norravex.bhs.adapter.ConvertibleCouponAdapter;
import com.norravex.bhs.beans.AvailableCouponDB;
import com.norravex.bhs.beans.ConvertibleCouponDB;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.event.CouponEvent;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCouponsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mydiscount_im1)
    ImageView mydiscountIm1;
    @BindView(R.id.mydiscount_im2)
    ImageView mydiscountIm2;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Read from the "data" intent extra and sent with both list requests to scope the coupons to
     * one service.
     */
    private String serviceId;
    /**
     * Read from the "status" intent extra and passed only to AvailableCouponAdapter; the
     * exchangeable list never receives it.
     */
    private String couponId;
    /**
     * Placeholder adapter shown until the first page of either list arrives and replaces it.
     */
    private ChooseCouponsAdapter adapter;
    private ConvertibleCouponAdapter convertibleCouponAdapter;
    private AvailableCouponAdapter availableCouponAdapter;
    /**
     * Grows page by page until a tab switch or refresh clears it; click positions from the adapter
     * index straight into it, because the adapter is built over this same list.
     */
    private List<AvailableCouponDB.DataBean> availableList = new ArrayList<>();
    private List<ConvertibleCouponDB.DataBean> convertibleList = new ArrayList<>();
    private String token;
    /**
     * Current tab: 0 for available coupons, any other value for exchangeable ones; refresh,
     * load-more and retry all branch on it.
     */
    private int statsu = 0;
    /**
     * Page number for load-more; it starts at 1 and is reset to 1 by a tab switch or a refresh.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupons);

        // Views must be bound before initView and setRefreshAndLodaMore touch them.
        ButterKnife.bind(this);
        initView();
        setRefreshAndLodaMore();
        // The screen opens on the available tab, since statsu starts at 0, and asks for page 1 as
        // a non-refresh load, so the empty view covers the list until data arrives.
        getavailableCouponList(false, 1);
    }

    @Override
    @OnClick({R.id.back, R.id.mydiscount_btn1, R.id.mydiscount_btn2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mydiscount_btn1:
                mydiscountIm1.setVisibility(View.VISIBLE);
                mydiscountIm2.setVisibility(View.INVISIBLE);
                // Switching tabs resets the page and clears only the target tab's list, so the new
                // first page is not appended after rows from an earlier visit.
                statsu = 0;
                index = 1;
                availableList.clear();
                getavailableCouponList(false, 1);
                break;
            case R.id.mydiscount_btn2:
                mydiscountIm1.setVisibility(View.INVISIBLE);
                mydiscountIm2.setVisibility(View.VISIBLE);
                statsu = 1;
                index = 1;
                convertibleList.clear();
                getconvertibleCouponList(false, 1);
                break;
        }
    }

    private void initView() {
        title.setText(getString(R.string.coupon));
        serviceId = getIntent().getStringExtra("data");
        couponId = getIntent().getStringExtra("status");
        // The token is read once here and reused by every request this screen makes.
        token = PrefUtils.getSingleton().getString("Token1");
        RefreshUtils.getInstance().initRefresh(refreshlayout, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseCouponsAdapter(this);
        recyclerView.setAdapter(adapter);
        // Tapping the empty view retries page 1 of whichever tab statsu points to.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statsu == 0) {
                    getavailableCouponList(false, 1);
                }else {
                    getconvertibleCouponList(false, 1);
                }
            }
        });
    }

    private void setRefreshAndLodaMore() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and re-enables load-more, which a short page may
                // have turned off.
                index = 1;
                refreshLayout.setEnableLoadMore(true);
                convertibleList.clear();
                availableList.clear();
                // Both lists are emptied and the current adapter notified first, so stale rows
                // vanish before the new first page is appended.
                recyclerView.getAdapter().notifyDataSetChanged();
                if (statsu == 0) {
                    // isReflash is true here, so the list stays visible under the refresh header
                    // instead of being swapped for the empty view.
                    getavailableCouponList(true, 1);
                }else {
                    getconvertibleCouponList(true, 1);
                }
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is bumped before the call, so after page 1 the next request asks for
                // page 2.
                index++;
                if (statsu == 0) {
                    getavailableCouponList(false, index);
                }else {
                    getconvertibleCouponList(false, index);
                }
            }
        });
    }

    /**
     * Loads one page of usable coupons; isReflash tells a pull-to-refresh apart from a first load,
     * and the index parameter shadows the field. A page with 20 rows leaves load-more on, fewer
     * switches it off as the last page, and an empty page 1 puts the empty view in type 2.
     */
    private void getavailableCouponList(final boolean isReflash, final int index) {
        RetrofitHelper.getShopServicesApi().availableCouponList(token, serviceId, index, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AvailableCouponDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Load-more is re-enabled on every request and turned off again in onNext
                        // only when a short or empty page proves the end.
                        refreshlayout.setEnableLoadMore(true);
                        // Only a first page that is not a refresh hides the list behind the empty
                        // view; later pages and refreshes keep the rows already shown.
                        if (!isReflash && index == 1) {
                            emptyView.setErrorType(1);
                            refreshlayout.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Both the header and the footer are closed after any outcome, success or
                        // error, so neither spinner is left running.
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishRefresh();
                    }
                })
                .subscribe(new Observer<AvailableCouponDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AvailableCouponDB list) {
                        if (index == 1) {
                            if (list.isStatus() && list.getData().size() > 0) {
                                if (!isReflash) {
                                    // Undoes the swap made in doOnSubscribe; a refresh never hid
                                    // the list, so it skips this.
                                    refreshlayout.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                                // Example: a first page of 13 rows is under the page size of 20,
                                // so no further page is requested.
                                if (list.getData().size() < 20) {
                                    refreshlayout.setEnableLoadMore(false);
                                }
                                setAvailableRecyclerView(list);
                            } else {
                                emptyView.setErrorType(2);
                            }
                        } else {
                            if (list.isStatus() && list.getData().size() > 0) {
                                if (list.getData().size() < 20) {
                                    refreshlayout.setEnableLoadMore(false);
                                }
                                setAvailableRecyclerView(list);
                            } else {
                                // An empty or failed later page ends paging and closes the footer
                                // with a failure flag.
                                refreshlayout.setEnableLoadMore(false);
                                refreshlayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request error shows its message on the empty view with type 3,
                        // whatever page was asked for.
                        emptyView.setErrorContent(ErrorUitls.getMessage(e));
                        emptyView.setErrorType(3);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same flow as getavailableCouponList, with the same page size and visibility rules, but for
     * the exchangeable list and its adapter.
     */
    private void getconvertibleCouponList(final boolean isReflash, final int index) {
        RetrofitHelper.getShopServicesApi().convertibleCouponList(token, serviceId, index, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ConvertibleCouponDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        refreshlayout.setEnableLoadMore(true);
                        // As on the available tab, the list is hidden behind the empty view.
                        if (!isReflash && index == 1) {
                            emptyView.setErrorType(1);
                            refreshlayout.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishRefresh();
                    }
                })
                .subscribe(new Observer<ConvertibleCouponDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConvertibleCouponDB list) {
                        if (index == 1) {
                            // Page 1 follows the same show-or-empty rules as the available tab.
                            if (list.isStatus() && list.getData().size() > 0) {
                                if (!isReflash) {
                                    refreshlayout.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                                if (list.getData().size() < 20) {
                                    refreshlayout.setEnableLoadMore(false);
                                }
                                setConvertibleRecyclerView(list);
                            } else {
                                emptyView.setErrorType(2);
                            }
                        } else {
                            // Later pages append, or end paging when the server returns nothing.
                            if (list.isStatus() && list.getData().size() > 0) {
                                if (list.getData().size() < 20) {
                                    refreshlayout.setEnableLoadMore(false);
                                }
                                setConvertibleRecyclerView(list);
                            } else {
                                refreshlayout.setEnableLoadMore(false);
                                refreshlayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported on the empty view with type 3.
                        emptyView.setErrorContent(ErrorUitls.getMessage(e));
                        emptyView.setErrorType(3);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void setAvailableRecyclerView(AvailableCouponDB list) {
        // The new page is appended, then a new adapter is built over the whole list and set, so
        // the view shows every page loaded so far.
        availableList.addAll(list.getData());
        availableCouponAdapter = new AvailableCouponAdapter(this, availableList, couponId);
        availableCouponAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The event carries the fields of the coupon nested in the chosen row; the screen
                // then closes without any further request.
                EventBus.getDefault().post(new CouponEvent(availableList.get(position).getCoupon().getId(),
                        availableList.get(position).getCoupon().getCouponType(),
                        availableList.get(position).getCoupon().getPrice(),
                        availableList.get(position).getCoupon().getDiscount(),
                        availableList.get(position).getCoupon().getUsedCondition(),
                        availableList.get(position).getCoupon().getFullCoupon(),
                        availableList.get(position).getCoupon().getMaxDiscountPrice()));
                finish();
            }
        });
        recyclerView.setAdapter(availableCouponAdapter);
    }

    private void setConvertibleRecyclerView(ConvertibleCouponDB list) {
        // Exchangeable rows carry the coupon fields directly, with no nested coupon object.
        convertibleList.addAll(list.getData());
        convertibleCouponAdapter = new ConvertibleCouponAdapter(this, convertibleList);
        convertibleCouponAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row id and position are captured so the exchange step can send the id and
                // later read this row's coupon fields.
                dialogExchange(convertibleList.get(position).getId(),position);
            }
        });
        recyclerView.setAdapter(convertibleCouponAdapter);
    }

    /**
     * Asks for confirmation with the dialog_call layout, reusing its title and hiding its second
     * title line; only the confirm button leads to an exchange, and cancel just closes the dialog.
     */
    private void dialogExchange(final String id,final int position){
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.dialog_title)).setText("是否兑换此优惠券并立即使用？");
                        ((TextView) holder.getView(R.id.dialog_second_title)).setVisibility(View.GONE);
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the request starts, so the
                                // progress indicator is not covered by it.
                                dialog.dismiss();
                                exchangeCoupon(id,position);
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Exchanges the coupon with the given id, showing progressHUD while the request runs and
     * hiding it once the request ends either way. On success it posts the event built from the row
     * at position, read from the list as it is when the reply arrives, and closes the screen; a
     * refusal shows the server's message and an error shows its text, leaving the screen open.
     */
    private void exchangeCoupon(String id,final int position){
        RetrofitHelper.getShopServicesApi().exchangeCoupon(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                            progressHUD.showWithStatus("兑换中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new Observer<SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetDB setDB) {
                        // Only a successful exchange selects the coupon; the fields come from
                        // convertibleList, which must still hold the clicked row at that position.
                        if (setDB.isStatus()) {
                            EventBus.getDefault().post(new CouponEvent(convertibleList.get(position).getId(),
                                    convertibleList.get(position).getCouponType(),
                                    convertibleList.get(position).getPrice(),
                                    convertibleList.get(position).getDiscount(),
                                    convertibleList.get(position).getUsedCondition(),
                                    convertibleList.get(position).getFullCoupon(),
                                    convertibleList.get(position).getMaxDiscountPrice()));
                            finish();
                        } else {
                            // A refusal keeps the screen open and shows the message the server
                            // returned.
                            ToastUtils.show(setDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
