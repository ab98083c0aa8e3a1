/*
 * Shows the details of one submitted report and lets the user delete it. The caller passes an int
 * "status" extra that picks which bean type the "data" extra holds: 0 for ReportBeans.DataBean, 1
 * for MyCaseListBeans.DataBean. onCreate first writes localized labels in initView, then initData
 * fills the same views from the bean through the matching showInfo overload. showInfo also records
 * reportId and loads any pictures into a three-column grid. The delete button sends reportId to
 * the report API off the main thread; on a successful result it posts MyCaseEvent on EventBus and
 * closes the screen.
 */
package com.norravex.bhs.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.ReportInfoAdapter;
import com.norravex.bhs.beans.MyCaseListBeans;
import com.norravex.bhs.beans.ReportBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.event.MyCaseEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_im)
    ImageView rightSideIm;
    @BindView(R.id.right_side_title)
    LinearLayout rightSideTitle;
    @BindView(R.id.tv_report_info)
    TextView tvReportInfo;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_supplementary_explanation)
    TextView tvSupplementaryExplanation;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * initData sets only one of this and dataBean1, chosen by the status extra: this one for 0,
     * dataBean1 for 1.
     */
    private ReportBeans.DataBean dataBean;
    private MyCaseListBeans.DataBean dataBean1;
    /**
     * Id sent with the delete request; initView first reads it as a string extra, and showInfo
     * replaces it with the bean's id when status is 0 or 1.
     */
    private String reportId;
    private String token;
    private ReportInfoAdapter adapter;
    /**
     * showInfo adds the same picture strings to both lists: the adapter displays imUrlList, and a
     * tap opens the viewer over imPathList.
     */
    private List<String> imUrlList = new ArrayList<>();
    private List<String> imPathList = new ArrayList<>();
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_info);
        ButterKnife.bind(this);
        // initView must run first because initData overwrites tvReportInfo, tvCarNumber and
        // tvSupplementaryExplanation, which initView set to localized placeholders; reversing the
        // calls would hide the report values behind those labels.
        initView();
        initData();
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_case_tips4"));
        tvReportInfo.setText(NowLanguage.getLanguageString("a_my_case_tips5"));
        setMyIcbText(R.id.report_tips, "a_my_case_tips6");
        tvCarNumber.setText(NowLanguage.getLanguageString("a_my_setting_order_tips1"));
        setMyIcbText(R.id.report_tips1, "a_my_case_tips7");
        setMyIcbText(R.id.report_tips2, "a_my_setting_order_tips7");
        setMyIcbText(R.id.report_tips3, "a_my_case_tips8");
        setMyIcbText(R.id.report_tips4, "a_my_case_tips9");
        setMyIcbText(R.id.report_tips5, "a_my_case_tips10");
        tvSupplementaryExplanation.setText(NowLanguage.getLanguageString("a_my_setting_order_tips1"));
        setMyIcbText(R.id.report_tips6, "a_moto_publish_car_tips10");
        setMyIcbText(R.id.btn_delete, "a_my_case_tips11");
        reportId = getIntent().getStringExtra("data");
        // Three columns, so five pictures, for example, lay out as a row of three and a row of
        // two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void initData() {
        // Defaults to 0 when the extra is missing, so a caller that omits it must pass a
        // ReportBeans.DataBean as "data".
        status = getIntent().getIntExtra("status", 0);
        switch (status) {
            case 0:
                dataBean = (ReportBeans.DataBean) getIntent().getSerializableExtra("data");
                showInfo(dataBean);
                break;
            case 1:
                dataBean1 = (MyCaseListBeans.DataBean) getIntent().getSerializableExtra("data");
                showInfo(dataBean1);
                break;
            // Any other status leaves the views with only the initView labels and keeps reportId
            // as read there.
            default:
                break;
        }
    }

    /**
     * Copies the report's contact, plate, address, time and remark into the views; the time passes
     * through TimeHelpUtils and the remark through TextEmptyUtils before display.
     */
    private void showInfo(ReportBeans.DataBean dataBean) {
        reportId = dataBean.getId();
        tvContactNumber.setText(dataBean.getMobile());
        tvCarNumber.setText(dataBean.getVehiclePlate());
        tvAddress.setText(dataBean.getAddrDesc());
        tvReportTime.setText(TimeHelpUtils.stampToDateWithoutS(dataBean.getTime()));
        tvSupplementaryExplanation.setText(TextEmptyUtils.isEmpty(dataBean.getRemark()));

        // State 0 selects one status string; every other state value selects the second.
        if (dataBean.getState() == 0) {
            tvReportInfo.setText(NowLanguage.getLanguageString("a_my_case_tips12"));
        } else {
            tvReportInfo.setText(NowLanguage.getLanguageString("a_my_case_tips13"));
        }


        // Without pictures no adapter is attached and the grid stays empty; the null check must
        // come before size() to avoid a NullPointerException.
        if (null != dataBean.getPictures() && dataBean.getPictures().size() > 0) {
            imUrlList.addAll(dataBean.getPictures());
            imPathList.addAll(dataBean.getPictures());
            adapter = new ReportInfoAdapter(this, imUrlList);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new OnRecyItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The cast holds because imPathList is created as an ArrayList; both lists
                    // hold the same entries in the same order, so the viewer opens on the tapped
                    // picture.
                    ImageUtils.showViewPagerForImgs(ReportInfoActivity.this, position, (ArrayList<String>) imPathList, false);
                }
            });
        }

    }

    /**
     * Same steps as the ReportBeans overload, reading the equivalent getters from a
     * MyCaseListBeans.DataBean.
     */
    private void showInfo(MyCaseListBeans.DataBean dataBean) {
        reportId = dataBean.getId();
        tvContactNumber.setText(dataBean.getMobile());
        tvCarNumber.setText(dataBean.getVehiclePlate());
        tvAddress.setText(dataBean.getAddrDesc());
        tvReportTime.setText(TimeHelpUtils.stampToDateWithoutS(dataBean.getTime()));
        tvSupplementaryExplanation.setText(TextEmptyUtils.isEmpty(dataBean.getRemark()));

        if (dataBean.getState() == 0) {
            tvReportInfo.setText(NowLanguage.getLanguageString("a_my_case_tips12"));
        } else {
            tvReportInfo.setText(NowLanguage.getLanguageString("a_my_case_tips13"));
        }


        if (null != dataBean.getPictures() && dataBean.getPictures().size() > 0) {
            imUrlList.addAll(dataBean.getPictures());
            imPathList.addAll(dataBean.getPictures());
            adapter = new ReportInfoAdapter(this, imUrlList);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new OnRecyItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ImageUtils.showViewPagerForImgs(ReportInfoActivity.this, position, (ArrayList<String>) imPathList, false);
                }
            });
        }

    }

    @OnClick({R.id.back, R.id.panorama_im, R.id.right_side_title, R.id.close_range_im, R.id.btn_delete})
    @Override
    public void onClick(View v) {
        // Only back and delete have their own cases; taps on any other bound view, such as
        // panorama_im, close_range_im or right_side_title, fall to default and also close the
        // screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_delete:
                delete(reportId);
                break;
            default:
                finish();
                break;
        }


    }

    /**
     * 删除举报
     *
     * @param id 举报 id
     */
    private void delete(String id) {
        // The request is subscribed on the io scheduler and its result is delivered on the main
        // thread, so onNext can touch views and finish the activity; bindToLifecycle ties the
        // subscription to this activity's lifecycle.
        RetrofitHelper.getReportApi().deleteReportApi(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResultBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_mycar_tips6"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new ErrorSubscribe<ResultBeans>(ReportInfoActivity.this) {
                    @Override
                    public void onNext(ResultBeans resultBeans) {
                        // A false status keeps the screen open and shows the server message as a
                        // toast; only a true status posts MyCaseEvent and closes.
                        if (resultBeans.isStatus()) {
                            EventBus.getDefault().post(new MyCaseEvent());
                            ReportInfoActivity.this.finish();
                        } else {
                            ToastUtils.show(resultBeans.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {

                    }
                });
    }
}
