/*
 * Fills each garage row in BaseQuickAdapter's convert with the plate, brand plus version, logo, a
 * hint and a default-car marker. The only click wired here is on the child view layout_cb, because
 * the whole-item listener setter is overridden empty. setCbFalse changes the default flags in the
 * data and leaves refreshing the list to the caller.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.Utils;

/**
 * 我的车库
 */
public class GarageListAdapter extends BaseQuickAdapter<CarNewListBean, BaseViewHolder> {
    private Context mContext;

    public GarageListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarNewListBean item) {
        helper.setText(R.id.tv_car_number,TextEmptyUtils.isEmpty(item.getPlate(), NowLanguage.getLanguageString("a_cy_map_tost5")));
        helper.setText(R.id.tv_car_brand,TextEmptyUtils.isEmpty(item.getBrandName())+TextEmptyUtils.isEmpty(item.getVersionName()));
        // Vehicle types 2 and 3 get the motorcycle placeholder icon; every other type, including
        // 0, gets the car icon.
        if(item.getVehicleType()==2||item.getVehicleType()==3){
            Utils.getInstance().loadImage(item.getLogo(), (ImageView) helper.getView(R.id.img_logo), R.mipmap.motocar_icon,4);
        }else {
            Utils.getInstance().loadImage(item.getLogo(), (ImageView) helper.getView(R.id.img_logo), R.mipmap.car_icon,4);
        }
        helper.setText(R.id.tv_hint, NowLanguage.getLanguageString("a_my_mycar_tips7"));

        // The hint shows only when the shop id is null or empty, since TextUtils.isEmpty treats
        // both alike.
        if(TextUtils.isEmpty(item.getShopId())){
            helper.setVisible(R.id.tv_hint,true);
        }else {
            helper.setVisible(R.id.tv_hint,false);
        }

        helper.setText(R.id.tv_cb, "[" + NowLanguage.getLanguageString("a_my_mycar_tips8") + "]");
        if(item.isDefault()){
            helper.setImageResource(R.id.checkbox,R.mipmap.icon_cb_ss);
            helper.setVisible(R.id.tv_cb, true);
        }else {
            helper.setImageResource(R.id.checkbox,R.mipmap.icon_cb_n);
            helper.setVisible(R.id.tv_cb, false);
        }

            helper.addOnClickListener(R.id.layout_cb);

    }
    /**
     * Empty body without super, so a listener passed here is never registered.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }

    /**
     * Marks only index tag as default and clears every other flag. For example, tag 1 in a list of
     * three gives false, true, false, and a tag outside the list clears all flags.
     */
    public void setCbFalse(int tag) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == tag) {
                getData().get(i).setDefault(true);
            } else {
                getData().get(i).setDefault(false);
            }
        }
    }
}
