package com.norravex.bhs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.MerchantsBean;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantsAdapter extends BaseQuickAdapter<MerchantsBean, BaseViewHolder> {
    CallBack callBack;

    public MerchantsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MerchantsBean item) {
        CircleImageView logo = helper.getView(R.id.logoIv);
        ImageView bannerIv = helper.getView(R.id.bannerIv);
        TextView statusTv = helper.getView(R.id.statusTv);
        Utils.getInstance().loadImage(item.getLogo(), logo, R.mipmap.default_image);
        helper.setText(R.id.nameTv, TextEmptyUtils.isEmpty(item.getName()));
        // Assumes every item carries a company event, since its fields are read with no null
        // check.
        MerchantsBean.CompanyEventsBean bean = item.getCompanyEvents();
        // The time goes through stampToDate with a source pattern that includes seconds and a
        // target pattern without them.
        helper.setText(R.id.timeTv, TimeHelpUtils.stampToDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.titleTv, TextEmptyUtils.isEmpty(bean.getTitle()));
        Utils.getInstance().loadImage(bean.getThumb(), bannerIv, R.mipmap.default_image);
        // Status "0" shows the marker, while "1" or null hides it. Calling equals on the literal
        // avoids a null dereference.
        if ("0".equals(item.getStatus())) {
            statusTv.setVisibility(View.VISIBLE);
        } else {
            statusTv.setVisibility(View.GONE);
        }
        // Position is read at click time via getLayoutPosition, so it reflects the row's current
        // place rather than the bind-time one.
        helper.setOnClickListener(R.id.contentLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.merchentDetail(bean, item.getStatus(), helper.getLayoutPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.merchantsLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.merchentLista(item.getId());
                }
            }
        });
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }

    /**
     * Changes the bean inside getData() and redraws only that row, so its marker disappears.
     * position must be within the data size.
     */
    public void setChecked(int position) {
        MerchantsBean item = getData().get(position);
        item.setStatus("1");
        notifyItemChanged(position);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public interface CallBack {
        void merchentDetail(MerchantsBean.CompanyEventsBean companyEventsBean, String status, int postion);

        void merchentLista(long id);

    }
}
