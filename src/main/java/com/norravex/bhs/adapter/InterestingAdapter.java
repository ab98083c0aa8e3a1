package com.norravex.bhs.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.StoryData;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class InterestingAdapter extends BaseQuickAdapter<StoryData, BaseViewHolder> {

    public InterestingAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, StoryData item) {
        helper.setText(R.id.tv_new_title, Html.fromHtml("<font color='#8A898C'>用户 "+
                TextEmptyUtils.isEmpty(item.getReplyUserName(),"匿名")
                +" 发表提问 </font><font color='#333333'>"+
                TextEmptyUtils.isEmpty(item.getContent())
                +"</font><font color='#8A898C'> 快去帮他解答吧</font>"));
        // Visibility is the opposite of the detail layout, so here the question block shows and
        // the detail block hides.
        helper.setVisible(R.id.ll_question_detail,false);
        helper.setVisible(R.id.ll_question,true);
        // A null createTime clears the field so recycled rows show no stale time.
        if(item.getCreateTime()!=null){
            helper.setText(R.id.tv_time, TimeHelpUtils.stampToDate(item.getCreateTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }

    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
