/*
 * Runs a two-level picker over one list. The factory field decides whether the rows are the
 * brand's factories (null) or one factory's versions, and showList reloads the rows for whichever
 * level is current. A tap on the first level stores the factory and reloads; a tap on the second
 * starts ChooseCarConfigActivity with the version's id and name. Back, from the title button or
 * the system, undoes one level before it closes the screen. Each reload clears the rows, cancels
 * any load still running, and refills the shared list when the response arrives.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.CarBrandAdapter;
import com.norravex.bhs.beans.CarBrandDB;
import com.norravex.bhs.beans.CarConfig;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择车系、车型的界面: lists the factories of the brand, then the versions of the chosen factory;
 * a version opens ChooseCarConfigActivity, and the chosen configuration closes this screen too.
 */
public class ChooseCarInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choosecarinfo_brandname)
    TextView brandNameTv;
    @BindView(R.id.choosecarinfo_list)
    ListView listView;

    /**
     * The adapter was given this same object, so the list is only cleared and refilled in place,
     * each time followed by notifyDataSetChanged. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<CarConfig> list = new ArrayList<>();
    private CarBrandAdapter adapter;
    private String brandId;
    private String brandName;
    private int type;
    /**
     * Null while the factories are shown; the chosen factory while its versions are shown.
     */
    private CarConfig factory;
    /**
     * Holds the subscription of the latest load so that the next showList can dispose of it before
     * starting another.
     */
    private Disposable listRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_info);
        ButterKnife.bind(this);
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        // 1 keeps only the entries with bitwise 4, as on the brand screen.
        type = getIntent().getIntExtra("type", -1);
        adapter = new CarBrandAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (factory == null) {
                    factory = list.get(position);
                    showList();
                } else {
                    Intent intent = new Intent(ChooseCarInfoActivity.this, ChooseCarConfigActivity.class);
                    // The version's id goes out under the key brandId and the brand under
                    // brandname, and the config screen reads them by these exact keys.
                    intent.putExtra("brandId", list.get(position).getId());
                    intent.putExtra("brandname", brandName);
                    intent.putExtra("configname", list.get(position).getName());
                    startActivity(intent);
                }
            }
        });
        showList();
    }

    private void showList() {
        Observable<CarBrandDB> request;
        if (factory == null) {
            title.setText(NowLanguage.getLanguageString("a_my_mycar_add_tips30"));
            brandNameTv.setText(brandName);
            request = RetrofitHelper.getVehiclesApi().getCarFactoryInfo(1, 1000, brandId);
        } else {
            title.setText(NowLanguage.getLanguageString("a_my_mycar_add_tips29"));
            brandNameTv.setText(brandName + " >> " + factory.getName());
            request = RetrofitHelper.getVehiclesApi().getCarVersionInfo(1, 1000, factory.getId());
        }
        // Emptying the rows before the request means nothing can be tapped while loading, and rows
        // of the other level don't stay under the new title.
        list.clear();
        adapter.notifyDataSetChanged();
        // Without this, a slower earlier response, such as the factories requested just before the
        // user moved forward, would still arrive and add its rows to the new level.
        if (listRequest != null) {
            listRequest.dispose();
        }
        showLoading();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<CarBrandDB>bindToLifecycle()).subscribe(new Observer<CarBrandDB>() {
            @Override
            public void onSubscribe(Disposable d) {
                listRequest = d;
            }

            @Override
            public void onNext(CarBrandDB carBrandDB) {
                dismiss();
                // A false status or null data leaves the list empty and shows no message; only a
                // thrown error reaches onError.
                if (carBrandDB.isStatus() && carBrandDB.getData() != null) {
                    for (CarBrandDB.DataBean bean : carBrandDB.getData()) {
                        if (type != 1 || bean.getBitwise() == 4) {
                            list.add(new CarConfig(bean.getName(), bean.getId(), null));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips28") + "：" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Back from the versions goes back to the factories.
     */
    @Override
    public void onBackPressed() {
        // Clearing factory and calling showList fetches the factories again from the network
        // rather than restoring the earlier rows.
        if (factory != null) {
            factory = null;
            showList();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * ChooseCarConfigActivity posts this event when a configuration is picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        finish();
    }
}
