/*
 * Shows the detail screen for one story: the header holds its image, title, time and a WebView,
 * and a paged list below holds its replies. Launch options come from Intent extras.
 * NewReplyDetailModel receives this activity as its listener, so the story arrives in loadHeadData
 * and the reply rows in loadData and loadMoreData. Likes and replies go through
 * ReportCommentModel. In the like callbacks, position -1 means the story itself and any other
 * value is a reply row's data index. mBean holds the loaded story, and the load-more, reply, like
 * and header-click paths all read it, so they depend on loadHeadData having run first.
 */
package com.norravex.bhs.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.NewQuestionDetailAdapter;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.ReplyBean;
import com.norravex.bhs.beans.ReplyDetailInfo;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.QuestionRefreshEvent;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.fragment.EditDialogFragment;
import com.norravex.bhs.listener.Likelistener;
import com.norravex.bhs.listener.NewConsulationListener;
import com.norravex.bhs.listener.NewReplyListener;
import com.norravex.bhs.listener.PermissionsListener;
import com.norravex.bhs.listener.ReportCommentListener;
import com.norravex.bhs.network.model.NewReplyDetailModel;
import com.norravex.bhs.network.model.ReportCommentModel;
import com.norravex.bhs.util.ListToStringUtils1;
import com.norravex.bhs.util.LoginUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.widget.CommentLikeView;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.likeview.LikeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.loading.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 :   info详情
 */
public class NewConsulationActivity extends BaseActivity implements OnRefreshListener, NewConsulationListener , EditDialogFragment.DialogPopupListener, ReportCommentListener, NewReplyListener, CommentLikeView.OnCommentListener, PermissionsListener, Likelistener {
    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.emptyview)
    EmptyView mEmptyview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.comment_like)
    CommentLikeView mCommentLike;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.rv_consulation)
    RecyclerView mRvConsulation;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    private RecyclerView.LayoutManager mLayoutManager;
    private NewQuestionDetailAdapter mAdapter;
    /**
     * Taken from the "story_id" extra and sent with every detail and load-more request.
     */
    private String storyId;
    /**
     * Chooses the header mode: 9 (the default) shows the WebView and hides the play icon, and any
     * other value does the reverse. When statusTitle is 0, the value 257 also makes the header
     * clickable.
     */
    private int status;
    private NewReplyDetailModel model;
    /**
     * The "title" extra, default 1, which picks the screen title string.
     */
    private int statusTitle;
    /**
     * Null until the first loadHeadData call stores the loaded story.
     */
    private NewQuestionDetailBean mBean;
    private TextView mTvTitle, mTvName, mTvTime;
    private WebView mWebView;
    private ImageView mImgPic;
    /**
     * Loaded into the WebView when show is true, and opened by the header click in the 257 case.
     */
    private String url;
    private RelativeLayout mRlImg;
    private ImageView mIvPlay;
    /**
     * When true the header WebView loads url; when false it renders the story's own HTML content.
     */
    private boolean show;
    private ReportCommentModel reportCommentModel;
    private EditDialogFragment mEditDialogFragment;
    /**
     * Re-read from the "demo" preference on each click; the value "demo" blocks likes and replies.
     */
    private String useName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. bind must run before any view is touched, initModel must run before
        // initRequest uses the model, and initRecyclerView must create mAdapter before addHeadView
        // adds the header to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);
        ButterKnife.bind(this);
        RefreshUtils.getInstance().initRefresh(mRefresh, this);
        mRefresh.setOnRefreshListener(this);
        storyId = getIntent().getStringExtra("story_id");
        // When an extra is missing, the defaults are status 9, title 1 and show false.
        status = getIntent().getIntExtra("status", 9);
        url = getIntent().getStringExtra("url");
        statusTitle = getIntent().getIntExtra("title", 1);
        show = getIntent().getBooleanExtra("show", false);
        initTitle();
        initModel();
        initRequest();
        initRecyclerView();
        addHeadView();
        initShare();
    }

    public void initModel() {
        model = new NewReplyDetailModel();
        reportCommentModel = new ReportCommentModel();
    }

    public void initRequest() {
        // Passes this activity both as context and as the listener, with ConstantUrl.Token as the
        // ticket, which can be empty for a guest.
        model.getQuestionDetail(this, storyId, this, ConstantUrl.Token);
    }

    public void initTitle() {
        // Example: a title extra of 1 shows information_detail, while 0 or any other value shows
        // info_detail.
        if (statusTitle == 1) {
            mTitle.setText(getString(R.string.information_detail));
        } else {
            mTitle.setText(getString(R.string.info_detail));
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initRecyclerView() {
        //隐藏底部
        mCommentLike.layoutShow(false);
        mCommentLike.setFragmentManager(getSupportFragmentManager());
        mCommentLike.setLinstener(this);
        mAdapter = new NewQuestionDetailAdapter(R.layout.item_topic_list, this);
        mAdapter.setListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRvConsulation.setLayoutManager(mLayoutManager);
        mRvConsulation.setAdapter(mAdapter);
        // Each load-more request sends storyId, the status taken from mBean, and the ticket only
        // when the token is non-empty. Because mBean is read here, paging depends on the header
        // data having loaded.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //这里是加载下一页的代码
                Map<String, String> map = new HashMap<>();
                map.put("storyId", storyId);
                map.put("status", mBean.getStatus() + "");
                if (!TextUtils.isEmpty(ConstantUrl.Token)) {
                    map.put("ticket", ConstantUrl.Token);
                }
                model.getDetailInfo(NewConsulationActivity.this, map, false, NewConsulationActivity.this);
            }
        }, mRvConsulation);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A demo account sees a toast and gets no action on any child view.
                useName = PrefUtils.getSingleton().getString("demo");
                if (useName.equals("demo")) {
                    ToastUtils.show(getResources().getString(R.string.yanshiche_info));
                    return;
                }
                if (view.getId() == R.id.img_head) {
                    //点击头像进入回答详情
                    if (TextUtils.isEmpty(PrefUtils.getSingleton().getString("Token1"))) {
                        LoginUtils.startLoginActivity(NewConsulationActivity.this);
                    } else {
                        if (mAdapter.getData().get(position).getReplyUser() != null && mAdapter.getData().get(position).getReplyUser().getId() != null) {
                            startActivity(new Intent(NewConsulationActivity.this, AnswerDetailsActivity.class).putExtra("user_id", mAdapter.getData().get(position).getReplyUser().getId()));
                        }
                    }
                } else {
                    // A reply with replyStatus 16 only shows the delete_tiezi toast, and neither
                    // reply nor like is offered for it.
                    if (mAdapter.getData().get(position).getReplyStatus() == 16) {
                        ToastUtils.show(getResources().getString(R.string.delete_tiezi));
                    } else {
                        if (TextUtils.isEmpty(ConstantUrl.Token)) {
                            LoginUtils.startLoginActivity(NewConsulationActivity.this);
                        } else {
                            switch (view.getId()) {
                                case R.id.rl_new_reply:
                                    // A reply may not answer itself when the row author's id
                                    // matches the signed-in user's id. Otherwise the dialog is
                                    // opened with the row position, so getTextInfo can later set
                                    // that row as the parent.
                                    if (mAdapter.getData().get(position).getReplyUser() != null && UserBeansUtils.getInstance().getDataBean(NewConsulationActivity.this) != null && UserBeansUtils.getInstance().getDataBean(NewConsulationActivity.this).getId() != null && mAdapter.getData().get(position).getReplyUser().getId().equals(UserBeansUtils.getInstance().getDataBean(NewConsulationActivity.this).getId())) {
                                        ToastUtils.show("自己不能回复自己");
                                    } else {
                                        mEditDialogFragment = new EditDialogFragment();
                                        mEditDialogFragment.setLinstener(NewConsulationActivity.this, position);
                                        mEditDialogFragment.show(getSupportFragmentManager());
                                    }
                                    break;
                                case R.id.ll_good:
                                    //点赞or取消点赞
                                    if (mAdapter.getData().get(position).isSelect()) {
                                        mAdapter.getData().get(position).setSelect(false);
                                        reportCommentModel.isComment(NewConsulationActivity.this, mAdapter.getData().get(position).getReplyId(), mAdapter.getData().get(position).isYou() ? 2 : 1, mAdapter.getData().get(position).getBrowseCount(), NewConsulationActivity.this, position);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }


    public void addHeadView() {
        // The view is inflated without a parent, so its layout params, a full-width wrap-height
        // box with a 10dp bottom margin, are set by hand.
        View view = LayoutInflater.from(this).inflate(R.layout.include_consulation, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) Utils.dip2px(this, 10);
        view.setLayoutParams(params);
        mImgPic = (ImageView) view.findViewById(R.id.img_pic);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvTime = (TextView) view.findViewById(R.id.tv_time_brower);
        mWebView = (WebView) view.findViewById(R.id.webview);
        mIvPlay = (ImageView) view.findViewById(R.id.iv_play);
        mRlImg = (RelativeLayout) view.findViewById(R.id.rl_img);
        if (status == 9) {
            mIvPlay.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.VISIBLE);
        }
        // Only when statusTitle is 0 and status is 257 does a header tap open url in the web
        // activity. The tap reads mBean's title, so it needs the story already loaded.
        if (statusTitle == 0 && status == 257) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Reveal.getReveal().startWebActivity(url, TextEmptyUtils.isEmpty(mBean.getTitle()));
                }
            });
        }
        // JavaScript, DOM storage and database support are switched on so the story's HTML and
        // pages loaded from url can run scripts and store data.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 强制加载 目标网址到当前 WebView 里
                return true;
            }
        });
        // Adding the header shifts adapter positions by getHeaderLayoutCount, so the callbacks
        // below add that count to data indexes.
        mAdapter.addHeaderView(view);
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh reloads the whole story detail through the same request as the first
        // load.
        initRequest();
    }

    @Override
    public void setNodata() {
        //隐藏底部
        mCommentLike.setVisibility(View.GONE);
        mEmptyview.setErrorType(1);
        showData(false);
    }

    @Override
    public void setError(String str) {
        //隐藏底部
        mCommentLike.setVisibility(View.GONE);
        mEmptyview.setErrorType(1);
        showData(false);
    }

    @Override
    public void setLoading() {
        mCommentLike.setVisibility(View.GONE);
        mEmptyview.setErrorType(1);
        showData(false);
    }

    /**
     * The list and the empty view are always shown one at a time, never both.
     */
    public void showData(boolean show) {
        if (show) {
            mRvConsulation.setVisibility(View.VISIBLE);
            mEmptyview.setVisibility(View.GONE);
        } else {
            mRvConsulation.setVisibility(View.GONE);
            mEmptyview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadHeadData(NewQuestionDetailBean info) {
        // Stored so that later like, reply and paging calls can read the story's id, status and
        // counts.
        mBean = info;
        mCommentLike.layoutShow(true);
        // The comment count falls back to 0 when the story has no comment model.
        if (info.getCommentModel() != null) {
            mCommentLike.setCommentNum(info.getCommentModel().getReplyCount());
        } else {
            mCommentLike.setCommentNum(0);
        }
        showData(true);
        // Only the first image is shown, and the default picture is used when the list is null or
        // empty or the load fails.
        if (info.getImages() != null && info.getImages().size() > 0) {
            Glide.with(this)
                    .load(info.getImages().get(0))
                    .placeholder(R.mipmap.icon_new_default_big)
                    .error(R.mipmap.icon_new_default_big)
                    .into(mImgPic);
        } else {
            mImgPic.setImageResource(R.mipmap.icon_new_default_big);
        }
        mTvTitle.setText(TextEmptyUtils.isEmpty(info.getTitle()));
        mTvName.setText(getResources().getString(R.string.compelate_name));
        // The time line is only written when createTime is non-null; otherwise the text already in
        // the view stays.
        if (info.getCreateTime() != null) {
            long time = info.getCreateTime();
            String showTime = TimeHelpUtils.stampToDate(time);
            mTvTime.setText(String.format(getResources().getString(R.string.time_browse), showTime));
        }

        // In content mode, empty paragraphs of the exact form "<p><br/></p>" are stripped and the
        // HTML is rendered with a null base URL. In url mode, the page at url is loaded. In either
        // mode the WebView is hidden when there is nothing to show.
        if (!show) {
            String str = TextEmptyUtils.isEmpty(info.getContent());
            if (!TextUtils.isEmpty(str)) {
                mWebView.setVisibility(View.VISIBLE);
                str = str.replace("<p><br/></p>", "");
                mWebView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
            } else {
                mWebView.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            } else {
                mWebView.setVisibility(View.GONE);
            }
        }

        // The bar's like state follows isYou, and the like count is only updated when a comment
        // model exists.
        if (info.isYou()) {
            mCommentLike.setGood(true);
        } else {
            mCommentLike.setGood(false);
        }
        if (info.getCommentModel() != null) {
            mCommentLike.setGoodNum(info.getCommentModel().getGoodCount());
        }
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void loadData(List<ReplyDetailInfo> data) {
        // setNewData replaces every row after a full load, while addData appends one page.
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<ReplyDetailInfo> data) {
        mAdapter.addData(data);
    }

    @Override
    public void loadNoMore(boolean show) {
        // The flag goes straight to BaseQuickAdapter's loadMoreEnd, which decides whether the
        // end-of-list footer is hidden.
        mAdapter.loadMoreEnd(show);
    }

    /**
     * After a login event, the detail is requested again so it uses the current ConstantUrl.Token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(RefreshLoginEvent event) {
        model.getQuestionDetail(this, storyId, this, ConstantUrl.Token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shared list data held in ListToStringUtils1 is cleared when the screen is destroyed, and
        // also after a successful reply.
        ListToStringUtils1.clearData();
    }

    //点赞接口数据
    @Override
    public void reportSuccess(int position, int check) {
        // Converts the data index to an adapter position. For example, row 2 with one header is
        // redrawn at position 3.
        if (position != -1) {
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void success(int position, int check) {
        if (position != -1) {
            if (check == 2) {
                mAdapter.getData().get(position).setYou(false);
                mAdapter.getData().get(position).getCommentModel().setGoodCount(mAdapter.getData().get(position).getCommentModel().getGoodCount() - 1);
            } else {
                mAdapter.getData().get(position).setYou(true);
                mAdapter.getData().get(position).getCommentModel().setGoodCount(mAdapter.getData().get(position).getCommentModel().getGoodCount() + 1);
            }
            mAdapter.getData().get(position).setSelect(true);
            // The like animation only plays when getViewByPosition finds the row view, meaning the
            // row is currently laid out.
            LikeView likeView = (LikeView) mAdapter.getViewByPosition(mAdapter.getHeaderLayoutCount() + position, R.id.img_good);
            if (likeView != null) {
                likeView.setAnimal(mAdapter.getData().get(position).isYou());
            }
        } else {
            // For the story, the call re-allows the next like request and updates mBean and the
            // bar together. For example, a goodCount of 5 with check 1 becomes 6 in both places.
            isGood = true;
            if (check == 2) {
                mBean.setYou(false);   //取消点赞
                mCommentLike.setGood(false);
                if (mBean.getCommentModel() != null) {
                    int num = mBean.getCommentModel().getGoodCount() - 1;
                    mCommentLike.setGoodNum(num);
                    mBean.getCommentModel().setGoodCount(num);
                }
            } else {
                mBean.setYou(true);   //点赞
                mCommentLike.setGood(true);
                if (mBean.getCommentModel() != null) {
                    int num = mBean.getCommentModel().getGoodCount() + 1;
                    mCommentLike.setGoodNum(num);
                    mBean.getCommentModel().setGoodCount(num);
                }
            }
        }
    }

    @Override
    public void reportError(int position) {
        if (position != -1) {
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void error(int position) {
        // On failure, the row's ready flag is restored and the row redrawn, or for the story,
        // isGood is reset. The like state and count are left unchanged.
        if (position != -1) {
            mAdapter.getData().get(position).setSelect(true);
            mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
        } else {
            isGood = true;
        }
    }

    //回复接口数据
    @Override
    public void getTextInfo(String str, int position, List<String> strList) {
        // A reply to a reply: the parentId is set to the tapped row's replyId, and the ticket
        // comes from the "Token1" preference, defaulting to "".
        ReplyBean bean = new ReplyBean();
        bean.setContent(str);
        bean.setColumnsStatus(mBean.getColumnsStatus());
        bean.setStoryId(TextEmptyUtils.isEmpty(mBean.getId()));
        bean.setTicket(PrefUtils.getSingleton().getString("Token1", ""));
        bean.setParentId(mAdapter.getData().get(position).getReplyId());
        // Attached images use the list overload; a null or empty list sends the text-only request.
        if (strList != null && strList.size() > 0) {
            reportCommentModel.getReplyInfo(strList, this, bean, this);
        } else {
            reportCommentModel.getReplyInfo(this, bean, this);
        }
    }

    @Override
    public void replySuccess(boolean isSuccess) {
        // After a successful reply, the detail is reloaded so the new reply appears, and
        // QuestionRefreshEvent is posted for other subscribers.
        if (isSuccess) {
            initRequest();
            ListToStringUtils1.clearData();
            EventBus.getDefault().post(new QuestionRefreshEvent());
        }
    }

    @Override
    public void mySetLoading() {
        // The reply model drives the loading dialog through these two hooks, mySetLoading to show
        // it and replyDismissRefresh to hide it.
        showLoading();
    }

    @Override
    public void replyDismissRefresh() {
        dismiss();
    }


    /**
     * True while a story like request may be sent. onGoodListener clears it, and success or error
     * with position -1 sets it back.
     */
    private boolean isGood = true;
    @Override
    public void onCommentListener(String str, List<String> strList) {
        // A top-level comment on the story is built like getTextInfo's reply, but without a
        // parentId.
        ReplyBean bean = new ReplyBean();
        bean.setContent(str);
        bean.setColumnsStatus(mBean.getColumnsStatus());
        bean.setStoryId(TextEmptyUtils.isEmpty(mBean.getId()));
        bean.setTicket(PrefUtils.getSingleton().getString("Token1", ""));
        if (strList != null && strList.size() > 0) {
            reportCommentModel.getReplyInfo(strList, this, bean, this);
        } else {
            reportCommentModel.getReplyInfo(this, bean, this);
        }
    }

    @Override
    public void onGoodListener() {
        if (isGood) {
            isGood = false;
            // Sends the story id, then 2 if it is already liked or 1 otherwise, then the browse
            // count (0 when there is no comment model), and position -1 so the callbacks update
            // the story rather than a row.
            reportCommentModel.isComment(this, TextEmptyUtils.isEmpty(mBean.getId()), mBean.isYou() ? 2 : 1, mBean.getCommentModel() != null ? mBean.getCommentModel().getBrowseCount() : 0, this, -1);
        }
    }

    @Override
    public void onShareListener() {
        // Sharing here only asks for permissions; the result arrives through onPermissionClick.
        requestPermissions(this);
    }

    @Override
    public void onPermissionClick() {

    }

    public void initShare() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //点赞功能
    @Override
    public void setLikeData(int position) {
        // Same like flow as the ll_good click, with one difference: login is checked before the
        // deleted-status check, so a guest is sent to login even for a deleted reply.
        useName = PrefUtils.getSingleton().getString("demo");
        if (useName.equals("demo")) {
            ToastUtils.show(getResources().getString(R.string.yanshiche_info));
            return;
        }
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            LoginUtils.startLoginActivity(this);
        } else {
            if (mAdapter.getData().get(position).getReplyStatus() == 16) {
                ToastUtils.show(getResources().getString(R.string.delete_tiezi));
            } else {
                if (mAdapter.getData().get(position).isSelect()) {
                    mAdapter.getData().get(position).setSelect(false);
                    reportCommentModel.isComment(NewConsulationActivity.this, mAdapter.getData().get(position).getReplyId(), mAdapter.getData().get(position).isYou() ? 2 : 1, mAdapter.getData().get(position).getBrowseCount(), NewConsulationActivity.this, position);
                }
            }
        }
    }
}
