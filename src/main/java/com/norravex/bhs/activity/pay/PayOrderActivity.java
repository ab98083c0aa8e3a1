/*
 * Shows a payment-complete screen and, using an id string from the intent, lets the user open the
 * order's details. initData pulls the order id out of that string. Every way of leaving posts
 * PaySuccessEvent and then finishes: the right title text, the order detail link or the back key.
 */
package com.norravex.bhs.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.order.OrderInfoSecondActivity;
import com.norravex.bhs.event.PaySuccessEvent;
import com.norravex.bhs.util.TextEmptyUtils;

import org.greenrobot.eventbus.EventBus;

public class PayOrderActivity extends NewBaseActivity {
    @BindView(R.id.tv_order_detail)
    TextView mTvOrderDetail;

    /**
     * Stays empty when the intent value has no ?key=value part, and then the detail link opens
     * nothing.
     */
    private String id = "";
    @Override
    public void initData() {
        Log.e("cxbr","狗日的终于打开界面了");
        setTitle(R.string.pay_result);
        String idStr =  getIntent().getStringExtra("id");
        // split takes a regex, so ? is escaped. For "pay?orderId=123" the parts are pay and
        // orderId=123; the second then splits on = into orderId and 123, so id becomes 123.
        String[] split = idStr.split("\\?");

        if (split.length >= 2){
            String[] split1 = split[1].split("=");
            if (split1.length >= 2){
                id = split1[1];
            }
        }
        mTvRight.setText("完成");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PaySuccessEvent());
                finish();
            }
        });
    }

    @OnClick({R.id.tv_order_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_detail:
                Intent intent = new Intent(PayOrderActivity.this, OrderInfoSecondActivity.class);
                // Without a parsed id no detail screen opens, yet the event is still posted and
                // this screen still closes.
                if (!TextUtils.isEmpty(id)) {
                    intent.putExtra("data", TextEmptyUtils.isEmpty(id));
                    startActivity(intent);
                }
                EventBus.getDefault().post(new PaySuccessEvent());
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new PaySuccessEvent());
            finish();
            // Back is handled here without calling super, since the screen is already finishing.
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_successs;
    }


}
