/*
 * Shows one goods item, lets the user pick a delivery address or a phone number, and submits an
 * exchange order. onCreate reads the item id and the cached user record, then asks
 * GoodsDetailModel for the detail; the model answers through GoodsDetailListener callbacks such as
 * loadData, setAddressInfo, setNoAddress and submitData. A WebView loads the item's HTML
 * description from the same id. The fields bean (the item), data (the chosen address) and phoneStr
 * (the typed phone) are shared by the click handlers, the callbacks and the phone dialog. When
 * bean.getBitwise() is 2, the address row shows a phone number and the order is sent without an
 * address.
 */
package com.norravex.bhs.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.beans.GoodsBean;
import com.norravex.bhs.beans.OrderInfo;
import com.norravex.bhs.beans.OrderInputInfo;
import com.norravex.bhs.beans.ReceivingBean;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.event.GoodDetailFinishEvent;
import com.norravex.bhs.listener.GoodsDetailListener;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.model.GoodsDetailModel;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.PriceUtil;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailListener, OnRefreshListener {

    @BindView(R.id.img_bg)
    ImageView mImgBg;

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;

    @BindView(R.id.tv_new_price)
    TextView mTvNewPrice;

    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;

    @BindView(R.id.layout_notice)
    LinearLayout mLlNotice;

    @BindView(R.id.container)
    FrameLayout mContainer;

    WebView mWebView;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Item id from the launching intent's "id" extra; used by the detail request, each refresh and
     * the description URL.
     */
    private String id;

    private GoodsDetailModel mGoodsDetailModel;

    @BindView(R.id.tv_buy)
    TextView mTvBuy;

    @BindView(R.id.tv_address_nodata)
    TextView mTvAddressNodata;

    /**
     * Item from the latest loadData; null until the first detail response, and the click handlers
     * check for that before building an order.
     */
    private GoodsBean bean;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    /**
     * Request code for AddressActivity; onActivityResult only handles results carrying it.
     */
    private static final int CODE = 101;

    /**
     * Cached record of the signed-in user; gives the receiver name and the default phone for
     * bitwise-2 items.
     */
    private UserBeans.DataBean dataBean;

    /**
     * Address shown in the address row; set by showAddr from the model, AddressActivity results or
     * events, and used to build normal orders.
     */
    private ReceivingBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatuBar();
        setContentView(R.layout.activity_good_detail);
        ButterKnife.bind(this);
        // id must be read before refresh and initWebView, since both pass it on.
        id = getIntent().getStringExtra("id");
        dataBean = UserBeansUtils.getInstance().getDataBean(this);
        // The model must exist before refresh(id) calls it.
        initModel();
        refresh(id);
        initWebView();
        initRefresh();
    }

    public void initRefresh() {
        RefreshUtils.getInstance().initRefresh(mRefresh,this);
        mRefresh.setOnRefreshListener(this);
    }

    public void initWebView() {
        // The WebView is built with the application context and added to the container in code
        // rather than bound from the layout; onDestroy passes it to freeWebview.
        mWebView = new WebView(getApplicationContext());
        mContainer.addView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // default cache mode
        mWebView.getSettings().setCacheMode(-1);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // Returning true after loadUrl keeps every link the page follows inside this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        mWebView.loadUrl(ApiConstants.URLV3 + "product/jf/html/" + id);
    }

    public void initModel() {
        mGoodsDetailModel = new GoodsDetailModel();
    }

    /**
     * Requests the detail again; results come back through loadData, or through setError and
     * dismissRefresh.
     */
    public void refresh(String id) {
        mGoodsDetailModel.getGoodsDetailInfo(this, id, this);
    }

    @OnClick({R.id.ll_address, R.id.back, R.id.tv_buy, R.id.tv_address_nodata})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_address:
                // For bitwise-2 items, tapping the address row opens the phone dialog instead of
                // the address picker.
                if (bean!=null&&bean.getBitwise()==2){
                    show();
                }else {
                    Intent intent1 = new Intent(this, AddressActivity.class);
                    // Passes the current address id to AddressActivity only when one is set;
                    // otherwise the picker opens with no preselection.
                    if (data!=null&&!TextUtils.isEmpty(data.getId())){
                        intent1.putExtra("id",data.getId());
                    }
                    startActivityForResult(intent1, CODE);
                }
                break;
            case R.id.tv_buy:
                if (bean!=null&&bean.getBitwise()==2){
                    // The phone is read from the row text, which holds the user's mobile, the
                    // default address's phone or the dialog's input, whichever was set last.
                    phoneStr = mTvMobile.getText().toString();
                    if (TextUtils.isEmpty(phoneStr)) {
                        ToastUtils.show(getString(R.string.input_mobile));
                        return;
                    }
                    OrderInputInfo orderInputInfo1=new OrderInputInfo();
                    orderInputInfo1.setProductId(TextEmptyUtils.isEmpty(bean.getId()));
                    orderInputInfo1.setCredit(bean.getCredit());
                    orderInputInfo1.setRemark(TextEmptyUtils.isEmpty(bean.getName()));
                    orderInputInfo1.setAmount(bean.getPresentPrice());
                    // Bitwise-2 orders take the receiver name from the signed-in user and carry no
                    // address.
                    orderInputInfo1.setReceiveName(TextEmptyUtils.isEmpty(dataBean.getName()));
                    orderInputInfo1.setReceiveMobile(TextEmptyUtils.isEmpty(phoneStr));
                    mGoodsDetailModel.getSubmitInfo(this, orderInputInfo1, this);
                }else {
                    // Normal orders need an address with a non-empty id; otherwise a toast asks
                    // the user to fill in the shipping address and nothing is sent.
                    if (data == null||TextUtils.isEmpty(data.getId())) {
                        ToastUtils.show("请填写收货地址！");
                        return;
                    }
                    if (bean == null) return;
                    OrderInputInfo orderInputInfo=new OrderInputInfo();
                    orderInputInfo.setProductId(TextEmptyUtils.isEmpty(bean.getId()));
                    orderInputInfo.setCredit(bean.getCredit());
                    orderInputInfo.setRemark(TextEmptyUtils.isEmpty(bean.getName()));
                    orderInputInfo.setAmount(bean.getPresentPrice());
                    orderInputInfo.setReceiveName(TextEmptyUtils.isEmpty(data.getReceivingName()));
                    orderInputInfo.setReceiveMobile(TextEmptyUtils.isEmpty(data.getReceivingMobile()));
                    // The sent address is the two address parts joined with no separator, the same
                    // text showAddr displays.
                    orderInputInfo.setReceiveAddress(TextEmptyUtils.isEmpty(data.getAddress())+TextEmptyUtils.isEmpty(data.getReceivingAddress()));
                    mGoodsDetailModel.getSubmitInfo(this, orderInputInfo, this);
                }
                break;
            case R.id.tv_address_nodata:
                // The "no address" prompt opens AddressActivity with no id, for adding a new
                // address.
                Intent intent = new Intent(this, AddressActivity.class);
                startActivityForResult(intent, CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; any returned intent for CODE goes to showAddr with its
        // "data" extra.
        if (requestCode == CODE) {
            if (data != null) {
                ReceivingBean bean = (ReceivingBean) data.getSerializableExtra("data");
                showAddr(bean);
            }
        }
    }


    /**
     * Stores the item and fills the header. The first picture becomes the background, or an empty
     * string is loaded when there are none. A zero present price hides both price views. Otherwise
     * mTvOldPrice shows the present price through PriceUtil.getPrecent. The credit cost always
     * appears in mTvNewPrice.
     */
    @Override
    public void loadData(GoodsBean bean) {
        this.bean = bean;
        if (bean.getPictureList() != null && bean.getPictureList().size() > 0) {
            Glide.with(this).load(bean.getPictureList().get(0)).into(mImgBg);
        } else {
            Glide.with(this).load("").into(mImgBg);
        }
        mTvName.setText(TextEmptyUtils.isEmpty(bean.getName()));
        if (MathUtils.isZero(bean.getPresentPrice())) {
            mTvPrice.setVisibility(View.GONE);
            mTvOldPrice.setVisibility(View.GONE);
        } else {
            mTvPrice.setVisibility(View.VISIBLE);
            mTvOldPrice.setVisibility(View.VISIBLE);
            mTvOldPrice.setText(TextEmptyUtils.isEmpty(PriceUtil.getPrecent(bean.getPresentPrice().doubleValue())));
        }
        mTvNewPrice.setText( bean.getCredit() +"积分");

        // The default address is fetched only after the goods arrive, so setAddressInfo can apply
        // the bitwise-2 layout, and only while no address or phone number has been chosen.
        if (data == null && TextUtils.isEmpty(phoneStr)) {
            mGoodsDetailModel.getDefaultInfo(this, this);
        } else if (data != null && TextUtils.isEmpty(phoneStr)) {
            showAddr(data);
        }

    }

    /**
     * Called after an order is accepted. A zero-price item only shows a success toast. Otherwise
     * PayActivity opens with the price as a string, the new order id and type 1.
     */
    @Override
    public void submitData(OrderInfo orderInfo) {
        if (bean!=null){
            if (MathUtils.isZero(bean.getPresentPrice())){
                ToastUtils.show(getString(R.string.convert_success));
            }else {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("data",""+bean.getPresentPrice());
                intent.putExtra("id",orderInfo.getId());
                intent.putExtra("type",1);
                startActivity(intent);
            }
        }
    }

    /**
     * An address with an empty id means the model found no default address, so the no-address
     * layout is used.
     */
    @Override
    public void setAddressInfo(ReceivingBean bean) {
        if (!TextUtils.isEmpty(bean.getId())) {
            showAddr(bean);
        } else {
            setNoAddress();
        }
    }

    /**
     * Swaps the "no address" prompt for the address row.
     */
    public void showAddress() {
        mTvAddressNodata.setVisibility(View.GONE);
        mLlAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNoAddress() {
        // Bitwise-2 items fall back to the signed-in user's mobile and hide the address and notice
        // views; mLlAddress visibility is left unchanged here.
        if (bean!=null&&bean.getBitwise()==2){
            mTvGoodsName.setText(getString(R.string.phone));
            mTvMobile.setText(TextEmptyUtils.isEmpty(dataBean.getMobile()));
            mTvAddress.setVisibility(View.GONE);
            mLlNotice.setVisibility(View.GONE);
        }else {
            mTvAddressNodata.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void nodata() {

    }

    @Override
    public void setError(String msg) {
        ToastUtils.show(TextEmptyUtils.isEmpty(msg));
    }

    @Override
    public void setErrorAddress() {

    }

    @Override
    public void setLoading() {
        showLoading();
    }

    @Override
    public void dismissRefresh() {
        // Ends both the loading dialog from setLoading and the pull-to-refresh animation.
        dismiss();
        mRefresh.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh(id);
    }

    /**
     * EventBus handler run on the main thread; any GoodDetailFinishEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(GoodDetailFinishEvent event){
        finish();
    }

    /**
     * EventBus handler for an edited address; null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editAddr(ReceivingBean bean){
        if (bean!=null){
            showAddr(bean);
        }
    }

    /**
     * Always stores the address in data, even when the item has not loaded. In that case only the
     * row's visibility changes, and loadData later calls this again to fill the text. Bitwise-2
     * items show only the address's phone. Others show the name, the joined address and the phone.
     */
    private void showAddr(ReceivingBean bean) {
        showAddress();
        data = bean;
        if(this.bean!=null&&this.bean.getBitwise()==2){
            mLlNotice.setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
            mTvGoodsName.setText(getString(R.string.phone));
            mTvMobile.setText(TextEmptyUtils.isEmpty(bean.getReceivingMobile()));
        }else if (this.bean!=null){
            mTvGoodsName.setText("收货人: " + TextEmptyUtils.isEmpty(bean.getReceivingName()));
            mTvAddress.setText("收货地址: " + TextEmptyUtils.isEmpty(bean.getAddress()) + TextEmptyUtils.isEmpty(bean.getReceivingAddress()));
            mTvMobile.setText(TextEmptyUtils.isEmpty(bean.getReceivingMobile()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.getInstance().freeWebview(mWebView);
    }
    /**
     * Phone typed in the dialog; while it is non-empty, loadData leaves the address row alone.
     */
    private String phoneStr;
    /**
     * Opens a dialog for entering a phone number. Confirm accepts only non-empty input of exactly
     * 11 characters. It then stores the input in phoneStr, writes it to the row and closes. A
     * 10-character entry stays open with the "input right phone" toast. An empty entry gets the
     * "input mobile" toast. phoneStr is updated even when the input is rejected.
     */
    private void show() {
        NiceDialog niceDialog = new NiceDialog();
        niceDialog.setLayoutId(R.layout.dialog_edit_layout);
        niceDialog.setMargin(24);
        niceDialog.setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog!=null){
                                    dialog.dismiss();
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditText editText =(EditText) holder.getView(R.id.phoneEt);
                                phoneStr = editText.getText().toString();
                                if (!TextUtils.isEmpty(phoneStr)&&phoneStr.length()==11){
                                    mTvMobile.setText(phoneStr);
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                }else {
                                    if (TextUtils.isEmpty(phoneStr)){
                                        ToastUtils.show(getString(R.string.input_mobile));
                                    }else {
                                        ToastUtils.show(getString(R.string.input_right_phone));
                                    }
                                }
                            }
                        });
                    }
                });
        niceDialog.show(getSupportFragmentManager());
    }
}
