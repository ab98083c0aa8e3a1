/*
 * Lets the user buy a shop service: it shows the service name and price from the intent, lets them
 * pick an appointment time and a coupon through child activities, or a consignee address when the
 * ACBProduct extra is set, then submits the order and opens the payment screen on success. Results
 * from the child screens arrive in onActivityResult, which stores the chosen time and coupon in
 * fields. calculatePrice then recomputes commitPrice from payAmount, and submitOrder reads those
 * fields. The province, city and district lists for the address picker are parsed off the main
 * thread in initData into three parallel lists that the picker reads by index.
 */
package com.norravex.bhs.activity.shopservice;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.beans.BuyServicePrams;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.beans.ConsigneeAddress;
import com.norravex.bhs.beans.CouponBeans;
import com.norravex.bhs.beans.JsonBean;
import com.norravex.bhs.beans.SubmitOrderBeans;
import com.norravex.bhs.event.FinshEvent;
import com.norravex.bhs.listener.CarListListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.GetJsonDataUtil;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.TextEmptyUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 功能：buy activity
 */
public class BuyServiceActivity extends NewBaseActivity implements CarListListener {

    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_car_kind)
    TextView tvCarType;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_choose_coupon)
    TextView tvChooseCoupon;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.choose_time_layout)
    RelativeLayout chooseTimeLayout;
    @BindView(R.id.consignee_layout)
    LinearLayout consigneeLayout;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.chooseAreaEt)
    TextView chooseAreaEt;
    @BindView(R.id.detailAddressEt)
    EditText detailAddressEt;

    /**
     * Last picked time and date, passed back to ChooseTimeActivity when it is reopened; both stay
     * null until a time is chosen.
     */
    private String showTime = null;
    private String showDate = null;
    private String productId;
    private String shopId;
    private String vehicleId;
    private String serviceName;
    /**
     * List price from the payPrices extra (0 when absent); it is not changed after initView, so
     * each coupon recalculation starts from it rather than from an earlier discounted price.
     */
    private double payAmount;
    /**
     * Null means no coupon; submitOrder sends couponFollowIds only when this is set.
     */
    private String couponId = null;
    /**
     * Amount sent as payAmount in the order; equals payAmount until a coupon is applied and is
     * reset to it when the coupon is cleared.
     */
    private double commitPrice;
    /**
     * Coupon chosen in CouponListActivity, read by calculatePrice.
     */
    private CouponBeans.DataBean dataBean;
    private String productJsonId;//项目的id
    private String carType;//车牌号
    private String ACBProduct;//不为空时需要填写收货地址
    /**
     * Appointment time from the picker's timelong extra; 0 means none was chosen, and submitOrder
     * then leaves the bespoke time unset.
     */
    private long times = 0;

    /**
     * Sets the localized labels, reads the intent, then parses the area list on an io thread. Its
     * one emission, after the last province, unlocks the area picker (see isLoaded).
     */
    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_setting_order_service_tips14"));
        setMyIcbText(R.id.buyservice_tips, "a_my_setting_order_service_tips15");
        tvChooseTime.setText(getLanguageString("a_moto_chat_set_tousu_btn"));
        setMyIcbText(R.id.buyservice_tips1, "a_my_setting_order_service_tips16");
        tvCarType.setText(getLanguageString("a_my_setting_tips3"));
        setMyIcbText(R.id.buyservice_tips2, "a_my_setting_order_service_tips17");
        tvChooseCoupon.setText(getLanguageString("a_moto_chat_set_tousu_btn"));
        setMyIcbText(R.id.btn_commit, "a_my_setting_order_service_tips18");
        initView();
        // The asset read and parsing run on an io thread, and only the emitted flag is handled on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                initJsonData(emitter);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        isLoaded = aBoolean;
                    }
                });
    }

    private void initView() {
        // A missing string extra yields null here, and a missing payPrices yields 0.
        productId = getIntent().getStringExtra("productId");
        shopId = getIntent().getStringExtra("shopID");
        vehicleId = getIntent().getStringExtra("vehicleId ");
        serviceName = getIntent().getStringExtra("servicename");
        payAmount = getIntent().getDoubleExtra("payPrices", 0);
        productJsonId = getIntent().getStringExtra("id");
        carType = getIntent().getStringExtra("type");
        ACBProduct = getIntent().getStringExtra("ACBProduct");
        if (!TextUtils.isEmpty(carType)) {
            tvCarType.setText(carType);
        }
        // With ACBProduct set, the order needs a delivery address instead of an appointment, so
        // the address form is shown and the time row is hidden.
        if (!TextUtils.isEmpty(ACBProduct)) {
            consigneeLayout.setVisibility(View.VISIBLE);
            chooseTimeLayout.setVisibility(View.GONE);
        }
        tvServiceName.setText(serviceName);
        tvMoney.setText("¥" + payAmount);
        tvPayMoney.setText(getLanguageString("a_my_setting_order_service_tips19") + "：¥" + payAmount);
        commitPrice = payAmount;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_service;
    }

    @Override
    @OnClick({R.id.choose_time_layout, R.id.coupon_layout, R.id.btn_commit, R.id.chooseAreaEt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                submitOrder();
                break;
            case R.id.choose_time_layout:
                Intent intent = new Intent(this, ChooseTimeActivity.class);
                intent.putExtra("time", showTime);
                intent.putExtra("date", showDate);
                intent.putExtra("shopID", shopId);
                // Request code 1001 is matched in onActivityResult to read the chosen time back.
                startActivityForResult(intent, 1001);
                break;
            case R.id.coupon_layout:
                Intent intent1 = new Intent(this, CouponListActivity.class);
                intent1.putExtra("data", productId);
                intent1.putExtra("id", couponId);
                intent1.putExtra("payPrices", payAmount);
                // Request code 1002 returns the coupon choice; the product id, the current
                // couponId and the list price go along.
                startActivityForResult(intent1, 1002);
                break;
            case R.id.chooseAreaEt:
                // The picker opens once the area lists are complete.
                if (!isLoaded) {
                    chooseAreaDialog();
                }
                break;
        }
    }

    /**
     * Builds the order from the fields. It checks the address form only when ACBProduct is set,
     * stopping with a toast at the first empty or invalid entry, and then posts the order.
     */
    private void submitOrder() {
        BuyServicePrams prams = new BuyServicePrams();
        prams.setShopId(shopId);
        prams.setVehicleId(vehicleId);
        prams.setProductId(productId);
        prams.setPayAmount(commitPrice);
        prams.setProductJsonId(productJsonId);
        if (!TextUtils.isEmpty(ACBProduct)) {
            String name = nameEt.getText().toString();
            String phone = mobileEt.getText().toString();
            String area = chooseAreaEt.getText().toString();
            String detailAddress = detailAddressEt.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(getLanguageString("a_my_setting_order_service_tips20"));
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(getLanguageString("a_my_setting_order_service_tips20"));
                return;
            }
            // The phone must be exactly 11 characters after trimming: 11 digits with surrounding
            // spaces pass, while 10 digits fail.
            if (phone.trim().length() != 11) {
                ToastUtils.show(getLanguageString("a_my_setting_order_service_tips22"));
                return;
            }
            if (TextUtils.isEmpty(area)) {
                ToastUtils.show(getLanguageString("a_my_setting_order_service_tips23"));
                return;
            }
            if (TextUtils.isEmpty(detailAddress)) {
                ToastUtils.show(getLanguageString("a_my_setting_order_service_tips24"));
                return;
            }
            // keep trailing empty parts so a city without districts still yields three entries
            String[] AreaList = area.split("-", -1);
            ConsigneeAddress addressBean = new ConsigneeAddress();
            addressBean.setConsignee(name);
            addressBean.setConsigneeMobile(phone);
            addressBean.setProvinceName(TextEmptyUtils.isEmpty(AreaList[0]));
            addressBean.setCityName(TextEmptyUtils.isEmpty(AreaList[1]));
            addressBean.setAreaName(TextEmptyUtils.isEmpty(AreaList[2]));
            addressBean.setDesc(detailAddress);
            prams.setAddress(addressBean);
        }
        if (times != 0) {
            prams.setBespokeTime(times + "");
        }
        if (couponId != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(couponId);
            prams.setCouponFollowIds(list);
        }
        // subscribeOn(io) puts the request off the main thread; the later subscribeOn(mainThread)
        // applies to the doOnSubscribe above it, so the progress HUD is shown on the main thread.
        // doAfterTerminate hides it after success or error.
        RetrofitHelper.getSwordApi().submitOrderApi(prams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SubmitOrderBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(getLanguageString("a_base_submit"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new ErrorSubscribe<SubmitOrderBeans>(this) {
                    @Override
                    public void getErrorMessge(String s) {
                        ToastUtils.show(s);
                    }

                    @Override
                    public void onNext(SubmitOrderBeans submitOrderBeans) {
                        // A reply whose status is false still arrives in onNext; its message is
                        // toasted and the user stays on this screen.
                        if (submitOrderBeans.isStatus()) {
                            Intent intent = new Intent(BuyServiceActivity.this, PayActivity.class);
                            intent.putExtra("id", submitOrderBeans.getData().getId());
                            intent.putExtra("data", submitOrderBeans.getData().getAmountShis() + "");
                            intent.putExtra("code", submitOrderBeans.getData().getCode());
                            startActivity(intent);
                        } else {
                            ToastUtils.show(submitOrderBeans.getMessage());
                        }

                    }
                });
    }

    /**
     * Type 1 subtracts the face value, but only when minPayPrice is zero or payAmount exceeds it:
     * with payAmount 100, face value 20 and minimum 150 the price stays 100. Type 2 treats the
     * face value as a rate. With no cap the price is payAmount × rate; otherwise the discount is
     * capped. For payAmount 200, rate 0.8 and cap 30, the discount is 40, which exceeds the cap,
     * so the price is 170. With a cap of 50 the price is 160.
     */
    private void calculatePrice() {
        if (dataBean != null) {
            int type = dataBean.getType();
            if (type == 1) {
                if (MathUtils.isZero(dataBean.getMinPayPrice())) {
                    commitPrice = MathUtils.subtract(payAmount, dataBean.getFaceValue());
                } else {
                    if (payAmount > dataBean.getMinPayPrice()) {
                        commitPrice = MathUtils.subtract(payAmount, dataBean.getFaceValue());
                    } else {
                        commitPrice = payAmount;
                    }
                }
            }
            if (type == 2) {
                if (MathUtils.isZero(dataBean.getMaxMortgagePrice())) {
                    commitPrice = MathUtils.mul(payAmount, dataBean.getFaceValue());
                } else {
                    double v = MathUtils.subtract(payAmount, MathUtils.mul(payAmount, dataBean.getFaceValue()));
                    if (MathUtils.subtract(v, dataBean.getMaxMortgagePrice()) > 0) {
                        commitPrice = MathUtils.subtract(payAmount, dataBean.getMaxMortgagePrice());
                    } else {
                        commitPrice = MathUtils.subtract(payAmount, v);
                    }
                }
            }
            // doubleToLongBits keeps the sign bit, so the long is negative exactly for negative
            // values and -0.0. Those are displayed as 0, while commitPrice itself is left
            // unchanged here.
            if (Double.doubleToLongBits(commitPrice) >= 0) {
                tvPayMoney.setText(getLanguageString("a_my_setting_order_service_tips19") + "：¥" + commitPrice);
            } else {
                tvPayMoney.setText(getLanguageString("a_my_setting_order_service_tips19") + "：¥ 0");
            }

        }
    }

    /**
     * Formats as year-month-day hour:minute on the 24-hour clock, using the default locale and
     * time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * The three selected positions index the parallel option lists and are joined with "-" into
     * the text that submitOrder later splits into province, city and district. For a city without
     * districts the last part is empty, as in "P-C-".
     */
    private void chooseAreaDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);

                chooseAreaEt.setText(tx);
            }
        })
                .setTitleText(getLanguageString("a_my_setting_order_service_tips23"))
                .setTitleColor(getResources().getColor(R.color.colorBlack3))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads province.json from assets. For each province it builds the list of city names and, for
     * each city, its district list, appending them to options2Items and options3Items at the same
     * index as the province in options1Items. If parsing yields no provinces, nothing is emitted
     * and the area picker stays closed.
     */
    private void initJsonData(ObservableEmitter<Boolean> emitter) {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据


        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The single empty entry gives every city at least one district, so the
                    // picker's third column always has an item to select.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Emits once, after every province has been appended, as the other area pickers do.
        if (jsonBean.size() > 0) {
            emitter.onNext(false);
        }
    }

    /**
     * Parses the text as a JSON array and maps each object to a JsonBean with Gson. Any exception
     * stops the loop and is only logged, so the result holds the entries parsed before it, and is
     * empty when the text is not a JSON array.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Starts true and becomes false once initJsonData has appended every province.
     */
    private boolean isLoaded = true;
    /**
     * options1Items holds the provinces, options2Items the city names for each province, and
     * options3Items the district names for each city of each province. Index i refers to the same
     * province in all three lists.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // A cancelled or failed result leaves the previous time, date and timelong as they
                // were.
                if (resultCode == RESULT_OK) {
                    showTime = data.getStringExtra("time");
                    showDate = data.getStringExtra("date");
                    tvChooseTime.setText(showDate + " " + showTime);
                    times = data.getLongExtra("timelong", 0);
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    // status defaults to 1 when absent. A value of 0 means a coupon was picked;
                    // any other value clears the coupon and restores the full price.
                    int status = data.getIntExtra("status", 1);
                    if (status == 0) {
                        dataBean = (CouponBeans.DataBean) data.getSerializableExtra("data");
                        couponId = dataBean.getId();
                        int type = dataBean.getType();
                        if (type == 1) {
                            tvChooseCoupon.setText("¥" + dataBean.getFaceValue() + getLanguageString("a_my_setting_order_service_tips17"));
                        }
                        if (type == 2) {
                            // A type 2 face value is a rate and is shown times ten, so 0.8 is
                            // displayed as 8.0 followed by the label.
                            tvChooseCoupon.setText("¥" + dataBean.getFaceValue() * 10 + getLanguageString("a_my_setting_order_service_tips25"));
                        }
                        calculatePrice();
                    } else {
                        tvChooseCoupon.setText("");
                        commitPrice = payAmount;
                        tvPayMoney.setText(getLanguageString("a_my_setting_order_service_tips19") + "：¥" + payAmount);
                        couponId = null;
                    }
                }

                break;
        }
    }

    @Override
    public void succesCarList(CarListDB db) {
        // Takes the id of the first car-list entry as shopId and submits the order straight away.
        shopId = db.getData().get(0).getId();
        submitOrder();
    }

    @Override
    public void showLoadingView() {
        progressHUD.showWithStatus(getLanguageString("a_base_submit"));
    }

    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }

    @Override
    public void filed() {
        ToastUtils.show(getLanguageString("a_my_setting_order_service_tips26"));
    }

    /**
     * Closes this screen whenever a FinshEvent reaches it; EventBus delivers the event on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCar(FinshEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
