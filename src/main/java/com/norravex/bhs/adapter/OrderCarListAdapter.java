/*
 * Binds CarInfoBeans to rows showing the plate, the alias and a logo loaded into iv_head with
 * Glide. The listener-class setOnItemClickListener overload is overridden with an empty body and
 * no super call, so a listener passed through it is never stored.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarInfoBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.TextEmptyUtils;

public class OrderCarListAdapter extends BaseQuickAdapter<CarInfoBeans, BaseViewHolder> {

    private Context mContext;

    public OrderCarListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    /**
     * Only the listener-class overload is overridden here and it drops its listener; the row
     * listener a screen registers (BaseQuickAdapter.OnItemClickListener) is kept and fires.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        // 忽略传入的监听，不做任何处理
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarInfoBeans carBeans) {
        // The plate and the localized string for key a_my_mycar_garage_tips12 both go to
        // TextEmptyUtils.isEmpty, and its result is the text shown.
        baseViewHolder.setText(R.id.plant_number, TextEmptyUtils.isEmpty(carBeans.getPlate(), NowLanguage.getLanguageString("a_my_mycar_garage_tips12")));
        // The alias is set as is, without going through TextEmptyUtils.
        baseViewHolder.setText(R.id.car_brand, carBeans.getAlias());
        // car_im shows while the logo loads and stays if the load fails.
        Glide.with(mContext).
                load(carBeans.getLogo()).
                placeholder(R.mipmap.car_im).
                error(R.mipmap.car_im).
                into((ImageView) baseViewHolder.getView(R.id.iv_head));
    }
}
