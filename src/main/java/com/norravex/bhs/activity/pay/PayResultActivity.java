package com.norravex.bhs.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.order.OrderInfoActivity;
import com.norravex.bhs.activity.order.OrderInfoRenewActivity;
import com.norravex.bhs.activity.order.OrderInfoXiaoshiguActivity;

/**
 * 支付结果: shown by PayActivity after a paid order. "type" is PayActivity's order kind (0 car
 * service, 2 renewal, 3 small accident), "code" the consumption code and "data" the order id. The
 * button opens that order's detail screen.
 */
public class PayResultActivity extends NewBaseActivity {

    @BindView(R.id.pay_result_code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.pay_result_code)
    TextView codeTv;
    @BindView(R.id.pay_result_detail)
    TextView detailTv;

    private int type;
    private String orderId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_setting_pay_result_tips"));
        setMyIcbText(R.id.pay_result_tips1, "a_my_setting_pay_result_tips1");
        setMyIcbText(R.id.pay_result_code_tips, "a_my_setting_pay_result_tips4");
        detailTv.setText(getLanguageString("a_my_setting_pay_result_tips2"));
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("data");
        String code = getIntent().getStringExtra("code");
        // Only a car service order carries a consumption code to show at the 4S shop.
        if (type == 0 && !TextUtils.isEmpty(code)) {
            codeLayout.setVisibility(View.VISIBLE);
            codeTv.setText(getLanguageString("a_my_setting_pay_result_tips3") + code);
        } else {
            codeLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.pay_result_detail)
    @Override
    public void onClick(View v) {
        Intent intent;
        if (type == 2) {
            intent = new Intent(this, OrderInfoRenewActivity.class);
        } else if (type == 3) {
            intent = new Intent(this, OrderInfoXiaoshiguActivity.class);
        } else {
            intent = new Intent(this, OrderInfoActivity.class);
        }
        intent.putExtra("data", orderId);
        startActivity(intent);
        finish();
    }
}
