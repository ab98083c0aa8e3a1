/*
 * Shows the user's cars as a paged list loaded from the vehicles API, 20 per page. When the
 * "status" extra is 2, tapping a car opens MySafeguardActivity for it; otherwise tapping asks for
 * confirmation and sets that car as the default. The page counter index and the accumulated list
 * are shared by the first load, load-more, the empty-view retry and the FreshListEvent reload. The
 * adapter is built once from the first non-empty page and rebuilt after a successful default-car
 * change, which also posts a CarIDEvent with the new car's id and plate.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.personal.MySafeguardActivity;
import com.norravex.bhs.adapter.ChangeCarAdapter;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.event.CarIDEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.RecycleViewDivider;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeCarActivity extends BaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    LinearLayout rightSideTitle;
    @BindView(R.id.changecar_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.right_side_im)
    ImageView rightSideIm;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private RecycleViewDivider divider;
    /**
     * Backing list handed to the adapter. Each page is appended to it, and it is only cleared
     * before a reload from page 1, so earlier rows are never duplicated.
     */
    private List<CarListDB.DataBean> list = new ArrayList<>();
    private ChangeCarAdapter adapter;

    /**
     * Id of the car the adapter shows as selected. It comes from the "carId" extra and is replaced
     * when the user confirms a new default car.
     */
    private String seleteCarID;
    private String carID;
    /**
     * One-based page number read by getCarListInfo. It is raised before each load-more and lowered
     * again if that load fails.
     */
    private int index = 1;

    /**
     * Read from the "status" extra, defaulting to 1. It decides the title, whether the add-car
     * icon is shown, and what a tap on a row does.
     */
    private int status;

    /**
     * Becomes true once any page has returned cars, and is passed to AddCarActivity as a boolean
     * under "status".
     */
    private boolean isSetDefaultCar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_car);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        seleteCarID = getIntent().getStringExtra("carId");
        status = getIntent().getIntExtra("status", 1);

        // Only status 2 keeps the right-hand icon unchanged. Every other value shows the add-car
        // image.
        if (status == 2)
            title.setText(NowLanguage.getLanguageString("a_my_change_car_tips"));
        else {
            title.setText(NowLanguage.getLanguageString("a_my_change_car_tips1"));
            rightSideIm.setImageResource(R.mipmap.addcar);
        }

        divider = new RecycleViewDivider(this, 0, R.drawable.item_div);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(divider);
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry from the empty view restarts from page 1 with an empty list, so the
                // first-page loading and empty handling applies again.
                index = 1;
                list.clear();
                getCarListInfo();
            }
        });
        getCarListInfo();
        // Pull-to-refresh is turned off, so onRefresh below is never used and only load-more
        // fetches further pages.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is incremented before the request because getCarListInfo reads it to
                // choose the page.
                index++;
                getCarListInfo();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

    }

    @Override
    @OnClick({R.id.back, R.id.right_side_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_side_title:
                Intent intent = new Intent(ChangeCarActivity.this, AddCarActivity.class);
                // The boolean isSetDefaultCar is sent under "status"; for example, it is true if
                // any car has already been listed.
                intent.putExtra("isAddCar", true);
                intent.putExtra("status", isSetDefaultCar);
                startActivity(intent);
                break;
        }

    }

    /**
     * Requests page index, with 20 items per page, from the safeguard car-list endpoint on the IO
     * scheduler and handles the result on the main thread. The stream is bound to the activity
     * lifecycle, so results that arrive after the activity ends are dropped.
     */
    private void getCarListInfo() {
        RetrofitHelper.getVehiclesApi()
                .getCarListForMySafeguard("", index, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CarListDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only a first-page load hides the list and shows the empty view in its
                        // loading state (type 1). Later pages keep the list on screen with the
                        // load-more footer.
                        if (index == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshlayout.setVisibility(View.GONE);
                            emptyView.setErrorType(1);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarListDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarListDB changeListDB) {
                        // Brings back the list that was hidden when the first-page load started.
                        if (index == 1)
                            refreshlayout.setVisibility(View.VISIBLE);
                        showRecy(changeListDB);
                        // The load-more footer is finished on both success and error, so it never
                        // keeps spinning.
                        refreshlayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emptyView.setErrorContent(ErrorUitls.getMessage(e));
                        // Type 3 shows the error text from ErrorUitls in the empty view.
                        emptyView.setErrorType(3);
                        refreshlayout.finishLoadMore();
                        // Rolls the page back so the next load-more asks for the same page. For
                        // example, if page 3 fails, index returns to 2, and the next load-more
                        // raises it to 3 again.
                        if (index > 1) {
                            index--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showRecy(CarListDB changeListDB) {
        // A page counts as success only when the response status is true and its data is
        // non-empty. Any other response goes to the no-data or toast branch below.
        if (changeListDB.isStatus() && changeListDB.getData() != null && changeListDB.getData().size() > 0) {

            isSetDefaultCar = true;
            emptyView.setVisibility(View.GONE);
            // A page shorter than 20 items is treated as the last one. For example, 7 items turn
            // load-more off. A final page of exactly 20 leaves it on, and the next, empty page
            // then shows the toast.
            if (changeListDB.getData().size() < 20) {
                refreshlayout.setEnableLoadMore(false);
            }
            list.addAll(changeListDB.getData());
            // The adapter is created once, from the first non-empty page, with the current
            // selection and status. Later pages only notify it, because it holds the same list
            // instance.
            if (adapter == null) {
                int num = status;
                adapter = new ChangeCarAdapter(this, list, seleteCarID, num);
                recyclerView.setAdapter(adapter);
                adapter.setListener(new OnRecyItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (status == 2) {
                            Intent intent = new Intent(ChangeCarActivity.this, MySafeguardActivity.class);
                            // Passes the car's VIN to the safeguard screen under "data".
                            intent.putExtra("data", list.get(position).getVin());
                            startActivity(intent);
                        } else {
                            showTheDialog(position);
                        }
                    }
                });

            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page shows the no-data message (type 2). An empty later page only
            // shows a toast and leaves the loaded rows in place.
            if (index == 1) {
                emptyView.setNoDataContent(NowLanguage.getLanguageString("a_my_setting_carlist_tips"));
                emptyView.setErrorType(2);
            } else {
                ToastUtils.show(NowLanguage.getLanguageString("a_my_change_car_tips5"));
            }
        }
    }

    /**
     * Shows a confirmation dialog built from the dialog_call layout, with the second title hidden.
     * Confirm records the row's id as both carID and seleteCarID, then calls setDefaultCar with
     * that id and the row's plate. Cancel only dismisses the dialog.
     */
    private void showTheDialog(int position) {
        NiceDialog.init().setLayoutId(R.layout.dialog_call).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView title = holder.getView(R.id.dialog_title);
                TextView secondTitle = holder.getView(R.id.dialog_second_title);
                title.setText(NowLanguage.getLanguageString("a_my_change_car_tips6"));
                secondTitle.setVisibility(View.GONE);
                holder.setText(R.id.dialog_confirm, NowLanguage.getLanguageString("a_base_call_confirm"));
                holder.setText(R.id.dialog_cancel, NowLanguage.getLanguageString("a_base_call_cancel"));
                holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        carID = list.get(position).getId();
                        seleteCarID = carID;
                        setDefaultCar(carID,list.get(position).getPlate());
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
     * Sends the chosen car id to the set-default endpoint. A progress HUD is shown when the
     * request is subscribed and dismissed after it terminates, on success or error alike.
     */
    private void setDefaultCar(final String carId, final String plantNumber) {
        RetrofitHelper.getVehicleApi()
                .setDefalutCar(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .compose(bindToLifecycle())
                .subscribe(new Observer<SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetDB setDB) {
                        if (setDB.isStatus()) {
                            // On success the adapter is replaced so that carId becomes the
                            // highlighted row, and its new listener always opens the confirmation
                            // dialog. Subscribers then receive the new id and plate through
                            // CarIDEvent.
                            adapter = new ChangeCarAdapter(ChangeCarActivity.this, list, carId, status);
                            recyclerView.setAdapter(adapter);
                            adapter.setListener(new OnRecyItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    showTheDialog(position);
                                }
                            });
                            EventBus.getDefault().post(new CarIDEvent(carId, plantNumber));
                        } else {
                            // The server refused the change, so its message is shown and the
                            // adapter is left unchanged.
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

    /**
     * When this event is delivered, it runs the same reset and reload from page 1 as the
     * empty-view retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redreshList(FreshListEvent event) {
        index = 1;
        list.clear();
        getCarListInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
