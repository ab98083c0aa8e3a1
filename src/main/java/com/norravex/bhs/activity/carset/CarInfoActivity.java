/*
 * Shows the details of one vehicle passed in through the launching Intent's "data" extra, and
 * opens screens for violation lookup, mileage and speed settings. initView sets the localized
 * labels, copies the id, brand and plate from the bean, then calls getCarInfo. getCarInfo fetches
 * detail by carID on an IO thread and delivers it to the main thread. While a request runs, the
 * EmptyView is shown and the scroll content is hidden; a successful response with data swaps the
 * two, and showInfo fills the fields and the conditions list. carID, number, carBrandName and
 * maileage are shared state that onClick reads later to build Intents, and the EventBus handlers
 * may overwrite the plate and the mileage display.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.CarInfoAdapter;
import com.norravex.bhs.beans.CarInformationDB;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.event.CarMileageEvent;
import com.norravex.bhs.event.PlantNumberEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.EmptyView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.car_number_tv)
    TextView carNumberTv;
    @BindView(R.id.speed_tv)
    TextView speedTv;
    @BindView(R.id.km_tv)
    TextView kmTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.last_time_tv)
    TextView lastTimeTv;
    @BindView(R.id.traffic_violations_inquiry)
    TextView trafficViolationsInquiry;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.fine_tv)
    TextView fineTv;
    @BindView(R.id.deduct_marks_tv)
    TextView deductMarksTv;
    @BindView(R.id.unprocessed_tv)
    TextView unprocessedTv;
    private CarNewListBean mCarNewListBean;
    private String carID="";
    private CarInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Filled from the intent bean or the server response and read later by onClick. maileage stays
     * 0 until showInfo runs, so the mileage screen receives 0 if it is opened before any response
     * arrives.
     */
    private String carBrandName;
    private String number;
    private int maileage = 0;
private void initView() {
    title.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips"));
    setMyIcbText(R.id.car_info_tips,"a_my_mycar_info_tips1");
    setMyIcbText(R.id.km_hint_tv,"a_my_mycar_info_tips2");
    setMyIcbText(R.id.speed_set_tv,"a_my_mycar_info_tips3");
    setMyIcbText(R.id.km_set_tv,"a_my_mycar_info_tips4");

    setMyIcbText(R.id.tv1,"a_my_mycar_info_tips5");
    cityTv.setText(NowLanguage.getLanguageString("a_my_setting_order_tips1"));
    setMyIcbText(R.id.car_info_tips1,"a_my_setting_weizhangchaxun_tips3");
    setMyIcbText(R.id.car_info_tips2,"a_my_setting_weizhangchaxun_tips4");
    setMyIcbText(R.id.car_info_tips3,"a_my_setting_weizhangchaxun_tips2");
    setMyIcbText(R.id.tv22,"a_my_mycar_info_tips6");
    lastTimeTv.setText(NowLanguage.getLanguageString("a_my_setting_order_tips1"));
    trafficViolationsInquiry.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips"));
    // getSerializableExtra returns null when the activity is launched without a "data" extra; in
    // that case carID keeps its initial value and the plate label keeps its layout text.
    mCarNewListBean = (CarNewListBean) getIntent().getSerializableExtra("data");
    if (mCarNewListBean != null) {
        carID=TextEmptyUtils.isEmpty(mCarNewListBean.getId());
        carBrandName=TextEmptyUtils.isEmpty(mCarNewListBean.getBrandName());
        number=TextEmptyUtils.isEmpty(mCarNewListBean.getPlate());
        carNumberTv.setText(TextEmptyUtils.isEmpty(mCarNewListBean.getPlate(), NowLanguage.getLanguageString("a_my_mycar_garage_tips12")));

    }
// Tapping the empty view retries the request: it sets error type 1 at once, and doOnSubscribe
// applies the same state again when the new request subscribes.
emptyView.setOnLayoutClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        emptyView.setErrorType(1);
        getCarInfo();
    }
});
    // Set before the first fetch so the list can lay out as soon as showInfo attaches an adapter.
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    getCarInfo();
}

    /**
     * ButterKnife routes clicks here through CarInfoActivity_ViewBinding, and each case matches
     * one of the four bound ids.
     */
    @OnClick({R.id.back, R.id.traffic_violations_inquiry, R.id.km_set_tv, R.id.speed_set_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.traffic_violations_inquiry:

// Plate length decides the target screen. For example, a 7-character plate opens
// IllegalQueryActivity with the id, brand and plate. A plate of 6 characters or fewer opens
// AddCarNewActivity with status false and the whole bean, under request code 401.
if(number.length()>6){
    Intent intent = new Intent(this, IllegalQueryActivity.class);
    intent.putExtra("data", carID);
    intent.putExtra("Content", carBrandName);
    intent.putExtra("title", number);
    startActivity(intent);
}else {
    Intent intent1 = new Intent(this, AddCarNewActivity.class);
    intent1.putExtra("status", false);
    intent1.putExtra("data", mCarNewListBean);
    startActivityForResult(intent1, 401);
}



                break;
            case R.id.km_set_tv:
// Sends maileage as an int extra, so the value comes from the last showInfo and not from the kmTv
// text that changeMileages may have changed.
Intent intent = new Intent(this, CheckTotalMileageActivity.class);
intent.putExtra("carId",carID);
                intent.putExtra("data",maileage);
                startActivity(intent);

                break;

            case R.id.speed_set_tv:
                // Request code 10002 matches the check in onActivityResult, so the speed label is
                // updated from that screen's result.
                Intent intent1 = new Intent(this, CarSpeedSetActivity.class);
                intent1.putExtra("id", carID);
                startActivityForResult(intent1, 10002);

                break;
        }
    }

    /**
     * Two subscribeOn calls split the threads. Subscription travels upstream, so the later
     * mainThread one makes doOnSubscribe touch views on the main thread, and the earlier io one
     * runs the network call off it. bindToLifecycle ties the stream to the activity's lifecycle.
     */
    private void getCarInfo() {

        RetrofitHelper.getJkApi().carVehicleDetail(carID)
                //线程调度
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        emptyView.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                        emptyView.setErrorType(1);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarInformationDB>() {
                                              @Override
                                              public void onSubscribe(Disposable d) {


                                              }

                                              @Override
                                              public void onNext(CarInformationDB carInformationDB) {
                                                  // There are three outcomes. Status true with
                                                  // non-null data shows the content. Status false or
                                                  // null data sets error type 2 and keeps the empty
                                                  // view visible. A failure goes to onError instead.
                                                  if (carInformationDB.isStatus()) {
                                                      if(carInformationDB.getData()!=null){
                                                          emptyView.setVisibility(View.GONE);
                                                          scrollView.setVisibility(View.VISIBLE);
                                                          showInfo(carInformationDB);
                                                      } else {
                                                          emptyView.setErrorType(2);
                                                      }
                                                  }
                                                  else {
                                                      emptyView.setErrorType(2);
                                                  }
                                              }

                                              @Override
                                              public void onError(Throwable throwable) {
                                                  // The message is set before the type, so the empty
                                                  // view holds the error text when type 3 is applied.
                                                  emptyView.setErrorContent(ErrorUitls.getMessage(throwable));
                                                  emptyView.setErrorType(3);
                                              }

                                              @Override
                                              public void onComplete() {

                                              }
                                          }
                );

    }
    /**
     * Fills the detail views and stores maileage. It checks status again even though onNext only
     * calls it after a successful status check with data present.
     */
    private void showInfo(CarInformationDB carInformation){
        if (carInformation.isStatus()){
                speedTv.setText(TextEmptyUtils.isEmpty(carInformation.getData().getOverspeed()));
                kmTv.setText(""+(int)carInformation.getData().getTotalMileage());
                // Both the label and maileage use the same int-cast value, so the mileage screen
                // starts from exactly what is displayed.
                maileage=(int)carInformation.getData().getTotalMileage();
                if(carInformation.getData()!=null){
                    cityTv.setText(TextEmptyUtils.isEmpty(carInformation.getData().getCityName(),NowLanguage.getLanguageString("a_my_setting_order_tips1")));
                    // A query time is formatted only when it is positive; 0 or a negative value
                    // shows the same localized placeholder used as the city fallback.
                    if(carInformation.getData().getQueryTime()>0){
                        lastTimeTv.setText(TimeHelpUtils.stampToDate(carInformation.getData().getQueryTime()));
                    }else {
                        lastTimeTv.setText(NowLanguage.getLanguageString("a_my_setting_order_tips1"));
                    }
                    fineTv.setText(""+carInformation.getData().getTotalPrice());
                    deductMarksTv.setText(""+carInformation.getData().getTotalFen());
                    unprocessedTv.setText(""+carInformation.getData().getTotalCount());
                }


        // The adapter is replaced only when conditions is non-empty, so an empty or null list
        // leaves any earlier adapter and its rows in place after a retry.
        if(carInformation.getData().getConditions()!=null&&carInformation.getData().getConditions().size()>0){
            adapter=new CarInfoAdapter(this,carInformation.getData().getConditions());
            recyclerView.setAdapter(adapter);
        }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the speed screen's OK result is handled here, and its "data" string goes straight
        // into the speed label.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            speedTv.setText(""+data.getStringExtra("data"));

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Runs on the main thread. It updates number, so the next violation-lookup click uses the new
     * plate for its length test.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlantNumber(PlantNumberEvent event) {
        number = event.getPlantNumber();
        carNumberTv.setText(number);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMileages(CarMileageEvent event) {
        kmTv.setText(event.getMileage());
        Log.e("dev", "收到里程设置事件" + event.getMileage());
    }
}
