/*
 * Shows a menu of place categories and a free-text box for finding places. Each category text
 * opens SearchPoiArroundActivity with a name and a type number taken from two parallel arrays. The
 * text box opens the same screen with only the typed text. The four radio buttons instead post a
 * PoiEvent carrying a number and close this screen.
 */
package com.norravex.bhs.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.event.PoiEvent;

import org.greenrobot.eventbus.EventBus;

public class MoreSecrchPoiActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_supermarket)
    TextView tvSupermarket;
    @BindView(R.id.tv_carwash)
    TextView tvCarwash;
    @BindView(R.id.tv_hairdressing)
    TextView tvHairdressing;
    @BindView(R.id.tv_drugstore)
    TextView tvDrugstore;
    @BindView(R.id.poisearch_gasstation)
    RadioButton poisearchGasstation;
    @BindView(R.id.poisearch_shop)
    RadioButton poisearchShop;
    @BindView(R.id.poisearch_traffic)
    RadioButton poisearchTraffic;
    @BindView(R.id.poisearch_parking)
    RadioButton poisearchParking;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_scenic)
    TextView tvScenic;
    @BindView(R.id.poisearch_title)
    LinearLayout poisearchTitle;
    @BindView(R.id.poisearch_search_et)
    EditText editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * poiList and poiType are parallel arrays, so index i of each belongs to the same category.
     * Both must keep the length and order that the indexes passed in onClick assume. For example,
     * tv_bank passes 6, which sends "银行" as data and 20 as type.
     */
    private String[] poiList = {"美食","酒店","超市","洗车", "美容美发", "药店", "银行",  "景点"};
    private int[] poiType = {8,10,12,14,16,18,20,22};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_secrch_poi);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.back, R.id.tv_search, R.id.tv_food, R.id.tv_hotel, R.id.tv_supermarket, R.id.tv_carwash, R.id.tv_hairdressing, R.id.tv_drugstore, R.id.tv_bank, R.id.tv_scenic, R.id.poisearch_traffic, R.id.poisearch_parking, R.id.poisearch_shop, R.id.poisearch_gasstation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;
            // The eight category entries pass indexes 0 through 7 in the same order as the arrays.
            case R.id.tv_food:
                toSearchActivity(0);
                break;
            case R.id.tv_hotel:
                toSearchActivity(1);

                break;
            case R.id.tv_supermarket:
                toSearchActivity(2);

                break;
            case R.id.tv_carwash:
                toSearchActivity(3);

                break;
            case R.id.tv_hairdressing:
                toSearchActivity(4);
                break;
            case R.id.tv_drugstore:
                toSearchActivity(5);
                break;
            case R.id.tv_bank:
                toSearchActivity(6);
                break;
            case R.id.tv_scenic:
                toSearchActivity(7);

                break;
            // Each radio button posts a PoiEvent with its own code and then finishes without
            // opening a search screen.
            case R.id.poisearch_gasstation:
                //加油站
                EventBus.getDefault().post(new PoiEvent(1));
                finish();
                break;
            case R.id.poisearch_shop:
                EventBus.getDefault().post(new PoiEvent(3));
                finish();


                break;
            case R.id.poisearch_traffic:
                EventBus.getDefault().post(new PoiEvent(2));
                finish();

                break;
            case R.id.poisearch_parking:
                //停车点
                EventBus.getDefault().post(new PoiEvent(0));
                finish();


                break;
            case R.id.tv_search:
                // Empty input does nothing. Otherwise the typed text becomes the data extra, and
                // unlike toSearchActivity, no type extra is sent.
                if (!TextUtils.isEmpty(editSearch.getText().toString())){
                    Intent intent = new Intent(this, SearchPoiArroundActivity.class);
                    intent.putExtra("data",editSearch.getText().toString());
                    startActivity(intent);
                }


                break;

        }
    }

    /**
     * i must lie between 0 and 7 because both arrays hold 8 entries; any other value throws
     * ArrayIndexOutOfBoundsException before the screen opens.
     */
    private void toSearchActivity(int i){
        Intent intent = new Intent(this, SearchPoiArroundActivity.class);
        intent.putExtra("data", poiList[i]);
        intent.putExtra("type", poiType[i]);
        startActivity(intent);
    }
}
