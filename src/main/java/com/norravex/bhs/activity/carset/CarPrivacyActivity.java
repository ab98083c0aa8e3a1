/*
 * Shows one vehicle's plate number and its "hidden" (隐身) setting, loads that setting from the
 * vehicle API into a toggle, and writes it back when the toggle is tapped. onCreate reads the
 * vehicle id and plate from the intent, then getCarStatus fetches the state. The same fetch runs
 * again whenever another vehicle is picked through onActivityResult or a CarInfoEvent, each time
 * after carID has been replaced. In both directions the toggle's checked state is the inverse of
 * the server's hidden flag, and a failed write flips the toggle back.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CarRemindParmas;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.beans.SetStatusDB;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.widget.dialog.NiceDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @action 车辆——车辆隐身
 */
public class CarPrivacyActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.car_number_tv)
    TextView carNumberTv;
    @BindView(R.id.toggle)
    ToggleButton toggle;
    /**
     * Progress overlay, shown only while setYinsheng's request runs.
     */
    private SVProgressHUD progressHUD;
    /**
     * Vehicle id sent with every status read and write. On a vehicle change it is replaced before
     * the status is reloaded.
     */
    private String carID;
    private boolean isDevice;//是否绑定OBD设备
    private NiceDialog mNiceDialog;
    private String token;
    /**
     * Holds the status-read subscriptions so onDestroy can stop them before the views go away.
     */
    private final CompositeDisposable statusDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_privacy);
        ButterKnife.bind(this);

        initView();
        getCarStatus();
    }

    private void initView() {
        title.setText(R.string.car_secret);
        progressHUD = new SVProgressHUD(this);
        carID = getIntent().getStringExtra("id");
        carNumberTv.setText(TextEmptyUtils.isEmpty(getIntent().getStringExtra("data"), "暂未设置车辆"));
        isDevice = PrefUtils.getSingleton().getBoolean("hasobd", true);
    }

    @Override
    @OnClick({R.id.back, R.id.delete_layout, R.id.toggle,R.id.car_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete_layout://删除行车记录
                Intent intent = new Intent(CarPrivacyActivity.this, DeleteDrivingRecordActivity.class);
                intent.putExtra("id", carID);
                startActivity(intent);
                break;
            // By the time this runs, the ToggleButton has already changed its checked state, so
            // setYinsheng reads the new position.
            case R.id.toggle://车辆隐身开关
                setYinsheng();
                break;
            case R.id.car_layout:
                break;

        }
    }


    /**
     * 获取车辆隐身的状态
     */
    private void getCarStatus() {
        RetrofitHelper.getVehicleApi().getCarStatus(carID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SetStatusDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that a reply arriving after onDestroy is dropped instead of
                        // touching released views.
                        statusDisposables.add(d);
                    }

                    @Override
                    public void onNext(SetStatusDB model) {
                        // Only the first entry of data is used, and a hidden flag of true unchecks
                        // the toggle. A failed status or an empty or missing list leaves the
                        // toggle checked, which shows the vehicle as not hidden.
                        if (model.isStatus() && model.getData() != null && model.getData().size() > 0) {
                            toggle.setChecked(!model.getData().get(0).isYinshen());
                        } else {
                            toggle.setChecked(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed read the toggle keeps whatever state it already had.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //设置车辆隐身
    private void setYinsheng() {
        CarRemindParmas parmas = new CarRemindParmas();
        parmas.setVehicleId(carID);
        // The flag is sent as the text "true" or "false". For example, when the user switches the
        // toggle off, isChecked() is false, so yinshen becomes "true".
        parmas.setYinshen(!toggle.isChecked() + "");//开关关闭即为隐身
        RetrofitHelper.getVehicleApi().setFortification(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //耗时任务之前做一些准备工作，就在这里加上一个进度条
                        progressHUD.showWithStatus("设置中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        //doAfterTerminate：无论执行成功还是失败，都会执行，一般做一些资源回收
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new Observer<SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetDB model) {
                        // A reply with status false means the server refused. Its message is shown
                        // and the toggle goes back to where it was before the tap.
                        if (model.isStatus()) {
                            ToastUtils.show("设置成功");
                        } else {
                            ToastUtils.show(model.getMessage());
                            // setChecked does not fire the click listener, so this revert does not
                            // send another request.
                            toggle.setChecked(!toggle.isChecked());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        // Same revert as a refused reply: a toggle that was just turned off, for
                        // example, returns to on.
                        toggle.setChecked(!toggle.isChecked());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1008 carries a new vehicle, and data is read
        // only in that case.
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            carNumberTv.setText(data.getStringExtra("carnumber"));
            carID = data.getStringExtra("carid");
            getCarStatus();

        }
    }

    /**
     * 切换车辆的回调
     *
     * @param carInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCar(CarInfoEvent carInfo) {
        carNumberTv.setText(carInfo.getCarNumber());
        carID = carInfo.getCarId();
        getCarStatus();
    }



    @Override
    protected void onDestroy() {
        // Stops pending status reads first. setYinsheng's request is not in this container.
        statusDisposables.dispose();
        super.onDestroy();
        if (mNiceDialog != null) {
            mNiceDialog.dismiss();
        }
    }
}
