package com.norravex.bhs.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.StoryData;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class InteractiveAdapter extends BaseQuickAdapter<StoryData, BaseViewHolder> {
    /**
     * Stays 0 until setType is called, so by default every row takes the dated-header branch.
     */
    private int messageType;

    public InteractiveAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, StoryData item) {
            showDetail(helper,item);
    }

    public void  showDetail(BaseViewHolder helper,StoryData item){
        helper.setVisible(R.id.ll_question_detail,true);
        helper.setVisible(R.id.ll_question,false);
        helper.setText(R.id.tv_user_name, TextEmptyUtils.isEmpty(item.getReplyUserName(),"匿名"));
        // Type 6 gets a fixed coloured HTML header. Any other type gets a plain header that
        // includes the formatted creation time when one exists; a null createTime yields the
        // shorter undated text.
        if(messageType==6){
            helper.setVisible(R.id.tv_name,true);
            helper.setText(R.id.tv_name, Html.fromHtml("<font color='#387CF8'>我的 </font></font><font color='#8A898C'>提问:</font>"));
        }else {
            String name="";
            if(item.getCreateTime()!=null){
                name="我于"+TimeHelpUtils.stampToDate(item.getCreateTime())+"发表";
            }else {
                name="我发表";
            }

            helper.setVisible(R.id.tv_name,true);
            helper.setText(R.id.tv_name, name);
        }
        helper.setText(R.id.tv_message,TextEmptyUtils.isEmpty(item.getReplyContent()));
        helper.setText(R.id.tv_content,TextEmptyUtils.isEmpty(item.getContent()));
        // Empty text is set when createTime is null so a recycled row does not keep the previous
        // item's time.
        if(item.getCreateTime()!=null){
            helper.setText(R.id.tv_time, TimeHelpUtils.stampToDate(item.getCreateTime()));
        }else {
            helper.setText(R.id.tv_time, "");
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }

    public void setType(int type) {
        this.messageType = type;
    }
}
