/*
 * Base screen for activities that supply a layout id and a setup step. onCreate sets the layout,
 * binds views with ButterKnife and prepares the optional toolbar, then calls initData() followed
 * by initData(Bundle). The toolbar, title and right-hand text views are found by fixed ids, so
 * setTitle, setTvRight, setLeft and setLeftString assume the layout contains them.
 * getLanguageString gives subclasses text first from a fixed Chinese table, then from NowLanguage,
 * and finally falls back to the key itself.
 */
package com.norravex.bhs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;

import java.util.HashMap;
import java.util.Map;

public abstract class NewBaseActivity extends BaseActivity {

    public Toolbar mToolbar;
    public TextView mTvTitle;
    public TextView mTvRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResId is called before any subclass setup, so it must not depend on state that
        // initData sets.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Toolbar setup comes before initData, so subclasses can call setTitle or setTvRight from
        // initData.
        initToolBar();
        initData();
        initData(savedInstanceState);

    }

    protected void initToolBar() {
        // Found through the AppCompat delegate; each result is null when the layout lacks that id.
        mToolbar = getDelegate().findViewById(R.id.toolbar);
        mTvTitle = getDelegate().findViewById(R.id.tv_toolbar_title);
        mTvRight = getDelegate().findViewById(R.id.btn_right);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Hides the action bar's own title so that only mTvTitle shows text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // setLeft uses mToolbar directly, so a subclass whose layout has no R.id.toolbar view must
        // override isShowLeft to return false.
        if (isShowLeft()) {
            setLeft();
        }
    }

    /**
     * Empty hook called after initData(); savedInstanceState is null on a fresh start.
     */
    public void initData(Bundle savedInstanceState) {
    }


    /**
     * 是否显示导航按钮
     *
     * @return true显示，false 不显示
     */
    public boolean isShowLeft() {
        return true;
    }

    public void setTvRight(String rightText) {
        mTvRight.setText(rightText);
    }

    public void setTvRight(int resId) {
        // getText keeps any styling in the string resource rather than only its plain characters.
        mTvRight.setText(getResources().getText(resId));
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        mTvTitle.setText(getResources().getText(resId));
    }

    public void setLeftString(String des) {
        // Sets only the navigation button's accessibility description, not any visible text.
        mToolbar.setNavigationContentDescription(des);
    }

    public void setLeft() {
        // The back icon's listener closes this activity when tapped.
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public abstract int getLayoutResId();


    public abstract void initData();


    protected String getLanguageString(String key) {
        // The table is rebuilt on every call, and its keys take priority over NowLanguage.
        Map<String, String> myLanguage = new HashMap<String, String>();
        myLanguage.put("a_car_map_service_tips", "用车服务");
        myLanguage.put("a_car_map_service_tips1", "微信推送");
        myLanguage.put("a_message_index_system_title", "系统消息");
        myLanguage.put("a_message_system_tab", "互动消息");
        myLanguage.put("a_message_system_tab1", "车防消息");
        myLanguage.put("a_my_mycar_add_tips31", "选择车辆");
        myLanguage.put("a_my_events", "我的动态");
        //导航
        myLanguage.put("a_car_map_tips1","导航");
        myLanguage.put("a_car_map_tips2","我的位置");
        myLanguage.put("a_car_map_tips3","请输入地址");
        myLanguage.put("a_car_map_tips4","驾车");
        myLanguage.put("a_car_map_tips5","步行");
        myLanguage.put("a_car_map_tips6","骑行");
        myLanguage.put("a_car_map_tips7","开始导航");
        myLanguage.put("a_car_map_tips8","未获取到终点地址无法导航");

        myLanguage.put("a_daohang_tips1","终点");

        myLanguage.put("a_base_loading","加载中...");

        myLanguage.put("a_car_tips1","请检查一下信息是否正确");
        myLanguage.put("a_my_mycar_add_tips3","请补全车牌号");

        myLanguage.put("a_moto_chat_set_tousu_btn","请选择");
        myLanguage.put("a_my_mycar_add_tips7","输入17位车辆识别代码");
        myLanguage.put("a_my_mycar_info_tips16","请输入发动机号");
        myLanguage.put("a_my_mycar_add_tips10","是");
        myLanguage.put("a_my_mycar_add_tips11","否");
        myLanguage.put("a_base_call_confirm","确认");

        myLanguage.put("a_my_mycar_add_tips","添加车辆");
        myLanguage.put("a_my_mycar_add_tips4","新车未上牌");
        myLanguage.put("a_my_setting_orderonline_tips20","预约记录");
        myLanguage.put("a_my_setting_orderonline_tips18","已预约");
        myLanguage.put("a_my_setting_orderonline_tips19","已取消");

        myLanguage.put("a_my_setting_orderlist_tips","全部");
        myLanguage.put("a_my_setting_orderlist_tips5","我的订单");
        myLanguage.put("a_my_setting_orderlist_tips1","待支付");
        myLanguage.put("a_my_setting_orderlist_tips2","已支付");
        myLanguage.put("a_my_setting_orderlist_tips3","已完成");
        myLanguage.put("a_my_setting_orderlist_tips4","退款");
        myLanguage.put("a_my_setting_orderlist_tips8","订单信息");

        myLanguage.put("a_my_setting_order_renew_tips11","您的续保订单已收到，我们会在24小时内完成审核");

        //时间
        myLanguage.put("a_my_setting_order_renew_tips10","%1$s 至 %2$s");
        myLanguage.put("a_base_time_year","年");


        myLanguage.put("a_my_setting_orderlist_tips16","提交时间");
        myLanguage.put("a_my_setting_orderlist_tips21","付款时间");
        myLanguage.put("a_my_setting_orderlist_tips23","完成时间");

        myLanguage.put("a_message_friend_tab_match","匹配");
        myLanguage.put("a_message_friend_tips11","尚未匹配到车友");
        myLanguage.put("a_message_friend_tips4","匹配中");
        myLanguage.put("a_share_publish_title","发布动态");
        myLanguage.put("a_share_publish_title1","当前无法获取定位，发布动态如需发布准确位置，请手动打开定位权限");
        myLanguage.put("a_share_publish_title2","此时此地，想和你的车友分享什么....");
        myLanguage.put("a_share_publish_title4","无");
        myLanguage.put("a_message_friend_tips12","商户动态");
        myLanguage.put("a_message_friend_tips13","亲，暂时还没有动态信息");
        myLanguage.put("a_base_loading1","正在加载中...");

        myLanguage.put("a_message_web_title","i车保护神");

        myLanguage.put("a_base_loading1","正在加载中...");
        myLanguage.put("a_moto_publish_car_publish","发布");
        myLanguage.put("a_moto_publish_car_tips9","选择操作");
        myLanguage.put("a_moto_publish_car_tips10","图片");
        myLanguage.put("a_event_publish_type","视频");
        myLanguage.put("a_moto_chat_send_up","上传中");
        myLanguage.put("a_event_publish_tips1","请清空图片后再选择视频");
        myLanguage.put("a_event_publish_tips2","视频只能上传一个，请清空后上传");
        myLanguage.put("a_event_publish_tips3","图片和视频不能同时上传，请清空后上传");
        myLanguage.put("a_event_publish_tips4","文字、图片、视频不能都为空");
        myLanguage.put("a_event_publish_tips5","发布中");
        String res = myLanguage.get(key);
        // A table hit is returned as is, even when NowLanguage has other text for that key.
        if(res != null){
            return res;
        }
        res = NowLanguage.getLanguageString(key);
        // A null or empty result from NowLanguage falls through, so "a_event_publish_title", which
        // is absent from the table, comes back as "a_event_publish_title" when NowLanguage has no
        // text for it.
        if(res != null && res.length()>0){
            return res;
        }
        return key;
    }



}
