package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;

public class InputScoreAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int score;
    private int userScore;
    public InputScoreAdapter(int layoutResId, int score,int userScore) {
        super(layoutResId);
        this.score=score;
        this.userScore=userScore;
    }


    /**
     * Both branches always set a background and an enabled state, so a recycled row loses its
     * previous item's look. For example, with userScore 3, item 5 is disabled while item 3 stays
     * enabled.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
            helper.setText(R.id.tv_score,""+item);
            if(score==item){
                helper.setBackgroundRes(R.id.layout_bg,R.mipmap.bg_s);
            }else {
                helper.setBackgroundRes(R.id.layout_bg,R.mipmap.bg_not_s);
            }
        if(userScore<item){
            helper.itemView.setEnabled(false);
        }else {
            helper.itemView.setEnabled(true);
        }


    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
    /**
     * Only stores the value; rows show the new highlight when they are next rebound.
     */
    public void setScore(int score){
        this.score=score;
    }
}
