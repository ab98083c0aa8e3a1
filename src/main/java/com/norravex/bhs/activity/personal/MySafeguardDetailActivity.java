/*
 * Shows the detail page for a card order that arrives in the launching intent as the serializable
 * extra "data". onCreate binds the views, fills the header from the CardInfo, sets up the list and
 * then asks MySafeModel for the rest, passing this activity as its MySafeDetailListener. The model
 * answers through the listener methods. These fill the list and the count, number and price texts,
 * store the images for the preview, show or hide the download row and drive the loading HUD and
 * the progress dialog. initData must run before initRequest, because initRequest reads the order's
 * id and project code from the info field that initData sets.
 */
package com.norravex.bhs.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.MySafeDetailAdapter;
import com.norravex.bhs.beans.CardInfo;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.MySafeDetailListener;
import com.norravex.bhs.network.model.MySafeModel;
import com.norravex.bhs.util.PriceUtil;
import com.norravex.bhs.util.TimeHelpUtils;
import com.maning.mndialoglibrary.MProgressBarDialog;

import java.util.List;

public class MySafeguardDetailActivity extends BaseActivity implements MySafeDetailListener {

    /**
     * Order read from the intent in initData. initRequest and setCarNum both read it later, so
     * they depend on initData having run first.
     */
    private CardInfo info;

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.img_color_info)
    ImageView mImgColorInfo;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.rw_info)
    RecyclerView mRwInfo;
    @BindView(R.id.rl_down_info)
    RelativeLayout mRlDownInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_car_numer)
    TextView mTvCarNumer;
    @BindView(R.id.rl_img)
    RelativeLayout mRlImg;
    @BindView(R.id.tv_down_text)
    TextView mTvDownText;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    private RecyclerView.LayoutManager mLayoutManager;
    private MySafeDetailAdapter mMySafeDetailAdapter;
    private MySafeModel mMySafeModel;
    private MProgressBarDialog mProgressBarDialog;
    /**
     * Images handed over by setUrl and passed to the image preview when the download row is
     * tapped. It stays null until the model calls setUrl.
     */
    private List<ImageInfo> url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysafeguard_detail);
        // Binding has to happen before every step below, since each of them writes to a bound view
        // field.
        ButterKnife.bind(this);
        setMyIcbText(R.id.safe_detail_tips,"a_my_safe_tips5");
        mTvDownText.setText(NowLanguage.getLanguageString("a_my_safe_tips6"));
        initData();
        initTitle();
        initRecyerView();
        initRequest();
        initdialog();
    }

    public void initdialog() {
        mProgressBarDialog = new MProgressBarDialog.Builder(this)
                .setStyle(1)
                .build();
    }

    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras and the "data" extra are read without a null check, so the launching intent
        // has to carry a CardInfo under that key.
        info = (CardInfo) bundle.getSerializable("data");
        // Background is chosen in this order. Order type 3 gets its own background and hides the
        // count and price. Otherwise, one of the four listed project codes gets one background,
        // and any other code gets the default one. In both of those cases the count and price are
        // shown.
        if(3==info.getOrderType()){
            mRlImg.setBackgroundResource(R.mipmap.ic_daoqiang_new_bg);
            mTvCarNumer.setVisibility(View.GONE);
            mTvTitle.setText(info.getOrderTypeText());
            mTvMoney.setVisibility(View.GONE);
        }else if("0002".equals(info.getProjectCode())||"0004".equals(info.getProjectCode())||
                "26000125".equals(info.getProjectCode())||"26000127".equals(info.getProjectCode())){
            mRlImg.setBackgroundResource(R.mipmap.ic_aibaojia_bg);
            mTvCarNumer.setVisibility(View.VISIBLE);
            mTvTitle.setText(info.getOrderTypeText());
            mTvMoney.setVisibility(View.VISIBLE);
        }else{
            mRlImg.setBackgroundResource(R.mipmap.ic_changxing);
            mTvCarNumer.setVisibility(View.VISIBLE);
            mTvTitle.setText(info.getOrderTypeText());
            mTvMoney.setVisibility(View.VISIBLE);
        }
        mTvContent.setText(info.getProjectCodeText());
        // Date line joins a localized label, a full-width colon and the service start and end
        // stamps formatted as yyyy-MM-dd, separated by a tilde.
        mTvDate.setText(NowLanguage.getLanguageString("a_my_setting_order_renew_tips4") + "：" + TimeHelpUtils.stampToDate(info.getServiceStartTime(), "yyyy-MM-dd") + "~" + TimeHelpUtils.stampToDate(info.getServiceEndTime(), "yyyy-MM-dd"));
        // A finished order replaces the background chosen above with the gray one and grays the
        // logo, so this check must stay after the type branch.
        if (!info.isOver()) {
            mTvStatus.setText(NowLanguage.getLanguageString("a_my_safe_tips3"));
        } else {
            mTvStatus.setText(NowLanguage.getLanguageString("a_my_safe_tips2"));
            mRlImg.setBackgroundResource(R.mipmap.ic_changxing_gray);
            mImgLogo.setImageResource(R.mipmap.ic_logo_gray);

        }

    }


    public void initTitle() {
        mTitle.setText(NowLanguage.getLanguageString("a_my_safe_tips"));
    }

    @OnClick({R.id.back, R.id.rl_down_info})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_down_info:
                // Opens the preview at the first image with a download button and always loads
                // originals. The list shown is whatever setUrl last stored.
                ImagePreview.getInstance().setContext(this).setIndex(0).setImageInfoList(url).setShowDownButton(true).setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin).start();
                break;
        }
    }


    public void initRequest() {
        mMySafeModel = new MySafeModel();
        mMySafeModel.getInfo(this, info.getId(), info.getProjectCode(), this);
    }

    public void initRecyerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRwInfo.setLayoutManager(mLayoutManager);
        mMySafeDetailAdapter = new MySafeDetailAdapter(R.layout.item_safeguard_info_detail);
        mRwInfo.setAdapter(mMySafeDetailAdapter);
    }


    @Override
    public void setData(List<String> data) {
        // Replaces the list content with the rows the model returned.
        mMySafeDetailAdapter.setNewData(data);
    }

    @Override
    public void setNumber(int number) {
        // The localized pattern is filled through String.format with the count, so it needs
        // exactly one integer placeholder such as %d.
        mTvCarNumer.setText(String.format(NowLanguage.getLanguageString("a_my_safe_tips7"), number));
    }

    @Override
    public void setUrl(List<ImageInfo> imageInfos) {
        url = imageInfos;
    }

    @Override
    public void setProgress(float progress) {
        // Progress arrives as a fraction from 0 to 1. For example, 0.5 shows 50 and "50%". The
        // dialog closes only when the value equals 1.0.
        mProgressBarDialog.showProgress((int) (100 * progress), (int) (100 * progress) + "%");
        if (progress == 1.0F) {
            mProgressBarDialog.dismiss();
        }
    }

    @Override
    public void downloadResult(boolean rus) {

    }

    @Override
    public void showDialog() {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_loading1"));
    }

    @Override
    public void dismiss() {
        progressHUD.dismiss();
    }

    @Override
    public void isDown(boolean b) {
        // The download row, whose tap opens the image preview, is visible only while the model
        // reports true.
        if (b) {
            mRlDownInfo.setVisibility(View.VISIBLE);
        } else {
            mRlDownInfo.setVisibility(View.GONE);
        }
    }


    @Override
    public void error() {

    }

    @Override
    public void nodata() {

    }

    @Override
    public void setCarNum(String carNum) {
        // Overwrites the title set in initData with the order type text followed by " No:" and the
        // number.
        mTvTitle.setText(info.getOrderTypeText() + " No:" + carNum);
    }

    @Override
    public void setMoney(double money) {
        // Price is prefixed with the ¥ sign, and the number is formatted by
        // PriceUtil.getIntPrecent.
        mTvMoney.setText("¥" + PriceUtil.getIntPrecent(money));
    }
}
