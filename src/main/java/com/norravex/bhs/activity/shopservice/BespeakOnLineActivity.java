/*
 * Runs the appointment-booking screen in two modes chosen by the "status" extra. Mode 0 books a
 * time for an existing order: it hides the car, contact, description and service sections and
 * sends only the order id and time. Modes 1 and 2 make a quick booking that needs a car, a time
 * and a contact number. The car comes from CarListActivity through a CarInfoEvent or result 1002,
 * and the time comes from ChooseTimeActivity as result 1001. The right-side title submits the
 * booking; on success the screen opens BookRecordListActivity and finishes. Text watchers show or
 * hide each field's clear button.
 */
package com.norravex.bhs.activity.shopservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.carset.CarListActivity;
import com.norravex.bhs.adapter.BespeakOnLineAdapter;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.BespeakPrams;
import com.norravex.bhs.beans.FastBespokePrams;
import com.norravex.bhs.beans.OneKeyDB;
import com.norravex.bhs.beans.OrderOnlineBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.ServiceInfoDB;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.event.RefreshOrderEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.widget.EmptyView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BespeakOnLineActivity extends BaseActivity {
  @BindView(R.id.back)
  LinearLayout back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.right_side_title)
  TextView rightSideTitle;
  @BindView(R.id.car_number)
  TextView carNumberTv;
  @BindView(R.id.car_shop)
  TextView carShopTv;
  @BindView(R.id.choose_car)
  RelativeLayout chooseCarLin;
  @BindView(R.id.bespeak_time)
  TextView bespeakTimeTv;
  @BindView(R.id.choose_time)
  RelativeLayout chooseTimeLin;
  @BindView(R.id.contact_number)
  EditText contactNumberEd;
  @BindView(R.id.delete_contact_number)
  LinearLayout deleteContactNumber;
  @BindView(R.id.layout_number)
  RelativeLayout layoutNumber;
  @BindView(R.id.bespeak_describe)
  EditText bespeakDescribeEd;
  @BindView(R.id.delete_bespeak_describe)
  LinearLayout deleteBespeakDescribe;
  @BindView(R.id.car_km)
  EditText carKmEd;
  @BindView(R.id.delete_km)
  LinearLayout deleteKm;
  @BindView(R.id.layout_describe)
  RelativeLayout layoutDescribe;
  @BindView(R.id.bespeak_kind)
  TextView bespeakKind;
  @BindView(R.id.bespeak_recy)
  RecyclerView recyclerView;
  @BindView(R.id.empty_view)
  EmptyView emptyView;
  @BindView(R.id.scrollView)
  NestedScrollView scrollView;
  @BindView(R.id.service_layout)
  RelativeLayout serviceLayout;
  @BindView(R.id.service_title)
  TextView serviceTitle;
  @BindView(R.id.service_content)
  TextView serviceContent;
  @BindView(R.id.service_im)
  ImageView serviceIm;


  private BespeakOnLineAdapter adapter;
  /**
   * Last picked time and date strings; they are sent back to the time picker so it can show the
   * current choice.
   */
  private String showTime = null;
  private String showDate = null;
  /**
   * Booking time sent to the server; only result 1001 sets it, and it falls back to 0 if that
   * result carries no "timelong".
   */
  private long timelong;
  private List<OneKeyDB.DataBean.ServiceTypeBean> list = new ArrayList<>();
  /**
   * Sent to CarListActivity as its "status" extra; initView sets it to 2 for mode 0 and to 8 for
   * modes 1 and 2, and any other mode keeps 2.
   */
  private int type = 2;
  private int BESPEAK_STATUS;
  /**
   * Screen mode from the "status" extra; it decides both the layout and which booking request the
   * submit button sends.
   */
  private int status = 0;
  /**
   * Shop for the booking, first from the "id" extra and then replaced by each CarInfoEvent; the
   * time picker refuses to open while it is empty.
   */
  private String shopId;
  private SVProgressHUD progressHUD;
  private String token;
  private String oneKeyID;
  /**
   * Car to book, filled only by a car choice (event or result 1002), so a quick booking without a
   * choice sends null.
   */
  private String carID;
  private String useName;
  private String serviceId;
  /**
   * Read only in mode 0 and sent as the order id of the service booking.
   */
  private String orderId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bespeak_on_line);
    ButterKnife.bind(this);
    // Opens a timed statistics event that onDestroy closes with the same id and label, so the two
    // calls bracket the screen's lifetime.
    StatService.onEventStart(this, "C11", "stay");
    // initView must run before setListener: the contact number it prefills would otherwise fire
    // the watcher, and initView already sets the clear button's visibility itself.
    initView();
    setListener();
  }

  //初始化视图
  private void initView() {
    setMyIcbText(R.id.online_tips, "a_my_setting_orderonline_tips");
    setMyIcbText(R.id.online_tips1, "a_my_setting_orderonline_tips1");
    setMyIcbText(R.id.online_tips2, "a_my_setting_orderonline_tips2");
    setMyIcbText(R.id.online_tips3, "a_my_setting_orderonline_tips3");
    setMyIcbText(R.id.online_tips4, "a_my_setting_orderonline_tips4");
    carNumberTv.setHint(NowLanguage.getLanguageString("a_my_setting_orderonline_tips5"));
    carShopTv.setText(NowLanguage.getLanguageString("a_my_setting_orderonline_tips6"));
    bespeakTimeTv.setHint(NowLanguage.getLanguageString("a_my_setting_orderonline_tips7"));
    contactNumberEd.setHint(NowLanguage.getLanguageString("a_my_setting_orderonline_tips8"));
    bespeakDescribeEd.setHint(NowLanguage.getLanguageString("a_my_setting_orderonline_tips9"));
    // A missing extra gives 1, the quick-booking mode.
    status = getIntent().getIntExtra("status", 1);
    token = PrefUtils.getSingleton().getString("Token1");
    shopId = getIntent().getStringExtra("id");
    progressHUD = new SVProgressHUD(this);
    rightSideTitle.setText(NowLanguage.getLanguageString("a_moto_chat_set_tousu_submit"));
    rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBuleDeep));
    contactNumberEd.setText(UserBeansUtils.getInstance().getDataBean(this).getMobile());
    // The watchers are not attached yet, so the clear button's visibility must be matched to the
    // prefilled number by hand.
    if (TextUtils.isEmpty(UserBeansUtils.getInstance().getDataBean(this).getMobile())) {
      deleteContactNumber.setVisibility(View.GONE);
    } else {
      deleteContactNumber.setVisibility(View.VISIBLE);
    }
    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    // Only 0, 1 and 2 are handled; any other value leaves the default layout and makes the submit
    // button do nothing.
    switch (status) {
      case 0:
        orderId = getIntent().getStringExtra("order_id");
        carShopTv.setText(getIntent().getStringExtra("data"));
        type = 2;
        initServiceBespeakView();
        break;
      case 1:
      case 2:
        initBespeakOnLineView();
        type = 8;
    }
  }

  /**
   * Service-booking layout: only the time row stays visible, and the shop name comes from the
   * "data" extra.
   */
  private void initServiceBespeakView() {
    title.setText(NowLanguage.getLanguageString("a_my_setting_orderonline_tips10"));
    bespeakKind.setText(NowLanguage.getLanguageString("a_my_setting_orderonline_tips11"));
    recyclerView.setVisibility(View.GONE);
    serviceLayout.setVisibility(View.GONE);
    chooseCarLin.setVisibility(View.GONE);
    layoutDescribe.setVisibility(View.GONE);
    layoutNumber.setVisibility(View.GONE);
  }


  /**
   * Quick-booking layout: it shows the form instead of the empty view and hides the service list
   * and service card.
   */
  private void initBespeakOnLineView() {
    scrollView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);
    title.setText(NowLanguage.getLanguageString("a_my_setting_orderonline_tips12"));
    bespeakKind.setText(NowLanguage.getLanguageString("a_my_setting_orderonline_tips13"));
    recyclerView.setVisibility(View.GONE);
    serviceLayout.setVisibility(View.GONE);
  }

  //点击监听
  @Override
  @OnClick({R.id.back, R.id.right_side_title, R.id.choose_car, R.id.delete_contact_number, R.id.delete_km, R.id.choose_time, R.id.delete_bespeak_describe})
  public void onClick(View view) {
    // Single handler for every clickable view; the ids match the @OnClick list above.
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.right_side_title:
        // A stored "demo" value blocks submitting; a missing value reads as "" and lets the
        // booking through.
        useName = PrefUtils.getSingleton().getString("demo", "");
        if (useName.equals("demo")) {
          ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips14"));
          return;
        }
        switch (status) {
          case 0:
            toBespeakServcie();
            break;
          case 1:
          case 2:
            toBespeakOnline();
            break;
        }
        break;
      case R.id.choose_car:
        Intent intent = new Intent(this, CarListActivity.class);
        intent.putExtra("status", type);
        // Mode 2 passes the shop id to the car list and mode 1 does not. For example, status 2
        // sends status 8 plus the id, status 1 sends 8 alone, and status 0 sends 2 plus the id.
        if (status == 0 || status == 2) {
          intent.putExtra("id", shopId);
        }
        startActivity(intent);
        break;

      case R.id.choose_time:
        // A shop must be known before picking a time, so the user is shown the car-choice hint
        // instead.
        if (TextUtils.isEmpty(shopId)) {
          ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips15"));
          return;
        }
        Intent intent1 = new Intent(this, ChooseTimeActivity.class);
        intent1.putExtra("id", shopId);
        intent1.putExtra("time", showTime);
        intent1.putExtra("date", showDate);
        intent1.putExtra("shopID", shopId);
        // The request code 1001 ties the picker's reply to the time branch of onActivityResult.
        startActivityForResult(intent1, 1001);
        break;
      case R.id.delete_contact_number:
        contactNumberEd.setText("");
        break;
      case R.id.delete_km:
        carKmEd.setText("");
        break;

      case R.id.delete_bespeak_describe:
        bespeakDescribeEd.setText("");
        break;

      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are told apart only by request code, and each branch acts only on RESULT_OK, so a
    // cancelled picker leaves the earlier values in place.
    switch (requestCode) {
      case 1001:
        if (resultCode == RESULT_OK) {
          showTime = data.getStringExtra("time");
          showDate = data.getStringExtra("date");
          timelong = data.getLongExtra("timelong", 0);
          // Filling this text is what later lets the time check pass; for example, date "D" and
          // time "T" show as "D T".
          bespeakTimeTv.setText(showDate + " " + showTime);
        }
        break;
      case 1002:
        if (resultCode == RESULT_OK) {
          // This result sets the car and shop name but, unlike changeCar, leaves shopId unchanged.
          carNumberTv.setText(data.getStringExtra("carnumber"));
          carShopTv.setText(data.getStringExtra("shopname"));
          carID = data.getStringExtra("carid");
        }
        break;

      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changeCar(CarInfoEvent event) {
    carNumberTv.setText(event.getCarNumber());
    carShopTv.setText(event.getShopName());
    carID = event.getCarId();
    shopId = event.getShopId();
  }

  /**
   * Checks the car, time and contact fields in that order, shows the first missing one's hint, and
   * sends nothing until all three are filled.
   */
  private void toBespeakOnline() {
    if (TextUtils.isEmpty(carNumberTv.getText())) {
      ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips15"));
      return;
    }
    if (TextUtils.isEmpty(bespeakTimeTv.getText())) {
      ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips7"));
      return;
    }
    if (TextUtils.isEmpty(contactNumberEd.getText())) {
      ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips8"));
      return;
    }
    // The description is optional and may be sent empty; the time is the timelong value from the
    // picker, not the displayed text.
    FastBespokePrams prams = new FastBespokePrams();
    prams.setShopId(shopId);
    prams.setVehicleId(carID);
    prams.setMobile(contactNumberEd.getText().toString());
    prams.setRemark(bespeakDescribeEd.getText().toString());
    prams.setTime(timelong);
    prams.setVehiclePlate(carNumberTv.getText().toString());
    // The request runs on an IO thread, its result is delivered on the main thread, and the
    // compose ties it to this screen's lifecycle.
    RetrofitHelper.getBespokeApi().fastBespokeApi(prams)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_orderonline_tips16"));
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BaseNewData<OrderOnlineBeans>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(BaseNewData<OrderOnlineBeans> s) {
            // On a successful status it shows the booking list and closes this screen; otherwise
            // the server message is shown and the form stays open.
            if (s.isStatus()) {
              Intent intent = new Intent(BespeakOnLineActivity.this, BookRecordListActivity.class);
              startActivity(intent);
              finish();
            } else {
              ToastUtils.show(s.getMessage());
            }
          }

          @Override
          public void onError(Throwable e) {
            ToastUtils.show(ErrorUitls.getMessage(e));
            // An error ends the stream without onComplete, so the dialog has to be dismissed here
            // as well.
            progressHUD.dismiss();
          }

          @Override
          public void onComplete() {
            progressHUD.dismiss();
          }
        });
  }

  private void getServiceInfo(String serviceId) {
    RetrofitHelper.getShopServicesApi().getServiceInfo(token, serviceId, 2)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            emptyView.setErrorType(1);
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ServiceInfoDB>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(ServiceInfoDB serviceInfoDB) {
            if (serviceInfoDB.isStatus()) {
              emptyView.setVisibility(View.GONE);
              scrollView.setVisibility(View.VISIBLE);
              Glide.with(BespeakOnLineActivity.this).load(serviceInfoDB.getData().getImage()).error(R.mipmap.default_icon).into(serviceIm);
              serviceTitle.setText(serviceInfoDB.getData().getServiceName());
              serviceContent.setText(serviceInfoDB.getData().getDescription());
            } else {
              emptyView.setErrorType(3);
              ToastUtils.show(serviceInfoDB.getMessage());
            }
          }

          @Override
          public void onError(Throwable e) {
            ToastUtils.show(ErrorUitls.getMessage(e));
            emptyView.setErrorType(3);

          }

          @Override
          public void onComplete() {

          }
        });
  }


  /**
   * Service booking needs only a picked time; it sends the order id from the intent together with
   * timelong.
   */
  private void toBespeakServcie() {
    if (TextUtils.isEmpty(bespeakTimeTv.getText())) {
      ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips7"));
      return;
    }
    BespeakPrams prams = new BespeakPrams();
    prams.setSwordId(orderId);
    prams.setTime(timelong);
    RetrofitHelper.getSwordApi().bespokeApi(prams)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_orderonline_tips16"));
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResultBeans>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(ResultBeans bespeakBeans) {
            if (bespeakBeans.isStatus()) {
              // Tells subscribers that the order data changed before this screen moves to the
              // booking list.
              EventBus.getDefault().post(new RefreshOrderEvent());
              Intent intent = new Intent(BespeakOnLineActivity.this, BookRecordListActivity.class);
              startActivity(intent);
              finish();
            } else {
              ToastUtils.show(bespeakBeans.getMessage());
            }
          }

          @Override
          public void onError(Throwable e) {
            // As in the quick booking, the dialog is closed in both onError and onComplete,
            // whichever ends the stream.
            ToastUtils.show(ErrorUitls.getMessage(e));
            progressHUD.dismiss();
          }

          @Override
          public void onComplete() {
            progressHUD.dismiss();
          }
        });
  }

  /**
   * The three watchers follow the same pattern: any edit shows the field's clear button, and an
   * empty result hides it again.
   */
  private void setListener() {
    carKmEd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Fires for deletions too, so the button briefly turns visible even when the text becomes
        // empty.
        deleteKm.setVisibility(View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Runs after onTextChanged, so clearing the field (for example through the delete button's
        // setText("")) ends with the button hidden.
        if (editable.length() == 0) {
          deleteKm.setVisibility(View.GONE);
        }
      }
    });
    contactNumberEd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        deleteContactNumber.setVisibility(View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
          deleteContactNumber.setVisibility(View.GONE);
        }
      }
    });
    bespeakDescribeEd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        deleteBespeakDescribe.setVisibility(View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
          deleteBespeakDescribe.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes the timed event that onCreate opened under the same id and label.
    StatService.onEventEnd(this, "C11", "stay");
  }


}
