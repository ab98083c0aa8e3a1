/*
 * Shows vehicles as rows with alias, plate, a logo and a check icon, and marks the one whose id
 * matches the stored selected id. Changing that id through setSelectCar redraws every row.
 */
package com.norravex.bhs.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarLocationDB;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.Utils;

import java.util.List;

public class SelectVehicleAdapter extends BaseQuickAdapter<CarLocationDB, BaseViewHolder> {

    private String selctedCarID;

    public SelectVehicleAdapter(int layoutResId, List<CarLocationDB> data, String selctedCarID) {
        super(layoutResId, data);
        this.selctedCarID = selctedCarID;
    }


    @Override
    protected void convert(BaseViewHolder helper, CarLocationDB item) {
        helper.setText(R.id.aliasNameTv, TextEmptyUtils.isEmpty(item.getAliasName()));
        helper.setText(R.id.plateNumberTv, TextEmptyUtils.isEmpty(item.getPlateNumber()));
        ImageView img_logo = (ImageView) helper.getView(R.id.img_logo);

        // Motorcycles and battery cars pass the motorcycle icon to loadImage, and every other
        // vehicle passes the car icon.
        if (item.isMotorcycle() || item.isBatteryCar()) {
            Utils.getInstance().loadImage(item.getLogo(), img_logo, R.mipmap.motocar_icon, 4);
        } else {
            Utils.getInstance().loadImage(item.getLogo(), img_logo, R.mipmap.car_icon, 4);
        }
        // equals is called on the item's id, so every item needs a non-null id. A null selected id
        // leaves all rows unchecked.
        if (item.getId().equals(selctedCarID)) {
            helper.setImageResource(R.id.checkbox, R.mipmap.icon_cb_ss);
        } else {
            helper.setImageResource(R.id.checkbox, R.mipmap.icon_cb_n);
        }
    }

    public void setSelectCar(String selctedCarID) {
        this.selctedCarID = selctedCarID;
        // A full rebind is needed because the previously checked row, wherever it sits, must
        // switch back to the unchecked icon.
        notifyDataSetChanged();
    }

    /**
     * The override ignores the listener, so item clicks set through this method have no effect.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
