/*
 * Lists the paged IllegalNewInfo records for one car, whose id arrives as the intent's "data"
 * extra, with totals for score, money and count above the list. onCreate binds the views, sets
 * localized texts, wires pull-to-refresh and load-more, and requests page 1. getIllegalResult
 * fetches 20 items per page and switches between the empty view, the no-info panel and the list.
 * The field index holds the last requested page: refresh, retry, a successful state change or an
 * IllegalStateEvent reset it to 1, and load-more advances it. Tapping a row stores it in beans for
 * to_transaction, and the adapter's popup asks for confirmation before setIllegalState posts a
 * change and reloads.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.IllegalAdapter;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.IllegalNewInfo;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.event.IllegalStateEvent;
import com.norravex.bhs.event.WebviewEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.IllegalPopWindow;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IllegalQueryActivity extends BaseActivity implements OnRefreshLoadMoreListener {
  @BindView(R.id.back)
  LinearLayout mBack;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.right_side_title)
  TextView mRightSideTitle;
  @BindView(R.id.title_layout)
  RelativeLayout mTitleLayout;
  @BindView(R.id.rw_list)
  RecyclerView mRwList;
  @BindView(R.id.tv_car_num)
  TextView mTvCarNum;
  @BindView(R.id.tv_brand)
  TextView mTvBrand;
  @BindView(R.id.tv_no_illegal)
  TextView mTvNoIllegal;
  @BindView(R.id.tv_fine)
  TextView mTvFine;
  @BindView(R.id.tv_deduct_marks)
  TextView mTvDeductMarks;
  @BindView(R.id.refresh)
  SmartRefreshLayout refreshlayout;
  @BindView(R.id.empty_view)
  EmptyView emptyView;
  @BindView(R.id.no_info_lin)
  LinearLayout noInfoLin;
  @BindView(R.id.tv_nodata)
  TextView mTvNodata;
  @BindView(R.id.to_transaction)
  Button toTransaction;
  /**
   * Car id taken from the "data" extra. It is sent with every page request and forwarded to
   * IllegalHistoryActivity.
   */
  private String carId;
  private RecyclerView.LayoutManager mLayoutManager;
  private IllegalAdapter mAdapter;
  /**
   * Backing list shared with the adapter. Page 1 clears it and later pages append to it, so the
   * adapter only needs notifyDataSetChanged after the first page.
   */
  private List<IllegalNewInfo.ListBean> beanList = new ArrayList<>();
  /**
   * Row last tapped in the list. It is null until a tap and is reset whenever page 1 reloads, so
   * to_transaction needs a selection made on the current data.
   */
  private IllegalNewInfo.ListBean beans;
  /**
   * 1-based number of the last requested page.
   */
  private int index = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_car_detail);
    // Binding must come before initTitle, which writes to the bound views.
    ButterKnife.bind(this);
    initTitle();
    initRefresh();
    initRecyclerView();
    // A page-1 request with isReflash false makes doOnSubscribe show the full-screen empty view
    // while the first page loads.
    getIllegalResult(1, false);
  }

  public void initTitle() {
    mTitle.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips"));
    mRightSideTitle.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips1"));
    setMyIcbText(R.id.weizhang_tab, "a_my_setting_weizhangchaxun_tips2");
    setMyIcbText(R.id.weizhang_tab1, "a_my_setting_weizhangchaxun_tips3");
    setMyIcbText(R.id.weizhang_tab2, "a_my_setting_weizhangchaxun_tips4");
    setMyIcbText(R.id.weizhangchaxun_tip, "a_my_setting_weizhangchaxun_tips5");
    tv_nodata.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips6"));
    toTransaction.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips7"));

    Intent intent = getIntent();
    // May be null when the extra is absent. onClick checks it before opening the history screen.
    carId = intent.getStringExtra("data");
    mTvCarNum.setText(intent.getStringExtra("title"));
    mTvBrand.setText(intent.getStringExtra("Content"));

    // Tapping the empty view retries from page 1 in the same way as the initial load.
    emptyView.setOnLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        index = 1;
        getIllegalResult(1, false);
      }
    });
  }

  public void initRefresh() {
    RefreshUtils.getInstance().initRefresh(refreshlayout, this);
    // This activity receives both pull-to-refresh through onRefresh and load-more through
    // onLoadMore.
    refreshlayout.setOnRefreshLoadMoreListener(this);
  }

  public void initRecyclerView() {
    mLayoutManager = new LinearLayoutManager(this);
    mRwList.setLayoutManager(mLayoutManager);
  }

  /**
   * @param isReflash 是否刷新
   */
  private void getIllegalResult(int index, boolean isReflash) {
    // Requests page index of 20 items for carId. Work runs on the io scheduler and results arrive
    // on the main thread, bound to the activity lifecycle. The parameter index, not the field,
    // decides whether the page replaces or extends beanList. isReflash only decides whether a
    // first page hides the screen behind the empty view.
    RetrofitHelper.getVehicleApi().getIllegalQueryBeansApi(
      carId, 0, index, 20)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this.<BaseNewData<IllegalNewInfo>>bindToLifecycle())
      .doOnSubscribe(new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
          // Load-more is re-enabled at the start of every request. A short or empty page switches
          // it off again in onNext.
          refreshlayout.setEnableLoadMore(true);
          // Only a non-refresh load of page 1 swaps in the full-screen empty view. A
          // pull-to-refresh keeps the current content visible.
          if(!isReflash &&index==1){
            emptyView.setErrorType(1);
            refreshlayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            toTransaction.setVisibility(View.GONE);
            noInfoLin.setVisibility(View.GONE);
            mRwList.setVisibility(View.VISIBLE);
          }
        }
      })
      .subscribeOn(AndroidSchedulers.mainThread())
      .doAfterTerminate(new Action() {
        @Override
        public void run() throws Exception {
          // Both are ended after either success or error, so the active indicator always stops.
          refreshlayout.finishLoadMore();
          refreshlayout.finishRefresh();
        }
      }).subscribe(new Observer<BaseNewData<IllegalNewInfo>>() {
      @Override
      public void onError(Throwable e) {
        // Any failure shows the no-info panel with the error text and hides the list, even when
        // only a later page failed.
        refreshlayout.setVisibility(View.VISIBLE);
        toTransaction.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        noInfoLin.setVisibility(View.VISIBLE);
        mRwList.setVisibility(View.GONE);
        mTvNodata.setText(ErrorUitls.getMessage(e));
        // Here index is the parameter. When a later page fails, the field steps back so the next
        // load-more asks for the same page again. Example: the field is 3, page 3 fails, the field
        // drops to 2, and the next onLoadMore requests page 3 again.
        if (index > 1) {
          IllegalQueryActivity.this.index--;
        }
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(BaseNewData<IllegalNewInfo> data) {
          // Page 1 rebuilds everything: the list and the remembered selection are dropped before
          // the new data is applied.
          if(index==1){
            beanList.clear();
            IllegalQueryActivity.this.beans = null;
            if(data.isStatus()){
              // The totals are read from the response, not summed from the rows.
              mTvDeductMarks.setText(""+data.getData().getTotalScore());
              mTvFine.setText(""+data.getData().getTotalMoney());
              mTvNoIllegal.setText(""+data.getData().getTotalCount());
              if(data.getData().getList().size()>0){
                refreshlayout.setVisibility(View.VISIBLE);
               emptyView.setVisibility(View.GONE);
                toTransaction.setVisibility(View.VISIBLE);
                noInfoLin.setVisibility(View.GONE);
                mRwList.setVisibility(View.VISIBLE);
                // A page shorter than 20 is taken as the last one. For example, 13 items disables
                // load-more; exactly 20 leaves it on, and an empty next page then disables it.
                if(data.getData().getList().size()<20){
                  refreshlayout.setEnableLoadMore(false);
                }
                setRecycle(data.getData());
              } else {
                  refreshlayout.setVisibility(View.VISIBLE);
                  toTransaction.setVisibility(View.GONE);
                  emptyView.setVisibility(View.GONE);
                  noInfoLin.setVisibility(View.VISIBLE);
                  mRwList.setVisibility(View.GONE);
                  mTvNodata.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips6"));
              }
            }else{
              // An unsuccessful status shows the server's message in the no-info panel.
              refreshlayout.setVisibility(View.VISIBLE);
             toTransaction.setVisibility(View.GONE);
              emptyView.setVisibility(View.GONE);
              noInfoLin.setVisibility(View.VISIBLE);
              mRwList.setVisibility(View.GONE);
              mTvNodata.setText(data.getMessage());
            }
          }else{
            // Later pages are appended. An unsuccessful status or an empty page ends paging and
            // marks the load-more as failed.
            if(data.isStatus()&&data.getData().getList().size()>0){
              if(data.getData().getList().size()<20){
                refreshlayout.setEnableLoadMore(false);
              }
              setRecycle(data.getData());
            } else {
              refreshlayout.setEnableLoadMore(false);
              refreshlayout.finishLoadMore(false);
            }
          }
      }
    });
  }

  /**
   * Appends rather than replaces, which is why page 1 clears beanList first. The adapter is
   * created once on beanList and only notified after that. Both listeners are set again on each
   * call, replacing the earlier ones.
   */
  private void setRecycle(IllegalNewInfo beans) {
    beanList.addAll(beans.getList());
    if (mAdapter == null) {
      mAdapter = new IllegalAdapter(this, beanList, false);
      mRwList.setAdapter(mAdapter);
    } else {
      mAdapter.notifyDataSetChanged();
    }
    mAdapter.setListener(new OnRecyItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // Stored for the to_transaction button.
        IllegalQueryActivity.this.beans = beanList.get(position);
      }
    });
    mAdapter.setPopupWindowListener(new IllegalPopWindow.PopupWindowListener() {
      @Override
      public void onPopItemClickListener(String illegalId) {
        // The popup only opens the confirmation dialog. Nothing is posted until the user confirms.
        showDialog(illegalId);
      }
    });
  }

  /**
   * 确认是否处理该违章
   */
  private void showDialog(final String id) {
    // Builds the dialog from dialog_illegal_query with localized texts. Confirm dismisses the
    // dialog and then calls setIllegalState with the id; cancel only dismisses.
    NiceDialog.init()
      .setLayoutId(R.layout.dialog_illegal_query)
      .setConvertListener(new ViewConvertListener() {
        @Override
        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
         holder.setText(R.id.title,NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips17"));
         holder.setText(R.id.title1,NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips18"));
          holder.setText(R.id.dialog_confirm,NowLanguage.getLanguageString("a_base_call_confirm1"));
          holder.setText(R.id.dialog_cancel,NowLanguage.getLanguageString("a_base_call_cancel"));
          holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
              setIllegalState(id);
            }
          });
          holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
          });
        }
      })
      .setMargin(40)
      .setShowBottom(false)
      .setOutCancel(true)
      .show(getSupportFragmentManager());
  }

  /**
   * 处理违章接口
   */
  private void setIllegalState(String illegalId) {
    // Posts the state change for one record. A progress HUD is shown on subscribe and dismissed
    // after success or error.
    RetrofitHelper.getVehicleApi().setIllegalStateApi(illegalId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this.<ResultBeans>bindToLifecycle())
      .doOnSubscribe(new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
          progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
        }
      })
      .subscribeOn(AndroidSchedulers.mainThread())
      .doAfterTerminate(new Action() {
        @Override
        public void run() throws Exception {
          progressHUD.dismiss();
        }
      }).subscribe(new ErrorSubscribe<ResultBeans>(this) {
      @Override
      public void onNext(ResultBeans beans) {
        // On success the list reloads from page 1 as a refresh, which also clears the selection.
        if (beans.isStatus()) {
          IllegalQueryActivity.this.index = 1;
          getIllegalResult(1, true);
        } else {
          // An unsuccessful status is shown as a toast with the server's message.
          ToastUtils.show(beans.getMessage());
        }
      }

      @Override
      public void getErrorMessge(String message) {

      }
    });
  }

  /**
   * Handles clicks on the three views the binding class wires up, told apart by view id.
   */
  @Override
  @OnClick({R.id.back, R.id.right_side_title, R.id.to_transaction})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.right_side_title:
        // Without a car id the history screen is not opened.
        if (!TextUtils.isEmpty(carId)) {
          Intent intent2 = new Intent(this, IllegalHistoryActivity.class);
          intent2.putExtra("data", carId);
          startActivity(intent2);
        }
        break;
      case R.id.to_transaction:
        // A row must have been tapped since the last page-1 load; otherwise a localized toast is
        // shown and nothing starts.
        if (beans == null) {
          ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips19"));
          return;
        }
        Intent i = new Intent(this, AddInfoActivity.class);
        // The selected row goes in as an extra, which requires ListBean to be Serializable or
        // Parcelable.
        i.putExtra("data", beans);
        startActivity(i);
        break;
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Pull-to-refresh restarts from page 1 while keeping the list on screen.
    index = 1;
    getIllegalResult(1, true);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {
    // The field advances before the request, and onError undoes this if that page fails.
    index++;
    getIllegalResult(index, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // onResume starts and onPause ends a page visit under the same name, so the analytics service
    // can time each visit.
    StatService.onPageStart(this, "页面_违章查询");
  }

  @Override
  public void onPause() {
    super.onPause();
    StatService.onPageEnd(this, "页面_违章查询");
  }

  /**
   * 返回界面
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finishActivity(WebviewEvent event) {
    // Delivered on the main thread, so finish runs on the UI thread.
    finish();
  }

  /**
   * 刷新界面
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshActivity(IllegalStateEvent event) {
    // Reloads page 1 as a first load, which shows the empty view while the request runs.
    index = 1;
    getIllegalResult(1, false);
  }
}
