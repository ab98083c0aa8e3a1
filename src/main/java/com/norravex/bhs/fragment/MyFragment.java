/*
 * Builds the personal "my" screen and keeps it in step with the login state. initView pairs labels
 * with language keys, creates the four models, calls getData when a token is present, and then
 * hides several entries if the stored preference read by SpCarset.getShowCheyou returns false.
 * Results arrive through the IBaseView callbacks: loadData(Object, int) hands each result to
 * setData, which uses the request code to fill counts, VIP state, the security block, the moto
 * order count or a shop-login retry. Car results arrive through succesCarList, and EventBus
 * subscribers reload or reset the header when login, logout, name or verification events arrive.
 * The static ConstantUrl.Token decides both whether requests run and whether clicks open a page or
 * the login flow, and userId is set by the summary path and read by the follows click.
 */
package com.norravex.bhs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.personal.ShimingSetActivity;
import com.norravex.bhs.activity.shopservice.BookRecordListActivity;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.beans.CardInfo;
import com.norravex.bhs.beans.MySafeInfo;
import com.norravex.bhs.beans.SummaryBean;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.beans.VipMessageBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.LoginOutEvent;
import com.norravex.bhs.event.NameEvent;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.event.ShimingEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.CarListListener;
import com.norravex.bhs.listener.MySafeListener;
import com.norravex.bhs.model.User;
import com.norravex.bhs.network.model.CarListModel;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.network.model.MySafeModel;
import com.norravex.bhs.network.model.UserBeansModel;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IBaseView for every model request started here, so every result for this screen
 * comes back through the same loadData and errorData, and as the CarListListener for the car list
 * request.
 */
public class MyFragment extends BaseFragment implements IBaseView, CarListListener {
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.followsCountTv)
    TextView followsCountTv;
    @BindView(R.id.likesCountTv)
    TextView likesCountTv;
    @BindView(R.id.head_portrait_Iv)
    CircleImageView portraitIv;
    @BindView(R.id.vipIv)
    ImageView vipIv;
    @BindView(R.id.memberLevelTv)
    TextView memberLevelTv;
    @BindView(R.id.shiming_tv)
    TextView shimingTv;
    @BindView(R.id.safeguard_layout)
    LinearLayout safeguardLayout;
    @BindView(R.id.service_moto_order_tv)
    LinearLayout serviceMotoOrder;
    @BindView(R.id.service_moto_order_tv_2)
    TextView myMotoOrderCount;
    @BindView(R.id.my_car_root)
    RelativeLayout my_car_root;
    @BindView(R.id.my_car_root_line)
    View my_car_root_line;
    @BindView(R.id.default_car_logo)
    ImageView default_car_logo;
    @BindView(R.id.default_car_vip)
    ImageView default_car_vip;
    @BindView(R.id.default_car_nickname)
    TextView default_car_nickname;
    @BindView(R.id.default_car_safe)
    TextView default_car_safe;
    @BindView(R.id.my_dynamic_tv)
    TextView my_dynamic_tv;
    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.jifen_tv)
    TextView jifen_tv;
    @BindView(R.id.service_order_tv)
    TextView service_order_tv;
    @BindView(R.id.my_case_tv)
    TextView my_case_tv;
    @BindView(R.id.my_chaozhiyuyue)
    TextView my_chaozhiyuyue;
    @BindView(R.id.my_safeguard_tv)
    TextView my_safeguard_tv;
    @BindView(R.id.default_car_safe_root)
    RelativeLayout default_car_safe_root;
    /**
     * The four model fields are null until initView assigns them, so getData and the resume and
     * hidden hooks rely on initView having run first.
     */
    private HomeModel model;
    private CarListModel carListModel;
    private MySafeModel mMySafeModel;
    private UserBeansModel userModel;
    /**
     * Read once in initView. Entries hidden because of it are never set visible again anywhere in
     * this class.
     */
    private boolean showCarFans = false;

    /**
     * Holds 0 until getImToken or a request-code 1 result sets it. The follows click passes
     * whatever value is current, so it may be 0 before the summary path has run.
     */
    private long userId;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each view id is paired with a language key, so the shown text follows the current
        // NowLanguage setting rather than fixed layout strings.
        setMyIcbText(R.id.nameTv,"a_my_name_title");
        setMyIcbText(R.id.my_car_friend,"a_sy_tab_cy");
        setMyIcbText(R.id.my_get_like,"a_my_get_like");
        setMyIcbText(R.id.service_moto_order_tv_1,"a_my_moto_insurance_title");
        setMyIcbText(R.id.service_nuochetie_tv,"a_my_nuochetie");
        setMyIcbText(R.id.my_garage_tv,"a_my_garage");
        setMyIcbText(R.id.my_car_day,"a_my_car_day");
        setMyIcbText(R.id.vehicle_privacy_tv,"a_my_car_privacy");
        setMyIcbText(R.id.my_dynamic_tv,"a_my_events");
        setMyIcbText(R.id.jifen_tv,"a_my_inte_center");

        setMyIcbText(R.id.help_center_tv,"a_my_online_service");
        setMyIcbText(R.id.share_tv,"a_my_recommend");

        setMyIcbText(R.id.my_order_tv,"a_my_shop_order");
        setMyIcbText(R.id.service_order_tv,"a_my_car_order");
        setMyIcbText(R.id.my_case_tv,"a_my_legal_case");
        setMyIcbText(R.id.my_chaozhiyuyue,"a_my_subscribe");
        setMyIcbText(R.id.my_safeguard_tv,"a_my_security");
        setMyIcbText(R.id.addressTv,"a_my_address_mana");
        setMyIcbText(R.id.settingLayout,"a_my_setting");

        shimingTv.setText(NowLanguage.getLanguageString("a_shiming_tips1"));
        // The models are built before getData because getData and the requests it starts call them
        // directly.
        userModel = new UserBeansModel();
        model = new HomeModel();
        carListModel = new CarListModel();
        mMySafeModel = new MySafeModel();

        // Runs before showCarFans is read, so requests go out whether or not the entries below end
        // up hidden.
        getData();

        showCarFans = SpCarset.getShowCheyou(getContext());

        // With the preference false, seven entry views are set to GONE. That covers the moto order
        // row and six other menu items.
        if (!showCarFans) {
            serviceMotoOrder.setVisibility(View.GONE);
            my_dynamic_tv.setVisibility(View.GONE);
            jifen_tv.setVisibility(View.GONE);
            share_tv.setVisibility(View.GONE);
            service_order_tv.setVisibility(View.GONE);
            my_case_tv.setVisibility(View.GONE);
            my_safeguard_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while ConstantUrl.Token is empty. Otherwise it shows the locally stored user
     * bean at once, then starts the IM, shop, VIP, security and car list requests. Their results
     * come back later through loadData and succesCarList.
     */
    private void getData() {
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            UserBeans.DataBean userBeansData = UserBeansUtils.getInstance().getDataBean(getActivity());
            if (userBeansData != null) {
                setData(userBeansData);
            }
            // Either asks for the IM login, or reads the current IM user and requests the follow
            // and like summary.
            getImToken();


            getShopUser();
            getVipMessage();
            showSerity();
            // The car list result goes to succesCarList on this fragment. The empty string is
            // passed through unchanged.
            carListModel.getCarList((BaseActivity) getActivity(), "", this);
        }
    }

    /**
     * Uses isHidden() rather than the hidden argument. Whenever the fragment becomes visible with
     * a token and a stored user bean, it refreshes the moto order count with request code 22,
     * keyed by the user's mobile number.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden() && !TextUtils.isEmpty(ConstantUrl.Token)) {
            UserBeans.DataBean userBeansData = UserBeansUtils.getInstance().getDataBean(getActivity());
            if (userBeansData != null) {
                model.getMotoOrderCount(userBeansData.getMobile(), MyFragment.this, 22);
            }
        }
    }

    /**
     * Repeats the request-code 22 order count refresh on every resume, so the count is fetched
     * again after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            UserBeans.DataBean userBeansData = UserBeansUtils.getInstance().getDataBean(getActivity());
            if (userBeansData != null) {
                model.getMotoOrderCount(userBeansData.getMobile(), MyFragment.this, 22);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * If the application holds no IM token, it asks MainActivity to log in, provided that activity
     * exists. A later BaseEvent tagged "ImLoginedTag" calls this method again. With a token
     * present, it records the user id and requests the summary.
     */
    private void getImToken() {
        if (TextUtils.isEmpty(AichebaoApplication.getInstance().getToken())) {
            if (MainActivity.getInstance() != null) {
                MainActivity.getInstance().ImLogin();
            }
        } else {
            User loginUser = AichebaoApplication.getLoginUser();
            // A null user id is stored as 0 so that unboxing into the primitive field cannot
            // throw.
            userId = loginUser.getUserId() == null ? 0l : loginUser.getUserId();
            getSummery(loginUser.getToken());
        }
    }

    private void getSummery(String token) {
        // Request code 2 tells setData to treat the result as a SummaryBean holding follow and
        // like counts.
        userModel.getSummary(this, token, 2);
    }


    /**
     * Called only from the delayed retry thread started for a failed request-code 21 result.
     */
    private void getShopToken() {
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().shopLogin();
        }
    }

    private void getShopUser() {
        // Request code 21 returns an Integer status, and anything other than 200 schedules a shop
        // login retry.
        model.getShopUser(this, 21);
    }

    /**
     * Repeats the token check because getVipMessage is a separate method from getData.
     */
    private void getVipMessage() {
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            // The stored token is sent with the "acb " prefix, followed by a space, ahead of it.
            String token = "acb " + ConstantUrl.Token;
            model.getVipMessage(token, this, 16);
        }

    }

    private void showSerity() {
        // Request code 3 returns a Boolean that shows or hides the safeguard layout. The fragment
        // is passed as both arguments.
        userModel.showSecurity(this, this, 3);
    }

    /**
     * Re-runs the whole getData sequence, so after a login the header and car section are filled
     * again from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(RefreshLoginEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(ShimingEvent event) {
        // Hides the verification prompt once the event reports verification done, and shows it
        // again otherwise.
        if (event.isShiming) {
            shimingTv.setVisibility(View.GONE);
        } else {
            shimingTv.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeName(NameEvent event) {
        nameTv.setText(event.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        // BaseEvent is shared by other senders, so only the "ImLoginedTag" tag triggers the IM
        // path here.
        if ("ImLoginedTag".equals(event.getTag())) {
            getImToken();
        }
    }


    /**
     * Puts only the header views back to their logged-out defaults: name title, counts of 0, no
     * VIP icon, the open-discounts text and the default avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(LoginOutEvent event) {
        nameTv.setText(NowLanguage.getLanguageString("a_my_name_title"));
        shimingTv.setVisibility(View.GONE);
        followsCountTv.setText("0");
        likesCountTv.setText("0");
        vipIv.setVisibility(View.GONE);
        memberLevelTv.setText(NowLanguage.getLanguageString("a_my_open_discounts"));
        portraitIv.setImageResource(R.mipmap.head_icon);
    }

    @OnClick({R.id.settingLayout, R.id.memberRightsLayout, R.id.followsLayout, R.id.my_order_tv, R.id.my_garage_tv, R.id.vehicle_privacy_tv,
            R.id.my_dynamic_tv, R.id.info_layout, R.id.my_case_tv, R.id.help_center_tv, R.id.service_order_tv,
            R.id.jifen_tv, R.id.my_safeguard_tv, R.id.share_tv, R.id.my_chaozhiyuyue, R.id.addressTv, R.id.shiming_tv,
            R.id.service_moto_order_tv, R.id.service_nuochetie_tv})
    public void OnClick(View view) {
        // Without a token, every listed view except settingLayout opens the login flow and nothing
        // else happens.
        if (TextUtils.isEmpty(ConstantUrl.Token) && view.getId() != R.id.settingLayout) {
            Reveal.getReveal().startLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.settingLayout:
                // The flag passed is true when no token exists. Settings is the only target
                // reachable while logged out, and info_layout passes the same flag.
                Reveal.getReveal().startSettingActivity((TextUtils.isEmpty(ConstantUrl.Token) ? true : false));
                break;
            case R.id.addressTv:
                Reveal.getReveal().startWebActivity("http://mall.example/pages/users/user_address_list/index", "");
                break;
            case R.id.memberRightsLayout:
                Reveal.getReveal().startWebActivity("https://portal.example/fchextends/#/Member/memberRights", "");
                break;
            case R.id.followsLayout:
                // Passes the current userId, which may still be 0 if the summary path has not run
                // yet.
                Reveal.getReveal().startFrindsFollowActivity(userId);
                break;
            case R.id.info_layout:
                Reveal.getReveal().startSettingActivity((TextUtils.isEmpty(ConstantUrl.Token) ? true : false));
                break;
            case R.id.my_order_tv:
                Reveal.getReveal().startWebActivity("http://mall.example/pages/users/order_list/index", "");
                break;
            case R.id.my_garage_tv:
                Reveal.getReveal().startGarageActivity();
                break;
            case R.id.vehicle_privacy_tv:
                Reveal.getReveal().startVehiclePrivacy();
                break;
            case R.id.my_dynamic_tv:
                Reveal.getReveal().startMyDynamicActivity();
                break;
            case R.id.help_center_tv:
                Reveal.getReveal().startOnlineServiceActivity();
                break;

            case R.id.jifen_tv:
                Reveal.getReveal().startWebActivity("http://mall.example/pages/users/user_integral/index?from=jifen_duihuan", "");
                break;
            case R.id.my_safeguard_tv:
                Reveal.getReveal().startMySafeguardActivity();
                break;
            case R.id.service_order_tv:
                Reveal.getReveal().startMyOrderActivity();
                break;
            case R.id.share_tv:
                Reveal.getReveal().startWebActivity("http://portal.example/fchextends/#/ISharedAppQrcode/qrcode", NowLanguage.getLanguageString("a_my_setting_forword"));
                break;
            case R.id.my_case_tv:
                Reveal.getReveal().startMyCaseActivity();
                break;
            case R.id.my_chaozhiyuyue:
                // Opens the booking record list directly with an Intent instead of going through
                // Reveal.
                Intent intent = new Intent(getContext(), BookRecordListActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.shiming_tv:
                startActivity(new Intent(getContext(), ShimingSetActivity.class));
                break;
            case R.id.service_moto_order_tv:
                // The moto insurance order and sticker pages share the same fixed trailing
                // arguments and differ only by URL.
                Reveal.getReveal().startMotoJQXWebView("https://insure.example/motoinsurancehapp/#/order/mine", "", "", 1, 0l, false, "");
                break;
            case R.id.service_nuochetie_tv:
                Reveal.getReveal().startMotoJQXWebView("https://insure.example/motoinsurancehapp/#/moveCarSticker/list", "", "", 1, 0l, false, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void disLoadingView() {

    }

    /**
     * Every model result passes through here, and the request code picks the branch in
     * setData(Object, int).
     */
    @Override
    public void loadData(Object data, int requestCode) {
        setData(data, requestCode);

    }

    /**
     * Errors from every request started here are shown only as a toast, with no change to the
     * views.
     */
    @Override
    public void errorData(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setLoading() {

    }

    @Override
    public void filed() {

    }

    /**
     * Fills the header from the locally stored user bean. A blank nick falls back to a language
     * string, and the VIP icon is always made visible here. The verification prompt shows when
     * cardNo is null or empty and is hidden otherwise.
     */
    private void setData(UserBeans.DataBean bean) {
        Utils.getInstance().loadImage(bean.getHeadPic(), portraitIv, R.mipmap.head_icon);
        nameTv.setText(TextEmptyUtils.isEmpty(bean.getNick(), NowLanguage.getLanguageString("a_my_setting_orderpraise_tips2")));
        vipIv.setVisibility(View.VISIBLE);
        if (bean.getCardNo() == null || "".equals(bean.getCardNo())) {
            shimingTv.setVisibility(View.VISIBLE);
        } else {
            shimingTv.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch casts data to the type its request code produces: 1 User, 2 SummaryBean, 3
     * Boolean, 16 VipMessageBean, 21 and 22 Integer. A result of another type for a code would
     * throw ClassCastException.
     */
    private void setData(Object data, int requestCode) {
        if (requestCode == 1) {
            // Sets userId and chains straight into the summary request, just as the IM token path
            // does.
            User user = (User) data;
            userId = user.getUserId();
            getSummery(user.getToken());
        } else if (requestCode == 2) {
            SummaryBean summaryBean = (SummaryBean) data;
            // Counts above 10000 are shown in units of 10000 with a "w" suffix, and those above
            // 1000 with "k". For example, 12345 becomes 1.2345, ROUND_UP makes it 1.3, and the
            // text is "1.3w". 1500 gives "1.5k". 10000 exactly is not above 10000, so it shows
            // "10.0k", while 1000 shows "1000".
            if (summaryBean.getFollowsCount() > 10000) {
                // Going through String.valueOf gives the float's short decimal form to BigDecimal,
                // so the one-place rounding works on those digits.
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(summaryBean.getFollowsCount() / 10000f));
                followsCountTv.setText(bigDecimal.setScale(1, BigDecimal.ROUND_UP) + "w");
            } else if (summaryBean.getFollowsCount() > 1000) {
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(summaryBean.getFollowsCount() / 1000f));
                followsCountTv.setText(bigDecimal.setScale(1, BigDecimal.ROUND_UP) + "k");
            } else {
                followsCountTv.setText(summaryBean.getFollowsCount() + "");
            }
            // The like count follows the same thresholds and ROUND_UP rounding as the follow
            // count.
            if (summaryBean.getLikesCount() > 10000) {
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(summaryBean.getLikesCount() / 10000f));
                likesCountTv.setText(bigDecimal.setScale(1, BigDecimal.ROUND_UP) + "w");
            } else if (summaryBean.getLikesCount() > 1000) {
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(summaryBean.getLikesCount() / 1000f));
                likesCountTv.setText(bigDecimal.setScale(1, BigDecimal.ROUND_UP) + "k");
            } else {
                likesCountTv.setText(summaryBean.getLikesCount() + "");
            }
        } else if (requestCode == 3) {
            // Unboxes the Boolean result, so a null result would throw here.
            if ((Boolean) data) {
                safeguardLayout.setVisibility(View.VISIBLE);
            } else {
                safeguardLayout.setVisibility(View.GONE);
            }
        } else if (requestCode == 16) {
            VipMessageBean message = (VipMessageBean) data;
            VipMessageBean.AiCheBaoTryVipBean aiChaoBaoTryVip = message.getAiCheBaoTryVip();
            // The trial URL is kept in the static ConstantUrl field, where code outside this
            // fragment can read it.
            ConstantUrl.trialMembersUrl = message.getUrl();
            // Either a vip flag of "1" or a trial flag of "1" gives the VIP icon and member text.
            // Any other values fall back to the common icon and the open-discounts text.
            if ("1".equals(message.getVip()) || "1".equals(aiChaoBaoTryVip.getTryVip())) {
                vipIv.setImageResource(R.mipmap.vip_car_owner_icon);
                memberLevelTv.setText(NowLanguage.getLanguageString("a_my_normal_member"));
            } else {
                vipIv.setImageResource(R.mipmap.common_car_owner_icon);
                memberLevelTv.setText(NowLanguage.getLanguageString("a_my_open_discounts"));
            }
        } else if (requestCode == 21) {
            // Only a status other than 200 leads to the retry. A status of 200 leaves the view
            // unchanged.
            int code = (Integer) data;
            // shop user request failed: retry the shop login after a short delay
            if (code != 200) {
                // The retry runs on a new thread that waits 2000 ms and then asks MainActivity for
                // a shop login. If the sleep is interrupted, the stack trace is printed and the
                // login call still runs.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        getShopToken();
                    }
                }.start();
            }
        } else if (requestCode == 22) {
            // The view may be null if the result arrives while views are unbound, so the text is
            // set only when it exists.
            int count = (Integer) data;
            if (myMotoOrderCount != null) {
                // The language string is used as a format pattern with the count as its single
                // argument.
                myMotoOrderCount.setText(String.format(NowLanguage.getLanguageString("a_my_moto_insurance_count"), count));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_fragment_layout;
    }

    @Override
    public void hideLodaing() {

    }

    /**
     * Takes the first car in the list marked as default and ignores any later ones. With no
     * default, the car block is hidden and its divider line is shown instead.
     */
    @Override
    public void succesCarList(CarListDB message) {
        CarListDB.DataBean defaultCar = null;
        boolean isHaveDefaultCar = false;
        for (int i = 0; i < message.getData().size(); i++) {
            if (message.getData().get(i).isIsDefault()) {
                defaultCar = message.getData().get(i);
                isHaveDefaultCar = true;
                break;
            }
        }
        if (isHaveDefaultCar) {
            my_car_root.setVisibility(View.VISIBLE);
            my_car_root_line.setVisibility(View.GONE);

            UserBeans.DataBean userBeansData = UserBeansUtils.getInstance().getDataBean(getContext());
            // The VIP badge on the car shows only when a stored user bean exists and its vip value
            // is above 0.
            if (userBeansData != null && userBeansData.getVip() > 0) {
                default_car_vip.setVisibility(View.VISIBLE);
            } else {
                default_car_vip.setVisibility(View.GONE);
            }
            default_car_nickname.setText(defaultCar.getAlias());
            // Vehicle types 2 and 3 use the moto placeholder, and every other type uses the car
            // placeholder while the logo loads.
            if (defaultCar.getVehicleType() == 2 || defaultCar.getVehicleType() == 3) {
                Utils.getInstance().loadImage(defaultCar.getLogo(), default_car_logo, R.mipmap.motocar_icon, 4);
            } else {
                Utils.getInstance().loadImage(defaultCar.getLogo(), default_car_logo, R.mipmap.car_icon, 4);
            }

            // Only vehicle type 2 fetches safety info, so other types leave the safe block as it
            // was.
            if (defaultCar.getVehicleType() == 2) {
                // Copied into an effectively final local so the anonymous listener can capture it.
                CarListDB.DataBean finalDefaultCar = defaultCar;
                mMySafeModel.getSafeInfo((BaseActivity) getActivity(), new MySafeListener() {
                    @Override
                    public void showData() {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void setData(List<MySafeInfo> mySafeInfos) {
                        // The safety record is matched by comparing its VIN with the default car's
                        // VIN, and the first match wins.
                        MySafeInfo mySafeInfo = null;
                        for (int i = 0; i < mySafeInfos.size(); i++) {
                            if (mySafeInfos.get(i).getVinNumber().equals(finalDefaultCar.getVin())) {
                                mySafeInfo = mySafeInfos.get(i);
                                break;
                            }
                        }
                        // Shows the effective day of the first security card. With no match or an
                        // empty card list, the safe block is hidden.
                        if (mySafeInfo != null && mySafeInfo.getSecurity() != null && mySafeInfo.getSecurity().size() > 0) {
                            CardInfo cardInfo = mySafeInfo.getSecurity().get(0);
                            default_car_safe_root.setVisibility(View.VISIBLE);
                            default_car_safe.setText(cardInfo.getEffectiveDay() + "");
                        } else {
                            default_car_safe_root.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void nodata() {

                    }

                    @Override
                    public void setUrl(List<ImageInfo> imageInfoList) {

                    }
                });
            }
        } else {
            // The divider line takes the car block's place when no default car exists.
            my_car_root.setVisibility(View.GONE);
            my_car_root_line.setVisibility(View.VISIBLE);
        }
    }
}
