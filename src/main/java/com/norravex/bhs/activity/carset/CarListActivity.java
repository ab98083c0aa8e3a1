/*
 * Shows a paged list of the user's cars. Depending on the integer "status" extra, a tapped car
 * opens another screen, is posted on the EventBus before the screen closes, or is first set as
 * default through SetDefalutCarModel. getCarList fetches pages of 20 on an IO thread and handles
 * them on the main thread: page 1 clears beanList and later pages append, after setRecycle filters
 * rows by status. Pull-to-refresh, a tap on the empty view, a FreshListEvent and result code 401
 * all reload page 1, while load-more advances the index field. The item click saves the tapped
 * car's fields so that succesd can post them once the default-car request finishes.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.CarListAdapter;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.event.NewCarEvent;
import com.norravex.bhs.event.WebviewEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.listener.SetDefalutCarListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.SetDefalutCarModel;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.LoginUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SetDefalutCarListener so that model.setDefaultCar can report back through succesd,
 * failed and the two loading-view methods below.
 */
public class CarListActivity extends BaseActivity implements SetDefalutCarListener {
    @BindView(R.id.tv_add_car)
    TextView mTvAddCar;
    @BindView(R.id.ll_add_car)
    RelativeLayout mLlAddCar;
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.emptyview)
    EmptyView emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshlayout;
    private RecyclerView.LayoutManager mLayoutManager;
    private CarListAdapter adapter;
    /**
     * Passed to CarListAdapter and changed in place with clear, add and addAll before each
     * notifyDataSetChanged; adapter positions from item clicks index into it.
     */
    private List<CarListDB.DataBean> beanList = new ArrayList<>();
    /**
     * Last page asked for by load-more. It is reset to 1 on each reload, raised before each
     * load-more request and lowered again by onError when a page above 1 fails.
     */
    private int index = 1;
    /**
     * Values 1 to 8 choose the tap action and the row filter; any other value gets no tap action
     * except the plate dialog, and setRecycle's unfiltered default.
     */
    private int status = 1;//列表用途，由 intent 的 status 传入
    /**
     * shopId starts as the intent's "id" extra and is overwritten by each tapped car. Every
     * getCarList request filters by the intent's "id" extra.
     */
    private String shopId = "",headUrl;
    private String useName;//当前用户名
    /**
     * Created in initTitle and used only by the logged-in branch for status 5.
     */
    private SetDefalutCarModel model;
    /**
     * Copied from the tapped row on every item click so that succesd, which runs later, can post
     * them.
     */
    private String plant,shopName,id,alias,logo;

    /**
     * ButterKnife.bind must come first because every later step touches bound views, and initTitle
     * must set status before any page reaches setRecycle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        ButterKnife.bind(this);
        initTitle();
        initRecyclerView();
        // First load: page 1 as a non-refresh, so the list is hidden and the empty view is
        // switched to error type 1 until the response arrives.
        getCarList(1, false);
        setRefreshAndLodaMore();
    }


    public void initTitle() {
        mTitle.setText(NowLanguage.getLanguageString("a_my_setting_carlist_title"));
        mTvAddCar.setText(NowLanguage.getLanguageString("a_my_setting_carlist_add"));
        // Falls back to 1, the add-car mode, when the extra is absent.
        status = getIntent().getIntExtra("status", 1);
        shopId = getIntent().getStringExtra("id");
        // The add-car row is hidden unless status is 1.
        mLlAddCar.setVisibility(View.GONE);
        if (status == 1) {
            mLlAddCar.setVisibility(View.VISIBLE);
        }
        model = new SetDefalutCarModel();
    }


    public void initRecyclerView() {
        RefreshUtils.getInstance().initRefresh(refreshlayout, this);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Retries page 1 as a first load, so the list stays hidden again until the response
        // arrives.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCarList(1, false);
            }
        });
        // The user's head picture URL is handed to the adapter for every row.
        headUrl = UserBeansUtils.getInstance().getDataBean(this).getHeadPic();
        adapter = new CarListAdapter(this, beanList, headUrl);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Read again on every tap; a stored value equal to "demo" sends the tap down the
                // first branch.
                useName = PrefUtils.getSingleton().getString("demo");
                shopId = beanList.get(position).getShopId();
                plant = beanList.get(position).getPlate();
                shopName=beanList.get(position).getShopName();
                id=beanList.get(position).getId();
                alias=beanList.get(position).getAlias();
                logo=beanList.get(position).getLogo();
                // This branch skips the plate-length check, and its status 5 posts CarInfoEvent
                // directly instead of calling setDefaultCar.
                if ("demo".equals(useName)) {
                    //未登录用户
                    switch (status) {
                        case 1://违章查询

                            // Unlike the logged-in branch, "Content" carries the version name here
                            // rather than the alias.
                            Intent intent = new Intent(CarListActivity.this, IllegalQueryActivity.class);
                            intent.putExtra("data", beanList.get(position).getId());
                            intent.putExtra("title", beanList.get(position).getPlate());
                            intent.putExtra("Content", beanList.get(position).getVersionName());
                            intent.putExtra("logo", beanList.get(position).getLogo());
                            startActivity(intent);
                            break;
                        case 2://车辆配置
                        case 5://更改access
                        case 6://查看dashboard
                        case 7://更改寻车
                        case 8://查看车联
                            // alias is the field that was just copied from this row, so it matches
                            // beanList.get(position).getAlias().
                            EventBus.getDefault().post(new CarInfoEvent(beanList.get(position).getPlate(), beanList.get(position).getShopName(), beanList.get(position).getId(), beanList.get(position).getShopId(), alias,beanList.get(position).getLogo()));
                            finish();
                            break;
                        case 3://更改配置
                            String carID = beanList.get(position).getId();
                            EventBus.getDefault().post(new NewCarEvent(carID));
                            finish();
                            break;
                        case 4://隐私设置

                            Intent intentPrivacy = new Intent(CarListActivity.this, CarPrivacyActivity.class);
                            intentPrivacy.putExtra("id", beanList.get(position).getId());
                            intentPrivacy.putExtra("data", beanList.get(position).getPlate());
                            startActivity(intentPrivacy);

                            break;
                    }
                } else {
                    //已登录用户
                    if (beanList.get(position).getPlate() != null && beanList.get(position).getPlate().length() > 6) {
                        switch (status) {
                            case 1://违章查询

                                Intent intent = new Intent(CarListActivity.this, IllegalQueryActivity.class);
                                intent.putExtra("data", beanList.get(position).getId());
                                intent.putExtra("title", beanList.get(position).getPlate());
                                intent.putExtra("Content", beanList.get(position).getAlias());
                                intent.putExtra("logo", beanList.get(position).getLogo());
                                startActivity(intent);
                                break;
                            case 5://更改access
                                // No finish here. The model reports back through succesd, which
                                // posts the saved fields and closes the screen, or through failed,
                                // which only shows a toast.
                                model.setDefaultCar(CarListActivity.this, beanList.get(position).getId(), CarListActivity.this);
                                break;
                            case 3://更改配置
                                String carID = beanList.get(position).getId();
                                EventBus.getDefault().post(new NewCarEvent(carID));

                                finish();
                                break;
                            case 6://查看dashboard
                            case 2://车辆配置
                            case 7://更改寻车
                            case 8://查看车联

                                EventBus.getDefault().post(new CarInfoEvent(beanList.get(position).getPlate(), beanList.get(position).getShopName(), beanList.get(position).getId(), beanList.get(position).getShopId(), alias,beanList.get(position).getLogo()));
                                finish();
                                break;

                            case 4://隐私设置

                                Intent intentPrivacy = new Intent(CarListActivity.this, CarPrivacyActivity.class);
                                intentPrivacy.putExtra("id", beanList.get(position).getId());
                                intentPrivacy.putExtra("data", beanList.get(position).getPlate());
                                startActivity(intentPrivacy);
                                break;
                        }
                    } else {
                        //车牌号不完整，提示补充
                        setPlateNumberDialog(position);
                    }
                }
            }
        });


    }

    private void setRefreshAndLodaMore() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                // isReflash true leaves the list visible during the pull instead of swapping it
                // for the empty view.
                getCarList(1, true);
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is advanced before the request. onError rolls it back; an empty page
                // ends paging instead.
                index++;
                getCarList(index, false);
            }
        });
    }

    /**
     * Requests one page of 20 cars for the intent's "id" extra. The index parameter shadows the
     * field, so callbacks see the page this call asked for. Page 1 replaces the list, and later
     * pages append.
     */
    private void getCarList(final int index, final boolean isReflash) {
        Utils.log("index=============" + index, 101);
        Utils.log("isReflash=============" + isReflash, 101);
        // Page size 20 here is the same number onNext compares against to detect the last page.
        RetrofitHelper.getVehiclesApi().getCarList(getIntent().getStringExtra("id"), index, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Load-more is re-enabled at the start of each request, and onNext turns
                        // it off again when a page comes back short.
                        refreshlayout.setEnableLoadMore(true);
                        // Only page-1 loads that are not pull-refreshes hide the list and show the
                        // empty view: from onCreate, the empty-view tap, FreshListEvent and result
                        // 401.
                        if (!isReflash && index == 1) {
                            emptyView.setErrorType(1);
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);

                        }

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishRefresh();
                    }
                })

                .subscribe(new Observer<CarListDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarListDB db) {
                        // This is the parameter, the page this call asked for, not the field.
                        if (index == 1) {
                            beanList.clear();
                            // Page 1 needs both a true status and a positive total; otherwise the
                            // cleared list is shown as the no-data state, error type 2.
                            if (db.isStatus() && db.getTotal() > 0)  {
                                // A pull-refresh leaves the current visibility of the list and the
                                // empty view as it is.
                                if (!isReflash) {

                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);

                                }

                                // A short page is the last one. For example, 13 rows turn
                                // load-more off, while exactly 20 leave it on, and an empty next
                                // page then reaches the else branch below.
                                if (db.getData().size() < 20) {
                                    refreshlayout.setEnableLoadMore(false);

                                }

                                setRecycle(db);

                            } else {
                                //没车
                                emptyView.setNoDataContent(NowLanguage.getLanguageString("a_my_setting_carlist_tips"));
                                emptyView.setErrorType(2);
                                // beanList was cleared above, so this removes every row from the
                                // adapter.
                                adapter.notifyDataSetChanged();

                            }

                        } else {

                            // On later pages, a false status or an empty page ends paging and
                            // reports the load-more as unsuccessful; the index field stays
                            // advanced.
                            if (db.isStatus() && db.getData().size() > 0) {//有下一页

                                if (db.getData().size() < 20) {
                                    refreshlayout.setEnableLoadMore(false);

                                }

                                setRecycle(db);

                            } else {
                                refreshlayout.setEnableLoadMore(false);
                                refreshlayout.finishLoadMore(false);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the empty view gets the error message and error type 3; the
                        // visibility of the list is left as it is.
                        emptyView.setErrorContent(ErrorUitls.getMessage(e));
                        emptyView.setErrorType(3);
                        // Rolls the page back. For example, if page 3 fails the field returns to
                        // 2, so the next load-more asks for page 3 again.
                        if (index > 1) {
                            CarListActivity.this.index = index - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Filters one page by status and appends it. The short-page check in onNext runs on the
     * unfiltered page, so for status 3 a full page of 20 with 5 device rows adds 5 rows and still
     * leaves load-more on.
     */
    private void setRecycle(CarListDB db) {
        switch (status) {
            case 1://违章查询列表
            case 2://车辆配置列表
            case 5://车辆access
            case 6://dashboard车辆列表
                beanList.addAll(db.getData());
                break;
            case 3://更改车辆设备配置
            case 4://更改隐私设置的车
            case 7://寻车
                // Statuses 3, 4 and 7 keep only the rows whose isHasDevice is true.
                for (int i = 0; i < db.getData().size(); i++) {

                    if (db.getData().get(i).isHasDevice()) {
                        beanList.add(db.getData().get(i));
                    }

                }
                break;
            case 8://查看车联信息的过滤有绑定车辆
                // Status 8 keeps only rows whose shopId is neither null nor empty, which
                // TextUtils.isEmpty checks together.
                for (int i = 0; i < db.getData().size(); i++) {

                    if (!TextUtils.isEmpty(db.getData().get(i).getShopId())) {
                        beanList.add(db.getData().get(i));
                    }

                }
                break;

            // Any status outside 1 to 8 appends the page unfiltered.
            default:
                beanList.addAll(db.getData());
                break;
        }


        adapter.notifyDataSetChanged();

    }

    /**
     * The parameter is the tapped position. The row is read from beanList only when confirm is
     * pressed, so it takes whatever row sits at that position at that moment.
     */
    private void setPlateNumberDialog(final int index) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_add_carnumber_hint)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.title, NowLanguage.getLanguageString("a_car_tips"));
                        holder.setText(R.id.dialog_add_plate_number, NowLanguage.getLanguageString("a_base_call_confirm1"));
                        holder.setText(R.id.dialog_cancel, NowLanguage.getLanguageString("a_base_call_cancel"));
                        holder.setOnClickListener(R.id.dialog_add_plate_number, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens AddCarActivity in edit mode (isAddCar false), filled in
                                // with the existing car's alias, plate, id, engine and VIN.
                                Intent intent = new Intent(CarListActivity.this, AddCarActivity.class);
                                intent.putExtra("isAddCar", false);
                                intent.putExtra("congfigname", beanList.get(
                                        index).getAlias());
                                intent.putExtra("number", beanList.get(
                                        index).getPlate());
                                intent.putExtra("carID", beanList.get(
                                        index).getId());
                                intent.putExtra("engineNumber", beanList.get(
                                        index).getEngine());
                                intent.putExtra("vinNumber", beanList.get(
                                        index).getVin());
                                intent.putExtra("show", true);
                                intent.putExtra("code", false);
                                // Request code 401; onActivityResult checks for 401 as the result
                                // code, not the request code, before it reloads.
                                startActivityForResult(intent, 401);
                                dialog.dismiss();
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
     * Called through the ViewBinding's debouncing listeners for the back button and the add-car
     * row.
     */
    @Override
    @OnClick({R.id.back, R.id.ll_add_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_car:
                // Only status 1 with a stored "demo" value shows the login prompt; every other
                // case opens AddCarForScanActivity.
                if (status == 1 && PrefUtils.getSingleton().getString("demo").equals("demo")) {
                    LoginUtils.setPlateNumberDialog(CarListActivity.this);//去登录提示添加车

                } else {

                    startActivity(new Intent(CarListActivity.this, AddCarForScanActivity.class));

                }

                break;
        }
    }

    /**
     * Delivered on the main thread; resets paging and reloads page 1 as a first load, so the list
     * is hidden until the response arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redreshList(FreshListEvent event) {
        index = 1;
        getCarList(1, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning result 401 triggers the reload.
        if (resultCode == 401) {

            index = 1;
            getCarList(1, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reached only after the setDefaultCar call from status 5. It posts the fields saved at tap
     * time and then closes the screen.
     */
    @Override
    public void succesd() {
        EventBus.getDefault().post(new CarInfoEvent(plant
                , shopName, id, shopId, alias,logo));
        finish();
    }

    /**
     * The screen stays open after the toast, so another car can be tapped.
     */
    @Override
    public void failed(String error) {
       ToastUtils.show(error);
    }

    @Override
    public void showLoadingView() {

        // Shows progressHUD with a localized status message while the listener reports that the
        // request is loading.
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
    }

    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }

    /**
     * Any WebviewEvent closes this screen, whatever the status is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(WebviewEvent finishEvent) {

        finish();

    }

}
