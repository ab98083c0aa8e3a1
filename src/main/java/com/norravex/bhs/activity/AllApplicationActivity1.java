/*
 * Shows a four-column grid of app entry buttons passed in through the launching intent, after
 * removing the entry that would reopen this screen and, unless a stored flag allows them, a set of
 * feature entries. Tapping an entry is routed by matching its name. Some entries open a screen
 * directly through Reveal. Others need a logged-in user and a membership check, or a HomeModel
 * request. Those requests report back to loadData with a request code (1, 2 or 24), and the code
 * decides how the returned string becomes a web page.
 */
package com.norravex.bhs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.adapter.MyButtonsAdapter;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

/**
 * 全部应用
 */

public class AllApplicationActivity1 extends NewBaseActivity implements IBaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private MyButtonsAdapter myButtonsAdapter;
    private HomeModel model;
    private List<MyButtonBean> lists;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_application1;
    }
    @Override
    public void initData() {
        // Unchecked cast of the serialized extra; if the extra is absent, lists stays null,
        // filtering is skipped and the adapter receives null.
        lists = (List<MyButtonBean>) getIntent().getSerializableExtra("list");
        boolean isShow = SpCarset.getShowCheyou(this);
        if (lists != null) {
            // An explicit Iterator is used so entries can be removed while walking the list;
            // removing through the list itself inside a for-each loop would throw
            // ConcurrentModificationException.
            Iterator<MyButtonBean> iterator = lists.iterator();
            while (iterator.hasNext()) {
                MyButtonBean item = iterator.next();
                // The entry that points back to this screen is always dropped, whatever the stored
                // flag says.
                if ("全部应用".equals(item.getName())) {
                    iterator.remove();
                } else if ("二手摩托".equals(item.getName())
                        || "助修宝".equals(item.getName())
                        || "海外延保".equals(item.getName())
                        || "EGo商城".equals(item.getName())
                        || item.getName().contains("加油")
                        || item.getName().contains("违章")
                        || item.getName().contains("罚单")
                        || item.getName().contains("语言包")
                        || item.getName().contains("权益")) {
                    // These entries are only listed when the car-friends feature is enabled
                    if (!isShow) {
                        iterator.remove();
                    }
                }
            }
        }
        // model is assigned after initView, which is workable because model is only used from the
        // click handlers and request paths, not inside initView itself.
        initView();
        model = new HomeModel();
    }

    private void initView() {
        // Title and label texts are looked up by language key at runtime rather than taken from
        // string resources.
        setTitle(getLanguageString("a_index_tips1"));
        setMyIcbText(R.id.all_tips1, "a_index_tips2");
        setMyIcbText(R.id.all_tips2, "a_index_tips3");
        setMyIcbText(R.id.all_tips3, "a_index_tips4");
        setMyIcbText(R.id.rightMarketTv, "a_index_tips5");
        setMyIcbText(R.id.cheyouquanTv,"a_cy_index_cyq");
        Utils.log("当前语言   汇生活，"+getLanguageString("a_index_tips3")+"  当前语言："+ NowLanguage.languageISO,101);
        myButtonsAdapter = new MyButtonsAdapter(R.layout.my_buttons_item_layout);
        // Four buttons per row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setHasFixedSize(false);
        recycler_view.setAdapter(myButtonsAdapter);
        // Hands the already filtered list to the adapter, so removed entries never appear in the
        // grid.
        myButtonsAdapter.setNewData(lists);
        myButtonsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyButtonBean item = (MyButtonBean) adapter.getItem(position);

                // The first four checks need no login; every other entry needs a non-empty
                // ConstantUrl.Token, otherwise the login screen opens. Matching uses contains and
                // the first matching branch wins, so branch order decides which action a name
                // triggers.
                if (item.getName().contains("查找周边")) {
                    Reveal.getReveal().startSearchArroudActivity();
                } else if (item.getName().contains("找车位")) {
                    Reveal.getReveal().startLookForParkingSpace();
                } else if (item.getName().contains("找代驾")) {
                    Reveal.getReveal().startLookForGenerationDrive();
                } else if (item.getName().contains("应急电话")) {
                    Reveal.getReveal().startSOSCallActivity();
                } else {
                    // Membership state is read once per tap: 0 leads to the TrialMemberTag dialog,
                    // -1 to the OpenVipMemberTag dialog, and any other value lets the protected
                    // action go ahead.
                    int isVip = UserBeansUtils.getInstance().isVip();
                    if (TextUtils.isEmpty(ConstantUrl.Token)) {
                        Reveal.getReveal().startLogin();
                    } else if (item.getName().contains("助修宝")) {
                        pushMutual();
                    } else if (item.getName().contains("加油")) {
                        if (isVip == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "TrialMemberTag");
                            showDialog(bundle);
                        } else if (isVip == -1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "OpenVipMemberTag");
                            showDialog(bundle);
                        } else {
                            Reveal.getReveal().startOilZoneActivity();
                        }

                    } else if (item.getName().contains("EGo商城")) {

                        // Cuts the API path segment out of the base address so the web screen
                        // opens the store root instead.
                        String replace = "http://store.example/api/".replace("/api/", "");

                        Reveal.getReveal().startWebActivity(replace, "");

                    } else if (item.getName().contains("权益")) {
                        if (isVip == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "TrialMemberTag");
                            showDialog(bundle);
                        } else if (isVip == -1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "OpenVipMemberTag");
                            showDialog(bundle);
                        } else {
                            getRightMarket();
                        }
                    } else if (item.getName().contains("洗车")) {
                        washCarVoucher();
                    } else if (item.getName().contains("违章查询")) {
                        Reveal.getReveal().startCarListActivity();
                    } else if (item.getName().contains("全部应用")) {
                        Reveal.getReveal().startAllApplication(lists);
                    } else if (item.getName().contains("微信推送")) {
                        Reveal.getReveal().startBindWxActivity();
                    } else if (item.getName().contains("一键提问")) {
                        Reveal.getReveal().startOneKeyQuestionActivity();
                    } else if (item.getName().contains("积分商城")) {
                        Reveal.getReveal().startShoppingMallActivity();
                    } else if (item.getName().contains("预约")) {
                        Reveal.getReveal().startAppointmentOnline();
                    } else if (item.getName().contains("二手摩托")) {
                        Reveal.getReveal().startSecondBikeListActivity();
                    } else {
                        // Entries without a built-in handler open their own Android link.
                        Reveal.getReveal().outterLink(item.getAndroidLink(), "");
                    }
                }
            }
        });
    }

    @OnClick({R.id.rightMarketTv,R.id.cheyouquanTv})
    public void OnClick(View view) {
       // Same membership gate as the grid's rights entry, but here no login check comes first.
       int isVip = UserBeansUtils.getInstance().isVip();
        switch (view.getId()) {
            case R.id.rightMarketTv:
                if (isVip == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "TrialMemberTag");
                    showDialog(bundle);
                } else if (isVip == -1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "OpenVipMemberTag");
                    showDialog(bundle);
                } else {
                    getRightMarket();
                }
                break;
            case R.id.cheyouquanTv:
                Reveal.getReveal().startCarFriendsCircle();
                break;
        }
    }
    /**
     * Request code 1: loadData wraps the returned token into the assistant page address.
     */
    private void pushMutual(){
        model.getHuZhu(this,this,1);
    }

    /**
     * Right market
     */
    public void getRightMarket() {
        // Request code 2: loadData opens the returned string directly as a URL.
        model.getRightMarket(this, 2);
    }

    @Override
    public void hideLodaing() {
        dismiss();
    }

    @Override
    public void setLoading() {
        showLoading();
    }

    @Override
    public void loadData(Object o, int type) {
        // Dispatches on the request code that was passed to the model; any other code is ignored.
        if (type == 1){
            // The returned value is URL-encoded with the platform default charset before being
            // appended as the token query parameter.
            String url = "https://assist.example/carhelper2/#/home?source=acb&token="+ URLEncoder.encode((String) o);
            Reveal.getReveal().startWebActivity(url,"");

        }
        else if (type == 2) {
            String url = (String) o;
            Reveal.getReveal().startWebActivity(url, "");
        } else if (type == 24) {
            String url = (String) o;
            Utils.log("洗车========="+url,101);
            Reveal.getReveal().startWebActivity(url, "");
        }

    }

    @Override
    public void errorData(String msg) {
        // A failed request only shows a toast; no screen is opened.
        ToastUtils.show(msg);
    }


    /**
     * Wash car voucher
     */
    public void washCarVoucher() {
        // Does nothing when no token is stored; otherwise sends the token with the acb prefix, and
        // the reply arrives in loadData under code 24.
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            String token = "acb " + ConstantUrl.Token;
            model.washCarVoucher(this, token, 24);
        }

    }
}
