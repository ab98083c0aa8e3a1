/*
 * Shows the details of one item passed in the intent extra "data" and sends the user on to
 * payment. setInfo fills the time, address, reason, score, fine, service fee, late fee and their
 * sum from that object. The commit button opens PaymentWebViewActivity with the intent's "url" and
 * "id", but only after the agreement box is checked. Both image buttons open one
 * DriversLicensePopupWindow, and the protocol link opens a bundled HTML page. The two EventBus
 * subscribers close the screen when a PaySuccessEvent or WebviewEvent arrives on the main thread.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.webview.PaymentWebViewActivity;
import com.norravex.bhs.activity.webview.WebHelpActivity;
import com.norravex.bhs.beans.ConfirmBeans;
import com.norravex.bhs.beans.ConfirmInfoResponse;
import com.norravex.bhs.beans.IllegalNewInfo;
import com.norravex.bhs.event.PaySuccessEvent;
import com.norravex.bhs.event.WebviewEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OrderConfirmListener;
import com.norravex.bhs.network.model.OrderConfirmModel;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.DriversLicensePopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActivity implements OrderConfirmListener {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_deduction)
    TextView mTvDeduction;
    @BindView(R.id.tv_fine)
    TextView mTvFine;
    @BindView(R.id.tv_service_charge)
    TextView mTvServiceCharge;
    @BindView(R.id.tv_late_fee)
    TextView mTvLateFee;
    @BindView(R.id.edit_archives)
    EditText mEditArchives;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.check_agree)
    CheckBox mCheckAgree;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_total_deduction)
    TextView mTvTotalDeduction;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.edit_license_numbe)
    EditText mEditNumbe;
    @BindView(R.id.tv_pro)
    TextView mTvPro;


    private OrderConfirmModel mOrderConfirmModel;
    /**
     * Must be present in the intent, because setInfo reads its getters with no null check.
     */
    private IllegalNewInfo.ListBean dataBeans;
    /**
     * payUrl and id are only passed through as the "url" and "id" extras of the payment screen.
     */
    private String payUrl,id;
    /**
     * One popup instance is shared by the img_code and img_new_code clicks.
     */
    private DriversLicensePopupWindow mDriversLicensePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // These run after ButterKnife.bind because initData writes into the bound views. The popup
        // is built first so it exists before any click.
        initPopupWindow();
        initData();
        initModel();
    }

    public void initData(){
        mTitle.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips39"));
        setMyIcbText(R.id.order_koufen,"a_my_setting_weizhangchaxun_tips4");
        setMyIcbText(R.id.order_fakuan,"a_my_setting_weizhangchaxun_tips40");
        setMyIcbText(R.id.order_fuwufei,"a_my_setting_weizhangchaxun_tips41");
        setMyIcbText(R.id.order_tips1,"a_my_setting_weizhangchaxun_tips42");
        setMyIcbText(R.id.order_tips2,"a_my_setting_weizhangchaxun_tips43");
        setMyIcbText(R.id.order_tips3,"a_my_setting_weizhangchaxun_tips44");
        setMyIcbText(R.id.order_tip4,"a_sy_user_agree");
        setMyIcbText(R.id.order_tips5,"a_my_setting_weizhangchaxun_tips46");
        mTvPro.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips45"));
        mTvCommit.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips47"));
        dataBeans = (IllegalNewInfo.ListBean)getIntent().getSerializableExtra("data");
        payUrl = getIntent().getStringExtra("url");
        id= getIntent().getStringExtra("id");
        setInfo(dataBeans);
    }
    public void initModel(){
        mOrderConfirmModel = new OrderConfirmModel();
    }


    /**
     * Sends the given beans through the model with this activity as listener. Results come back
     * through the OrderConfirmListener methods below.
     */
    public void initRequest(ConfirmBeans beans){
        mOrderConfirmModel.getOrderConfirmInfo(this,beans,this);
    }

    public void initPopupWindow(){
        mDriversLicensePopupWindow = new DriversLicensePopupWindow(this,NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips48"),NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips49"), R.mipmap.pic_xingshi);
    }
    /**
     * Left empty, so a response from getOrderConfirmInfo changes nothing on screen.
     */
    @Override
    public void setData(ConfirmInfoResponse response) {
    }

    @Override
    public void setError(String msg) {
    }

    /**
     * The listener's loading calls map onto BaseActivity's showLoading and dismiss.
     */
    @Override
    public void showLodaing() {
        showLoading();
    }

    @Override
    public void dismissLodaing() {
        dismiss();
    }


    /**
     * A single handler for five view ids, chosen by view.getId().
     */
    @Override
    @OnClick({R.id.back, R.id.img_code,R.id.img_new_code, R.id.tv_commit,R.id.tv_pro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_code:
                // The popup is anchored to mTvTime in both image cases.
                mDriversLicensePopupWindow.show(mTvTime);
                break;
            case R.id.img_new_code:
                mDriversLicensePopupWindow.show(mTvTime);
                break;
            case R.id.tv_commit:
                commitData();
                break;
            case R.id.tv_pro:
                // The protocol text is read from the app's asset folder, not from the network.
                Intent intent = new Intent(this, WebHelpActivity.class);
                intent.putExtra("title",NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips50"));
                intent.putExtra("url","file:///android_asset/ticketProtocol.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Without the checkbox ticked the user only sees a toast and stays here.
     */
    public void commitData(){
        if (!mCheckAgree.isChecked()){
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips51"));
        }else{
            Intent intent = new Intent(this,PaymentWebViewActivity.class);
            intent.putExtra("url",payUrl);
            intent.putExtra("title",NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips52"));
            intent.putExtra("id",id);
            startActivity(intent);
        }
    }

    public void setInfo(IllegalNewInfo.ListBean bean){
        mTvTime.setText(TimeHelpUtils.stampToDate(bean.getCreateTime()));
        mTvAddress.setText(TextEmptyUtils.isEmpty(bean.getAddress(),NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips53")));
        mTvReason.setText(TextEmptyUtils.isEmpty(bean.getAction()));
        mTvDeduction.setText(bean.getScore()+"");
        mTvFine.setText("¥"+bean.getMoney());
        mTvServiceCharge.setText("¥"+bean.getServiceFee());
        mTvLateFee.setText("¥"+bean.getLateFee());
        // The parentheses make the three amounts combine before "¥" is prepended. With numeric
        // amounts 200, 30 and 0, the label reads ¥230.
        mTvTotal.setText("¥"+(bean.getMoney()+bean.getServiceFee()+bean.getLateFee()));
        // The localized text is used as a format pattern, so it must hold a placeholder that
        // accepts the score's type.
        mTvTotalDeduction.setText(String.format(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips54"),bean.getScore()));
    }

    /**
     * Payment success closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(PaySuccessEvent event) {
        finish();
    }
    /**
     * A WebviewEvent also just closes the screen, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishNewActivity(WebviewEvent event) {
        finish();
    }
}
