/*
 * Shows one car's details (model, plate, engine and VIN numbers, bound shop) and routes taps to
 * edit, info, shop-binding and OBD-help screens. The car arrives either as a serialized
 * CarNewListBean in the "data" extra, which is rendered at once, or as an "id" extra that is
 * fetched from the vehicles API and rendered on success. Both paths leave mCarNewListBean, carId
 * and shopId set, and the click handler reads them later. Views must be bound in onCreate before
 * any label is set. A delivered FreshListEvent or BindShopEvent closes the screen.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.shopservice.ShopActivity;
import com.norravex.bhs.activity.webview.WebViewActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.event.BindShopEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.widget.EmptyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GarageActivity extends BaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_plant_number)
    TextView tvPlantNumber;
    @BindView(R.id.tv_engine_number)
    TextView tvEngineNumber;
    @BindView(R.id.tv_vin_number)
    TextView tvVinNumber;
    @BindView(R.id.tv_binding_shop)
    TextView tvBindingShop;
    @BindView(R.id.layout_binding_shop)
    LinearLayout layoutBindingShop;
    @BindView(R.id.tv_binding_obd)
    TextView tvBindingObd;
    @BindView(R.id.layout_binding_obd)
    LinearLayout layoutBindingObd;
    @BindView(R.id.tv_more_car_info)
    TextView tvMoreCarInfo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Car currently shown; null until the intent extra is read or the fetch succeeds. It is passed
     * on as the "data" extra to the edit and info screens.
     */
    private CarNewListBean mCarNewListBean;
    /**
     * Bound shop id of the car; onClick uses it to decide whether the shop-binding row opens the
     * shop list.
     */
    private String shopId;
    /**
     * Value of the incoming "status" extra, forwarded unchanged to ShopActivity.
     */
    private boolean isBackService = false;
    /**
     * Id of the shown car, taken from the bean or from the "id" extra and sent to ShopActivity.
     */
    private String carId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garage);
        // Binding has to come before the text setters below, because they write to @BindView
        // fields that stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        setMyIcbText(R.id.garage_tips, "a_my_mycar_garage_tips1");
        setMyIcbText(R.id.garage_tips1, "a_my_mycar_garage_tips2");
        setMyIcbText(R.id.garage_tips2, "a_my_mycar_garage_tips3");
        setMyIcbText(R.id.garage_tips3, "a_my_mycar_garage_tips4");
        setMyIcbText(R.id.garage_tips4, "a_my_mycar_garage_tips5");
        setMyIcbText(R.id.garage_tips5, "a_my_mycar_garage_tips6");
        tvBindingShop.setText(NowLanguage.getLanguageString("a_my_mycar_garage_tips7"));
        tvBindingObd.setText(NowLanguage.getLanguageString("a_my_mycar_garage_tips8"));
        tvMoreCarInfo.setText(NowLanguage.getLanguageString("a_my_mycar_garage_tips9"));
        btnEdit.setText(NowLanguage.getLanguageString("a_my_mycar_garage_tips10"));
        // Both steps read the launching intent. getData either renders at once or starts a request
        // whose result arrives later on the main thread.
        initView();
        getData();

    }


    /**
     * 初始化控件
     */

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_mycar_garage_tips"));
        isBackService = getIntent().getBooleanExtra("status", false);
    }


    private void getData() {
        // A null here (no "data" extra) switches to fetching the car by its "id" extra.
        CarNewListBean data = (CarNewListBean) getIntent().getSerializableExtra("data");
        mCarNewListBean = data;

        if (data == null) {

            carId = getIntent().getStringExtra("id");
            getCarInfo(carId);
        } else {

            carId = mCarNewListBean.getId();
            shopId = TextEmptyUtils.isEmpty(mCarNewListBean.getShopId(), "");
            setViewData();
        }

    }

    @Override
    @OnClick({R.id.back, R.id.btn_edit, R.id.tv_more_car_info, R.id.layout_binding_shop, R.id.layout_binding_obd, R.id.right_side_title})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the right-side title does nothing.
            case R.id.right_side_title:
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_edit:
                Intent intent = new Intent(this, AddCarNewActivity.class);
                // The current car goes to AddCarNewActivity as its "data" extra, with "status"
                // false; the result comes back under request code 401.
                intent.putExtra("status", false);
                intent.putExtra("data", mCarNewListBean);
                startActivityForResult(intent, 401);
                break;
            case R.id.tv_more_car_info: {
                Intent intent1 = new Intent(this, CarInfoActivity.class);
                intent1.putExtra("data", mCarNewListBean);
                startActivity(intent1);
            }
            break;
            case R.id.layout_binding_shop: {
                // The shop list opens only when no shop is bound (shopId empty) or shopId equals
                // the one fixed id below; any other bound shop makes the tap a no-op. For example,
                // shopId "" opens the list, while shopId "abc" breaks out.
                if (!TextUtils.isEmpty(shopId)) {
                    if (!shopId.equals("1514814a05534c1cb1a1147a13e0cbad"))
                        break;
                }
                Intent intent1 = new Intent(this, ShopActivity.class);
                // The car id travels under the key "card_id", so the receiving screen has to read
                // it by that exact key.
                intent1.putExtra("card_id", carId);
                intent1.putExtra("status", isBackService);
                startActivity(intent1);
            }
            break;

            case R.id.layout_binding_obd: {
                Intent intent1 = new Intent(this, WebViewActivity.class);
                // Opens a fixed help page for OBD binding, titled from the language table.
                intent1.putExtra("url", "http://static.carservice.example/html/APPservice/index.html");
                intent1.putExtra("title", NowLanguage.getLanguageString("a_my_mycar_garage_tips11"));
                startActivity(intent1);
            }
            break;
        }

    }


    /**
     * 获取详情
     */

    private void getCarInfo(String carId) {

        // The request runs on the io scheduler and delivers to the main thread, so the view
        // updates in the callbacks happen on the UI thread. bindToLifecycle ties the subscription
        // to the activity's lifecycle.
        RetrofitHelper.getVehiclesApi()
                .getCarInfo(carId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // While loading, the details and the edit button are hidden and the empty
                        // view is shown, so the blank fields are not displayed.
                        mScrollView.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                        btnEdit.setVisibility(View.GONE);

                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after both success and error. On this path mCarNewListBean is set
                        // only by setViewDataOther on a successful response, so after a failure
                        // the empty view stays visible with the error content set below.
                        if (mCarNewListBean != null) {
                            mScrollView.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                            btnEdit.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<CarNewListBean>>(this) {
                    @Override
                    public void onNext(BaseNewData<CarNewListBean> carNewListBeanBaseData) {

                        // Success needs both a true status and a non-null payload. A true status
                        // with null data is handled as an error and its message is shown.
                        if (carNewListBeanBaseData.isStatus() && carNewListBeanBaseData.getData() != null) {

                            setViewDataOther(carNewListBeanBaseData.getData());

                        } else {
                            ToastUtils.show(carNewListBeanBaseData.getMessage());
                            mEmptyView.setErrorContent(carNewListBeanBaseData.getMessage());
                            mEmptyView.setErrorType(3);
                        }
                    }


                    @Override
                    public void getErrorMessge(String msg) {
                        ToastUtils.show(msg);
                        mEmptyView.setErrorContent(msg);
                        mEmptyView.setErrorType(3);
                    }
                });
    }

    /**
     * Renders the car from the intent. Unlike setViewDataOther, it does not set shopId (getData
     * has already done that), and it uses fixed placeholder text for a missing plate.
     */
    private void setViewData() {
        // A car with a device hides the OBD-binding row and shows the more-info link; without a
        // device it is the reverse, so exactly one of the two is visible.
        if (mCarNewListBean.isHasDevice()) {
            layoutBindingObd.setVisibility(View.GONE);
            tvMoreCarInfo.setVisibility(View.VISIBLE);
        } else {
            layoutBindingObd.setVisibility(View.VISIBLE);
            tvMoreCarInfo.setVisibility(View.GONE);
        }

        tvVehicleType.setText(TextEmptyUtils.isEmpty(mCarNewListBean.getVersionName()));
        tvPlantNumber.setText(TextEmptyUtils.isEmpty(mCarNewListBean.getPlate(), "暂未设置车牌"));
        tvEngineNumber.setText(TextEmptyUtils.isEmpty(mCarNewListBean.getEngine()));
        tvVinNumber.setText(TextEmptyUtils.isEmpty(mCarNewListBean.getVin()));
        tvShopName.setText(TextEmptyUtils.isEmpty(mCarNewListBean.getShopName()));

        // The shop name and the bind-shop prompt exclude each other: an empty name shows the
        // prompt in its place.
        if (TextUtils.isEmpty(mCarNewListBean.getShopName())) {
            tvShopName.setVisibility(View.GONE);
            tvBindingShop.setVisibility(View.VISIBLE);
        } else {
            tvShopName.setVisibility(View.VISIBLE);
            tvBindingShop.setVisibility(View.GONE);
        }

    }


    /**
     * Stores the fetched car and its shop id, so later clicks and doAfterTerminate can see them.
     * It then fills the same fields as setViewData, taking the plate placeholder from the language
     * table.
     */
    private void setViewDataOther(CarNewListBean carNewListBean) {

        mCarNewListBean = carNewListBean;
        shopId = TextEmptyUtils.isEmpty(mCarNewListBean.getShopId(), "");

        if (carNewListBean.isHasDevice()) {
            layoutBindingObd.setVisibility(View.GONE);
            tvMoreCarInfo.setVisibility(View.VISIBLE);
        } else {
            layoutBindingObd.setVisibility(View.VISIBLE);
            tvMoreCarInfo.setVisibility(View.GONE);
        }

        tvVehicleType.setText(TextEmptyUtils.isEmpty(carNewListBean.getVersionName()));
        tvPlantNumber.setText(TextEmptyUtils.isEmpty(carNewListBean.getPlate(), NowLanguage.getLanguageString("a_my_mycar_garage_tips12")));
        tvEngineNumber.setText(TextEmptyUtils.isEmpty(carNewListBean.getEngine()));
        tvVinNumber.setText(TextEmptyUtils.isEmpty(carNewListBean.getVin()));
        tvShopName.setText(TextEmptyUtils.isEmpty(carNewListBean.getShopName()));

        if (TextUtils.isEmpty(carNewListBean.getShopName())) {
            tvShopName.setVisibility(View.GONE);
            tvBindingShop.setVisibility(View.VISIBLE);
        } else {
            tvShopName.setVisibility(View.VISIBLE);
            tvBindingShop.setVisibility(View.GONE);
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redreshList(FreshListEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redreshList(BindShopEvent event) {
        finish();
    }


}
