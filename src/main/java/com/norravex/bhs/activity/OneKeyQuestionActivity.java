/*
 * Builds a screen for posting a question with a category tag, up to three photos and a score
 * value, then submits it. The submit click runs commit(), which checks the text length and the
 * chosen tag. With photos, it uploads them as one multipart request, then passes the returned URLs
 * to commitQuestion(); without photos, it passes an empty list. commitQuestion() hands a
 * StoryParms to StoryModel, which reports back through the StoryListener callbacks on this
 * activity. imageList is shared by the photo grid adapter, the camera and album pickers and the
 * upload, so each of them sees the same current selection. The user's score comes from
 * UserScoreModel and is forwarded to InputScoreActivity; the chosen value returns as a ScoreEvent
 * that fills inputPrice.
 */
package com.norravex.bhs.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.baidu.mobstat.StatService;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.find.InputScoreActivity;
import com.norravex.bhs.adapter.AppraiseTypeAdapter;
import com.norravex.bhs.adapter.ShowImAdapter1;
import com.norravex.bhs.beans.ImUrlDB;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.StoryParms;
import com.norravex.bhs.event.ConsultingObjecEvent;
import com.norravex.bhs.event.RefreshQuestionEvent;
import com.norravex.bhs.event.ScoreEvent;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyCbClickListener;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.norravex.bhs.listener.StoryListener;
import com.norravex.bhs.listener.UserScoreListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.StoryModel;
import com.norravex.bhs.network.model.UserScoreModel;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.LoginUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.widget.MyActionSheetDialog;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own StoryListener and UserScoreListener, so network results arrive as the callbacks
 * near the end of the class.
 */
public class OneKeyQuestionActivity extends BaseActivity  implements StoryListener, UserScoreListener {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.consulting_objec_tv)
    TextView consultingObjecTv;
    @BindView(R.id.consulting_objec_layout)
    RelativeLayout consultingObjecLayout;
    @BindView(R.id.question_content_edit)
    EditText questionContentEdit;
    @BindView(R.id.question_content_number)
    TextView questionContentNumber;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.money_one)
    RadioButton moneyOne;
    @BindView(R.id.money_three)
    RadioButton moneyThree;
    @BindView(R.id.money_five)
    RadioButton moneyFive;
    @BindView(R.id.money_ten)
    RadioButton moneyTen;
    @BindView(R.id.input_price)
    TextView inputPrice;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.recycler_view_tag)
    RecyclerView recyclerViewTag;
    /**
     * Photos picked so far, kept at no more than three by the size checks in startCamera1() and
     * startAlbum() and by the album picker's max count.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    private ShowImAdapter1 adapter;
    private AppraiseTypeAdapter appraiseTypeAdapter;
    private SVProgressHUD progressHUD;
    private StoryModel model;
    private UserScoreModel userScoreModel;
    /**
     * Set from ConsultingObjecEvent; only 0 and 1 change the label.
     */
    private int kind = 0;
    private String useName;
    /**
     * URLs returned by the image upload, cleared and refilled before each submit.
     */
    private List<String> imgUrlsList = new ArrayList<>();
    /**
     * Category sent with the question; -1 means none chosen yet and blocks commit().
     */
    private int tags = -1;


    /**
     * User score from succesUserScore(), sent to InputScoreActivity as the "id" extra.
     */
    private int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_question);
        // Binding must come before initView() and the rest, because they use the bound view
        // fields.
        ButterKnife.bind(this);
        // Paired with onEventEnd in onDestroy() to time the stay on this screen.
        StatService.onEventStart(this, "C12", "stay");

        initView();
        initModel();
        setRecyclerView();
        setListener();

    }


    private void initView() {
        title.setText(getString(R.string.fast_question));
        rightSideTitle.setText(getString(R.string.submit));
        rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBuleDark));
        progressHUD = new SVProgressHUD(this);
    }

    private void initModel() {
        model = new StoryModel();
        userScoreModel = new UserScoreModel();
        // Starts the score request now, so that score is usually set before the score picker is
        // opened.
        userScoreModel.getUserScore(OneKeyQuestionActivity.this, this);
    }

    @Override
    @OnClick({R.id.back, R.id.right_side_title, R.id.layout_input_score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_side_title:
                StatService.onEvent(OneKeyQuestionActivity.this, "D41", "onclick", 1);
                StatService.onEvent(OneKeyQuestionActivity.this, "D21", "onclick", 1);
                // When the stored "demo" preference equals "demo", the dialog from LoginUtils is
                // shown instead of submitting, so no question is sent.
                useName = PrefUtils.getSingleton().getString("demo", "");
                if (useName.equals("demo")) {
                    LoginUtils.setPlateNumberDialog(this);
                } else {
                    commit();
                }
                break;
            case R.id.layout_input_score:
                Intent intent = new Intent(OneKeyQuestionActivity.this, InputScoreActivity.class);
                // Passes the current score text and the user's score so InputScoreActivity can
                // start from them.
                intent.putExtra("data", inputPrice.getText().toString());
                intent.putExtra("id", score);
                startActivity(intent);
                break;
        }
    }

    private void setRecyclerView() {
        // Photo grid with three columns, matching the three-photo limit.
        recyclerView.setLayoutManager(new GridLayoutManager(OneKeyQuestionActivity.this, 3));
        adapter = new ShowImAdapter1(OneKeyQuestionActivity.this, imageList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new QuestionAboutListener() {
            @Override
            public void onItemDelete(int id) {
                // id is used as the list position, so it must index imageList as the adapter shows
                // it.
                imageList.remove(id);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemImage(int id) {
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // Wraps every picked path so the preview can page through all photos, opening at
                // the tapped one via setIndex(id).
                for (ImageItem imageItem : imageList) {
                    ImageInfo imageInfo1 = new ImageInfo();
                    imageInfo1.setOriginUrl(imageItem.getPath());
                    imageInfo.add(imageInfo1);
                }
                ImagePreview.getInstance()
                        .setContext(OneKeyQuestionActivity.this)
                        .setIndex(id)
                        .setImageInfoList(imageInfo)
                        .setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .start();
            }

            @Override
            public void onItemAdd(int id) {
                chooseIm();
            }
        });

        // Category grid with four columns; the eight labels below fill two rows.
        recyclerViewTag.setLayoutManager(new GridLayoutManager(OneKeyQuestionActivity.this, 4));
        ArrayList<String> list = new ArrayList<>();
        list.add("买车");
        list.add("保养");
        list.add("违章");
        list.add("保险");
        list.add("维修");
        list.add("油耗");
        list.add("年审");
        list.add("其他");
        appraiseTypeAdapter = new AppraiseTypeAdapter(list, OneKeyQuestionActivity.this);
        recyclerViewTag.setAdapter(appraiseTypeAdapter);
        // Position 0 becomes tag 1 and position 7 becomes tag 8, so tags is the last tapped
        // position plus one.
        appraiseTypeAdapter.setListener(new OnRecyCbClickListener() {
            @Override
            public void onItemClick(int id, boolean isCheck) {
                // tag values sent to the server start at 1
                tags = id + 1;
            }
        });

    }

    private void setListener() {
        questionContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 500, for example "12/500" after twelve
                // characters; the text field itself is not limited here.
                questionContentNumber.setText((s.length() + "/500"));

            }
        });
    }

    private void chooseIm() {
        // Action sheet with two items: the first item opens the camera and the second opens the
        // album.
        new MyActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .addSheetItem(getString(R.string.camera), MyActionSheetDialog.SheetItemColor.Blue,
                        new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startCamera1();
                            }
                        })
                .addSheetItem(getString(R.string.album), MyActionSheetDialog.SheetItemColor.Blue,
                        new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startAlbum();
                            }
                        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1431 is the request code that startCamera1() passes to requestPermissions, so only the
        // camera request is handled here.
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant the camera flow runs again, now with permission.
                startCamera1();
            } else {
                // On denial or an empty result, the picker library's dialog that points the user
                // to the permission settings is shown.
                PPermissionUtils.create(this).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startCamera1() {
        // Stops at three photos before the camera opens; each shot adds to the list instead of
        // replacing it.
        if (imageList.size() >= 3) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips7"));
        } else {
            ImagePicker.takePhoto(this, System.currentTimeMillis() + "", true, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            // Appends any returned items and refreshes the grid; a null or empty
                            // result leaves the list unchanged.
                            if (items != null && items.size() > 0) {
                                imageList.addAll(items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, new TakePhotoListener() {
                        @Override
                        public void requestCamera() {
                            // Runtime permission requests exist only from API 23; below that,
                            // nothing is requested here.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
                            }
                        }
                    }
            );
        }
    }


    private void startAlbum() {
        if (imageList.size() >= 3) {
            ToastUtils.show("最大只能添加3张图片。");
        } else {
            // Opens a multi-select picker for images only, allowing up to three.
            ImagePicker.withMulti(new WeChatPresenter())
                    .setMaxCount(3)
                    .setColumnCount(4)
                    .mimeTypes(MimeType.ofImage())
                    .showCamera(false)
                    .setPreview(true)
                    .setPreviewVideo(true)
                    .setVideoSinglePick(true)
                    .setSinglePickImageOrVideoType(true)
                    .setSinglePickWithAutoComplete(false)
                    .setOriginal(false)
                    .setDefaultOriginal(false)
                    .setSelectMode(0)
                    .setMaxVideoDuration(20 * 60 * 1000L)
                    .setMinVideoDuration(60 * 1000L)
                    .setLastImageList(imageList)
                    .setShieldList(null)
                    .pick(this, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                // Replaces the list instead of appending, because the result
                                // already contains the earlier photos kept through
                                // setLastImageList.
                                imageList.clear();
                                imageList.addAll(items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    private void commit() {
        // Needs at least three characters; then a tag must be chosen before anything is uploaded
        // or sent.
        if (questionContentEdit.getText().length() < 3) {
            ToastUtils.show("提问内容不得少于三个字");
            return;
        }

        if (tags == -1) {
            ToastUtils.show("请选择问题分类");
            return;
        }

        if (imageList.size() > 0) {
            uploadImage();
        } else {
            // Clears URLs left from an earlier upload so a question without photos sends none.
            imgUrlsList.clear();
            commitQuestion(imgUrlsList);
        }


    }


    private void uploadImage() {
        // Builds one form part per photo, named imgfile0, imgfile1 and so on in list order, then
        // sends only the parts list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < imageList.size(); i++) {
            File file = new File(imageList.get(i).getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile" + i, file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitHelper.getFileApi()
                .uploadImage("file",
                        parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ImUrlDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the progress dialog as soon as the upload starts, and
                        // doAfterTerminate dismisses it after success or error.
                        progressHUD.showWithStatus("提交中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new Observer<ImUrlDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImUrlDB imUrlDB) {
                        // The question is submitted only when the status is true and at least one
                        // URL came back; a false status shows the server message.
                        if (imUrlDB.isStatus()) {
                            if (imUrlDB.getData().size() > 0) {
                                imgUrlsList.clear();
                                imgUrlsList.addAll(imUrlDB.getData());
                                commitQuestion(imgUrlsList);
                            }
                        } else {
                            ToastUtils.show(imUrlDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures are turned into a message by ErrorUitls and
                        // shown as a toast.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void commitQuestion(List<String> imgUrlList) {
        StoryParms storyParms = new StoryParms();
        // The value 2 for columnsStatus is set for every question sent from this screen.
        storyParms.setColumnsStatus(2);
        // Images are set only when there are URLs, so a question without photos leaves that field
        // unset.
        if (imgUrlList.size() > 0) {
            storyParms.setImages(imgUrlList);
        }
        storyParms.setContent(questionContentEdit.getText().toString());
        // Score is sent as the text currently shown in inputPrice, whatever ScoreEvent last set.
        storyParms.setScore(inputPrice.getText().toString());
        storyParms.setTag("" + tags);

        // Result and loading state come back through succesStory/failedStory and
        // showLoadingView/disLoadingView below.
        model.toStory(this, storyParms, this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatService.onEventEnd(this, "C12", "stay");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chhangeConsultingObjec(ConsultingObjecEvent consultingObjecEvent) {
        kind = consultingObjecEvent.getKind();
        if (kind == 0) {
            consultingObjecTv.setText(getString(R.string.all_people));
        }
        if (kind == 1) {
            consultingObjecTv.setText(getString(R.string.technician));
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInputScorre(ScoreEvent scoreEvent) {
        inputPrice.setText(scoreEvent.getScore());
    }

    @Override
    public void succesStory(ResultBeans resultBeans) {
        // Posts a refresh event for subscribers of RefreshQuestionEvent, shows the success screen
        // and closes this one so the form cannot be sent twice.
        EventBus.getDefault().post(new RefreshQuestionEvent());
        Intent intent = new Intent(OneKeyQuestionActivity.this, CommitSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void failedStory(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoadingView() {
        // Disables the submit button while the request runs, so repeated taps cannot start a
        // second submission.
        rightSideTitle.setEnabled(false);
        progressHUD.showWithStatus("提交中...");
    }

    @Override
    public void disLoadingView() {
        // Enables the submit button again after success or failure, so the user can retry.
        rightSideTitle.setEnabled(true);
        progressHUD.dismiss();
    }

    @Override
    public void succesUserScore(int score) {
        this.score = score;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking start, paired with onPageEnd in onPause().
        StatService.onPageStart(this, "页面_一键提问");
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "页面_一键提问");
    }

}
