/*
 * Shows the amount due for an order, lets the user pick Alipay or WeChat, and starts payment with
 * the chosen provider. onCreate reads the order id, amount, code and a type from the launching
 * intent. The type decides which server call builds the payment request, and the status field
 * remembers the chosen method. A good response goes to AlipayUtils or WXPayUtills, and the
 * provider's result comes back as an EventBus event. The screen then opens a result or record list
 * screen and finishes. Pressing back asks for confirmation through a dialog that can still start
 * payment.
 */
package com.norravex.bhs.activity.pay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.mall.GoodsRecordListActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.PayInfo;
import com.norravex.bhs.beans.PayPrams;
import com.norravex.bhs.beans.WeChatInfo;
import com.norravex.bhs.event.AlipayEvent;
import com.norravex.bhs.event.GoodDetailFinishEvent;
import com.norravex.bhs.event.WXPayEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.AlipayUtils;
import com.norravex.bhs.util.DisplayUtils;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.util.WXPayUtills;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    @BindView(R.id.cb_alipay)
    ImageView cbAlipay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_wechat)
    ImageView cbWechat;
    @BindView(R.id.bg_layout)
    LinearLayout bgLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Selected method: 0 is Alipay and the default, 1 is WeChat. Every pay path reads it to choose
     * between toAliPay and toWeChatPay.
     */
    private int status = 0;
    /**
     * Set only once the back dialog has been shown, so onDestroy checks it for null.
     */
    private NiceDialog niceDialog;
    private String payMoney;
    private String orderId;
    private WXPayUtills mWXPayUtills;

    private String code;
    /**
     * Intent extra that picks the request path, 0 when missing. Types 0 and 3 call the sword API
     * with PayPrams, and 1 and 2 call the order API through getpayMentInfo. Any other value sends
     * no request. On a good result, type 1 opens the record list and the others open
     * PayResultActivity.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersion();
        setContentView(R.layout.activity_pay);
        // bind must follow setContentView, because the bound views exist only once the layout is
        // inflated. initView and getData both use those views, so they must come after it.
        ButterKnife.bind(this);

        setMyIcbText(R.id.pay_tips, "a_my_setting_pay_tips");
        setMyIcbText(R.id.pay_tips1, "a_my_setting_pay_tips1");
        setMyIcbText(R.id.pay_tips2, "a_my_setting_pay_tips2");
        setMyIcbText(R.id.btn_topay, "a_my_setting_weizhangchaxun_tips52");

        initView();
        getData();
    }

    private void initView() {
        // Only on API 23 and above is the header stretched under the status bar; below that the
        // layout's own sizes stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The casts below need bgLayout to sit in a RelativeLayout and titleLayout in a
            // LinearLayout; any other parent type throws ClassCastException.
            int t = DisplayUtils.getStatusBarHeight(this);
            //设置背景的高度和标题栏的顶部边距
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) bgLayout.getLayoutParams();
            // The background height is 170 dp plus the status bar height t. For example, if dp2px
            // gives 510 px and t is 72 px, the height is 582 px. The title is pushed down by the
            // same t.
            layoutParams.height = DisplayUtils.dp2px(this, 170) + t;
            bgLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams titleLayoutParams =
                    (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            titleLayoutParams.topMargin = t;
            titleLayout.setLayoutParams(titleLayoutParams);
        }
    }

    private void getData() {
        // All four extras are read once here. orderId and code are later forwarded to the next
        // screen, and type steers both the request and the destination.
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("id");
        payMoney = getIntent().getStringExtra("data");
        code = getIntent().getStringExtra("code");
        // The amount is shown exactly as sent, after the ¥ sign, so "12.50" shows as ¥12.50.
        tvMoney.setText("¥" + payMoney);
        // Created before any pay button can be pressed, because the WeChat response handlers call
        // it.
        mWXPayUtills = new WXPayUtills(PayActivity.this);
    }


    @OnClick({R.id.im_back, R.id.layout_alipay, R.id.layout_wechat, R.id.btn_topay})
    @Override
    public void onClick(View view) {
        // All four ids reach this one method through the binding's listeners, so the switch on the
        // view id tells them apart.
        switch (view.getId()) {
            case R.id.im_back:
                // Back does not leave directly; it opens a confirm dialog that either finishes or
                // pays.
                payDialog();
                break;
            case R.id.layout_alipay:
                // Tapping the row that is already chosen does nothing. Only a change swaps the two
                // check icons, with icon_cb_s on the chosen row.
                if (status == 1) {
                    cbAlipay.setBackgroundResource(R.mipmap.icon_cb_s);
                    cbWechat.setBackgroundResource(R.mipmap.icon_cb_u);
                    status = 0;
                }
                break;
            case R.id.layout_wechat:
                if (status == 0) {
                    cbAlipay.setBackgroundResource(R.mipmap.icon_cb_u);
                    cbWechat.setBackgroundResource(R.mipmap.icon_cb_s);
                    status = 1;
                }
                break;
            case R.id.btn_topay:

                Utils.log("status============" + status, 101);
                // These are two separate ifs, but status only ever holds 0 or 1, so exactly one
                // pay call runs.
                if (status == 0) {
                    toAliPay();
                }
                if (status == 1) {
                    toWeChatPay();
                }
                break;
        }
    }

    public void payDialog() {
        // A fresh dialog is built on each back press and kept in niceDialog so onDestroy can tear
        // down the latest one.
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_pay).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.pay_dialog_tips1, NowLanguage.getLanguageString("a_my_setting_pay_tips3"));
                holder.setText(R.id.pay_dialog_tips2, NowLanguage.getLanguageString("a_my_setting_pay_tips4"));
                holder.setText(R.id.btn_cancel, NowLanguage.getLanguageString("a_my_setting_pay_tips5"));
                holder.setText(R.id.btn_done, NowLanguage.getLanguageString("a_my_setting_pay_tips6"));
                // Cancel dismisses the dialog and closes the pay screen without paying.
                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                // Confirm dismisses the dialog first, then pays with whichever method status
                // holds, just as the pay button does.
                holder.setOnClickListener(R.id.btn_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (status == 0) {
                            toAliPay();
                        }
                        if (status == 1){
                            toWeChatPay();
                        }
                    }
                });
            }
        }).setMargin(40).setShowBottom(false).setOutCancel(false).show(getSupportFragmentManager());
    }


    private void toWeChatPay() {
        // Types 0 and 3 send the same request; 1 and 2 go through the order API instead.
        switch (type) {
            case 0:
                PayPrams payPrams = new PayPrams();
                payPrams.setOrderId(orderId);
                payPrams.setMode(1);//0：支付宝 1微信
                // The request subscribes on an IO thread and its results arrive on the main
                // thread. The later subscribeOn(mainThread) makes doOnSubscribe, and so the
                // progress HUD, run on the main thread. The earlier subscribeOn, nearer the
                // source, still decides where the network call runs.
                RetrofitHelper.getSwordApi().toWeChatPayApi(payPrams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_submit"));
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                progressHUD.dismiss();
                            }
                        })
                        .subscribe(new ErrorSubscribe<BaseNewData>(this) {
                            @Override
                            public void onNext(BaseNewData baseNewData) {
                                // Both a true status and a non-null data payload are needed;
                                // otherwise the server's message is shown.
                                if (baseNewData.isStatus() && baseNewData.getData() != null) {
                                    Log.e("cxb", "微信");
                                    // The data object is turned back into a string and parsed as
                                    // JSON into WeChatInfo, which WXPayUtills uses to start the
                                    // WeChat payment.
                                    WeChatInfo weChatInfo = new Gson().fromJson(baseNewData.getData().toString(), WeChatInfo.class);
                                    mWXPayUtills.pay(weChatInfo);
                                } else {
                                    ToastUtils.show(baseNewData.getMessage());
                                }
                            }

                            @Override
                            public void getErrorMessge(String msg) {

                            }
                        });
                break;
            // Types 1 and 2 differ from 0 only in the request. Mode 1 tells getpayMentInfo to
            // parse the reply as WeChat data.
            case 1:
            case 2:

                PayInfo info = new PayInfo();
                info.setOrderId(orderId);
                info.setMode(1);
                getpayMentInfo(info);
                break;
            // Same request and handling as type 0.
            case 3:
                PayPrams payPramsF = new PayPrams();
                payPramsF.setOrderId(orderId);
                payPramsF.setMode(1);//0：支付宝 1微信
                RetrofitHelper.getSwordApi().toWeChatPayApi(payPramsF)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_submit"));
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                progressHUD.dismiss();
                            }
                        })
                        .subscribe(new ErrorSubscribe<BaseNewData>(this) {
                            @Override
                            public void onNext(BaseNewData baseNewData) {
                                if (baseNewData.isStatus() && baseNewData.getData() != null) {
                                    Log.e("cxb", "微信");
                                    WeChatInfo weChatInfo = new Gson().fromJson(baseNewData.getData().toString(), WeChatInfo.class);
                                    mWXPayUtills.pay(weChatInfo);
                                } else {
                                    ToastUtils.show(baseNewData.getMessage());
                                }
                            }

                            @Override
                            public void getErrorMessge(String msg) {

                            }
                        });
                break;
        }

    }

    private void toAliPay() {
        // Mirrors toWeChatPay, but with mode 0 and the Alipay endpoint. The reply's data is passed
        // as a string straight to AlipayUtils.
        switch (type) {
            case 0:
                PayPrams payPrams = new PayPrams();
                payPrams.setOrderId(orderId);
                payPrams.setMode(0);//0：支付宝 1微信
                RetrofitHelper.getSwordApi().toAliPayApi(payPrams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_submit"));
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                progressHUD.dismiss();
                            }
                        })
                        .subscribe(new ErrorSubscribe<BaseNewData>(this) {
                            @Override
                            public void onNext(BaseNewData baseNewData) {
                                // Unlike the WeChat path, a true status with no data shows a fixed
                                // localized message instead of the server's.
                                if (baseNewData.isStatus()) {
                                    if (baseNewData.getData() != null) {
                                        AlipayUtils.aliPay(PayActivity.this, baseNewData.getData().toString());
                                    } else {
                                        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_pay_tips7"));
                                    }

                                } else {
                                    ToastUtils.show(baseNewData.getMessage());
                                }
                            }

                            @Override
                            public void getErrorMessge(String msg) {

                            }
                        });
                break;
            case 1:
            case 2:

                PayInfo info = new PayInfo();
                info.setOrderId(orderId);
                info.setMode(0);
                getpayMentInfo(info);
                break;
            // Same request and handling as type 0.
            case 3:
                PayPrams payPram = new PayPrams();
                payPram.setOrderId(orderId);
                payPram.setMode(0);//0：支付宝 1微信
                RetrofitHelper.getSwordApi().toAliPayApi(payPram)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_submit"));
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                progressHUD.dismiss();
                            }
                        })
                        .subscribe(new ErrorSubscribe<BaseNewData>(this) {
                            @Override
                            public void onNext(BaseNewData baseNewData) {
                                if (baseNewData.isStatus()) {
                                    if (baseNewData.getData() != null) {
                                        AlipayUtils.aliPay(PayActivity.this, baseNewData.getData().toString());
                                    } else {
                                        ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_pay_tips7"));
                                    }

                                } else {
                                    ToastUtils.show(baseNewData.getMessage());
                                }
                            }

                            @Override
                            public void getErrorMessge(String msg) {

                            }
                        });
                break;
        }


    }

    /**
     * Shared by types 1 and 2. It posts the PayInfo to the order API and, by info's mode, either
     * parses the reply into WeChatInfo or passes it to AlipayUtils. No progress HUD is shown for
     * this request.
     */
    private void getpayMentInfo(final PayInfo info) {
        RetrofitHelper.getOrderApi().getPayMent(info)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseNewData>(this) {
                    @Override
                    public void onNext(BaseNewData baseNewData) {
                        if (baseNewData.isStatus()) {
                            if (baseNewData.getData() != null) {
                                // info is final so this callback can read the mode it was sent
                                // with. 1 means WeChat and any other value means Alipay.
                                if (info.getMode() == 1) {  //微信
                                    // A parse or launch failure is caught here and shown as a
                                    // toast, so it never reaches the subscriber's error path.
                                    try {
                                        WeChatInfo weChatInfo = new Gson().fromJson(baseNewData.getData().toString(), WeChatInfo.class);
                                        mWXPayUtills.pay(weChatInfo);
                                    } catch (Exception e) {
                                        ToastUtils.show(ErrorUitls.getMessage(e));
                                    }

                                } else {     //支付宝
                                    AlipayUtils.aliPay(PayActivity.this, baseNewData.getData().toString());
                                }
                            } else {
                                ToastUtils.show(baseNewData.getMessage());
                            }
                        } else {
                            ToastUtils.show(baseNewData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void getErrorMessge(String msg) {

                    }
                });
    }


    //支付宝支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alipayBack(AlipayEvent alipayEvent) {
        // Delivered by EventBus on the main thread. Only result 9000 leads on: it posts
        // GoodDetailFinishEvent, opens the type's destination and finishes. 8000, 4000 and 6001
        // each show their own localized message, 6002 shows nothing, and any other value shows a
        // general message.
        String resultStatus = alipayEvent.getResultStatus();
        // TextUtils.equals is null-safe, so a missing result status falls through to the final
        // else and its general message.
        if (TextUtils.equals(resultStatus, "9000")) {
            Intent intent = new Intent();
            switch (type) {
                case 0:
                case 2:
                case 3:

                    intent.putExtra("type", type);
                    intent.setClass(PayActivity.this, PayResultActivity.class);
                    EventBus.getDefault().post(new GoodDetailFinishEvent());
                    break;
                case 1:
                    intent.setClass(PayActivity.this, GoodsRecordListActivity.class);
                    EventBus.getDefault().post(new GoodDetailFinishEvent());
                    break;
            }
            // Both destinations get the same code and order id, under the keys code and data.
            intent.putExtra("code", code);
            intent.putExtra("data", orderId);
            startActivity(intent);
            finish();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_pay_tips8"));
        } else if (TextUtils.equals(resultStatus, "4000")) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_pay_tips9"));
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_pay_tips10"));
        } else if (TextUtils.equals(resultStatus, "6002")) {

        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_pay_tips11"));
        }
    }

    //微信支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPayBack(WXPayEvent wxPayEvent) {
        // Only the status string wx_pay counts as success. Any other status shows the same
        // localized message the Alipay path uses for empty data.
        if (wxPayEvent.getStatus().equals("wx_pay")) {
            final Intent intent = new Intent();
            switch (type) {
                case 0:
                case 2:
                case 3:

                    intent.setClass(PayActivity.this, PayResultActivity.class);
                    intent.putExtra("type", type);
                    EventBus.getDefault().post(new GoodDetailFinishEvent());
                    break;
                case 1:
                    intent.setClass(PayActivity.this, GoodsRecordListActivity.class);
                    EventBus.getDefault().post(new GoodDetailFinishEvent());
                    break;
            }

            intent.putExtra("code", code);
            intent.putExtra("data", orderId);

            // new Handler() binds to the current thread's looper, which is the main thread because
            // this subscriber runs in MAIN mode. So the start and the finish run there after 200
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(intent);
                    finish();
                }
            }, 200);


        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_pay_tips7"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // niceDialog is non-null only if back was pressed at least once.
        if (niceDialog != null) {
            niceDialog.onDestroyView();
        }
    }
}
