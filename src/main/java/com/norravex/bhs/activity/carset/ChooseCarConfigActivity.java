/*
 * Shows the configurations of one brand and reports the user's pick back through EventBus. The
 * intent supplies the id used for the query and the brand and config names shown in the header.
 * getConfig fetches up to 1000 configurations, fills list and listId together, and installs the
 * adapter and click listener once the response arrives. Picking a row saves its name under
 * "configName", posts a CarConfigEvent with the combined title and the row's id, and closes this
 * screen, which also closes ChooseCarBrandActivity through its event handler.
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
import com.norravex.bhs.beans.CarConfig;
import com.norravex.bhs.beans.CarConfigDB;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择车配置的界面
 */

public class ChooseCarConfigActivity extends BaseActivity {

    /**
     * list and listId grow together, so the same index gives a configuration and its id.
     */
    private List<CarConfig> list = new ArrayList<>();
    private List<String>listId = new ArrayList<>();
    /**
     * Holds the "brandId" extra, sent as the filter of the configuration request.
     */
    private String configID;
    private CarBrandAdapter adapter;
    private String carBrand;
    private Disposable configDisposable;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choosecarconfig_brandname)
    TextView brandName;
    @BindView(R.id.choosecarconfig_configname)
    TextView configName;
    @BindView(R.id.choosecarconfig_list)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_config);
        ButterKnife.bind(this);
        initView();
        getConfig();
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_mycar_add_tips31"));
        Intent intent = getIntent();
        configID = intent.getStringExtra("brandId");
        brandName.setText(intent.getStringExtra("brandname")+" >> ");
        configName.setText(intent.getStringExtra("configname"));
        // The title sent with the event, with two spaces between parts: brandname "X" and
        // configname "Y" give "X  Y".
        carBrand = intent.getStringExtra("brandname")+"  "+intent.getStringExtra("configname");
    }

    private void getConfig(){
        // Asks for page 1 with up to 1000 entries in a single request.
        RetrofitHelper.getVehiclesApi().getCarConfigInfo(1,1000, configID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CarConfigDB>() {
            @Override
            public void onSubscribe(Disposable d) {
                configDisposable = d;
            }
            @Override
            public void onNext(CarConfigDB carConfigDB) {
                // With a false status no adapter or click listener is set, so the list stays
                // blank.
                if(carConfigDB.isStatus()){
                    if(carConfigDB.getData().size()>0) {
                        for (int i = 0; i < carConfigDB.getData().size(); i++) {
                            list.add(new CarConfig(carConfigDB.getData().get(i).getName(), carConfigDB.getData().get(i).getId(),carConfigDB.getData().get(i).getVersionId()));
                            listId.add(carConfigDB.getData().get(i).getId());
                        }
                    }
                    // The adapter and listener are installed only after list and listId are filled
                    // from the response.
                    adapter = new CarBrandAdapter(ChooseCarConfigActivity.this,list);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            String config = "";
                            config = list.get(position).getName();
                            Utils.log("configName========"+config,101);
                            PrefUtils.getSingleton().set("configName",config);
                            // The event carries the combined title and the id at the same position
                            // as the tapped row.
                            EventBus.getDefault().post(new CarConfigEvent(carBrand,listId.get(position)));
                            finish();
                        }
                    });
                }
            }
            // An error is shown as the brand and model lists show theirs.
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips28") + "：" + e.toString());
            }
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending response from filling the list of a destroyed screen.
        if (configDisposable != null) {
            configDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
