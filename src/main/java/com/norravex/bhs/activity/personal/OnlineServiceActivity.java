/*
 * Runs a customer-service chat screen. It loads message history page by page from
 * OnlineServiceModel into mList, which OnlineServiceAdapter displays, and lets the user send text
 * with up to three pictures. Sending first appends a local echo bean to mList. It then either
 * uploads the pictures and commits the returned URLs with the text through StoryModel, or commits
 * the text alone. History and send results come back through the OnLineServiceListener and
 * StoryListener callbacks on this activity, and failedStory removes the echo and restores the
 * unsent text. Pull-to-refresh fetches the next page and inserts it above the messages already
 * shown.
 */
package com.norravex.bhs.activity.personal;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.EditPicAdapter1;
import com.norravex.bhs.adapter.OnlineServiceAdapter;
import com.norravex.bhs.beans.ImUrlDB;
import com.norravex.bhs.beans.OnlineServiceBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.StoryParms;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnLineServiceListener;
import com.norravex.bhs.listener.PermissionListener;
import com.norravex.bhs.listener.StoryListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.OnlineServiceModel;
import com.norravex.bhs.network.model.StoryModel;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.PermissionCheck;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.TakePhotoListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.utils.PPermissionUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the refresh listener for paging and both model listener interfaces, so the activity
 * itself is passed as the callback to every model request.
 */
public class OnlineServiceActivity extends BaseActivity implements OnRefreshListener, OnLineServiceListener, StoryListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager mLayoutManager;
    private EditPicAdapter1 mEditPicAdapter;
    private PermissionExplainDialog explainDialog;
    @BindView(R.id.rw_pic)
    RecyclerView rwPic;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rl_pic)
    RelativeLayout rlRw;
    @BindView(R.id.img_camana)
    ImageView imgCamana;
    @BindView(R.id.rl_img_camana)
    RelativeLayout rlImgCamana;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.rl_img_pic)
    RelativeLayout rlImgPic;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    /**
     * History page last requested; it starts at 1, onRefresh increments it, and fialedHistory
     * steps it back when a later page fails.
     */
    private int page = 1;
    private OnlineServiceModel mModel;
    /**
     * Backing list handed to OnlineServiceAdapter; after a successful first load its last history
     * item is a blank bean, and echoes from send are appended after it.
     */
    private List<OnlineServiceBeans> mList = new ArrayList<>();
    /**
     * Pictures chosen for the next message; the picture buttons cap it at three, and sendMsg
     * clears it once an upload starts.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private OnlineServiceAdapter mAdapter;
    private StoryModel mStoryModel;
    /**
     * Text of the last commit, kept so failedStory can put it back into the input box.
     */
    private String mPendingContent;
    /**
     * The echo bean added on send, removed again by failedStory.
     */
    private OnlineServiceBeans mPendingBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);
        ButterKnife.bind(this);
        setMyIcbText(R.id.title, "a_my_online_service_tips1");
        editText.setHint(NowLanguage.getLanguageString("a_my_online_service_tips2"));
        send.setText(NowLanguage.getLanguageString("a_moto_detail_comment_send"));
        // Created once and reused by both picker branches in selectImageStart.
        if (explainDialog == null) {
            explainDialog = new PermissionExplainDialog(this);
        }
        // The list, picture strip and refresh layout are configured before the first history
        // request is issued.
        initRecy();
        initModel();
    }


    private void initRecy() {
        RefreshUtils.getInstance().initRefresh(refreshLayout, this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end lays rows out from the bottom, where the blank bean and sent
        // echoes sit, when the content is shorter than the screen.
        layoutManager.setStackFromEnd(true);
        recyclerview.setLayoutManager(layoutManager);
        mEditPicAdapter = new EditPicAdapter1(R.layout.item_edit_pic, this);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rwPic.setLayoutManager(mLayoutManager);
        rwPic.setAdapter(mEditPicAdapter);
        // The strip is shown only when pictures are already held; otherwise it starts hidden.
        if (images != null && images.size() > 0) {
            mEditPicAdapter.setNewData(images);
            rlRw.setVisibility(View.VISIBLE);
        } else {
            rlRw.setVisibility(View.GONE);
        }

        mEditPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    // Removing by adapter position matches because the adapter was given images in
                    // the same order; the strip hides once the last picture is gone.
                    images.remove(position);
                    if (images.size() == 0) {
                        rlRw.setVisibility(View.GONE);
                    } else {
                        rlRw.setVisibility(View.VISIBLE);
                    }
                    mEditPicAdapter.setNewData(images);
                }
            }
        });

        mEditPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a viewer over all selected picture paths, starting at the tapped one.
                ImageUtils.showViewPagerForImgs(OnlineServiceActivity.this, position, getPics(images), false);

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only while the box has text, so a picture-only message cannot be
                // sent; commitQuestion clearing the box disables it again.
                if (editable.length() > 0) {
                    send.setBackgroundResource(R.drawable.shape_rect_387cf8);
                    send.setEnabled(true);
                } else {
                    send.setBackgroundResource(R.drawable.shape_rect_d6d6d6);
                    send.setEnabled(false);
                }
            }
        });

    }


    private void initModel() {
        mModel = new OnlineServiceModel();
        mStoryModel = new StoryModel();
        // First history request for page 1; the result arrives in succesHistory or fialedHistory.
        mModel.getOnlinHistory(this, page, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1431 is the request code that requestCamera in selectImage0 uses. On a grant the capture
        // is retried; on a denial the picker library's settings dialog is shown.
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage0();
            } else {
                PPermissionUtils.create(OnlineServiceActivity.this).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void selectImage0() {
        // Takes one photo named by the current time. Captured items are appended to the strip, and
        // images is reassigned from the adapter's data so later size checks and uploads see the
        // new photo.
        ImagePicker.takePhoto(OnlineServiceActivity.this, System.currentTimeMillis() + "", true, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> imageItems) {
                if (imageItems != null && imageItems.size() > 0) {
                    mEditPicAdapter.addData(imageItems);
                    images = (ArrayList<ImageItem>) mEditPicAdapter.getData();
                    rlRw.setVisibility(View.VISIBLE);
                }
            }
        }, new TakePhotoListener() {
            @Override
            public void requestCamera() {
                // Runtime permission requests exist only from API 23, so older devices skip this
                // request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
                }
            }


        });
    }

    private void selectImage1() {
        // Multi-select gallery pick of up to three non-GIF images, with the current images
        // preselected. The result replaces the strip's contents rather than adding to them.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(3)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setMaxVideoDuration(1200000L)
                .setMinVideoDuration(60000L)
                .setLastImageList(images)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            mEditPicAdapter.setNewData(items);
                            images = (ArrayList<ImageItem>) mEditPicAdapter.getData();
                            rlRw.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * type 0 means camera and 1 means gallery. If the matching permission is already held, the
     * picker opens directly. Otherwise the explain dialog is shown, and its yes(state) callback
     * opens the camera for state 0 and the gallery for state 1.
     */
    private void selectImageStart(int type) {
        if (type == 0) {
            if (PermissionCheck.permissionCheckCamera(this)) {
                selectImage0();
            } else {
                // The show call is guarded so a second tap does not reopen the dialog; setContent
                // refreshes its text and callback either way.
                if (!explainDialog.isShowing()) {
                    explainDialog.show();
                }
                explainDialog.setContent(type, NowLanguage.getLanguageString("a_permission_tips6"), new PermissionListener() {

                    @Override
                    public void yes(int state) {
                        if (state == 0) {
                            selectImage0();
                        } else if (state == 1) {
                            selectImage1();
                        }
                    }

                });
            }

        } else if (type == 1) {
            if (PermissionCheck.permissionCheckStore(this)) {
                selectImage1();
            } else {
                if (!explainDialog.isShowing()) {
                    explainDialog.show();
                }
                explainDialog.setContent(type, NowLanguage.getLanguageString("a_permission_tips7"), new PermissionListener() {

                    @Override
                    public void yes(int state) {
                        if (state == 0) {
                            selectImage0();
                        } else if (state == 1) {
                            selectImage1();
                        }
                    }

                });
            }
        }


    }


    @OnClick({R.id.rl_img_camana, R.id.rl_img_pic, R.id.send, R.id.edit_layout, R.id.back, R.id.img_right_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_img_camana:
                // Both picture buttons stop at three selected pictures and show a toast instead of
                // opening a picker.
                if (images.size() >= 3) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips7"));
                    return;
                }
                selectImageStart(0);
                break;
            case R.id.rl_img_pic:
                if (images.size() >= 3) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips7"));
                    return;
                }
                selectImageStart(1);
                break;
            case R.id.send:
                // Local echo shown straight away; picture paths are read now because sendMsg
                // clears images during the send.
                OnlineServiceBeans beans = new OnlineServiceBeans();
                beans.setStatus(16);
                beans.setCreateTime(System.currentTimeMillis());
                beans.setContent(editText.getText().toString());
                beans.setImages(getPics(images));
                mList.add(beans);
                mPendingBeans = beans;
                // mAdapter is created only in succesHistory or fialedHistory; before that the
                // echo is only added to mList.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // Scrolls to the echo just appended at the end of mList.
                recyclerview.scrollToPosition(mList.size() - 1);
                sendMsg();
                break;

            case R.id.back:
                finish();
                break;
            case R.id.img_right_title:
                requestPermissionsCall();
                break;
            default:
                break;
        }
    }

    public static final int MAXPIC = 3;

    /**
     * Maps each ImageItem to its path, keeping the order; a null list gives an empty result.
     */
    public ArrayList<String> getPics(ArrayList<ImageItem> list) {
        ArrayList<String> returnList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                returnList.add(list.get(i).path);
            }
        }
        return returnList;
    }


    private void sendMsg() {
        // With pictures, the upload runs first and commitQuestion follows from its result. The
        // strip is cleared at once so the next message starts empty.
        if (getPics(images).size() > 0) {
            uploadImage(getPics(images));
            images.clear();
            rlRw.setVisibility(View.GONE);
        } else {
            // A text-only message goes straight to commit with an empty image list.
            commitQuestion(new ArrayList<>());
        }
    }


    private void uploadImage(List<String> list) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file becomes its own part named by index and file name; for example, two pictures
        // give parts imgfile0 and imgfile1.
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile" + i, file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // The upload runs on the IO scheduler and reports on the main thread, and bindToLifecycle
        // from BaseActivity ties the stream to this activity.
        RetrofitHelper.getFileApi().uploadImage("file", parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ImUrlDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Observer<ImUrlDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ImUrlDB imUrlDB) {
                        // Only a successful status with at least one URL goes on to commit; a
                        // failed status shows the server's message.
                        if (imUrlDB.isStatus()) {
                            if (imUrlDB.getData().size() > 0) {
                                commitQuestion(imUrlDB.getData());
                            }
                        } else {
                            ToastUtils.show(imUrlDB.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorUitls turns network or parse errors into the toast text.
                        ToastUtils.show(ErrorUitls.getMessage(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The parameter is the list of uploaded URLs, not the images field; it is empty for text-only
     * sends.
     */
    private void commitQuestion(List<String> images) {
        StoryParms storyParms = new StoryParms();
        // Saved before the box is cleared so failedStory can restore it.
        mPendingContent = editText.getText().toString();
        storyParms.setContent(mPendingContent);
        editText.setText("");
        // Images are set on the request only when there are URLs.
        if (images.size() > 0) {
            storyParms.setImages(images);
        }
        storyParms.setColumnsStatus(4);
        // The result comes back in succesStory or failedStory.
        mStoryModel.toStory(this, storyParms, this);
    }


    /**
     * Pulling down asks for the next page; load-more is disabled, so this is the only paging path.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = page + 1;
        mModel.getOnlinHistory(this, page, this);
    }

    @Override
    public void succesHistory(List<OnlineServiceBeans> list) {
        // Example with an empty mList and page 1 returning [A, B]: addAll gives [A, B], inserting
        // the blank at 0 gives [blank, A, B], and reversing gives [B, A, blank]. The adapter is
        // created only here on success.
        if (page == 1) {
            mList.addAll(list);
            OnlineServiceBeans itemBeans = new OnlineServiceBeans();
            mList.add(0, itemBeans);
            Collections.reverse(mList);
            mAdapter = new OnlineServiceAdapter(this, mList);
            recyclerview.setAdapter(mAdapter);
        } else {
            // Reverse, append, reverse puts the new page on top. For example, [B, A, blank] with
            // page [C, D] becomes [blank, A, B, C, D] and then [D, C, B, A, blank].
            Collections.reverse(mList);
            mList.addAll(list);
            Collections.reverse(mList);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Even when the first history load fails, the blank bean and an adapter are set up so a sent
     * message has somewhere to be added. With no history, mList is just [blank].
     */
    @Override
    public void fialedHistory() {
        // A failed later page steps page back so the next pull asks for the same page again.
        if (page > 1) {
            page = page - 1;
            return;
        }
        OnlineServiceBeans itemBeans = new OnlineServiceBeans();
        mList.add(0, itemBeans);
        mAdapter = new OnlineServiceAdapter(this, mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showProgressView() {
        // Shows the progress HUD from BaseActivity with a localized status text.
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_online_service_tips3"));
    }

    @Override
    public void dismissProgressView() {
        progressHUD.dismiss();
    }

    @Override
    public void isCanRefresh(boolean canand) {
        // The model toggles pull-to-refresh, which decides whether further pages can be requested.
        refreshLayout.setEnableRefresh(canand);
    }

    @Override
    public void finshRefresh() {
        // Ends the refresh animation after a page request finishes.
        refreshLayout.finishRefresh();
    }


    @Override
    public void disLoadingView() {

    }

    @Override
    public void failedStory(String err) {
        ToastUtils.show(err);
        // Drops the echo added on send and refreshes the list if the adapter exists.
        if (mPendingBeans != null) {
            mList.remove(mPendingBeans);
            mPendingBeans = null;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // The unsent text is put back only when the box is still empty, so text typed since then
        // is not overwritten; the cursor moves to its end.
        if (mPendingContent != null && editText.getText().length() == 0) {
            editText.setText(mPendingContent);
            editText.setSelection(mPendingContent.length());
        }
    }

    @Override
    public void succesStory(ResultBeans resultBeans) {

    }

    @Override
    public void showLoadingView() {

    }
}
