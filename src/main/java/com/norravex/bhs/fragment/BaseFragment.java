/*
 * Base for the app's fragments. onCreateView inflates getLayoutId's layout, binds views with
 * ButterKnife and creates the progress HUD. It then builds the no-data, error and loading
 * placeholder views before calling the subclass's initView and setView. EventBus registration
 * happens in onCreate and again in onCreateView if it was dropped, and onDestroyView undoes it.
 * loadData runs lazily, only once the view exists and the fragment has been marked visible.
 */
package com.norravex.bhs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.norravex.bhs.R;
import com.norravex.bhs.event.TestEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.widget.AlertDialog;
import com.norravex.bhs.widget.dialog.BasicDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment {
    /**
     * Both flags must be true for lazyLoad to call loadData, and lazyLoad resets both afterwards.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    private Unbinder unbinder;
    private int count = 0;
    public int index = 0;
    private View allView = null;
    public SVProgressHUD progressHUD;


    protected View mNodataView, mErrorView, mLoadView;
    protected TextView tv_nodata, tv_error, tv_loading;
    protected ImageView img_nodata, img_error;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber with no @Subscribe method, so the empty oTherLogin handler
        // below makes every subclass registrable.
        EventBus.getDefault().register(this);
    }

    /**
     * 给语言控件赋值
     */
    public void setMyIcbText(int id, String name) {
        // Before onCreateView runs, allView is null and the call does nothing. Appending "" turns
        // a null lookup result into the text "null".
        if (allView != null) {
            TextView textView = allView.findViewById(id);
            textView.setText(NowLanguage.getLanguageString(name) + "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering an already registered subscriber throws in EventBus. After onCreate this
        // guard skips the call, and it registers again only after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        allView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so the subclass's @BindView fields are set when
        // initView runs.
        unbinder = ButterKnife.bind(this, allView);
        progressHUD = new SVProgressHUD(getActivity());
        //设置没有数据的View
        initNewNodata();
        //设置网络错误的view
        initNewErrorView();
        //设置正在加载中的View
        initNewLoading();
        // Placeholders and progressHUD already exist here, so subclasses may use them in initView.
        initView(savedInstanceState);
        //有全局的View的时候
        setView(allView);
        return allView;
    }

    private void initNewNodata() {
        mNodataView = LayoutInflater.from(getActivity()).inflate(R.layout.include_nodata, null, false);
        img_nodata = mNodataView.findViewById(R.id.img_nodata);
        tv_nodata = mNodataView.findViewById(R.id.tv_nodata);
        tv_nodata.setText(NowLanguage.getLanguageString("a_sy_no_data"));
    }

    private void initNewErrorView() {
        mErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.include_error, null, false);
        img_error = mErrorView.findViewById(R.id.img_nodata);
        tv_error = mErrorView.findViewById(R.id.tv_error);
        tv_error.setText(NowLanguage.getLanguageString("a_sy_error_data"));
    }

    private void initNewLoading() {
        mLoadView = LayoutInflater.from(getActivity()).inflate(R.layout.include_loading, null, false);
        tv_loading = mLoadView.findViewById(R.id.tv_loading);
        tv_loading.setText(NowLanguage.getLanguageString("a_base_loading1"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Runs after onCreateView returns, so any loadData call comes after initView.
        lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            // setUserVisibleHint may arrive before the view exists. In that case only isUIVisible
            // is set, and loading waits for onViewCreated.
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            // For example, the hint is true first and the view is created afterwards, so loadData
            // runs once and both flags reset. A later false then true hint sets only isUIVisible,
            // so loadData does not run again until the view is recreated. A fragment never given a
            // true hint never loads.
            loadData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isUIVisible = false;
        // Unregisters when the view is destroyed, not in onDestroy; onCreateView registers again
        // when the view is recreated.
        EventBus.getDefault().unregister(this);
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    public void showLoading() {
        if (progressHUD != null) {
            progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_loading"));
        }
    }

    public void dismiss() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    public void showDialog(Bundle savedInstanceState) {
        // Hands the bundle to BasicDialog.newInstance, with width 280 and setOutCancel(true), and
        // shows it through the fragment manager.
        BasicDialog.newInstance(savedInstanceState)
                .setWidth(280)
                .setOutCancel(true)
                .show(getFragmentManager());
    }


    /**
     * Called from lazyLoad at most once per view creation, after initView.
     */
    protected abstract void loadData();


    /**
     * Called from onCreateView after binding and placeholder setup, before setView.
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 有全局的view的、来进行内部的处理
     *
     * @param view
     */
    public void setView(View view) {
    }

    /**
     * Read first in onCreateView to pick the layout that gets inflated and bound.
     */
    public abstract int getLayoutId();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oTherLogin(TestEvent event) {

    }


    /**
     * OPEN_GPS is the request code for the location-settings screen, and the result comes back to
     * this fragment's onActivityResult. The cancel button's handler is empty.
     */
    public void opengps(final int OPEN_GPS) {
        new AlertDialog(getContext()).builder().setTitle(NowLanguage.getLanguageString("a_base_request_location_title")).setMsg(NowLanguage.getLanguageString("a_base_request_location_fail")).setPositiveButton(NowLanguage.getLanguageString("a_base_request_location_enter"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(i, OPEN_GPS);
            }
        }).setNegativeButton(NowLanguage.getLanguageString("a_base_call_cancel"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


}
