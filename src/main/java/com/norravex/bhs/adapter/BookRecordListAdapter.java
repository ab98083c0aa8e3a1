/*
 * Binds appointment records into list rows: plate, shop name, appointment time, remark, state
 * text, and a service name built from the record's type. Text values pass through
 * TextEmptyUtils.isEmpty, and the labels come from NowLanguage keys, so each row follows the
 * current app language. The cancel and navigate-to-shop buttons are child click targets for the
 * host and are hidden for two state values.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.BespokeListBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class BookRecordListAdapter extends BaseQuickAdapter<BespokeListBeans.DataBean, BaseViewHolder> {


    public BookRecordListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, BespokeListBeans.DataBean item) {
        // Clicks on these ids go to the base adapter's child click listener rather than the item
        // click listener.
        helper.addOnClickListener(R.id.tv_cancel).addOnClickListener(R.id.tv_navigation_toshop);
        //车牌号
        helper.setText(R.id.tv_car_number, TextEmptyUtils.isEmpty(item.getVehiclePlate()));
        //店铺名称  ShopName
        helper.setText(R.id.tv_shop_name, TextEmptyUtils.isEmpty(item.getShopName(), NowLanguage.getLanguageString("a_cy_motosell_age_null")));

        //预约时间  time
        helper.setText(R.id.tv_book_time, NowLanguage.getLanguageString("a_my_setting_orderlist_tips17") + "："+TimeHelpUtils.stampToDateWithoutS(item. getTime() ));

        //备注  remark
        helper.setText(R.id.tv_remark, NowLanguage.getLanguageString("a_my_setting_orderonline_tips23") + "： " + TextEmptyUtils.isEmpty(item.getRemark(), NowLanguage.getLanguageString("a_my_setting_orderonline_tips24")));

        helper.setText(R.id.tv_status, TextEmptyUtils.isEmpty(item.getStateDesc()));

        //状态为 -200 或 10 时隐藏操作按钮
        if (item.getState()==-200||item.getState()==10){
            helper.setVisible(R.id.tv_cancel, false);
            helper.setVisible(R.id.tv_navigation_toshop, false);
        }else {
            helper.setVisible(R.id.tv_cancel, true);
            helper.setVisible(R.id.tv_navigation_toshop, true);
        }

        //按类别值显示服务名称
        String moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips33"));
        // The default fills the tips25 format with tips33, the same text as type 4096, so a type
        // with no case, such as 16, shows like 4096. Each case fills the same format with a
        // different localized name.
        switch (item.getType()){
            case 1:
                moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips26"));
                break;
            case 2:
                moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips27"));
                break;
            case 4:
                moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips28"));
                break;
            case 8:
                moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips29"));
                break;
            case 32:
                moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips30"));
                break;
            case 64:
                moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips31"));
                break;
            case 2048:
                moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips32"));
                break;
            case 4096:
                moduleType=String.format(NowLanguage.getLanguageString("a_my_setting_orderonline_tips25"),NowLanguage.getLanguageString("a_my_setting_orderonline_tips33"));
                break;
        }
        helper.setText(R.id.tv_service_name, moduleType);
    }



    /**
     * Overridden with an empty body, so a listener passed here is not stored and row taps reach
     * the host only through the child click ids.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
