/*
 * Binds HeadBean items into question rows whose layout depends on a status code fixed at
 * construction. Each row gets a header (avatar, name, VIP mark, date with vehicle, score), the
 * question text and a three-column image grid that opens a full-screen pager on tap. Depending on
 * the status, the row also shows an answer view or a status icon picked from the code
 * StatusUtils.isNewStatusInfo returns, and for some statuses the header opens
 * AnswerDetailsActivity. Taps on ll_item are reported through the base adapter's child-click
 * mechanism.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.find.AnswerDetailsActivity;
import com.norravex.bhs.beans.HeadBean;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.StatusUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.HeadView;
import com.norravex.bhs.widget.QuestionView;

import java.util.ArrayList;
import java.util.List;

public class ResolvedAdapter extends BaseQuickAdapter<HeadBean, BaseViewHolder> {


    /**
     * These four fields are reassigned on every convert call, so they only refer to the row bound
     * most recently; per-row behavior relies on the objects and listener created within the same
     * call.
     */
    private RecyclerView rw;
    private Context mContext;
    private ImageAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Fixed for the adapter's lifetime; convert does status-specific work only for 9, 17 and 13.
     */
    private int status;

    public ResolvedAdapter(int layoutResId, Context mContext, int status) {
        super(layoutResId);
        this.mContext = mContext;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HeadBean item) {

        //回答的图片
        rw = helper.getView(R.id.rw_resolved);
        // A fresh manager and image adapter per bind keep a recycled row from showing the previous
        // row's images.
        mLayoutManager = new GridLayoutManager(mContext, 3);
        mAdapter = new ImageAdapter(R.layout.item_img, mContext);
        rw.setLayoutManager(mLayoutManager);
        rw.setAdapter(mAdapter);
        if (item.getImages() != null && item.getImages().size() > 0) {
            rw.setVisibility(View.VISIBLE);
            mAdapter.setNewData(item.getImages());
        } else {
            rw.setVisibility(View.GONE);
        }


        // Registers ll_item for the base adapter's child-click callback rather than handling that
        // tap here.
        helper.addOnClickListener(R.id.ll_item);
        HeadView headView = helper.getView(R.id.headview);
        // Avatar, name, VIP mark and car line come from the story user. Without one, the avatar,
        // name, VIP mark and date are reset.
        if (item.getStoryUser() != null) {
            headView.setShowHead(mContext, TextEmptyUtils.isEmpty(item.getStoryUser().getHeadPic()));
            headView.setHeadText(TextEmptyUtils.isEmpty(item.getStoryUser().getNick(), "匿名"));
            headView.isVip(item.getStoryUser().getVip());
            if (!TextUtils.isEmpty(item.getStoryUser().getVehicle())) {
                // With a vehicle the line reads the formatted creation time, " . ", then the
                // vehicle; without one it shows only the time.
                headView.setCarName(TimeHelpUtils.stampToDate(item.getCreateTime()) + " . " + item.getStoryUser().getVehicle());
            } else {
                headView.setCarName(TimeHelpUtils.stampToDate(item.getCreateTime()));
            }
        } else {
            headView.setShowHead(mContext, "");
            headView.setHeadText("匿名");
            headView.isVip(0);
            headView.setCarName(TimeHelpUtils.stampToDate(item.getCreateTime()));
        }
        headView.setMoney(item.getScore() + "");
        QuestionView questionView = helper.getView(R.id.questionview);
        QuestionView answer = helper.getView(R.id.answer);
        RelativeLayout rl_answer = helper.getView(R.id.rl_answer);
        ImageView iv_anser = helper.getView(R.id.iv_anser);

        // Status 9 shows the answer view and hides the status icon, 17 hides the whole answer
        // area; both make the header open the details screen and call setShowIcon(1).
        if (status == 9) {
            rl_answer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.VISIBLE);
            iv_anser.setVisibility(View.GONE);
            questionView.setText(!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "");
            setHeadView(headView, item);
            headView.setShowIcon(1);

        } else if (status == 17) {
            rl_answer.setVisibility(View.GONE);
            questionView.setText(!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "");

            setHeadView(headView, item);
            headView.setShowIcon(1);
        } else if (status == 13) {//带状态图标
            rl_answer.setVisibility(View.VISIBLE);
            iv_anser.setVisibility(View.VISIBLE);
            answer.setVisibility(View.GONE);
            headView.setShowIcon(1);
            questionView.setText(!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "");
            // Codes 1, 3, 4 and 5 from isNewStatusInfo each pick their own icon setter; any other
            // code falls through to setUnResolved.
            if (StatusUtils.isNewStatusInfo(item.getStatus()) == 1) {
                setResolved(iv_anser);
            } else if (StatusUtils.isNewStatusInfo(item.getStatus()) == 3) {
                setUnAuditing(iv_anser);
            } else if (StatusUtils.isNewStatusInfo(item.getStatus()) == 4) {
                setAuditRejection(iv_anser);
            } else if (StatusUtils.isNewStatusInfo(item.getStatus()) == 5) {
                setDownLine(iv_anser);
            } else {
                setUnResolved(iv_anser);
            }

        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs getImages to be an ArrayList at runtime, or a tap throws
                // ClassCastException; item is this call's final parameter, so each row's handler
                // opens its own images.
                ImageUtils.showViewPagerForImgs(mContext, position, (ArrayList<String>) item.getImages(), false);
            }
        });
    }

    //已解决
    public void setResolved(ImageView iv_anser) {
        iv_anser.setImageResource(R.mipmap.ic_yijiejue);
    }

    //未解决
    public void setUnResolved(ImageView iv_anser) {
        iv_anser.setImageResource(R.mipmap.ic_weijiejue);
    }

    //审核中
    public void setUnAuditing(ImageView iv_anser) {
        iv_anser.setImageResource(R.mipmap.ic_shenhe);
    }

    //被拒绝
    public void setAuditRejection(ImageView iv_anser) {
        iv_anser.setImageResource(R.mipmap.ic_jujue);
    }

    //下线了
    public void setDownLine(ImageView iv_anser) {
        iv_anser.setImageResource(R.mipmap.icon_xiaxian);
    }

    /**
     * Copies elements one by one into a new ArrayList, so the result can change without touching
     * the argument; an empty argument gives an empty list and a null one throws
     * NullPointerException.
     */
    public List<String> getImages(List<String> images) {

        List<String> mImages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {

            mImages.add(images.get(i));

        }
        return mImages;

    }


    /**
     * Replaces the header's click listener: onClickView starts AnswerDetailsActivity with the
     * item's id under the "user_id" extra, and onAdopt does nothing.
     */
    public void setHeadView(HeadView headView, final HeadBean item) {
        headView.setLinster(new HeadView.OnHeadClickLinster() {
            @Override
            public void onClickView() {
                Intent intent = new Intent(mContext, AnswerDetailsActivity.class);
                intent.putExtra("user_id", item.getId());
                mContext.startActivity(intent);//跳转到个人问答主页
            }

            @Override
            public void onAdopt() {
            }
        });

    }

    /**
     * Empty override; a listener given to this overload is neither kept nor called.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
