/*
 * Shows the user's vehicles and their service cards as one multi-type list. SAFE_ONE rows use
 * item_safeguard and must carry MySafeInfo; SAFE_TWO rows use item_safeguard_one and must carry
 * CardInfo. convert dispatches on the item type to setOneData or setTwoData, which cast the item
 * and fill the row, taking display text from NowLanguage keys. Tapping a card row either passes
 * its id and project code to the OnUrlListener (for order type 4) or opens
 * MySafeguardDetailActivity with the card.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.personal.MySafeguardDetailActivity;
import com.norravex.bhs.beans.CardInfo;
import com.norravex.bhs.beans.MySafeInfo;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.Utils;

import java.util.List;

public class MySafeguardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type values. They must match getItemType of the entities in the data so that the layout
     * mapping and convert can find them.
     */
    public static final int SAFE_ONE = 1;
    public static final int SAFE_TWO = 2;
    private OnUrlListener mListener;
    private Context mContext;

    public MySafeguardAdapter(List<MultiItemEntity> data, Context context, OnUrlListener onUrlListener) {
        super(data);
        // Maps each item type to its layout; these pairs are registered in the constructor, before
        // any row is created.
        addItemType(SAFE_ONE, R.layout.item_safeguard);
        addItemType(SAFE_TWO, R.layout.item_safeguard_one);
        mContext = context;
        mListener = onUrlListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        Utils.log("item============="+item.getItemType(),101);
        // Types other than the two constants fall through and bind nothing.
        switch (item.getItemType()) {
            case SAFE_ONE:
                setOneData(helper,item);
                break;
            case SAFE_TWO:
                setTwoData(helper,item);
                break;
            default:
                break;
        }

    }

    public void setOneData(BaseViewHolder helper,final MultiItemEntity cardInfo){
        // This cast holds only because SAFE_ONE rows are built from MySafeInfo; any other class
        // with that type throws ClassCastException.
        MySafeInfo myInfo = (MySafeInfo)cardInfo;
        helper.setText(R.id.tv_car_number,myInfo.getPlateNumber());
        helper.setText(R.id.mysafe_tips, NowLanguage.getLanguageString("a_my_safe_tips1"));
        // Both branches set visibility, so a recycled row never keeps the add block from an
        // earlier vehicle.
        if(myInfo.isNewVehicle()){
            helper.setVisible(R.id.ll_add_safe,true);
        }else{
            helper.setVisible(R.id.ll_add_safe,false);
        }
    }

    public void setTwoData(BaseViewHolder helper, final MultiItemEntity item) {
        final CardInfo cardInfo = (CardInfo)item;
        // Order type 3 takes the daoqiang image whatever the project code. Otherwise the four
        // listed project codes take the zhunxiang image, and any other code takes the changxing
        // image.
        if (3 == cardInfo.getOrderType()) {
            helper.setImageResource(R.id.img_bg, R.mipmap.ic_daoqiang_half);
        } else {
            if ("0002".equals(cardInfo.getProjectCode()) || "0004".equals(cardInfo.getProjectCode())
                    || "26000125".equals(cardInfo.getProjectCode()) || "26000127".equals(cardInfo.getProjectCode())) {
                helper.setImageResource(R.id.img_bg, R.mipmap.ic_zhunxiang_half);
            } else {
                helper.setImageResource(R.id.img_bg, R.mipmap.ic_changxing_half);
            }
        }
        helper.setText(R.id.tv_title, cardInfo.getOrderTypeText());
        // Builds the label, a colon, then the start and end stamps formatted as yyyy-MM-dd and
        // joined by a tilde.
        helper.setText(R.id.tv_date, NowLanguage.getLanguageString("a_my_setting_order_renew_tips4")+"："
                +TimeHelpUtils.stampToDate(cardInfo.getServiceStartTime(),"yyyy-MM-dd")+"~"
                +TimeHelpUtils.stampToDate(cardInfo.getServiceEndTime(),"yyyy-MM-dd"));
        // This check runs after the background is chosen, so an expired card always ends with the
        // gray image, replacing whichever one was picked above.
        if (cardInfo.isOver()) {
            helper.setText(R.id.tv_status,NowLanguage.getLanguageString("a_my_safe_tips2"));
            helper.setImageResource(R.id.img_bg, R.mipmap.ic_changxing_half_gray);
        } else {
            helper.setText(R.id.tv_status,NowLanguage.getLanguageString("a_my_safe_tips3"));
        }
        // Order type 4 cards hide the title; all other types show it, which also resets recycled
        // rows.
        if (4 == cardInfo.getOrderType()) {
            helper.setVisible(R.id.tv_title, false);
        } else {
            helper.setVisible(R.id.tv_title, true);
        }
        helper.setText(R.id.tv_info, cardInfo.getProjectCodeText());
        // The click is set on the row view itself because setOnItemClickListener is emptied below.
        // It captures this row's cardInfo.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 4 taps go only to the listener; with no listener a toast shows and nothing
                // opens.
                if (4 == cardInfo.getOrderType()) {
                    Utils.log("2222222============",101);
                    if (mListener != null) {
                        Utils.log("3334343============",101);
                        mListener.getId(cardInfo.getId(),cardInfo.getProjectCode());
                    } else {
                        ToastUtils.show(NowLanguage.getLanguageString("a_my_safe_tips4"));
                    }
                } else {
                    Intent intent = new Intent(mContext, MySafeguardDetailActivity.class);
                    // This putExtra call compiles only if CardInfo is Parcelable or Serializable.
                    intent.putExtra("data", cardInfo);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Empty override: any listener passed in is dropped, so card taps are handled only by the row
     * listener set in setTwoData.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }

    public interface OnUrlListener {
        void getId(String id,String projectCode);
    }

    /**
     * Replaces the listener given to the constructor; passing null makes type 4 taps show the
     * toast.
     */
    public void setLintener(OnUrlListener lintener) {
        mListener = lintener;
    }

}
