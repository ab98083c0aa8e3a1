/*
 * Fills in a receiving-address form and saves it through ManagerAddressModel. initData sets the
 * hints and, when the intent is not a new add, pre-fills the fields and keeps the address id.
 * Tapping the area line reads province.json into three parallel lists on first use, then shows a
 * three-level picker whose choice is written into the area label as "province-city-area". save
 * checks the fields in order, builds an AddressEditBean and starts the request; the model answers
 * through success() or error(), both of which close the loading that save opened.
 */
package com.norravex.bhs.activity.mall;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.beans.AddressEditBean;
import com.norravex.bhs.beans.JsonBean;
import com.norravex.bhs.listener.EditAddressListener;
import com.norravex.bhs.network.model.ManagerAddressModel;
import com.norravex.bhs.util.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Adds ("is_new_add" true) or edits a receiving address: receiver, mobile, area, street address and
 * the default flag. Saved through the receiving-address update; RESULT_OK tells AddressActivity,
 * which reloads its list.
 */
public class ManagerAddressActivity extends NewBaseActivity implements EditAddressListener {

    @BindView(R.id.manager_name)
    EditText nameEt;
    @BindView(R.id.manager_mobile)
    EditText mobileEt;
    @BindView(R.id.manager_city)
    TextView cityTv;
    @BindView(R.id.manager_detail)
    EditText detailEt;
    @BindView(R.id.manager_default)
    CheckBox defaultCb;

    /**
     * Created in initData, before the save button gets its listener, so save() always finds it
     * set.
     */
    private ManagerAddressModel model;
    /**
     * Null when adding; the address id when editing.
     */
    private String id;
    /**
     * Area picker levels read from province.json: provinces, their cities, and the areas of each
     * city, so the three picked positions line up.
     */
    private List<String> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();
    private List<List<List<String>>> areas = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_manager_address;
    }

    @Override
    public void initData() {
        model = new ManagerAddressModel();
        nameEt.setHint(getLanguageString("a_my_setting_order_service_tips20"));
        mobileEt.setHint(getLanguageString("a_my_setting_order_service_tips21"));
        cityTv.setHint(getLanguageString("a_my_setting_order_service_tips23"));
        detailEt.setHint(getLanguageString("a_my_setting_order_service_tips24"));
        defaultCb.setText(getLanguageString("a_my_mycar_tips8"));
        setTvRight(getLanguageString("a_my_setting_language_save"));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // A missing "is_new_add" extra counts as adding, so id stays null and the form starts
        // empty.
        if (getIntent().getBooleanExtra("is_new_add", true)) {
            setTitle(R.string.screens_address_add);
        } else {
            setTitle(R.string.screens_address_edit);
            id = getIntent().getStringExtra("id");
            nameEt.setText(getIntent().getStringExtra("servicename"));
            mobileEt.setText(getIntent().getStringExtra("mobile"));
            cityTv.setText(getIntent().getStringExtra("city"));
            detailEt.setText(getIntent().getStringExtra("detail"));
            // A defaultcar value of 1 checks the box; any other value, or a missing extra, leaves
            // it unchecked.
            defaultCb.setChecked(getIntent().getIntExtra("defaultcar", 0) == 1);
        }
    }

    @OnClick(R.id.manager_city)
    @Override
    public void onClick(View v) {
        // The area lists are read only on the first click and then reused; if reading stops
        // partway, what was added stays and is not read again.
        if (provinces.isEmpty()) {
            readAreas();
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three options index the lists in step: options 0, 1, 0 give provinces[0],
                // cities[0][1] and areas[0][1][0] joined with "-"; a city with no areas has the
                // single entry "", so the text ends with "-", as in "P-C-".
                cityTv.setText(provinces.get(options1) + "-" + cities.get(options1).get(options2)
                        + "-" + areas.get(options1).get(options2).get(options3));
            }
        })
                .setTitleText(getLanguageString("a_my_setting_order_service_tips23"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The picker shows cities[i] for province i and areas[i][j] for city j of that province,
        // so the three lists must stay aligned as readAreas builds them.
        picker.setPicker(provinces, cities, areas);
        picker.show();
    }

    private void readAreas() {
        try {
            JSONArray data = new JSONArray(new GetJsonDataUtil().getJson(this, "province.json"));
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is turned back into a string and parsed by Gson into a
                // JsonBean carrying its name and city list.
                JsonBean province = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                for (JsonBean.CityBean city : province.getCityList()) {
                    cityNames.add(city.getName());
                    List<String> areaNames = new ArrayList<>();
                    // An empty entry keeps the three levels the same length.
                    if (city.getArea() == null || city.getArea().isEmpty()) {
                        areaNames.add("");
                    } else {
                        areaNames.addAll(city.getArea());
                    }
                    cityAreas.add(areaNames);
                }
                // The province, its city names and its area lists are added together after the
                // inner loop, which keeps index i the same in all three lists.
                provinces.add(province.getName());
                cities.add(cityNames);
                areas.add(cityAreas);
            }
        } catch (Exception e) {
            // A parsing failure is only logged; the picker is then built from whatever the lists
            // hold, which may be nothing.
            e.printStackTrace();
        }
    }

    private void save() {
        String name = nameEt.getText().toString().trim();
        String mobile = mobileEt.getText().toString().trim();
        String city = cityTv.getText().toString().trim();
        String detail = detailEt.getText().toString().trim();
        // Checks run in order and only the first failing field is reported, using that field's own
        // hint as the message.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getLanguageString("a_my_setting_order_service_tips20"));
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getLanguageString("a_my_setting_order_service_tips21"));
        } else if (mobile.length() != 11) {
            ToastUtils.show(getLanguageString("a_my_setting_order_service_tips22"));
        } else if (TextUtils.isEmpty(city)) {
            ToastUtils.show(getLanguageString("a_my_setting_order_service_tips23"));
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(getLanguageString("a_my_setting_order_service_tips24"));
        } else {
            AddressEditBean bean = new AddressEditBean();
            // Null when adding, and passed on to the request as it is.
            bean.setId(id);
            bean.setReceivingName(name);
            bean.setReceivingMobile(mobile);
            bean.setAddress(city);
            bean.setReceivingAddress(detail);
            // The checkbox maps to state 1 when checked and 0 otherwise.
            bean.setState(defaultCb.isChecked() ? 1 : 0);
            showLoading();
            // The activity serves as both the context and the listener, so the result arrives in
            // success() or error().
            model.editAddress(this, bean, this);
        }
    }

    @Override
    public void success() {
        dismiss();
        // RESULT_OK is set before finish() so that the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void error(String msg) {
        // Only closes the loading; the form stays filled for another try, and no message is shown
        // here.
        dismiss();
    }

    @Override
    public void addSuccess() {
    }

    @Override
    public void addError() {
    }
}
