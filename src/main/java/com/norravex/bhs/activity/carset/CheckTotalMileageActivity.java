/*
 * Lets the user enter a vehicle's total mileage on a 12-key on-screen keypad and submits it to the
 * vehicle API. onCreate binds the views and calls initRecycle, which reads the car id and current
 * mileage from the launching intent. It splits that mileage into up to six digit fields and seeds
 * the shared digit list from them. Key presses edit that list, and showNumber redraws the six
 * fields from it, right-aligned. Confirm calls checkMileage, which joins the list into a string
 * and posts it to the server; on success it broadcasts a CarMileageEvent and closes the screen.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.CheckKmAdapter;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.beans.SetMileageBean;
import com.norravex.bhs.event.CarMileageEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置汽车总里程数页面
 */
public class CheckTotalMileageActivity extends BaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.check_number_recy)
    RecyclerView recyclerView;
    @BindView(R.id.hundred_thousand_tv)
    TextView hundredThousandTv;//十万级
    @BindView(R.id.ten_thousand_tv)
    TextView tenThousandTv;//万级
    @BindView(R.id.thousand_tv)
    TextView thousandTv;//千级
    @BindView(R.id.hundred_tv)
    TextView hundredTv;//百级
    @BindView(R.id.ten_tv)
    TextView tenTv;//十级
    @BindView(R.id.one_tv)
    TextView oneTv;//个级

    private CheckKmAdapter adapter;
    /**
     * Keypad labels in grid order: digits 1 to 9, then the localized delete label at index 9, "0"
     * at index 10 and the localized confirm label at index 11. The click handler tells keys apart
     * by comparing these texts, so the two localized labels must differ from every digit.
     */
    private String[] data = {"1", "2", "3", "4", "5", "6", "7", "8", "9", NowLanguage.getLanguageString("a_message_index_delete"), "0", NowLanguage.getLanguageString("a_base_call_confirm")};

    /**
     * Entered digits, most significant first, at most six; shared by both display methods and by
     * checkMileage.
     */
    private List<String> list = new ArrayList<>();
    private String carId;
    private int totalMileage;
    private SVProgressHUD progressHUD;
    private int mileage = 0;
    /**
     * Reused buffer holding the joined digits. onNext reads it again after the request to build
     * the event, so it must still hold the submitted value then.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_total_mileage);
        ButterKnife.bind(this);
        title.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips12"));
        initRecycle();
    }

    private void initRecycle() {
        Intent intent = getIntent();
        carId = intent.getStringExtra("carId");
        // A missing extra gives 0, which shows a single "0" in the ones field and seeds the list
        // as ["0"].
        int data = intent.getIntExtra("data", 0);
        totalMileage = data;
        showTotalMileages(data);
        progressHUD = new SVProgressHUD(this);
        //网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns turn the 12 labels into four rows of keys.
        adapter = new CheckKmAdapter(this, this.data);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Delete removes the last, least significant digit, and the redraw shifts the rest
                // one place right; on an empty list it does nothing.
                if (CheckTotalMileageActivity.this.data[i].equals(NowLanguage.getLanguageString("a_message_index_delete"))) {
                    if (list.size() > 0) {
                        list.remove(list.size() - 1);
                        showNumber(list);
                    }
                } else if (CheckTotalMileageActivity.this.data[i].equals(NowLanguage.getLanguageString("a_base_call_confirm"))) {
                    // An empty list cannot be submitted; a toast is shown instead.
                    if (list.size() == 0) {
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_info_tips13"));
                    } else {
                        checkMileage();
                    }
                } else {
                    // A digit key appends only while fewer than six digits are held, matching the
                    // six display fields; a seventh press shows a toast instead.
                    if (list.size() < 6) {
                        list.add(CheckTotalMileageActivity.this.data[i]);
                        showNumber(list);
                    } else {
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_info_tips14"));
                    }

                }
            }
        });
    }

    /**
     * Splits the starting mileage into decimal digits and fills only the fields needed. For
     * example, 4072 sets thousand 4, hundred 0, ten 7 and one 2, and leaves the two higher fields
     * untouched. A negative value matches no branch and fills nothing.
     */
    private void showTotalMileages(int data) {
        if (data >= 100000) {
            hundredThousandTv.setText(data / 100000 + "");
            tenThousandTv.setText(data % 100000 / 10000 + "");
            thousandTv.setText(data % 10000 / 1000 + "");
            hundredTv.setText(data % 1000 / 100 + "");
            tenTv.setText(data % 100 / 10 + "");
            oneTv.setText(data % 10 + "");
        } else if (data >= 10000 && data < 100000) {
            tenThousandTv.setText(data / 10000 + "");
            thousandTv.setText(data % 10000 / 1000 + "");
            hundredTv.setText(data % 1000 / 100 + "");
            tenTv.setText(data % 100 / 10 + "");
            oneTv.setText(data % 10 + "");
        } else if (data >= 1000 && data < 10000) {
            thousandTv.setText(data / 1000 + "");
            hundredTv.setText(data % 1000 / 100 + "");
            tenTv.setText(data % 100 / 10 + "");
            oneTv.setText(data % 10 + "");
        } else if (data >= 100 && data < 1000) {
            hundredTv.setText(data / 100 + "");
            tenTv.setText(data % 100 / 10 + "");
            oneTv.setText(data % 10 + "");
        } else if (data >= 10 && data < 100) {
            tenTv.setText(data / 10 + "");
            oneTv.setText(data % 10 + "");
        } else if (data >= 0 && data < 10) {
            oneTv.setText(data % 10 + "");
        }
        // Then collects each field that holds text, from highest to lowest place, so the list
        // starts as the shown digits, e.g. [4, 0, 7, 2].
        if (!TextUtils.isEmpty(hundredThousandTv.getText())) {
            list.add(hundredThousandTv.getText().toString());
        }
        if (!TextUtils.isEmpty(tenThousandTv.getText())) {
            list.add(tenThousandTv.getText().toString());
        }
        if (!TextUtils.isEmpty(thousandTv.getText())) {
            list.add(thousandTv.getText().toString());
        }
        if (!TextUtils.isEmpty(hundredTv.getText())) {
            list.add(hundredTv.getText().toString());
        }
        if (!TextUtils.isEmpty(tenTv.getText())) {
            list.add(tenTv.getText().toString());
        }
        if (!TextUtils.isEmpty(oneTv.getText())) {
            list.add(oneTv.getText().toString());
        }
    }


    /**
     * Redraws the six fields right-aligned: the last list entry goes to the ones field and every
     * place above the list's length is cleared, e.g. [9, 5] gives ten 9 and one 5. A size above
     * six matches no case and leaves the fields as they were.
     */
    private void showNumber(List<String> list) {
        switch (list.size()) {
            case 0:
                hundredThousandTv.setText("");
                tenThousandTv.setText("");
                thousandTv.setText("");
                hundredTv.setText("");
                tenTv.setText("");
                oneTv.setText("");
                break;
            case 1:
                hundredThousandTv.setText("");
                tenThousandTv.setText("");
                thousandTv.setText("");
                hundredTv.setText("");
                tenTv.setText("");
                oneTv.setText(list.get(0));
                break;
            case 2:
                hundredThousandTv.setText("");
                tenThousandTv.setText("");
                thousandTv.setText("");
                hundredTv.setText("");
                tenTv.setText(list.get(0));
                oneTv.setText(list.get(1));
                break;
            case 3:
                hundredThousandTv.setText("");
                tenThousandTv.setText("");
                thousandTv.setText("");
                hundredTv.setText(list.get(0));
                tenTv.setText(list.get(1));
                oneTv.setText(list.get(2));
                break;
            case 4:
                hundredThousandTv.setText("");
                tenThousandTv.setText("");
                thousandTv.setText(list.get(0));
                hundredTv.setText(list.get(1));
                tenTv.setText(list.get(2));
                oneTv.setText(list.get(3));
                break;
            case 5:
                hundredThousandTv.setText("");
                tenThousandTv.setText(list.get(0));
                thousandTv.setText(list.get(1));
                hundredTv.setText(list.get(2));
                tenTv.setText(list.get(3));
                oneTv.setText(list.get(4));
                break;
            case 6:
                hundredThousandTv.setText(list.get(0));
                tenThousandTv.setText(list.get(1));
                thousandTv.setText(list.get(2));
                hundredTv.setText(list.get(3));
                tenTv.setText(list.get(4));
                oneTv.setText(list.get(5));
                break;
        }
    }

    private void checkMileage() {

        // rebuild the mileage string from the current digits on every submit
        stringBuffer.setLength(0);
        // Digits are joined as typed, so leading zeros stay, e.g. [0, 0, 5] is sent as "005".
        for (String s : list) {
            stringBuffer.append(s);
        }

        SetMileageBean setMileageBean = new SetMileageBean();
        setMileageBean.setVehicleId(carId);
        setMileageBean.setTotalMileage(new String(stringBuffer));
        Observable<SetDB> proMessage = RetrofitHelper.getVehicleApi()
                .getMileageSet(setMileageBean);

        // The request runs on an io thread and results arrive on the main thread. The later
        // subscribeOn(mainThread) makes the subscription, and so the progress HUD shown in
        // doOnSubscribe, happen on the main thread.
        proMessage.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_tips24"));
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer< SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext( SetDB setDB) {
                        // On success the submitted string goes to EventBus subscribers before the
                        // screen closes. A false status only shows the server message and keeps
                        // the keypad open.
                        if (setDB.isStatus() == true) {
                            ToastUtils.show( NowLanguage.getLanguageString("a_my_mycar_info_tips11") );
                            EventBus.getDefault().post(new CarMileageEvent(new String(stringBuffer)));
                            finish();
                        } else {
                            ToastUtils.show(setDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The HUD is dismissed here as well, because onComplete is not called
                        // after onError.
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
     * The back button closes the screen without submitting anything.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
