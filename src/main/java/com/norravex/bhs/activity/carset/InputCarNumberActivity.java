/*
 * Collects a vehicle plate through two on-screen grids instead of the keyboard. A six-column grid
 * of province characters is shown first. Picking one puts that character in the display view and
 * swaps in a six-column grid of letters, digits, a delete key and a confirm key. currentNumber
 * mirrors the displayed text after each key and is the base the next key is appended to.
 * Confirming a plate of at least seven characters either posts a CarNumberEvent and closes, or, in
 * change mode, sends the plate to the server with modifyCarCode and reports the result through
 * EventBus.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.InputCarNumberAdapter;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.event.CarNumberEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InputCarNumberActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;                         //标题
    @BindView(R.id.addcarnumber_shownumber)
    TextView showCarnumber;                 //输入框
    @BindView(R.id.addcarnumber_province)
    RecyclerView recyclerViewProvince;      //省份列表
    @BindView(R.id.addcarnumber_number)
    RecyclerView recyclerViewNumber;        //数字列表
    @BindView(R.id.back)
    LinearLayout back;
    private InputCarNumberAdapter adapter;          //省份适配器
    private InputCarNumberAdapter adapterNumber;    //数字ABC适配器
    private List<String> provinceList = new ArrayList<>();  //省份列表
    private List<String> ABCList = new ArrayList<>();       //ABC列表
    /**
     * Holds the same text as showCarnumber after each province or key tap; letter and digit keys
     * append to this value rather than to the view's text.
     */
    private String currentNumber;                           //当前汽车输入车牌
    private String carId;                                   //车辆ID

    /**
     * Read from the "status" extra in initView; when true, confirming sends the plate to the
     * server instead of only posting it on EventBus.
     */
    private boolean justChangeCarNumber = false;            //true 修改车牌 false 添加车牌
    private String token;   //token
    /**
     * Read from the "init_data" extra (default 0); after a successful server change, 0 posts a
     * CarNumberEvent with the plate, 1 posts a FreshListEvent, and any other value posts nothing
     * before the screen closes.
     */
    private int kind = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {                //onCreate方法
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_car_number);
        ButterKnife.bind(this);
        showCarnumber.setHint(NowLanguage.getLanguageString("a_my_edit_car_tips1"));
        // initData runs before setRecyclerView so both key lists are already filled when the
        // adapters are built from them; initView reads the intent extras that the click handlers
        // depend on.
        initData();
        initView();
        setRecyclerView();
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_edit_car_tips"));
        //获取传过来的参数
        Intent intent = getIntent();
        justChangeCarNumber = intent.getBooleanExtra("status", false);
        carId = intent.getStringExtra("data");
        token = PrefUtils.getSingleton().getString("Token1");
        kind = intent.getIntExtra("init_data", 0);
        //监听输入框的变化
        showCarnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    private void setRecyclerView() {
        //设置省份列表
        recyclerViewProvince.setLayoutManager(new GridLayoutManager(this, 6));               //设置六列
        adapter = new InputCarNumberAdapter(InputCarNumberActivity.this, provinceList);
        recyclerViewProvince.setAdapter(adapter);
        // Picking a province replaces the whole display text with that one character, then hides
        // this grid and shows the letter and digit grid.
        adapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showCarnumber.setText(provinceList.get(position));
                currentNumber = showCarnumber.getText().toString();
                recyclerViewProvince.setVisibility(View.GONE);
                recyclerViewNumber.setVisibility(View.VISIBLE);

            }
        });

        //设置数字ABC列表
        recyclerViewNumber.setLayoutManager(new GridLayoutManager(this, 6));               //设置六列
        adapterNumber = new InputCarNumberAdapter(InputCarNumberActivity.this, ABCList);
        recyclerViewNumber.setAdapter(adapterNumber);
        adapterNumber.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Key positions follow the order built in initData: 0–23 are letters, 30 is delete
                // and 35 is confirm; confirm is tested first so it is handled at any length.
                if (position == 35) {                   //点击进行确认
                    // Seven characters is the shortest plate accepted, e.g. a province character
                    // plus six keys; shorter input shows a toast and keeps the screen open.
                    if (showCarnumber.length() < 7) {
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_edit_car_tips2"));
                    } else {
                        if (justChangeCarNumber) {
                            changeCarNumber(showCarnumber.getText().toString());
                        } else {
                            // In add mode the plate is only posted on EventBus for subscribers to
                            // CarNumberEvent, and this screen closes at once.
                            EventBus.getDefault().post(new CarNumberEvent(showCarnumber.getText().toString()));
                            finish();
                        }
                    }
                } else if (showCarnumber.length() == 1) {
                    if (position < 24) {  //点击后加1个
                        showCarnumber.setText(currentNumber + ABCList.get(position));
                        currentNumber = showCarnumber.getText().toString();
                    } else if (position == 30) {   //清空并显示省份列表
                        // Deleting the province character clears the display and returns to the
                        // province grid; currentNumber keeps its old value, but the next province
                        // pick overwrites it.
                        showCarnumber.setText("");
                        recyclerViewProvince.setVisibility(View.VISIBLE);
                        recyclerViewNumber.setVisibility(View.GONE);

                    }


                } else if (position == 30) {
                    // Removes the last character, e.g. "京AB" becomes "京A"; the length-1 case is
                    // handled above, so delete here keeps the province character.
                    showCarnumber.setText(showCarnumber.getText().toString().substring(0, showCarnumber.length() - 1));   //点击删除一个
                    currentNumber = showCarnumber.getText().toString();
                } else {
                    // Any other key, letter or digit, is appended to currentNumber and the result
                    // becomes the new currentNumber.
                    showCarnumber.setText(currentNumber + ABCList.get(position));
                    currentNumber = showCarnumber.getText().toString();
                }
            }
        });
    }

    //修改车牌号
    private void changeCarNumber(String carnumber) {
        // Sends the car id from the intent and the new plate to the server; the request runs on
        // the io scheduler and its results arrive on the main thread.
        RetrofitHelper.getVehiclesApi().modifyCarCode(carId, carnumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The subscribeOn(mainThread) placed after doOnSubscribe makes this progress
                // dialog open on the main thread, while the earlier subscribeOn keeps the request
                // itself on io.
                progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_tips24"));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                // Runs after either onComplete or onError, so the dialog is closed whichever way
                // the request ends.
                progressHUD.dismiss();
            }
        }).subscribe(new Observer<BaseNewData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseNewData baseNewData) {
                // A false status stays on this screen and shows the server's message; a true
                // status notifies listeners according to kind and closes.
                if (baseNewData.isStatus()) {
                    if (kind == 0)
                        EventBus.getDefault().post(new CarNumberEvent(showCarnumber.getText().toString()));
                    if (kind == 1)
                        EventBus.getDefault().post(new FreshListEvent());
                    finish();
                } else {
                    ToastUtils.show(baseNewData.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and shown as a toast; the screen stays open.
                progressHUD.dismiss();
                Log.e("cxb", e.toString());
                ToastUtils.show(ErrorUitls.getMessage(e));
            }

            @Override
            public void onComplete() {
                progressHUD.dismiss();
            }
        });
    }

    /**
     * The binding routes clicks on both the back view and the title here, but only back has a
     * case, so tapping the title does nothing.
     */
    @Override
    @OnClick({R.id.back, R.id.title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:                                                 //返回
                finish();
        }
    }

    private void initData() {
        ABCList.add("A");
        ABCList.add("B");
        ABCList.add("C");
        ABCList.add("D");
        ABCList.add("E");
        ABCList.add("F");
        ABCList.add("G");
        ABCList.add("H");
        ABCList.add("J");
        ABCList.add("K");
        ABCList.add("L");
        ABCList.add("M");
        ABCList.add("N");
        ABCList.add("P");
        ABCList.add("Q");
        ABCList.add("R");
        ABCList.add("S");
        ABCList.add("T");
        ABCList.add("U");
        ABCList.add("V");
        ABCList.add("W");
        ABCList.add("X");
        ABCList.add("Y");
        ABCList.add("Z");
        ABCList.add("1");
        ABCList.add("2");
        ABCList.add("3");
        ABCList.add("4");
        ABCList.add("5");
        ABCList.add("6");
        ABCList.add("删除");
        ABCList.add("7");
        ABCList.add("8");
        ABCList.add("9");
        ABCList.add("0");
        ABCList.add("确定");

        // The 31 province characters fill five full rows and one single-entry row of the
        // six-column province grid.
        provinceList.add("京");
        provinceList.add("津");
        provinceList.add("沪");
        provinceList.add("渝");
        provinceList.add("川");
        provinceList.add("冀");
        provinceList.add("豫");
        provinceList.add("云");
        provinceList.add("辽");
        provinceList.add("黑");
        provinceList.add("湘");
        provinceList.add("鄂");
        provinceList.add("皖");
        provinceList.add("鲁");
        provinceList.add("新");
        provinceList.add("苏");
        provinceList.add("浙");
        provinceList.add("赣");
        provinceList.add("桂");
        provinceList.add("甘");
        provinceList.add("晋");
        provinceList.add("蒙");
        provinceList.add("陕");
        provinceList.add("吉");
        provinceList.add("闽");
        provinceList.add("贵");
        provinceList.add("粤");
        provinceList.add("青");
        provinceList.add("藏");
        provinceList.add("宁");
        provinceList.add("琼");
    }
}
