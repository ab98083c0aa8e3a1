/*
 * Binds feedback entries: the text, a three-column grid of attached images that is hidden when
 * there are none, the creation time, and a reply block. The reply block is shown only when the
 * entry has a reply user. Every bind builds a new GridLayoutManager and ImageAdapter for the row's
 * inner list, so the fields keep only those of the last row bound.
 */
package com.norravex.bhs.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.SuggestionBean;
import com.norravex.bhs.util.TimeHelpUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends BaseQuickAdapter<SuggestionBean.DataBean, BaseViewHolder> {

    private ImageAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView rw;

    public SuggestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestionBean.DataBean item) {
        // A null content shows as empty text instead of failing.
        String content = item.getContent() != null ? item.getContent() : "";

        helper.setText(R.id.tv_text, content);

        rw = (RecyclerView) helper.getView(R.id.rw_question);

        // mContext is the context inherited from BaseQuickAdapter, and 3 is the number of grid
        // columns.
        mLayoutManager = new GridLayoutManager(mContext, 3);
        mAdapter = new ImageAdapter(R.layout.item_img, mContext);
        rw.setLayoutManager(mLayoutManager);
        rw.setAdapter(mAdapter);
        // A null or empty image list hides the grid, and the new adapter is then left without
        // data.
        if (item.getImages() != null && item.getImages().size() > 0) {
            rw.setVisibility(View.VISIBLE);
            mAdapter.setNewData(item.getImages());
        } else {
            rw.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_time, TimeHelpUtils.stampToDate(item.getCreateTime()));
        // Whether a reply exists is judged by the reply user alone; the reply text and time are
        // shown as given.
        if (item.getReplyUser() != null) {
            helper.setVisible(R.id.ll_question, true);
            helper.setText(R.id.tv_question_text, item.getReplyContent());
            helper.setText(R.id.tv_question_time, TimeHelpUtils.stampToDate(item.getReplyTime()));
        } else {
            helper.setVisible(R.id.ll_question, false);
        }
    }

    /**
     * This copies each string into a new list in the same order. A null argument throws when its
     * size is read.
     */
    public List<String> getImages(List<String> item) {
        List<String> urls = new ArrayList<>();

        for (int i = 0; i < item.size(); i++) {
            String img = item.get(i);
            urls.add(img);
        }
        return urls;
    }

    /**
     * The override drops the listener, so item clicks set this way do nothing.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }

}
