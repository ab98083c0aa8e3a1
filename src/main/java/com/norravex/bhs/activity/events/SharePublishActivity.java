/*
 * Posts a short text together with shared-link data as a new event. initData copies the link,
 * picture, title, type, id and external link from the launching intent into shareBeans and
 * previews the title and picture. The title bar's right button then runs doPublish, which builds
 * an Events object, serializes it and sends it as JSON with the user's bearer token. A progress
 * dialog is shown for the request and closed in both callbacks.
 */
package com.norravex.bhs.activity.events;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

/**
 * 发布动态 that shares a link (an article, a trip, a second-hand bike): the user adds a text and the
 * event is posted as type 1 with the share data as its extension, which ShareDetailActivity and the
 * event lists read back. Success returns RESULT_OK and closes.
 */
public class SharePublishActivity extends NewBaseActivity {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.share_pic)
    ImageView sharePic;
    @BindView(R.id.share_title)
    TextView shareTitle;

    /**
     * Filled once in initData and read in doPublish, where its JSON becomes the event's extension.
     */
    private EventsExtensionType1Beans shareBeans = new EventsExtensionType1Beans();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_publish;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_share_publish_title"));
        content.setHint(getLanguageString("a_share_publish_title2"));
        setTvRight(getLanguageString("a_moto_publish_car_publish"));
        shareBeans.setShare_link(getIntent().getStringExtra("share_link"));
        shareBeans.setShare_pic(getIntent().getStringExtra("share_pic"));
        shareBeans.setShare_title(getIntent().getStringExtra("share_title"));
        // A missing share_type falls back to 1 and a missing share_id to 0; share_id is read as a
        // long and narrowed to the int the bean holds.
        shareBeans.setShare_type(getIntent().getIntExtra("share_type", 1));
        shareBeans.setShare_id((int) getIntent().getLongExtra("share_id", 0));
        shareBeans.setExternalLink(getIntent().getStringExtra("external_link"));
        shareTitle.setText(shareBeans.getShare_title());
        Utils.getInstance().loadImage(shareBeans.getShare_pic(), sharePic, R.mipmap.default_image);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.HideKeyboard(content);
                doPublish();
            }
        });
    }

    private void doPublish() {
        Events events = new Events();
        events.setType(1);
        // The text is trimmed but not checked, so an empty field still publishes the share on its
        // own.
        events.setContent(content.getText().toString().trim());
        events.setLat(AichebaoApplication.getUserLocation().getLat());
        events.setLng(AichebaoApplication.getUserLocation().getLng());
        events.setAddress("");
        // The extension is itself a JSON string, so the share fields are encoded twice: once here,
        // and again as a string value inside the outer event JSON on the next line.
        events.setExtension(new Gson().toJson(shareBeans));
        String json = new Gson().toJson(events);
        Utils.log("share publish json==============" + json, 101);
        // The dialog opened here is dismissed in both onError and onResponse; a path that skipped
        // either would leave it on screen.
        MProgressDialog.showProgress(this, getLanguageString("a_event_publish_tips5"));
        OkHttpUtils.postString().content(json).addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url("https://api.example/prod-app/api/events/add").build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                // On a transport failure the exception message is shown and the screen stays open,
                // so the user can tap publish again.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MProgressDialog.dismissProgress();
                BaseResponse<String> res = (BaseResponse<String>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                }.getType());
                // The server's message is shown for every parsed response; any code other than 200
                // leaves the screen open with the typed text intact.
                ToastUtils.show(res.getMsg());
                if (res.getCode() == 200) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }
}
