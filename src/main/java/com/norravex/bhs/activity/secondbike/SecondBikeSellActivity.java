/*
 * Drives a form for offering a vehicle for sale, or, when the launching intent carries type 1, for
 * editing an existing Events record passed in as "events". Fields are filled through text inputs,
 * a pair of popups for the plate origin, a year-month picker and a two-level region picker whose
 * data is parsed from province.json on a background thread. Images are picked, compressed and
 * uploaded one at a time, and each successful upload appends a LocalImage to localImages, the same
 * list the grid adapter shows. Publishing validates the form, packs the fields into a JSON
 * extension string, uploads a video thumbnail first if a video is attached, then sends a new event
 * or an update through Retrofit and returns the outcome with setResult.
 */
package com.norravex.bhs.activity.secondbike;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.EventsPublishImageSecondBikeAdapter1;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.JsonBean;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.PermissionListener;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.model.FileUpload;
import com.norravex.bhs.model.LocalImage;
import com.norravex.bhs.model.StsToken;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.util.GetJsonDataUtil;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.PermissionCheck;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.OssUtils;
import com.norravex.bhs.widget.ABCPopupWindow;
import com.norravex.bhs.widget.LiumRadioGroup;
import com.norravex.bhs.widget.ProvincePopupWindow;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.evvino.imui.utils.BitmapCache;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Form state lives in fields shared by many callbacks: localImages holds the image entries,
 * videoLocalImage an optional video, sell_count the chosen transfer count and eventsOnline the
 * record being edited. Views are bound by Butter Knife in onCreate, so none of the bound fields
 * may be used before that call.
 */
public class SecondBikeSellActivity extends BaseActivity{

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.image_lists)
    RecyclerView image_lists;
    @BindView(R.id.radio_root)
    LiumRadioGroup radio_root;
    @BindView(R.id.radio_0)
    RadioButton radio_0;
    @BindView(R.id.radio_1)
    RadioButton radio_1;
    @BindView(R.id.radio_2)
    RadioButton radio_2;
    @BindView(R.id.radio_3)
    RadioButton radio_3;
    @BindView(R.id.car_type)
    EditText car_type;
    @BindView(R.id.car_check)
    CheckBox car_check;
    @BindView(R.id.car_content)
    EditText car_content;
    @BindView(R.id.car_content_count)
    TextView car_content_count;
    @BindView(R.id.car_fromcity)
    TextView car_fromcity;
    @BindView(R.id.car_registTime)
    TextView car_registTime;
    @BindView(R.id.car_mileage)
    EditText car_mileage;
    @BindView(R.id.car_inLocation)
    TextView car_inLocation;
    @BindView(R.id.car_price)
    EditText car_price;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.second_bike_agreen)
    TextView second_bike_agreen;
    @BindView(R.id.agreement_root)
    LinearLayout agreement_root;

    @BindView(R.id.video_container)
    FrameLayout video_container;

    @BindView(R.id.video_image)
    ImageView video_image;

    @BindView(R.id.video_delete)
    ImageView video_delete;

    @BindView(R.id.video_play)
    ImageView video_play;

    @BindView(R.id.video_duration)
    TextView video_duration;


    /**
     * Read from the "type" extra with default 0; 0 creates a new event and 1 edits eventsOnline.
     * For any other value initView skips the edit setup and the publish branch of OnClick builds
     * the JSON but calls nothing.
     */
    private int type;
    /**
     * Taken from the "position" extra and returned unchanged in the result intent after an update.
     */
    private int position;
    /**
     * Created in initData; it receives the localImages list itself, so every change to that list
     * must be followed by notifyDataSetChanged.
     */
    private EventsPublishImageSecondBikeAdapter1 eventsPublishImageAdapter;
    private ProvincePopupWindow mProvincePopupWindow;
    private ABCPopupWindow abcPopupWindow;
    private TimePickerView pvTime;
    /**
     * Holds the item picked in the first plate popup until the second popup's pick is appended to
     * it.
     */
    private String carGuishu = "";
    /**
     * Starts true and becomes false once initJsonData emits after its last province. The city
     * picker in OnClick opens only while this is false, so it stays closed until the region data
     * has loaded.
     */
    private boolean isLoaded = true;
    /**
     * Province beans; filled on the io thread by initJsonData and read only by the region picker
     * once loading has finished.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * One city-name list per province, appended in the same order as options1Items, so index i
     * here belongs to options1Items.get(i).
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * One list per city of its area names, holding a single empty string for a city without areas;
     * built but not handed to the two-level picker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Transfer count sent as moto_transfer_count, 0 to 3, where 3 is also used for any stored
     * count above 2 or below 0.
     */
    private int sell_count = 0;
    /**
     * Entries whose filePath is "upline" came from the event being edited; entries added by
     * UploadImage carry the local picker path instead, which is how duplicates are detected.
     */
    private ArrayList<LocalImage> localImages = new ArrayList<>();
    /**
     * Set only when type is 1; the update branch of doPublish writes the new content, media and
     * extension into this object and sends it.
     */
    private Events eventsOnline;

    private String carConfigID;
    private PermissionExplainDialog explainDialog;

    private static final int REQUEST_SELECT_IMAGES_CODE = 1;
    private static final int REQUEST_SELECT_VIDEO_CODE = 2;
    /**
     * Null unless setVideo has run and deleteVideo has not; while non-null, publish uploads its
     * thumbnail before sending the event.
     */
    private LocalImage videoLocalImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_bike_sell);
        ButterKnife.bind(this);
        // Both extras default to 0, so a plain launch opens a new listing.
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);

        // Every label and hint is looked up by key through NowLanguage, so the texts follow the
        // language it currently reports.
        setMyIcbText(R.id.titleTv, "a_moto_publish_car");
        car_content.setHint(NowLanguage.getLanguageString("a_moto_publish_tips"));
        setMyIcbText(R.id.car_message, "a_moto_publish_car_message");
        car_type.setHint(NowLanguage.getLanguageString("a_moto_publish_car_message_hint"));
        setMyIcbText(R.id.car_city_from, "a_moto_publish_car_from");
        car_fromcity.setHint(NowLanguage.getLanguageString("a_moto_publish_car_from_hint"));
        setMyIcbText(R.id.car_first_regist, "a_moto_publish_car_regist");
        car_registTime.setHint(NowLanguage.getLanguageString("a_moto_publish_car_regist_hint"));
        setMyIcbText(R.id.car_mileage_title, "a_moto_publish_car_mileage");
        car_mileage.setHint(NowLanguage.getLanguageString("a_moto_publish_car_mileage_hint"));
        setMyIcbText(R.id.car_mileage_unit, "a_moto_publish_car_mileage_unit");
        setMyIcbText(R.id.car_in_location, "a_moto_publish_car_city");
        car_inLocation.setHint(NowLanguage.getLanguageString("a_moto_chat_set_tousu_btn"));
        setMyIcbText(R.id.trade_number, "a_moto_publish_car_tradenumber");
        // The count is formatted into a localized template; radio_3 uses its own template key for
        // 3, the case that also stands for higher counts.
        radio_0.setText(String.format(NowLanguage.getLanguageString("a_moto_publish_car_tradenumber_hint"), 0));
        radio_1.setText(String.format(NowLanguage.getLanguageString("a_moto_publish_car_tradenumber_hint"), 1));
        radio_2.setText(String.format(NowLanguage.getLanguageString("a_moto_publish_car_tradenumber_hint"), 2));
        radio_3.setText(String.format(NowLanguage.getLanguageString("a_moto_publish_car_tradenumber_hint1"), 3));
        setMyIcbText(R.id.car_sell_price, "a_moto_publish_car_price");
        car_price.setHint(NowLanguage.getLanguageString("a_moto_publish_car_price_hint"));
        setMyIcbText(R.id.car_price_unit, "a_moto_publish_car_price_hint1");
        setMyIcbText(R.id.publish, "a_moto_publish_car_publish");

        // initView must run before initData: in edit mode it fills localImages before initData
        // hands that list to the adapter, so the existing media show on the first layout. initPop
        // and initTimePicker must run before any click on the fields that open their views.
        initView();
        initData();
        initPop();
        initTimePicker();

        // A latitude of exactly 0 is taken as no location fix and only triggers a tip; publishing
        // still sends whatever coordinates are stored.
        if (AichebaoApplication.getUserLocation().getLat() == 0) {
            ToastUtils.show(NowLanguage.getLanguageString("a_share_publish_title1"));
        }

        // Created once and reused by selectImageStart on each request for storage access.
        if (explainDialog == null) {
            explainDialog = new PermissionExplainDialog(this);
        }
    }

    /**
     * In edit mode fills the form and localImages from eventsOnline; in both modes builds the
     * clickable agreement text and attaches the radio, counter and scroll listeners.
     */
    public void initView() {
        // Edit mode pre-checks the agreement box and hides its row, because the publish branch
        // refuses to go on while car_check is unchecked.
        if (type == 1) {
            titleTv.setText(NowLanguage.getLanguageString("a_my_mycar_garage_tips10"));
            car_check.setChecked(true);
            agreement_root.setVisibility(View.GONE);
            publish.setText(NowLanguage.getLanguageString("a_my_setting_language_save"));
            eventsOnline = (Events) getIntent().getSerializableExtra("events");

            // Cleared before refilling so a repeated call does not duplicate the existing media.
            localImages.clear();
            if (eventsOnline != null) {
                car_content.setText(eventsOnline.getContent());
                // The text watcher is attached only further down, so setText here does not trigger
                // it and the counter must be set by hand.
                car_content_count.setText(car_content.length() + "/200");
                // Lets long text scroll inside the field; the touch listener below keeps the
                // parent from taking those drags.
                car_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                car_content.setSelection(car_content.getText().length(), car_content.getText().length());
                try {
                    // The extension is the JSON string built in OnClick, so the keys read here
                    // match the keys written there. optString and optInt give an empty string or
                    // the default for a missing key, so absent fields leave views blank; a
                    // malformed string throws, skips the rest of this block, and the media below
                    // still load.
                    JSONObject jsonObject = new JSONObject(eventsOnline.getExtension());
                    car_type.setText(jsonObject.optString("moto_brand"));
                    car_fromcity.setText(jsonObject.optString("moto_plates"));
                    car_registTime.setText(jsonObject.optString("moto_first_time"));
                    car_mileage.setText(jsonObject.optString("moto_mileage"));
                    car_inLocation.setText(jsonObject.optString("moto_city"));
                    // A stored 5 or -1 falls through to radio_3, and the line below gives
                    // sell_count 3 for them as well.
                    int count = jsonObject.optInt("moto_transfer_count", 0);
                    if (count == 0) {
                        radio_0.setChecked(true);
                    } else if (count == 1) {
                        radio_1.setChecked(true);
                    } else if (count == 2) {
                        radio_2.setChecked(true);
                    } else {
                        radio_3.setChecked(true);
                    }
                    // Needed because the radio listener is attached only later in this method, so
                    // the setChecked calls above do not update sell_count.
                    sell_count = (count >= 0 && count <= 2) ? count : 3;
                    car_price.setText("" + jsonObject.optString("moto_price"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every server media entry becomes an "image" entry with filePath "upline": thumb
                // goes to thumbPath, url to originalPath and image to compressPath, the fields
                // doPublish reads back for edits.
                if (eventsOnline.getEventsMedia() != null) {
                    for (int i = 0; i < eventsOnline.getEventsMedia().size(); i++) {
                        EventsMedia bean = eventsOnline.getEventsMedia().get(i);
                        LocalImage localImage = new LocalImage();
                        localImage.setType("image");
                        localImage.setFilePath("upline");
                        localImage.setThumbPath(bean.getThumb());
                        localImage.setOriginalPath(bean.getUrl());
                        localImage.setCompressPath(bean.getImage());
                        localImage.setCompressed(false);
                        localImage.setCropped(false);
                        localImages.add(localImage);
                    }
                }
            }
        }

        // Only the middle piece is clickable: with a title of 5 characters and a first agreement
        // part of 4, the span covers offsets 5 to 9.
        String str_titile = NowLanguage.getLanguageString("a_moto_publish_car_agreement");
        String str_agreement1 = NowLanguage.getLanguageString("a_moto_publish_car_agreement1");
        String str_agreement2 = NowLanguage.getLanguageString("a_moto_publish_car_agreement2");
        String str = str_titile + str_agreement1 + str_agreement2;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(str);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the dark red color without an underline.
                ds.setColor(MyApplication.getContext().getResources().getColor(R.color.colorRedDark));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Reveal.getReveal().startSecondCarPublishNoticeActivity();
            }
        }, str_titile.length(), str_titile.length() + str_agreement1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan gets clicks only when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the pressed background.
        second_bike_agreen.setMovementMethod(LinkMovementMethod.getInstance());
        second_bike_agreen.setHighlightColor(getResources().getColor(R.color.color_transparent));
        second_bike_agreen.setText(spannableString);
        // Maps the checked button id to sell_count; any other id leaves it as it was.
        radio_root.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup group, int radiobutton) {
                KeyBoardUtils.HideKeyboard(car_content);
                if (group.getCheckedRadioButtonId() == R.id.radio_0) {
                    sell_count = 0;
                } else if (group.getCheckedRadioButtonId() == R.id.radio_1) {
                    sell_count = 1;
                } else if (group.getCheckedRadioButtonId() == R.id.radio_2) {
                    sell_count = 2;
                } else if (group.getCheckedRadioButtonId() == R.id.radio_3) {
                    sell_count = 3;
                }
            }
        });
        // Only afterTextChanged does work, rewriting the counter as length/200 after every edit.
        car_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                car_content_count.setText(text.length() + "/200");
            }
        });

        // When the field has text to scroll in either direction, the parent is asked not to
        // intercept the gesture so the drag scrolls the field; ACTION_UP releases that request.
        // Returning false lets the EditText still handle the event for focus and cursor placement.
        car_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (car_content.canScrollVertically(1) || car_content.canScrollVertically(-1)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    //当手指松开，进行点击事件的响应（达到区分滑动还是点击的功能）
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }


    /**
     * Starts region parsing on the io thread and delivers its single emission on the main thread,
     * then sets up the three-column image grid and its item callbacks.
     */
    public void initData() {
        //------------------------地址数据解析
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                initJsonData(emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        isLoaded = aBoolean;
                    }
                });
        //----------------------图片展示
        eventsPublishImageAdapter = new EventsPublishImageSecondBikeAdapter1(this, localImages);
        // Three images per row in a vertical grid.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        image_lists.setLayoutManager(manager);
        image_lists.setAdapter(eventsPublishImageAdapter);
        eventsPublishImageAdapter.setListener(new QuestionAboutListener() {
            @Override
            public void onItemDelete(int pos) {
                // pos is used directly as an index into localImages; the removal goes through the
                // adapter's own list because both share one instance.
                localImages.remove(pos);
                eventsPublishImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemImage(int pos) {
                // Preview uses compressPath, which holds the server url for fresh uploads and the
                // server image field for entries loaded in edit mode.
                ArrayList<ImageInfo> arrayList = new ArrayList<>();
                for (LocalImage item : localImages) {
                    ImageInfo bean = new ImageInfo();
                    bean.setOriginUrl(item.getCompressPath());
                    arrayList.add(bean);
                }
                ImagePreview.getInstance()
                        .setContext(SecondBikeSellActivity.this)
                        .setIndex(pos)
                        .setImageInfoList(arrayList)
                        .setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .start();
            }

            @Override
            public void onItemAdd(int pos) {
                // The position of the add tile is not needed; every add goes through the same
                // bottom menu.
                selectImage();
            }
        });
    }

    /**
     * Plate origin is chosen in two steps: a pick in the province popup is stored in carGuishu and
     * opens the second popup, whose pick is appended to it. With picks "A" then "1", car_fromcity
     * shows "A1".
     */
    private void initPop() {
        mProvincePopupWindow = new ProvincePopupWindow(this);
        mProvincePopupWindow.setListener(new ProvincePopupWindow.PopupWindowListener() {
            @Override
            public void onPopItemClickListener(String item) {
                carGuishu = item;
                // abcPopupWindow is assigned below, which is fine because this listener runs only
                // after a user pick.
                abcPopupWindow.show(publish);
            }
        });

        abcPopupWindow = new ABCPopupWindow(this);
        abcPopupWindow.setListener(new ABCPopupWindow.PopupWindowListener() {
            @Override
            public void onPopItemClickListener(String item) {
                car_fromcity.setText(carGuishu + item);
            }
        });
    }

    /**
     * Builds a year-and-month picker; today's date is captured once as yyyy-MM-dd when the picker
     * is built.
     */
    private void initTimePicker() {

        String currenttime = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date());
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is turned into a yyyy-MM-dd string and compared with that day;
                // when compare_date returns 1 a tip toast is shown and the field keeps its old
                // value, otherwise the field gets the yyyy-MM form.
                if (TimeHelpUtils.compare_date(getTimeDay(date), currenttime) == 1) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips"));
                } else {
                    car_registTime.setText("" + getTimeMonth(date));
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(NowLanguage.getLanguageString("a_base_call_cancel"))
                .setSubmitText(NowLanguage.getLanguageString("a_base_call_confirm1"))
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setSubmitColor(Color.parseColor("#2b7bf2"))
                .setCancelColor(Color.parseColor("#2b7bf2"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setLabel(NowLanguage.getLanguageString("a_base_time_year"), NowLanguage.getLanguageString("a_base_time_month"), NowLanguage.getLanguageString("a_base_time_day"), "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // Together with setOutSideCancelable(false), only the Cancel and Submit buttons close the
        // picker.
        pvTime.setKeyBackCancelable(false);

    }

    /**
     * Day precision string used only for the comparison in initTimePicker; a new formatter per
     * call uses the default locale.
     */
    public String getTimeDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Month precision string written into car_registTime and later sent as moto_first_time.
     */
    public String getTimeMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    @OnClick({R.id.back, R.id.car_fromcity, R.id.car_registTime, R.id.car_inLocation, R.id.publish})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The keyboard is hidden after finish has been called, while the view still
                // exists.
                finish();
                KeyBoardUtils.HideKeyboard(car_content);
                break;
            case R.id.car_fromcity:
                KeyBoardUtils.HideKeyboard(car_content);
                // Both plate popups are anchored to the publish view.
                mProvincePopupWindow.show(publish);
                break;
            case R.id.car_registTime:
                KeyBoardUtils.HideKeyboard(car_content);
                pvTime.show();
                break;
            case R.id.car_inLocation:
                KeyBoardUtils.HideKeyboard(car_content);
                // A tap before the region data has loaded does nothing and gives no feedback.
                if (!isLoaded) {
                    showPickerCityView(); //显示picker地区 选择器
                }
                break;
            // Checks run in a fixed order: agreement, brand, plate origin, registration, mileage,
            // city, price; the first failure shows its own tip and stops. trim makes a field of
            // only spaces count as empty, and the description text is not required.
            case R.id.publish:
                if (!car_check.isChecked()) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips1"));
                    return;
                }
                if (car_type.getText().toString().trim().equals("")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips2"));
                    return;
                }
                if (car_fromcity.getText().toString().trim().equals("")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips3"));
                    return;
                }
                if (car_registTime.getText().toString().trim().equals("")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips4"));
                    return;
                }
                if (car_mileage.getText().toString().trim().equals("")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips5"));
                    return;
                }
                if (car_inLocation.getText().toString().trim().equals("")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips6"));
                    return;
                }
                if (car_price.getText().toString().trim().equals("")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips7"));
                    return;
                }
                // Every value is a trimmed string except moto_transfer_count, an int; these are
                // the same keys initView reads back, so an edited event round-trips.
                JSONObject object = new JSONObject();
                try {
                    object.put("moto_brand", car_type.getText().toString().trim());
                    object.put("moto_city", car_inLocation.getText().toString().trim());
                    object.put("moto_transfer_count", sell_count);
                    object.put("moto_first_time", car_registTime.getText().toString().trim());
                    object.put("moto_mileage", car_mileage.getText().toString().trim());
                    object.put("moto_price", car_price.getText().toString().trim());
                    object.put("moto_plates", car_fromcity.getText().toString().trim());
                    // Both branches make the same call; a type other than 0 or 1 sends nothing.
                    if (type == 0) {
                        publish(object.toString(), type);
                    } else if (type == 1) {
                        publish(object.toString(), type);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread; it stores the configuration id and overwrites the
     * brand field with the event's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        carConfigID = event.getConfigID();
        car_type.setText(event.getName());
    }


    //--------------------------------------------------------------地区弹框选择---------
    private void showPickerCityView() {

        // A new picker is built on every open. The callback joins province and city with a hyphen:
        // options1 2 and options2 0 give the name of options1Items.get(2) + "-" +
        // options2Items.get(2).get(0), which is right only because city lists were appended in
        // province order.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1 = options1Items.get(options1).getPickerViewText();
                String opt2 = options2Items.get(options1).get(options2);

                String tx = opt1 + "-" + opt2;
                car_inLocation.setText(tx);
            }
        })
                .setTitleText(NowLanguage.getLanguageString("a_moto_publish_car_tips8"))//标题
                .setTitleColor(getResources().getColor(R.color.colorBlack3))//标题文字颜色
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Only two levels are supplied, so the options3 argument of the callback is not used.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Runs on the io thread; reads province.json from assets, parses it and builds the
     * per-province city and area lists.
     */
    private void initJsonData(ObservableEmitter<Boolean> emitter) {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        // options1Items is replaced, while the city and area lists are appended to the existing
        // ones, so this must run once per activity or the indexes stop matching.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }
        // onNext(false) fires once, after every province has been appended, and onComplete is
        // never called. If province.json yields no provinces, nothing is emitted and isLoaded
        // stays true.
        if (jsonBean.size() > 0) {
            emitter.onNext(false);
        }
    }

    /**
     * Parses a JSON array and maps each element to a JsonBean with Gson. Any exception, such as a
     * null or malformed string, or a non-object element for which optJSONObject returns null, ends
     * the loop, and the beans parsed so far are returned: a three-element array whose second
     * element fails yields one bean.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }


    /**
     * The bottom menu has one option, index 0, which opens the picker unless nine or more entries
     * are already present.
     */
    private void selectImage() {
        KeyBoardUtils.HideKeyboard(car_content);
        BottomMenu.show(this, NowLanguage.getLanguageString("a_moto_publish_car_tips9"), new String[]{NowLanguage.getLanguageString("a_moto_publish_car_tips10")}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if (index == 0) {
                    if (localImages.size() >= 9) {
                        showToast(NowLanguage.getLanguageString("a_moto_publish_car_tips11"));
                        return;
                    }

                    selectImageStart();
                }
            }
        });
    }

    /**
     * With storage access granted the picker opens at once; otherwise the explain dialog is shown
     * and its yes callback opens the picker. setContent runs even when the dialog was already
     * showing, so the latest listener replaces the earlier one.
     */
    private void selectImageStart() {
        Boolean isStoreAllow = PermissionCheck.permissionCheckStore(this);
        if (isStoreAllow) {
            selectImage0();
        } else {
            if (!explainDialog.isShowing()) {
                explainDialog.show();
            }
            explainDialog.setContent(0, NowLanguage.getLanguageString("a_permission_tips5"), new PermissionListener() {
                @Override
                public void yes(int requestCode) {
                    selectImage0();
                }
            });
        }
    }

    /**
     * Entries loaded from the server ("upline") count against the limit of nine, while locally
     * picked ones are passed as the last selection so the picker shows them as selected. With 3
     * server images and 2 local ones the picker allows 6 and starts with those 2 marked.
     */
    private void selectImage0() {
        ArrayList<String> lastImageList = new ArrayList<>();
        int count = 0;
        if (null != localImages && localImages.size() > 0) {
            for (LocalImage item : localImages) {
                if (item.getType().equals("image")) {
                    if (item.getFilePath().equals("upline")) {
                        count++;
                    } else {
                        lastImageList.add(item.getFilePath());
                    }
                }
            }
        }
        // Only image MIME types are offered; the video settings in this chain set the limits in
        // milliseconds, 20 minutes at most and 1 minute at least.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(9 - count)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .showCamera(true)
                .setPreview(true)//是否开启预览功能
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)//是否原图
                .setDefaultOriginal(false)//是否默认原图
                .setSelectMode(1)//设置选择模式
                .setMaxVideoDuration(20 * 60 * 1000)  //设置最大可选视频时长
                .setMinVideoDuration(60 * 1000)  //设置最小可选视频时长
                .setLastImageList(lastImageList)
                .setShieldList(null)
                .pick(SecondBikeSellActivity.this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> arrayList) {
                        // Each returned item is compressed and uploaded on its own; an empty or
                        // null result does nothing.
                        if (null != arrayList && arrayList.size() > 0) {
                            for (ImageItem item : arrayList) {
                                UploadFile(item);
                            }
                        }
                    }
                });
    }

    /**
     * Clearing videoLocalImage makes publish skip the thumbnail upload and doPublish add no video
     * entry.
     */
    private void deleteVideo() {
        videoLocalImage = null;
        video_duration.setText("");
        video_image.setImageResource(R.mipmap.default_image);
        video_container.setVisibility(View.GONE);
    }

    /**
     * The file is compressed first and the compressed copy is uploaded, while the ImageItem is
     * kept so its original path can be recorded for duplicate checks.
     */
    private void UploadFile(ImageItem item) {
        ImageUtils.initZip(item.getPath(), new IFileView() {
            @Override
            public void success(Object object) {
                File file = (File) object;
                UploadImage(file.getAbsolutePath(), item);
            }

            @Override
            public void fail(String failLog) {
                // The compression failure text is appended to the localized message.
                ToastUtils.show(NowLanguage.getLanguageString("a_moto_chat_luban_error") + failLog);
            }
        });
    }

    /**
     * Skips the upload when an image entry already has this picker path, or when more than nine
     * entries exist; with exactly nine the upload still runs, and publish later rejects ten.
     * Entries are added only after a successful response, so two picks of one file that are still
     * uploading are not caught here.
     */
    private void UploadImage(String path, ImageItem item) {
        boolean exist = false;
        if (null != localImages) {
            for (LocalImage itemIn : localImages) {
                if (itemIn.getType().equals("image") && itemIn.getFilePath().equals(item.getPath())) {
                    exist = true;
                    break;
                }
            }
            if (localImages.size() > 9) {
                exist = true;
            }
        }
        if (!exist) {
            MProgressDialog.showProgress(this, NowLanguage.getLanguageString("a_moto_chat_send_up"));
            // Multipart upload with the compressed file in the "file" part; onError only logs and
            // closes the progress dialog, without a toast.
            OkHttpUtils.post()
                    .addFile("file", path, new File(path))
                    .url("https://bikes.example/prod-app/api/common/upload")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.log("upload errorr==============" + e.getMessage(), 101);
                    MProgressDialog.dismissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.log("upload response==============" + response, 101);
                    MProgressDialog.dismissProgress();
                    BaseResponse baseResponse = (BaseResponse) JsonUtils.fromJson(response, new TypeToken<BaseResponse<FileUpload>>() {
                    }.getType());
                    // Code 200 marks success; the new entry stores the picker path as filePath,
                    // the server file name as originalPath, the server url as compressPath and the
                    // server thumbnail.
                    if (baseResponse.getCode() == 200) {
                        FileUpload fileUpload = (FileUpload) baseResponse.getData();
                        LocalImage image = new LocalImage();
                        image.setType("image");
                        image.setFilePath(item.getPath());
                        image.setThumbPath(fileUpload.getThumb());
                        image.setOriginalPath(fileUpload.getFileName());
                        image.setCompressPath(fileUpload.getUrl());
                        image.setCompressed(false);
                        image.setCropped(false);
                        localImages.add(image);
                        eventsPublishImageAdapter.notifyDataSetChanged();
                    } else {
                        showToast(baseResponse.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Asks the server for an upload token for this file, then uploads the video to storage on a
     * new thread; only a non-null upload result leads to setVideo, otherwise a tip is shown.
     */
    private void videoCreate(final String path) {
        MProgressDialog.showProgress(this, NowLanguage.getLanguageString("a_moto_chat_send_up"));
        NetworkController.videoCreate(CommonUtils.getFileName(path), path, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Utils.log("videocreate error===========" + e.getMessage(), 101);
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("videocreate response===========" + response, 119);
                BaseResponse baseResponse = (BaseResponse) JsonUtils.fromJson(response, new TypeToken<BaseResponse<StsToken>>() {
                }.getType());
                if (baseResponse.getCode() == 200) {
                    StsToken stsToken = (StsToken) baseResponse.getData();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final PutObjectResult result = OssUtils.UploadVideo(SecondBikeSellActivity.this, path, stsToken);
                            // Runs on the worker thread, before setVideo posts its work to the UI
                            // thread.
                            MProgressDialog.dismissProgress();
                            if (null != result) {
                                setVideo(path, stsToken);
                            } else {
                                showToast(NowLanguage.getLanguageString("a_moto_publish_car_tips12"));
                            }
                        }
                    }).start();
                } else {
                    showToast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Builds and caches a thumbnail on the UI thread, saves it locally, and creates
     * videoLocalImage with the server video id as originalPath and the saved file as thumbPath;
     * publish later swaps thumbPath for the uploaded thumbnail.
     */
    private void setVideo(String path, StsToken stsToken) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(path, 2);
                BitmapCache.getInstance().setBitmapCache(path, videoThumbnail);
                String localPath = CommonUtils.SavaImage(SecondBikeSellActivity.this, videoThumbnail);
                videoLocalImage = new LocalImage();
                videoLocalImage.setOriginalPath(stsToken.getVideoId());
                videoLocalImage.setType("video");
                videoLocalImage.setThumbPath(localPath);
                video_image.setImageBitmap(BitmapCache.getInstance().getBitmapFromMemCache(path));
                video_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteVideo();
                    }
                });
                video_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The play address is the token's domain and file name joined with no
                        // separator.
                        String videoPlayURL = String.format("%s%s", stsToken.getVideoDomain(), stsToken.getVideoFileName());
                        Reveal.getReveal().playVideo(videoPlayURL);
                    }
                });
                long di = 130L;
                // Minutes and remaining seconds, each padded to two digits: 130 seconds gives
                // 02:10.
                String duration = String.format(Locale.CHINA, "%02d:%02d",
                        TimeUnit.SECONDS.toMinutes(di),
                        TimeUnit.SECONDS.toSeconds(di) % 60);
                video_duration.setText(duration);
                video_container.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requires between one and nine entries in localImages before the confirm dialog appears;
     * nothing is sent until the user confirms.
     */
    private void publish(String json, int type) {
        KeyBoardUtils.HideKeyboard(car_content);

        if (localImages.size() > 9) {
            showToast(NowLanguage.getLanguageString("a_moto_publish_car_tips13"));
            return;
        }
        if (localImages.size() == 0) {
            showToast(NowLanguage.getLanguageString("a_moto_publish_car_tips14"));
            return;
        }

        MessageDialog.show(this, NowLanguage.getLanguageString("a_moto_publish_car_publish"),
                NowLanguage.getLanguageString("a_moto_publish_enter"),
                NowLanguage.getLanguageString("a_base_call_confirm1"),
                NowLanguage.getLanguageString("a_base_call_cancel"))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // With a video attached, its local thumbnail is uploaded first and
                        // doPublish runs only if that upload returns code 200; an error or other
                        // code shows a toast and sends nothing.
                        if (null != videoLocalImage) {
                            Utils.log("上传视频文件============", 101);
                            MProgressDialog.showProgress(SecondBikeSellActivity.this, NowLanguage.getLanguageString("a_moto_chat_send_up"));
                            OkHttpUtils.post()
                                    .addFile("file", videoLocalImage.getThumbPath(), new File(videoLocalImage.getThumbPath()))
                                    .url("https://bikes.example/prod-app/api/common/upload")
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Utils.log("upload error==========" + e.getMessage(), 101);
                                    MProgressDialog.dismissProgress();
                                    showToast(e.getMessage());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Utils.log("upload response==========" + response, 119);
                                    MProgressDialog.dismissProgress();
                                    BaseResponse baseResponse = (BaseResponse) JsonUtils.fromJson(response, new TypeToken<BaseResponse<FileUpload>>() {
                                    }.getType());
                                    if (baseResponse.getCode() == 200) {
                                        // Replaces the local thumbnail path with the server
                                        // thumbnail and sets filePath to the server file name, the
                                        // values doPublish puts into the video entry.
                                        videoLocalImage.setThumbPath(((FileUpload) baseResponse.getData()).getThumb());
                                        videoLocalImage.setFilePath(((FileUpload) baseResponse.getData()).getFileName());
                                        doPublish(json, type);
                                    } else {
                                        showToast(baseResponse.getMsg());
                                    }
                                }
                            });
                        } else {
                            doPublish(json, type);
                        }
                        return false;
                    }
                });

    }

    /**
     * Builds the Events payload from the form and the media entries, then sends it with eventsAdd
     * for type 0 or eventsUpdata otherwise.
     */
    private void doPublish(String json, int type) {
        Events event = new Events();
        event.setContent(car_content.getText().toString().trim());
        // Coordinates come from the stored user location at send time; the address is always sent
        // empty.
        event.setLat(AichebaoApplication.getUserLocation().getLat());
        event.setLng(AichebaoApplication.getUserLocation().getLng());
        event.setAddress("");
        ArrayList<EventsMedia> eventsMedias = new ArrayList<>();
        if (null != localImages && localImages.size() > 0) {
            for (LocalImage item : localImages) {
                if (item.getType().equals("image")) {
                    EventsMedia bean = new EventsMedia();
                    // New events send only name and url, both the server file name; edits also
                    // send image, thumb, type and the event id so the server entries keep their
                    // fields.
                    if (type == 0) {
                        bean.setName(item.getOriginalPath());
                        bean.setUrl(item.getOriginalPath());
                    } else {
                        bean.setName(item.getOriginalPath());
                        bean.setUrl(item.getOriginalPath());
                        bean.setImage(item.getCompressPath());
                        bean.setThumb(item.getThumbPath());
                        bean.setType("image");
                        if (eventsOnline != null) {
                            bean.setEventId(eventsOnline.getId());
                        }
                    }
                    eventsMedias.add(bean);
                }
            }
            event.setEventsMedia(eventsMedias);
        }
        // The video entry is appended to the same list after all images, with its server file name
        // as name and the video id as url.
        if (null != videoLocalImage) {
            if (videoLocalImage.getType().equals("video")) {
                EventsMedia bean = new EventsMedia();
                bean.setName(videoLocalImage.getFilePath());
                bean.setUrl(videoLocalImage.getOriginalPath());
                bean.setThumb(videoLocalImage.getThumbPath());
                bean.setType("video");
                eventsMedias.add(bean);
            }
            event.setEventsMedia(eventsMedias);
        }
        // Every event from this screen gets type 2 and carries the form JSON as its extension.
        event.setType(2);
        event.setExtension(json);

        Gson gson = new Gson();
        String jsonValues = gson.toJson(event);
        Utils.log("upload json==============" + jsonValues, 101);
        MProgressDialog.showProgress(SecondBikeSellActivity.this);

        // A Retrofit instance is built for each call, using the client that adds the bearer header
        // and Gson for the request and response bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://bikes.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit2.Call<BaseResponse> call;
        EventsApi eventsApi = retrofit.create(EventsApi.class);
        // For a new event the activity closes with RESULT_OK only when the HTTP call succeeds and
        // the body code is 200; any other outcome shows a message and keeps the form open for
        // another try.
        if (type == 0) {
            call = eventsApi.eventsAdd(event);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {
                    MProgressDialog.dismissProgress();
                    if (response.isSuccessful()) {
                        BaseResponse body = response.body();
                        if (body.getCode() == 200) {
                            setResult(RESULT_OK);
                            finish();
                            ToastUtils.show(body.getMsg());
                        } else {
                            ToastUtils.show(body.getMsg());
                        }
                    } else {
                        ToastUtils.show(response.message());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                    MProgressDialog.dismissProgress();
                    ToastUtils.show(t.getMessage());
                }
            });
        } else {
            // Only content, media and extension are copied over, so the id and other fields of the
            // loaded event stay as they were, including its coordinates.
            eventsOnline.setContent(event.getContent());
            eventsOnline.setEventsMedia(event.getEventsMedia());
            eventsOnline.setExtension(event.getExtension());
            call = eventsApi.eventsUpdata(eventsOnline);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(retrofit2.Call<BaseResponse> call, Response<BaseResponse> response) {
                    MProgressDialog.dismissProgress();
                    if (response.isSuccessful()) {
                        BaseResponse body = response.body();
                        if (body != null)
                            ToastUtils.show(body.getMsg());
                    } else {
                        ToastUtils.show(response.message());
                    }
                    // Any HTTP response, even an error or a non-200 body, returns RESULT_OK with
                    // the updated event and its position and closes the screen; only onFailure
                    // keeps it open.
                    Intent intent = new Intent();
                    intent.putExtra("events", eventsOnline);
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    MProgressDialog.dismissProgress();
                }
            });
        }

    }


}
