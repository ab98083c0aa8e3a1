/*
 * Binds receiving-address records into list rows with name, phone and the two address parts
 * joined, and checks the default box when a record's state is 1. Taps on the default box, edit and
 * delete reach the host as child clicks. clearCheck resets every record's state to 2 so that a new
 * default can be set.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.ReceivingBean;
import com.norravex.bhs.util.TextEmptyUtils;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<ReceivingBean, BaseViewHolder> {


    public AddressAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivingBean item) {
        helper.setText(R.id.tv_name, TextEmptyUtils.isEmpty(item.getReceivingName()));
        helper.setText(R.id.tv_number, TextEmptyUtils.isEmpty(item.getReceivingMobile()));
        // The two address parts are concatenated with no separator between them.
        helper.setText(R.id.tv_address_detail, TextEmptyUtils.isEmpty(item.getAddress())+TextEmptyUtils.isEmpty(item.getReceivingAddress()));
        //1 - 默认地址

        helper.setChecked(R.id.cb_defualt,item.getState()==1);

        helper.addOnClickListener(R.id.cb_defualt).addOnClickListener(R.id.tv_edit).addOnClickListener(R.id.tv_delete);

    }

    /**
     * Changes only the data and notifies nothing, so rows redraw only after the caller refreshes
     * the adapter.
     */
    public void clearCheck(){
        List<ReceivingBean>data=getData();
        for (int i=0;i<data.size();i++){
            ReceivingBean receivingBean=data.get(i);
            //将所有默认改为false
            receivingBean.setState(2);
        }

    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
