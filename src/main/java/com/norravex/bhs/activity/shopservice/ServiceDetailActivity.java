/*
 * Shows one shop service product: its picture, prices, a coupon row and two tabbed pages, and lets
 * the user go on to buy it. onCreate reads the product, shop and ACBProduct ids from the intent.
 * initRequest then starts three independent requests, for coupons, product detail and the shop's
 * car list, and their callbacks fill fields on this activity. Because the callbacks can arrive in
 * any order, the coupon row appears only after both the detail and the coupon callbacks have
 * succeeded. The buy button then applies a chain of checks and either shows a toast, opens a
 * car-type popup, fetches a vehicle id, or starts BuyServiceActivity with the product id, price,
 * vehicle and service name collected from those callbacks.
 */
package com.norravex.bhs.activity.shopservice;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.FindFragmentAdapter;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.beans.CouponsInfo;
import com.norravex.bhs.beans.NamesInfo;
import com.norravex.bhs.beans.ProductDetailBean;
import com.norravex.bhs.event.FinshEvent;
import com.norravex.bhs.fragment.AppraiseFragment;
import com.norravex.bhs.fragment.ServiceDetailFragment;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.CarListListener;
import com.norravex.bhs.listener.CouponsListener;
import com.norravex.bhs.listener.ServerDetailListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.CarListModel;
import com.norravex.bhs.network.model.CouponsModel;
import com.norravex.bhs.network.model.ServerDetailModel;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.widget.ChildViewPager;
import com.norravex.bhs.widget.ServiceTypePopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceDetailActivity extends BaseActivity implements ServerDetailListener, CouponsListener, OnRefreshListener, CarListListener, ServiceTypePopupWindow.PopupWindowListener {

    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_new_price)
    TextView mTvNewPrice;
    @BindView(R.id.tv_server_name)
    TextView mTvServerName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tl_5)
    SlidingTabLayout tl5;
    @BindView(R.id.viewpager)
    public ChildViewPager viewpager;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The tab titles are resolved once, when the activity is created. Their order must match
     * initFragment: index 0 is the detail page and index 1 is the appraisal page.
     */
    private String[] titles = {NowLanguage.getLanguageString("a_message_friend_title"), NowLanguage.getLanguageString("a_my_setting_order_xiaoshigu_tips9")};
    @BindView(R.id.img_type)
    ImageView mImgType;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.back)
    ImageView mBack;
    private String id;
    /**
     * isSuccess tracks the coupon request and dataSuccess tracks the detail request. The coupon
     * row is made visible only when both are true.
     */
    private boolean isSuccess = false;
    private boolean dataSuccess = false;
    private ServerDetailModel mServerDetailModel;
    private CouponsModel mCouponsModel;
    private FindFragmentAdapter mFindFragmentAdapter;
    /**
     * Request code for the coupon picker; onActivityResult handles only results that carry this
     * code.
     */
    private static final int REQUEST_CODE = 1000;
    private ProductDetailBean data;
    private List<CouponsInfo> couponsInfos;
    /**
     * The balance delivered by setBalance, passed on to the coupon picker under the key "sore".
     */
    private int sore;
    /**
     * The last code delivered by setCode. The buy button checks it before anything else.
     */
    private int code;
    private String ACBProduct;
    private String productId;
    private String shopId;
    private double payAmount;
    private String vehicleId;
    private String serviceName;
    private CarListModel carListModel;
    private ServiceTypePopupWindow mPopupWindow;
    /**
     * Car types from the product's JSON list. If it holds more than one entry, buying goes through
     * the popup instead of opening the purchase screen directly.
     */
    private List<NamesInfo> carTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatuBar();
        setContentView(R.layout.activity_server_detail);
        ButterKnife.bind(this);
        setMyIcbText(R.id.server_tips, "a_my_setting_order_service_tips");
        setMyIcbText(R.id.server_tips1, "a_my_setting_order_service_tips1");
        setMyIcbText(R.id.server_tips2, "a_my_setting_order_service_tips2");
        mTvBuy.setText(NowLanguage.getLanguageString("a_my_setting_order_service_tips3"));
        id = getIntent().getStringExtra("id");
        shopId = getIntent().getStringExtra("shopID");
        ACBProduct = getIntent().getStringExtra("ACBProduct");
        // Runs only after ButterKnife.bind and after the intent extras are read, because the
        // callbacks write into bound views and the requests use id and shopId.
        initRequest();
    }

    /**
     * The three requests are independent and may complete in any order. onRefresh reuses the same
     * models to send them again.
     */
    public void initRequest() {
        mServerDetailModel = new ServerDetailModel();
        mCouponsModel = new CouponsModel();
        carListModel = new CarListModel();
        mCouponsModel.getCouponsInfo(this, id, this);
        mServerDetailModel.getDetailInfo(this, id, this);
        carListModel.getCarList(this, shopId, this);
    }

    public void initViewPager() {
        mFindFragmentAdapter = new FindFragmentAdapter(getSupportFragmentManager(), titles, mFragments);
        viewpager.setAdapter(mFindFragmentAdapter);
        // A limit of 2 keeps both tab pages alive, so switching tabs does not rebuild either
        // fragment.
        viewpager.setOffscreenPageLimit(2);
        tl5.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Passes the newly selected page index to ChildViewPager.updateHeight each time
                // the page changes.
                viewpager.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.layout_coupon, R.id.back, R.id.tv_buy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_coupon:
                // Coupons need a logged-in user with a default vehicle and a non-empty shop id
                // that differs from one fixed id. Each failed condition shows its own toast
                // instead of opening the picker.
                if (UserBeansUtils.getInstance().hasDataBeans(this)) {
                    if (TextUtils.isEmpty(UserBeansUtils.getInstance().getDataBean(this).getDefaultVehicleId())) {
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips4"));
                    } else {
                        if (!TextUtils.isEmpty(shopId) && !shopId.equals("1514814a05534c1cb1a1147a13e0cbad")) {
                            Intent intent = new Intent(this, CouponPopupWindowActivity.class);
                            // Passes the current coupon list, the product bean, the product id and
                            // the balance. The picker's result comes back through onActivityResult
                            // with REQUEST_CODE.
                            intent.putExtra("data", (ArrayList) couponsInfos);
                            intent.putExtra("beans", data);
                            intent.putExtra("id", productId);
                            intent.putExtra("sore", sore);
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips5"));
                        }
                    }
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips6"));
                }
                break;
            case R.id.tv_buy:
                // The checks run in a fixed order: the two codes from setCode, then the "demo"
                // preference, then login. The first match shows its toast and stops.
                if (code == 24001) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips7"));
                } else if (code == 24002) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips8"));
                } else if (PrefUtils.getSingleton().getString("demo").equals("demo")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips9"));
                } else if (UserBeansUtils.getInstance().hasDataBeans(this)) {
                            // When ACBProduct came in the intent, the purchase screen opens at
                            // once with that value added, and the vehicle, shop and car-type
                            // checks are skipped.
                            if (!TextUtils.isEmpty(ACBProduct)) {
                                Intent intent = new Intent(this, BuyServiceActivity.class);
                                intent.putExtra("shopID", shopId);
                                intent.putExtra("productId", productId);
                                intent.putExtra("payPrices", payAmount);
                                intent.putExtra("vehicleId ", vehicleId);
                                intent.putExtra("servicename", serviceName);
                                intent.putExtra("ACBProduct", ACBProduct);
                                startActivity(intent);
                            } else {
                                if (TextUtils.isEmpty(UserBeansUtils.getInstance().getDataBean(this).getDefaultVehicleId())) {
                                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips4"));
                                } else {
                                    if (!TextUtils.isEmpty(shopId) && !shopId.equals("1514814a05534c1cb1a1147a13e0cbad")) {
                                        // More than one car type opens the popup, and the choice
                                        // continues in onPopItemClickListener. With zero or one
                                        // type, the known vehicleId is used, or one is fetched
                                        // first.
                                        if (carTypeList.size() > 1) {
                                            initPopupWindow();
                                        } else {
                                            if (TextUtils.isEmpty(vehicleId)) {
                                                getVehicleId();
                                            } else {
                                                Intent intent = new Intent(this, BuyServiceActivity.class);
                                                intent.putExtra("shopID", shopId);
                                                intent.putExtra("productId", productId);
                                                intent.putExtra("payPrices", payAmount);
                                                intent.putExtra("vehicleId ", vehicleId);
                                                intent.putExtra("servicename", serviceName);
                                                startActivity(intent);
                                            }
                                        }
                                    } else {
                                        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips5"));
                                    }
                                }
                            }
                        }
                     else {
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips6"));
                    }
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    private void getVehicleId() {
        // Asks for page 1, with 20 entries, of the shop's vehicles and uses only the first one.
        // For example, if the list returns ids [a, b], then vehicleId becomes a and the purchase
        // screen opens.
        RetrofitHelper.getVehiclesApi().getCarList(shopId, 1,
                20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                //显示进度条
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_order_service_tips10"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new Observer<CarListDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarListDB carListDB) {
                        // The vehicle list counts only when status is true and the data list is
                        // non-empty. Otherwise the HUD is dismissed and a toast is shown instead
                        // of opening the purchase screen.
                        if (carListDB.isStatus() && carListDB.getData() != null && carListDB.getData().size() > 0) {
                            vehicleId = carListDB.getData().get(0).getId();
                            Intent intent = new Intent(ServiceDetailActivity.this, BuyServiceActivity.class);
                            intent.putExtra("shopID", shopId);
                            intent.putExtra("productId", productId);
                            intent.putExtra("payPrices", payAmount);
                            intent.putExtra("vehicleId ", vehicleId);
                            intent.putExtra("servicename", serviceName);
                            startActivity(intent);

                        } else {
                            progressHUD.dismiss();
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips11"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressHUD.dismiss();
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips11"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadData(ProductDetailBean beans) {
        // Sets the purchase fields that the buy paths read, namely productId, payAmount and
        // serviceName, before any of the view updates below.
        data = beans;
        dataSuccess = true;
        productId = beans.getId();
        payAmount = beans.getPresentPrice();
        serviceName = beans.getName();
        if (beans.getJsonList() != null) {
            // Appends the JSON list to carTypeList; a null list leaves carTypeList unchanged.
            carTypeList.addAll(beans.getJsonList());
        }
        // This check is repeated in the coupon callback, so the row appears after whichever of the
        // two callbacks arrives second.
        if (dataSuccess && isSuccess) {
            layoutCoupon.setVisibility(View.VISIBLE);
        }
        // Only the first picture is shown. With no pictures, the default image is set directly
        // instead.
        if (beans.getPictureList() != null && beans.getPictureList().size() > 0)
            Glide.with(this)
                    .load(beans.getPictureList().get(0))
                    .dontAnimate()
                    .placeholder(R.mipmap.icon_new_default_big)
                    .placeholder(R.mipmap.icon_new_default_big)
                    .into(mImgBg);
        else
            mImgBg.setImageResource(R.mipmap.icon_new_default_big);
        mTvName.setText(beans.getName());
        // ORs the strike-through flag into the existing paint flags, so the other flags are kept
        // and only the crossed-out line is added.
        mTvOldPrice.getPaint().setFlags(mTvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The price is appended to the currency sign, so an old price of 99.0 displays as "¥99.0".
        mTvOldPrice.setText("¥" + beans.getObsoletePrice());
        mTvNewPrice.setText("¥" + beans.getPresentPrice());
        mTvServerName.setText(TextEmptyUtils.isEmpty(beans.getName()));
        mTvClassName.setText(TextEmptyUtils.isEmpty(beans.getTypeDesc()));
        initFragment(TextEmptyUtils.isEmpty(beans.getShopId()), TextEmptyUtils.isEmpty(productId));
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Builds the two tab pages in the same order as titles. Each page gets its index under
     * "position". initViewPager runs last, so the adapter sees both fragments.
     */
    public void initFragment(String shopId, String productId) {
        tl5.setVisibility(View.VISIBLE);
        viewpager.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putInt("position", 0);
        ServiceDetailFragment serviceDetailFragment = new ServiceDetailFragment();
        serviceDetailFragment.setArguments(bundle);
        mFragments.add(serviceDetailFragment);
        Bundle bundle2 = new Bundle();
        bundle2.putString("shopID", productId);
        bundle2.putInt("position", 1);
        AppraiseFragment appraiseFragment = new AppraiseFragment();
        appraiseFragment.setArguments(bundle2);
        mFragments.add(appraiseFragment);
        initViewPager();
    }

    @Override
    public void loadData(List<CouponsInfo> beans) {
        // Reads the first coupon for the label and icon, so the list must not be empty. Type 1
        // gets the red coupon icon; any other type gets the discount icon.
        isSuccess = true;
        couponsInfos = beans;
        mTvContent.setText(TextEmptyUtils.isEmpty(TextEmptyUtils.isEmpty(beans.get(0).getName())));
        if (beans.get(0).getType() == 1) {
            mImgType.setImageResource(R.mipmap.icon_coupon_red);
        } else {
            mImgType.setImageResource(R.mipmap.icon_discount);
        }
        if (dataSuccess && isSuccess) {
            layoutCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNodata() {
        // A coupon request with no data or with an error clears isSuccess, so the coupon row stays
        // hidden until a later request succeeds.
        isSuccess = false;
    }

    @Override
    public void isSuccess(int i) {

    }

    @Override
    public void filed() {

    }

    @Override
    public void setError(String msg) {
        isSuccess = false;
    }

    @Override
    public void loading() {
        showLoading();
    }

    /**
     * 取消loading
     */
    @Override
    public void dismissRefresh() {
        dismiss();
    }

    /**
     * 获取用户积分
     */
    @Override
    public void setBalance(int balance) {
        sore = balance;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Sends the same three requests as initRequest again through the existing models, and the
        // results come back through the same callbacks.
        mCouponsModel.getCouponsInfo(this, id, this);
        mServerDetailModel.getDetailInfo(this, id, this);
        carListModel.getCarList(this, shopId, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon picker's result is handled here, and a null data intent is ignored.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                CouponsInfo infos = data.getParcelableExtra("data");
                ArrayList<CouponsInfo> lists = data.getParcelableArrayListExtra("init_data");
                // Replaces the stored coupon list only when the picker returned a non-empty
                // "init_data" list; otherwise the previous list is kept.
                if (lists != null && data.getParcelableArrayListExtra("init_data").size() > 0) {
                    couponsInfos = data.getParcelableArrayListExtra("init_data");
                }
                // Uses the same icon rule as the coupon callback: type 1 gets the red coupon icon,
                // and everything else, including a missing selection, gets the discount icon.
                if (infos != null && infos.getType() == 1) {
                    mImgType.setImageResource(R.mipmap.icon_coupon_red);
                } else {
                    mImgType.setImageResource(R.mipmap.icon_discount);
                }
                mTvContent.setText(TextEmptyUtils.isEmpty(infos.getName()));
            }
        }
    }

    @Override
    public void succesCarList(CarListDB carListDB) {
        // Takes the first car in the shop's list as the default vehicleId, so the list must hold
        // at least one entry. The buy button reads this field to decide whether getVehicleId is
        // needed.
        vehicleId = carListDB.getData().get(0).getId();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCar(FinshEvent event) {
        finish();
    }

    /**
     * 显示订单类型
     */

    private void initPopupWindow() {
        // The popup lists carTypeList with the service name. The activity registers itself as the
        // listener, so a choice arrives in onPopItemClickListener.
        mPopupWindow = new ServiceTypePopupWindow(this, carTypeList, serviceName);
        mPopupWindow.setCarTypeList(this);
        mPopupWindow.show(mTvBuy);
    }

    @Override
    public void onPopItemClickListener(int position) {
        Intent intent = new Intent(ServiceDetailActivity.this, BuyServiceActivity.class);
        intent.putExtra("shopID", shopId);
        intent.putExtra("productId", productId);
        // Uses the chosen car type's price, id and name instead of the product-level payAmount, so
        // the purchase reflects the selected type.
        intent.putExtra("payPrices", carTypeList.get(position).getPrice());
        intent.putExtra("vehicleId ", vehicleId);
        intent.putExtra("servicename", serviceName);
        intent.putExtra("id", carTypeList.get(position).getId());
        intent.putExtra("type", carTypeList.get(position).getName());
        startActivity(intent);
    }
}
