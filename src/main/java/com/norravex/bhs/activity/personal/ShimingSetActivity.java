package com.norravex.bhs.activity.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.event.ShimingEvent;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * 实名认证: name and resident ID card number. A user whose record already holds a card number sees
 * it read-only. The app has no real-name request of its own, so the two values go to the user
 * update (PUT user/) under the record's field names, name and cardNo; on success the stored user
 * is updated and ShimingEvent(true) tells the settings and "mine" screens.
 */
public class ShimingSetActivity extends NewBaseActivity {

    @BindView(R.id.shiming_status)
    TextView statusTv;
    @BindView(R.id.shiming_name)
    EditText nameEt;
    @BindView(R.id.shiming_card)
    EditText cardEt;
    @BindView(R.id.shiming_submit)
    Button submitBtn;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shiming_set;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_shiming_tips1"));
        setMyIcbText(R.id.shiming_tips8, "a_shiming_tips8");
        setMyIcbText(R.id.shiming_tips9, "a_shiming_tips9");
        setMyIcbText(R.id.shiming_name_tips, "a_shiming_tips10");
        setMyIcbText(R.id.shiming_type_tips, "a_shiming_tips11");
        setMyIcbText(R.id.shiming_type, "a_shiming_tips12");
        setMyIcbText(R.id.shiming_notice, "a_shiming_tips14");
        nameEt.setHint(getLanguageString("a_shiming_tips5"));
        cardEt.setHint(getLanguageString("a_shiming_tips13"));
        submitBtn.setText(getLanguageString("a_base_call_confirm1"));
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getCardNo())) {
            statusTv.setText(getLanguageString("a_shiming_tips3"));
            nameEt.setText(dataBean.getName());
            // Only the first 3 and last 4 characters of the number are shown.
            cardEt.setText(dataBean.getCardNo().replaceAll("(?<=.{3}).(?=.{4})", "*"));
            nameEt.setEnabled(false);
            cardEt.setEnabled(false);
            submitBtn.setVisibility(View.GONE);
        } else {
            statusTv.setText(getLanguageString("a_shiming_tips7"));
        }
    }

    @OnClick(R.id.shiming_submit)
    @Override
    public void onClick(View v) {
        final String name = nameEt.getText().toString().trim();
        final String cardNo = cardEt.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getLanguageString("a_shiming_tips5"));
            return;
        }
        // 18 characters (17 digits and a digit or X) or the older 15 digits.
        if (!cardNo.matches("\\d{17}[0-9X]|\\d{15}")) {
            ToastUtils.show(getLanguageString("a_shiming_tips6"));
            return;
        }
        // The two values go to the user update under the user record's own field names.
        Map<String, String> body = new HashMap<>();
        body.put("name", name);
        body.put("cardNo", cardNo);
        showLoading(getLanguageString("a_base_submit"));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(ShimingApi.class).setShiming(body).enqueue(new Callback<ResultBeans>() {
            @Override
            public void onResponse(Call<ResultBeans> call, Response<ResultBeans> response) {
                dismiss();
                ResultBeans resultBeans = response.body();
                if (resultBeans == null) {
                    ToastUtils.show("" + response.message());
                } else if (resultBeans.isStatus()) {
                    ToastUtils.show(getLanguageString("a_shiming_tips4"));
                    UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(ShimingSetActivity.this);
                    if (dataBean != null) {
                        dataBean.setName(name);
                        dataBean.setCardNo(cardNo);
                        PrefUtils.getSingleton().set("user_beans", new Gson().toJson(dataBean));
                        UserBeansUtils.getInstance().updateDataBean(dataBean);
                    }
                    EventBus.getDefault().post(new ShimingEvent(true));
                    finish();
                } else {
                    ToastUtils.show("" + resultBeans.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultBeans> call, Throwable t) {
                dismiss();
                ToastUtils.show(ErrorUitls.getMessage(t));
            }
        });
    }

    /**
     * The user update (PUT user/) with a free-form body.
     */
    interface ShimingApi {
        @PUT("user/")
        Call<ResultBeans> setShiming(@Body Map<String, String> body);
    }
}
