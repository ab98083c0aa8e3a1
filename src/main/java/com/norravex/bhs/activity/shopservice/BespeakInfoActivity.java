/*
 * Shows the details of one service booking, fetched by the id from the launching intent, and lets
 * the user cancel it. onCreate binds the views, sets the localized labels and starts the fetch.
 * While the fetch runs, and when it fails or returns no data, the scroll view is hidden and an
 * EmptyView shows a loading, no-data or error state; tapping that view fetches again. On success
 * setData fills the fields and, for state 0, puts a cancel label on the toolbar's right title.
 * Confirming the cancel dialog sends a cancel request, and the screen closes once the server
 * reports success.
 */
package com.norravex.bhs.activity.shopservice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.BespokesInfoDB;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class BespeakInfoActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.service_name_tv)
    TextView serviceNameTv;
    @BindView(R.id.remarkse_tv)
    TextView remarkseTv;
    @BindView(R.id.handle_layout)
    RelativeLayout handleLayout;
    @BindView(R.id.tv_handle_person)
    TextView tvHandlePerson;
    @BindView(R.id.handle_time)
    TextView handleTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.shop_address_tv)
    TextView shopAddresTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Booking id from the intent extra "id", used by both the fetch and the cancel request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initView, which uses the bound
        // views. initView also reads the id that getBespeakInfo needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bespeak_info);
        ButterKnife.bind(this);
        initView();
        getBespeakInfo();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_setting_order_info"));
        setMyIcbText(R.id.shop, "a_my_setting_order_tips");
        shopTv.setText(NowLanguage.getLanguageString("a_my_setting_order_tips1"));
        setMyIcbText(R.id.time, "a_my_setting_order_tips2");
        setMyIcbText(R.id.service_name, "a_my_setting_order_tips3");
        setMyIcbText(R.id.remarks, "a_my_setting_order_tips4");
        setMyIcbText(R.id.tv1, "a_my_setting_order_tips5");
        setMyIcbText(R.id.order_info_tips1, "a_my_setting_order_tips6");
        setMyIcbText(R.id.order_info_tips2, "a_my_setting_order_tips7");
        setMyIcbText(R.id.tv2, "a_my_setting_order_tips8");
        setMyIcbText(R.id.order_info_tips3, "a_my_setting_order_tips9");
        setMyIcbText(R.id.order_info_tips4, "a_my_setting_order_tips10");
        rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBule));
        id = getIntent().getStringExtra("id");
        // Lets the user retry the fetch from the error or no-data state.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBespeakInfo();
            }
        });
    }


    /**
     * The back button closes the screen, and the toolbar's right title opens the cancel
     * confirmation.
     */
    @OnClick({R.id.back, R.id.right_side_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.right_side_title:
                dialogCancle();
                break;

        }
    }

    /**
     * 获取服务预约信息
     */
    private void getBespeakInfo() {

        // The request runs on the io scheduler and its results are handled on the main thread. The
        // second subscribeOn comes after doOnSubscribe, so the subscription and the view-changing
        // loading callback happen on the main thread. The earlier subscribeOn still moves the
        // request itself onto io.
        RetrofitHelper.getBespokeApi()
                .bespokeInfoApi(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hides the content and shows the loading state before the request starts.
                        // The error branches below leave this visibility as it is.
                        scrollView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        // 1: 加载中
                        emptyView.setErrorType(1);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BespokesInfoDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BespokesInfoDB bespokesInfoDB) {
                        // There are three outcomes. A true status with data shows the content, a
                        // true status with null data shows the no-data text, and a false status
                        // shows the server's message as an error.
                        if (bespokesInfoDB.isStatus()) {
                            if (bespokesInfoDB.getData() != null) {
                                scrollView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                setData(bespokesInfoDB);
                            } else {
                                scrollView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                emptyView.setNoDataContent(NowLanguage.getLanguageString("a_my_setting_order_tips11"));
                                // 2: 无数据
                                emptyView.setErrorType(2);
                            }
                        } else {
                            emptyView.setErrorContent(bespokesInfoDB.getMessage());
                            // 3: 出错
                            emptyView.setErrorType(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a message derived from the throwable,
                        // while the scroll view stays hidden from the loading step.
                        emptyView.setErrorContent(ErrorUitls.getMessage(e));
                        emptyView.setErrorType(3);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置数据到界面
     */
    private void setData(BespokesInfoDB bespokesInfoDB) {
        // Most fields go through TextEmptyUtils.isEmpty with a localized fallback string, while
        // the remark and the state description are set unchanged.
        carNumber.setText(TextEmptyUtils.isEmpty(bespokesInfoDB.getData().getVehiclePlate(), NowLanguage.getLanguageString("a_cy_motosell_age_null")));
        shopTv.setText(TextEmptyUtils.isEmpty(bespokesInfoDB.getData().getShopName(), NowLanguage.getLanguageString("a_cy_motosell_age_null")));
        timeTv.setText(TimeHelpUtils.stampToDateWithoutS(bespokesInfoDB.getData().getTime()));
        // The service type's name, as the booking list labels it: types 1, 2, 4, 8, 32, 64, 2048 and
        // 4096 take tips26 to tips33, any other type tips33.
        int typeIndex = Arrays.binarySearch(new int[]{1, 2, 4, 8, 32, 64, 2048, 4096}, bespokesInfoDB.getData().getType());
        // binarySearch needs the array in ascending order, as it is written here. Type 32 sits at
        // index 4 and gives tips30, and type 4096 sits at index 7 and gives tips33. Type 16 is
        // absent, so the negative result falls back to tips33.
        String serviceType = NowLanguage.getLanguageString("a_my_setting_orderonline_tips" + (typeIndex >= 0 ? 26 + typeIndex : 33));
        // The tips25 string is used as a String.format template that receives the type name.
        serviceNameTv.setText(String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"), serviceType));
        remarkseTv.setText(bespokesInfoDB.getData().getRemark());
        tvUserName.setText(TextEmptyUtils.isEmpty(bespokesInfoDB.getData().getUserName(), NowLanguage.getLanguageString("a_my_setting_orderpraise_tips2")));
        tvContactNumber.setText(TextEmptyUtils.isEmpty(bespokesInfoDB.getData().getUserMobile(), NowLanguage.getLanguageString("a_cy_motosell_age_null")));
        shopAddresTv.setText(TextEmptyUtils.isEmpty(bespokesInfoDB.getData().getShopAddrDesc(), NowLanguage.getLanguageString("a_cy_motosell_age_null")));
        statusTv.setText(bespokesInfoDB.getData().getStateDesc());
        // Only state 0 sets the right title's text, which is the cancel label. The other listed
        // states only recolor the status, and an unlisted state keeps whatever color the status
        // view already had.
        switch (bespokesInfoDB.getData().getState()) {
            case 0:
                statusTv.setTextColor(ContextCompat.getColor(this, R.color.colorRedDark));
                rightSideTitle.setText(NowLanguage.getLanguageString("a_my_setting_order_tips12"));
                rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBule));
                break;
            case 1:
                statusTv.setTextColor(ContextCompat.getColor(this, R.color.colorBlack3));
                break;
            case 2:
                statusTv.setTextColor(ContextCompat.getColor(this, R.color.colorBlack8));
                break;
            case -400:
                statusTv.setTextColor(ContextCompat.getColor(this, R.color.colorBlack8));
                break;
        }
    }

    /**
     * 对话框提示是否取消
     */
    private void dialogCancle() {
        // Confirmation dialog built from the dialog_call layout with its second title hidden. Both
        // buttons dismiss it, and only confirm goes on to send the cancel request.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.dialog_title)).setText(NowLanguage.getLanguageString("a_my_setting_order_tips13"));
                        ((TextView) holder.getView(R.id.dialog_second_title)).setVisibility(View.GONE);
                        holder.setText(R.id.dialog_confirm, NowLanguage.getLanguageString("a_base_call_confirm1"));
                        holder.setText(R.id.dialog_cancel, NowLanguage.getLanguageString("a_base_call_cancel"));
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                cancelBespeak();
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
     * 取消预约
     */
    private void cancelBespeak() {
        // Uses the same threading as the fetch: the request runs on io, and the results and
        // progress indicator run on the main thread.
        RetrofitHelper.getBespokeApi()
                .cancleBespokeApi(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress indicator appears when the request is subscribed, and
                        // doAfterTerminate hides it after either success or error.
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_orderlist_tips7"));
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<ResultBeans>(BespeakInfoActivity.this) {
                    @Override
                    public void getErrorMessge(String message) {

                    }

                    @Override
                    public void onNext(ResultBeans resultBeans) {
                        // On success the screen closes. On a false status the server's message is
                        // shown as a toast and the screen stays open.
                        if (resultBeans.isStatus()) {
                            finish();
                        } else {
                            ToastUtils.show(resultBeans.getMessage());
                        }
                    }
                });
    }
}
