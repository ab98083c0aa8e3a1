/*
 * Shows one question, whose id comes from the "story_id" intent extra, as a header view above a
 * paged list of replies, and lets the user like, reply to, comment on and adopt replies. initData
 * creates the models and issues the first detail request, then builds the reply adapter with its
 * header, the header image strip and pull-to-refresh; the result callbacks touch myAdapter, the
 * header views and mAdapter, which are created only in those later steps. Results come back
 * through the listener methods below (loadHeadData, loadData, loadMoreData and the empty, error
 * and loading setters), which switch between the list and the EmptyView. Actions go through
 * NewQuestionDetailModel or ReportCommentModel, and their callbacks update the stored
 * questionDetailBean or the adapter data, or fetch the detail again. Shared state includes status,
 * which picks the reply set requested, and isGood and each reply's select flag, which block
 * repeated like requests.
 */
package com.norravex.bhs.activity.find;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.ImageAdapter;
import com.norravex.bhs.adapter.NewQuestionDetailAdapter;
import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.ReplyBean;
import com.norravex.bhs.beans.ReplyDetailInfo;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.ReplyEvent;
import com.norravex.bhs.fragment.EditDialogFragment;
import com.norravex.bhs.listener.Likelistener;
import com.norravex.bhs.listener.NewQuestionListener;
import com.norravex.bhs.listener.NewReplyListener;
import com.norravex.bhs.listener.ReportCommentListener;
import com.norravex.bhs.network.model.NewQuestionDetailModel;
import com.norravex.bhs.network.model.ReportCommentModel;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.ListToStringUtils1;
import com.norravex.bhs.util.LoginUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.widget.AlertDialog;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.likeview.LikeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements six listener interfaces so both models, the edit dialog, the refresh layout and the
 * adapter call back into this activity; `this` is passed as both the context and the listener in
 * most requests.
 */
public class NewQuestionActivity extends NewBaseActivity implements NewQuestionListener, ReportCommentListener,
        EditDialogFragment.DialogPopupListener, NewReplyListener, OnRefreshListener, Likelistener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rw_comment)
    RecyclerView rwComment;
    private NewQuestionDetailAdapter myAdapter;
    private NewQuestionDetailModel model;
    private NewQuestionDetailBean questionDetailBean;
    private String storyId;
    /**
     * Starts true so the first header like tap sends a request; success and error with position -1
     * set it back to true.
     */
    private boolean isGood = true;
    @BindView(R.id.ll_recyclerview)
    LinearLayout llRecyclerview;
    @BindView(R.id.emptyview)
    EmptyView mEmptyView;
    private EditDialogFragment mEditDialogFragment;
    /**
     * Read from the intent in initData, passed to every getQuestionDetail call, and reduced to a
     * request value in setRequest; adoptSuccess replaces it with 8.
     */
    private int status;
    private RecyclerView rw_img;
    private ImageAdapter mAdapter;
    private ImageView vip;
    private CircleImageView img_head;
    /**
     * These header widgets live in the separately inflated include_question_head view, not the
     * activity layout, so ButterKnife cannot bind them and initHeadView looks them up on that
     * view.
     */
    private TextView tv_car_model, tv_integral, tv_content, tv_time, tv_reply, tv_good;
    private RelativeLayout rl_title;
    private LikeView img_good;
    private LinearLayoutManager mLayoutManager;
    /**
     * Layout manager for the reply list; mLayoutManager is the horizontal one used by the header
     * image strip.
     */
    private RecyclerView.LayoutManager manager;
    private View view;
    private ReportCommentModel reportCommentModel;
    private String useName;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_question;
    }

    @Override
    public void initData() {
        setTitle(R.string.answer_detail);
        // With no extra the default 3 is used; bit 8 is clear in 3, so replies are requested with
        // status 16.
        status = getIntent().getIntExtra("status", 3);
        storyId = getIntent().getStringExtra("story_id");
        initModel();
        initDataDetail();
        initImageViews();
        initRefresh();
    }

    /**
     * Both models must exist before any callback arrives, since like and reply callbacks use
     * reportCommentModel.
     */
    public void initModel() {
        model = new NewQuestionDetailModel();
        reportCommentModel=new ReportCommentModel();
        model.getQuestionDetail(this, storyId, this, status);
    }

    public void initRefresh() {
        // RefreshUtils applies shared settings to the layout; a pull then reaches onRefresh, which
        // repeats the full detail request.
        RefreshUtils.getInstance().initRefresh(refresh, this);
        refresh.setOnRefreshListener(this);
        // Tapping the empty or error view retries the same detail request with the current status.
        mEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model.getQuestionDetail(NewQuestionActivity.this, storyId, NewQuestionActivity.this, status);
            }
        });
    }

    public void initDataDetail() {
        // The adapter receives this activity as its listener, in addition to the child-click
        // listener set below.
        myAdapter = new NewQuestionDetailAdapter(R.layout.item_topic_list, this);
        myAdapter.setListener(NewQuestionActivity.this);
        manager = new LinearLayoutManager(this);
        rwComment.setLayoutManager(manager);
        rwComment.setAdapter(myAdapter);
        // initHeadView calls myAdapter.addHeaderView, so it must follow the adapter's creation;
        // the header shifts every reply's adapter position by getHeaderLayoutCount, which later
        // notifyItemChanged and getViewByPosition calls add back.
        initHeadView();
        // Scrolling to the end asks for the next page with isAll false; the results arrive in
        // loadMoreData and loadNoMore.
        myAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setRequest(storyId, false);
            }
        }, rwComment);
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When the stored "demo" preference equals "demo", every child tap only shows the
                // yanshiche_info toast.
                useName = PrefUtils.getSingleton().getString("demo");
                if (useName.equals("demo")) {
                    ToastUtils.show(getResources().getString(R.string.yanshiche_info));
                } else {
                    // The avatar tap checks the "Token1" preference, while the other child views
                    // check ConstantUrl.Token; an empty value in either case opens the login
                    // screen.
                    if (view.getId() == R.id.img_head) {
                        if (!TextUtils.isEmpty(PrefUtils.getSingleton().getString("Token1"))) {
                            // Without a reply user or user id the tap does nothing.
                            if (myAdapter.getData().get(position).getReplyUser() != null
                                    && myAdapter.getData().get(position).getReplyUser().getId() != null) {
                                Intent intentTab = new Intent(NewQuestionActivity.this, AnswerDetailsActivity.class);
                                intentTab.putExtra("user_id", myAdapter.getData().get(position).getReplyUser().getId());
                                startActivity(intentTab);
                            }
                        } else {
                            LoginUtils.startLoginActivity(NewQuestionActivity.this);
                        }
                    } else {
                        // Replies whose status is 16 are refused with the delete_tiezi message
                        // before any login check.
                        if (myAdapter.getData().get(position).getReplyStatus() == 16) {
                            ToastUtils.show(getResources().getString(R.string.delete_tiezi));
                        } else {
                            if (!TextUtils.isEmpty(ConstantUrl.Token)) {
                                switch (view.getId()) {
                                    case R.id.img_allow_question:
                                        // Adoption needs confirmation; the negative button's empty
                                        // handler just lets the dialog close.
                                        final AlertDialog alertDialog = new AlertDialog(NewQuestionActivity.this)
                                                .builder()
                                                .setTitle("采纳")
                                                .setMsg("回复一经采纳，不可修改!")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The score falls back to 0 when the header bean has
                                                        // not loaded yet; the request carries the story id,
                                                        // reply id, reply author id, score and token, and
                                                        // its result arrives in adoptSuccess.
                                                        int score = 0;
                                                        if (questionDetailBean != null) {
                                                            score = questionDetailBean.getScore();
                                                        }
                                                        model.getAdopt(NewQuestionActivity.this, storyId,
                                                                myAdapter.getData().get(position).getReplyId(),
                                                                myAdapter.getData().get(position).getReplyUser().getId(),
                                                                score, ConstantUrl.Token, NewQuestionActivity.this);
                                                    }
                                                }).setNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                    }
                                                });
                                        alertDialog.show();
                                        break;
                                    case R.id.rl_new_reply:
                                        // The self-reply toast appears only when every id is
                                        // non-null and the reply author id equals the logged-in
                                        // user's id; if any of them is null the editor opens
                                        // instead.
                                        if (myAdapter.getData().get(position).getReplyUser() != null
                                                && UserBeansUtils.getInstance().getDataBean(NewQuestionActivity.this) != null
                                                && UserBeansUtils.getInstance().getDataBean(NewQuestionActivity.this).getId() != null
                                                && myAdapter.getData().get(position).getReplyUser().getId() != null
                                                && myAdapter.getData().get(position).getReplyUser().getId().equals(UserBeansUtils.getInstance().getDataBean(NewQuestionActivity.this).getId())) {
                                            ToastUtils.show("自己不能回复自己");
                                        } else {
                                            mEditDialogFragment = new EditDialogFragment();
                                            // The list position is handed to the editor so
                                            // getTextInfo can set the parent reply; onClick passes
                                            // -1 for a top-level comment.
                                            mEditDialogFragment.setLinstener(NewQuestionActivity.this, position);
                                            mEditDialogFragment.show(getSupportFragmentManager());
                                        }
                                        break;
                                }
                            } else {
                                LoginUtils.startLoginActivity(NewQuestionActivity.this);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Bound only to ll_comment, so the switch has a single case; it applies the same demo and
     * ConstantUrl.Token checks as the reply list.
     */
    @OnClick(R.id.ll_comment)
    @Override
    public void onClick(View view) {
        useName = PrefUtils.getSingleton().getString("demo");
        if (useName.equals("demo")) {
            ToastUtils.show(getResources().getString(R.string.yanshiche_info));
        } else {
            if (!TextUtils.isEmpty(ConstantUrl.Token)) {
                switch (view.getId()) {
                    case R.id.ll_comment:
                        mEditDialogFragment = new EditDialogFragment();
                        mEditDialogFragment.setLinstener(NewQuestionActivity.this, -1);
                        mEditDialogFragment.show(getSupportFragmentManager());
                        break;
                }
            } else {
                LoginUtils.startLoginActivity(NewQuestionActivity.this);
            }
        }
    }

    /**
     * Builds a request for 10 replies of the story; for example status 3 gives 3 & 8 = 0 and sends
     * "16", status 8 sends "8", and status 12 gives 12 & 8 = 8 and sends "8". isAll is passed
     * through to the model unchanged.
     */
    public void setRequest(String storyId, boolean isAll) {
        Map<String, String> mapTop = new ArrayMap<>();
        mapTop.put("pageSize", "10");
        mapTop.put("storyId", storyId);
        // Request status 8 when bit 8 is set in the current status, otherwise 16
        mapTop.put("status", ((status & 8) > 0 ? 8 : 16) + "");
        model.getDetailInfo(this, mapTop, isAll, this);
    }

    public void initHeadView() {
        // Inflating without a parent drops the root's XML layout params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set explicitly.
        view = LayoutInflater.from(this).inflate(R.layout.include_question_head, null, false);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(ll);
        img_head = (CircleImageView) view.findViewById(R.id.img_head);
        tv_car_model = (TextView) view.findViewById(R.id.tv_car_model);
        tv_integral = (TextView) view.findViewById(R.id.tv_integrall);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        rw_img = (RecyclerView) view.findViewById(R.id.rw_img);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_reply = (TextView) view.findViewById(R.id.tv_reply);
        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        vip = (ImageView) view.findViewById(R.id.vip);
        img_good = (LikeView) view.findViewById(R.id.img_good);
        tv_good = (TextView) view.findViewById(R.id.tv_good);
        // Once added, the header sits before all replies, which is why reply indices are offset by
        // getHeaderLayoutCount.
        myAdapter.addHeaderView(view);
    }

    @Override
    public void loadNoMore(boolean isNoMore) {
        // Ends load-more with the given flag; showEmpty does the same.
        myAdapter.loadMoreEnd(isNoMore);
    }

    @Override
    public void loadData(List<ReplyDetailInfo> questionDetailBeans) {
        // Replaces the whole list with the first page and shows the reply title row that
        // setListNodata hides.
        rl_title.setVisibility(View.VISIBLE);
        myAdapter.setNewData(questionDetailBeans);
        // The story author id reaches the adapter only if loadHeadData has already stored the bean
        // and the id is not empty; otherwise the adapter keeps whatever it had.
        if (questionDetailBean != null) {
            if (questionDetailBean.getStoryUser() != null) {
                if (!TextUtils.isEmpty(questionDetailBean.getStoryUser().getId())) {
                    myAdapter.setStroyUserId(questionDetailBean.getStoryUser().getId());
                }
            }
        }
    }

    @Override
    public void loadMoreData(List<ReplyDetailInfo> questionDetailBeans) {
        // Appends the next page after the existing replies.
        myAdapter.addData(questionDetailBeans);
    }

    @Override
    public void loadMoreComplete() {
        myAdapter.loadMoreComplete();
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        myAdapter.loadMoreEnd(isEmpty);
    }

    @Override
    public void dismissRefresh() {
        refresh.finishRefresh();
    }

    @Override
    public void setNodata() {
        // Each of the three state setters hides the bottom bar and the list and shows the
        // EmptyView, differing only in the error type: 2 here, 3 for errors and 1 for loading.
        mLlBottom.setVisibility(View.GONE);
        mEmptyView.setErrorType(2);
        showData(false);
    }

    @Override
    public void setError(String error) {
        mLlBottom.setVisibility(View.GONE);
        mEmptyView.setErrorType(3);
        showData(false);
    }

    @Override
    public void setLoading() {
        mLlBottom.setVisibility(View.GONE);
        mEmptyView.setErrorType(1);
        showData(false);
    }

    @Override
    public void replyDismissRefresh() {
        dismiss();
    }

    public void showData(boolean isShow) {
        // The list and the EmptyView are always shown opposite to each other.
        rwComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void initImageViews() {
        // rw_img comes from the header, so this must run after initHeadView; initData keeps that
        // order.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new ImageAdapter(R.layout.item_img, this);
        rw_img.setLayoutManager(mLayoutManager);
        rw_img.setAdapter(mAdapter);
    }

    @Override
    public void loadHeadData(final NewQuestionDetailBean questionDetailBean) {
        mLlBottom.setVisibility(View.VISIBLE);
        showData(true);
        this.questionDetailBean = questionDetailBean;
        // The fixed fallback name is used when there is no story user or the nick is empty; with
        // nick "A" and vehicle "B" the label reads "A·B".
        String name = "匿名";
        if (questionDetailBean.getStoryUser() != null) {
            if (!TextUtils.isEmpty(questionDetailBean.getStoryUser().getNick())) {
                name = questionDetailBean.getStoryUser().getNick();
            }
        }
        if (questionDetailBean.getStoryUser() != null && !TextUtils.isEmpty(questionDetailBean.getStoryUser().getVehicle())) {
            tv_car_model.setText(name + "·" + questionDetailBean.getStoryUser().getVehicle());
        } else {
            tv_car_model.setText(name);
        }
        if (questionDetailBean.getStoryUser() != null) {
            // The click listener is set again on each load and reads the bean captured by this
            // call.
            img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(PrefUtils.getSingleton().getString("Token1"))) {
                        if (questionDetailBean.getStoryUser().getId() != null) {
                            Intent intentTab = new Intent(NewQuestionActivity.this, AnswerDetailsActivity.class);
                            intentTab.putExtra("user_id", questionDetailBean.getStoryUser().getId());
                            startActivity(intentTab);
                        }
                    } else {
                        LoginUtils.startLoginActivity(NewQuestionActivity.this);
                    }
                }
            });


            // With no head picture URL the default icon is set directly instead of going through
            // Glide.
            if (questionDetailBean.getStoryUser().getHeadPic() != null) {
                Glide.with(this)
                        .load(questionDetailBean.getStoryUser().getHeadPic())
                        .dontAnimate()
                        .placeholder(R.mipmap.icon_default)//加载显示Loading图片
                        .error(R.mipmap.icon_default)//加载错误显示的图片
                        .into(img_head);//加载到哪个View
            } else {
                img_head.setImageResource(R.mipmap.icon_default);
            }
            // A vip value of -1 shows the authority badge, replaces the name with a fixed orange
            // label and sets ic_new_head as the avatar; values above 0 show the vip badge with
            // blue text; 0 and other negative values hide the badge and use grey text.
            if (questionDetailBean.getStoryUser().getVip() == -1) {
                vip.setVisibility(View.VISIBLE);
                vip.setImageResource(R.mipmap.icon_authority);
                tv_car_model.setText(Html.fromHtml("<font color='#F46200'>爱车保官方</font>"));
                img_head.setImageResource(R.mipmap.ic_new_head);
            } else if (questionDetailBean.getStoryUser().getVip() > 0) {
                vip.setVisibility(View.VISIBLE);
                vip.setImageResource(R.mipmap.icon_new_vip);
                tv_car_model.setTextColor(ContextCompat.getColor(this, R.color.color_387CF8));
            } else {
                tv_car_model.setTextColor(ContextCompat.getColor(this, R.color.color_8A898C));
                vip.setVisibility(View.GONE);
                vip.setImageResource(R.mipmap.icon_new_vip);
            }

        } else {
            // Without a story user the avatar keeps no click listener from this call and shows the
            // default icon.
            img_head.setImageResource(R.mipmap.icon_default);
            vip.setVisibility(View.GONE);
        }
        // The content goes through TextEmptyUtils before display, and the time comes from
        // TimeHelpUtils.stampToDate on the create time.
        tv_content.setText(TextEmptyUtils.isEmpty(questionDetailBean.getContent()));
        tv_time.setText(TimeHelpUtils.stampToDate(questionDetailBean.getCreateTime()));
        if (questionDetailBean.getCommentModel() != null) {
            // The reply count comes from the comment model, or "0" when there is none.
            tv_reply.setText("" + questionDetailBean.getCommentModel().getReplyCount());
        } else {
            tv_reply.setText("0");
        }

        // The score label is shown only for a positive score, for example 20 shows "20" and 0
        // hides it.
        if (questionDetailBean.getScore() > 0) {
            tv_integral.setVisibility(View.VISIBLE);
            tv_integral.setText("" + questionDetailBean.getScore());
        } else {
            tv_integral.setVisibility(View.GONE);
        }
        // The image strip is hidden when the list is null or empty, and mAdapter keeps its
        // previous data in that case.
        if (questionDetailBean.getImages() != null && questionDetailBean.getImages().size() > 0) {
            rw_img.setVisibility(View.VISIBLE);
            mAdapter.setNewData(questionDetailBean.getImages());
        } else {
            rw_img.setVisibility(View.GONE);
        }
        // Tapping an image opens the pager at that index over the story's full image list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageUtils.showViewPagerForImgs(NewQuestionActivity.this, position,
                        (ArrayList) questionDetailBean.getImages(), false);
            }
        });
        // The like state comes from isYou, and the count from the comment model, or 0 when there
        // is none.
        img_good.setHasLike(questionDetailBean.isYou());
        if (questionDetailBean.getCommentModel() != null) {
            img_good.setLikeCount(questionDetailBean.getCommentModel().getGoodCount());
        } else {
            img_good.setLikeCount(0);
        }
        img_good.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isSelect) {
                // The like listener applies the same demo check and ConstantUrl.Token login check
                // as the other actions.
                useName = PrefUtils.getSingleton().getString("demo");
                if (useName.equals("demo")) {
                    ToastUtils.show(getResources().getString(R.string.yanshiche_info));
                } else if (!TextUtils.isEmpty(ConstantUrl.Token)) {
                    // isGood blocks repeated like requests until the previous one has answered
                    if (isGood) {
                        isGood = false;
                        if (questionDetailBean.getCommentModel() != null) {
                            // Sends action 2 when the user already likes the story and 1
                            // otherwise, with the browse count (0 without a comment model);
                            // position -1 sends the result to the header branches of success and
                            // error.
                            reportCommentModel.isComment(NewQuestionActivity.this, questionDetailBean.getId(),
                                    questionDetailBean.isYou() ? 2 : 1, questionDetailBean.getCommentModel().getBrowseCount(), NewQuestionActivity.this, -1);
                        } else {
                            reportCommentModel.isComment(NewQuestionActivity.this, questionDetailBean.getId(),
                                    questionDetailBean.isYou() ? 2 : 1, 0, NewQuestionActivity.this, -1);
                        }
                    }
                } else {
                    // Without a token no request is sent, so the gate is reopened before the login
                    // screen opens.
                    isGood = true;
                    LoginUtils.startLoginActivity(NewQuestionActivity.this);
                }
            }
        });
    }

    @Override
    public void setListNodata() {
        // Hides the reply title row when there are no replies; loadData shows it again.
        rl_title.setVisibility(View.GONE);
    }

    @Override
    public void adoptSuccess(boolean isSuccess) {
        if (isSuccess) {
            // After adoption, status becomes 8 so later refreshes and setRequest send "8"; a
            // ReplyEvent is posted on the default EventBus for any subscriber.
            status = 8;
            model.getQuestionDetail(this, storyId, this, 8);
            EventBus.getDefault().post(new ReplyEvent());
        }
    }

    @Override
    public void reportSuccess(int position, int status) {
        if (position != -1) {
            // Converts the data index to an adapter position, for example index 2 with one header
            // redraws item 3.
            myAdapter.notifyItemChanged(position + myAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void success(int position, int status) {
        if (position != -1) {
            if (status == 2) {
                myAdapter.getData().get(position).setYou(false);
                myAdapter.getData().get(position).getCommentModel().setGoodCount(myAdapter.getData().get(position).getCommentModel().getGoodCount() - 1);
            } else {
                myAdapter.getData().get(position).setYou(true);
                myAdapter.getData().get(position).getCommentModel().setGoodCount(myAdapter.getData().get(position).getCommentModel().getGoodCount() + 1);
            }
            // setSelect(true) reopens the reply's like gate that setLikeData closed before the
            // request.
            myAdapter.setFlag(true);
            myAdapter.getData().get(position).setSelect(true);

            LikeView itemLikeView = null;
            // getViewByPosition can fail or return null when the row is not bound, and in that
            // case the animation is skipped while the data change stays.
            try {
                itemLikeView = (LikeView) myAdapter.getViewByPosition(myAdapter.getHeaderLayoutCount() + position, R.id.img_good);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (itemLikeView != null) {
                itemLikeView.setAnimal(myAdapter.getData().get(position).isYou());
            }
        } else {
            // Header branch: reopens isGood and updates isYou and the like view; the count changes
            // only when a comment model exists.
            isGood = true;
            if (status == 2) {
                questionDetailBean.setYou(false);
                img_good.setHasLike(questionDetailBean.isYou());
                if (questionDetailBean.getCommentModel() != null) {
                    int agreeCount = questionDetailBean.getCommentModel().getGoodCount() - 1;
                    img_good.setAnimal(questionDetailBean.isYou());
                    questionDetailBean.getCommentModel().setGoodCount(agreeCount);
                }
            } else {
                questionDetailBean.setYou(true);
                img_good.setHasLike(questionDetailBean.isYou());
                if (questionDetailBean.getCommentModel() != null) {
                    int agreeCount = questionDetailBean.getCommentModel().getGoodCount() + 1;
                    questionDetailBean.getCommentModel().setGoodCount(agreeCount);
                    img_good.setAnimal(questionDetailBean.isYou());
                }
            }
        }
    }

    @Override
    public void reportError(int position) {
        if (position != -1) {
            myAdapter.notifyItemChanged(position + myAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void error(int position) {
        if (position != -1) {
            // On failure the reply's like gate reopens and the row is redrawn; for the header only
            // isGood is reopened.
            myAdapter.getData().get(position).setSelect(true);
            myAdapter.notifyItemChanged(position + myAdapter.getHeaderLayoutCount());
        } else {
            isGood = true;
        }
    }

    @Override
    public void getTextInfo(String editTvStr, int position, List<String> images) {
        // Both branches build the same ReplyBean from the editor text, the stored bean's columns
        // status and id, and the "Token1" preference, and they require loadHeadData to have run; a
        // reply to a reply also sets parentId, and any attached images choose the getReplyInfo
        // overload that takes them.
        if (position != -1) {
            ReplyBean replyBean = new ReplyBean();
            replyBean.setContent(editTvStr);
            replyBean.setColumnsStatus(questionDetailBean.getColumnsStatus());
            replyBean.setStoryId(questionDetailBean.getId());
            replyBean.setTicket(PrefUtils.getSingleton().getString("Token1"));
            replyBean.setParentId(myAdapter.getData().get(position).getReplyId());
            if (images != null && images.size() > 0) {
                reportCommentModel.getReplyInfo(images, this, replyBean, this);
            } else {
                reportCommentModel.getReplyInfo(this, replyBean, this);
            }
        } else {
            ReplyBean replyBean = new ReplyBean();
            replyBean.setContent(editTvStr);
            replyBean.setColumnsStatus(questionDetailBean.getColumnsStatus());
            replyBean.setStoryId(questionDetailBean.getId());
            replyBean.setTicket(PrefUtils.getSingleton().getString("Token1"));
            if (images != null && images.size() > 0) {
                reportCommentModel.getReplyInfo(images, this, replyBean, this);
            } else {
                reportCommentModel.getReplyInfo(this, replyBean, this);
            }
        }
    }

    @Override
    public void replySuccess(boolean isSuccess) {
        if (isSuccess) {
            // Fetches the detail again and at once shows the old reply count plus one, for example
            // 4 becomes "5", while the request is still running.
            model.getQuestionDetail(this, storyId, this, status);
            tv_reply.setText("" + ((questionDetailBean.getCommentModel() != null ? questionDetailBean.getCommentModel().getReplyCount() : 0) + 1));
            // The same clearData call runs in onDestroy.
            ListToStringUtils1.clearData();
        }
    }

    @Override
    public void mySetLoading() {
        showLoading();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the full detail request with the current status; dismissRefresh
        // ends the animation.
        model.getQuestionDetail(this, storyId, this, status);
    }

    @Override
    public void setLikeData(int position) {
        useName = PrefUtils.getSingleton().getString("demo");
        if (useName.equals("demo")) {
            ToastUtils.show(getResources().getString(R.string.yanshiche_info));
        } else if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            if (myAdapter.getData().get(position).getReplyStatus() == 16) {
                ToastUtils.show(getResources().getString(R.string.delete_tiezi));
            } else {
                // isSelect works as a per-reply gate: it is cleared before the request and set
                // again in success or error, so taps made while a request is pending are ignored.
                if (myAdapter.getData().get(position).isSelect()) {
                    myAdapter.getData().get(position).setSelect(false);
                    // Sends action 2 when the user already likes the reply and 1 otherwise, with
                    // its browse count and list position so success can update that row.
                    reportCommentModel.isComment(this, myAdapter.getData().get(position).getReplyId(),
                            myAdapter.getData().get(position).isYou() ? 2 : 1, myAdapter.getData().get(position).getBrowseCount(), this, position);
                }
            }
        } else {
            LoginUtils.startLoginActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears ListToStringUtils1 data when the screen is destroyed, as replySuccess does after
        // a reply.
        ListToStringUtils1.clearData();
    }
}
