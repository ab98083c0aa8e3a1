package com.norravex.bhs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AlarmInfo;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.FenceApi;
import com.norravex.bhs.ui.adapter.SysUserCarAdapter;
import com.norravex.bhs.widget.AlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One car alarm message ("data", an AlarmInfo) opened from the alarm list. Deleting it returns
 * RESULT_OK with the list "position", so the list drops that row.
 */
public class NoticeSysSecurityActivity extends NewBaseActivity {

    @BindView(R.id.notice_car_number)
    TextView carNumberTv;
    @BindView(R.id.notice_time)
    TextView timeTv;
    @BindView(R.id.notice_desc)
    TextView descTv;

    private AlarmInfo alarmInfo;
    private int position;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notice_sys_security;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_message_system_tab1"));
        setTvRight(getLanguageString("a_message_index_delete"));
        setMyIcbText(R.id.notice_desc_tips, "a_notice_tips3");
        alarmInfo = (AlarmInfo) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        if (alarmInfo != null) {
            carNumberTv.setText(alarmInfo.getPlate() == null ? "" : alarmInfo.getPlate());
            descTv.setText(alarmInfo.getDesc() == null ? "" : alarmInfo.getDesc());
            timeTv.setText(alarmInfo.getCreateTime() == null ? "" : SysUserCarAdapter.timeStamp2Date(alarmInfo.getCreateTime()));
        }
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alarmInfo == null) {
                    return;
                }
                new AlertDialog(NoticeSysSecurityActivity.this).builder()
                        .setMsg(getLanguageString("a_notice_tips4"))
                        .setPositiveButton(getLanguageString("a_base_call_confirm"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteMessage();
                            }
                        })
                        .setNegativeButton(getLanguageString("a_base_call_cancel"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }
        });
    }

    private void deleteMessage() {
        showLoading();
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mRetrofit.create(FenceApi.class).deleteAlarmById(alarmInfo.getId()).enqueue(new Callback<BaseNewData>() {
            @Override
            public void onResponse(Call<BaseNewData> call, Response<BaseNewData> response) {
                dismiss();
                BaseNewData baseData = response.body();
                if (baseData != null && baseData.isStatus()) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show("" + (baseData != null ? baseData.getMessage() : response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseNewData> call, Throwable t) {
                dismiss();
                ToastUtils.show("" + t.getMessage());
            }
        });
    }
}
