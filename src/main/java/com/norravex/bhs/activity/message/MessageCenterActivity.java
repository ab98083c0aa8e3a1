/*
 * Message center screen with five category rows. Each row shows a highlighted icon and a "new"
 * hint when its unread flag in MsgCountBeans.DataBean is set. The flags come first from the "data"
 * intent extra, then from MsgCountModel, which is queried whenever a RefreshMsgNumber event
 * reaches setRefreshMsgNumber and answers through succed. Tapping a row logs a Baidu statistics
 * event and opens that category's screen. The interactive row forwards the current flags so
 * InteractiveActivity can place its tab dots.
 */
package com.norravex.bhs.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.webview.WebCarRemindMsgActivity;
import com.norravex.bhs.beans.MsgCountBeans;
import com.norravex.bhs.event.RefreshMsgNumber;
import com.norravex.bhs.listener.MsgCountListener;
import com.norravex.bhs.network.model.MsgCountModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseActivity implements
        MsgCountListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.new_news_icon)
    ImageView newNewsIcon;
    @BindView(R.id.news_layout)
    RelativeLayout newsLayout;
    @BindView(R.id.tv_news_hint)
    TextView tvNewsHint;
    @BindView(R.id.icbremind_icon)
    ImageView icbremindIcon;
    @BindView(R.id.icbremind_layout)
    RelativeLayout icbremindLayout;
    @BindView(R.id.tv_car_remind_hint)
    TextView tvCarRemindHint;
    @BindView(R.id.remind_icon)
    ImageView remindIcon;
    @BindView(R.id.remind_layout)
    RelativeLayout remindLayout;
    @BindView(R.id.tv_remind_hint)
    TextView tvRemindHint;
    @BindView(R.id.comment_icon)
    ImageView commentIcon;
    @BindView(R.id.comment_layout)
    RelativeLayout commentLayout;
    @BindView(R.id.tv_comment_hint)
    TextView tvCommentHint;
    @BindView(R.id.system_icon)
    ImageView systemIcon;
    @BindView(R.id.system_layout)
    RelativeLayout systemLayout;
    @BindView(R.id.tv_system_hint)
    TextView tvSystemHint;
    /**
     * Created in initModel right after initView in onCreate. setRefreshMsgNumber dereferences it,
     * so it must exist before any event arrives.
     */
    private MsgCountModel mMsgCountModel;

    /**
     * Latest unread flags, replaced on each succed and forwarded to InteractiveActivity. It stays
     * null if there was no extra and no response has arrived yet.
     */
    private MsgCountBeans.DataBean msgNumberDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        // Logs the screen opening as event D10. The rows log D11 to D15 in onClick.
        StatService.onEvent(this, "D10", "onclick", 1);
        initView();
        initModel();
    }

    private void initView() {
        title.setText(getString(R.string.message_center));
        msgNumberDB = (MsgCountBeans.DataBean) getIntent().getSerializableExtra("data");
        // Without the extra, icons and hints keep whatever the layout sets until the first succed.
        if (msgNumberDB != null) {
            setMsgIcon(msgNumberDB);
        }
    }

    public void initModel() {
        mMsgCountModel = new MsgCountModel();
    }


    /**
     * Each category independently shows the "_s" icon and a "new" hint when its flag is true, and
     * otherwise the plain icon and the default hint.
     */
    private void setMsgIcon(MsgCountBeans.DataBean data) {

        if (data.isSystemMsgState()) {
            systemIcon.setImageResource(R.mipmap.icon_xtxx_s);
            tvSystemHint.setText("您有新的系统消息");
        } else {
            systemIcon.setImageResource(R.mipmap.icon_xtxx);
            tvSystemHint.setText(R.string.system_message_hint);
        }
        // The non-short-circuit | calls all three getters, and the row lights up if any flag is
        // true. For example, a true reply flag alone highlights it.
        if (data.isStoryMsgState() | data.isReplyMsgState() | data.isPushStoryMsgState()) {
            commentIcon.setImageResource(R.mipmap.icon_hdxx_s);
            tvCommentHint.setText("您有新的互动消息");
        } else {
            commentIcon.setImageResource(R.mipmap.icon_hdxx);
            tvCommentHint.setText(R.string.new_comment_reply);

        }
        if (data.isOwenVehicleMsgState()) {
            icbremindIcon.setImageResource(R.mipmap.icon_carmessage_s);
            tvCarRemindHint.setText("您有新的车辆报警提醒");
        } else {
            icbremindIcon.setImageResource(R.mipmap.icon_carmessage);
            tvCarRemindHint.setText("车辆报警提醒");

        }
        if (data.isInforMsgState()) {
            newNewsIcon.setImageResource(R.mipmap.icon_yhzx_s);
            tvNewsHint.setText("您有新的新闻资讯");
        } else {
            newNewsIcon.setImageResource(R.mipmap.icon_yhzx);
            tvNewsHint.setText(R.string.new_news_information);

        }
        if (data.isBespeakMsgState()) {
            remindIcon.setImageResource(R.mipmap.icon_cftx_s);
            tvRemindHint.setText("您有新的车服消息");
        } else {
            remindIcon.setImageResource(R.mipmap.icon_cftx);
            tvRemindHint.setText(R.string.remind_car_hint);
        }
    }


    @Override
    @OnClick({R.id.back, R.id.news_layout, R.id.comment_layout, R.id.system_layout, R.id.icbremind_layout, R.id.remind_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.news_layout:  //新闻资讯
                StatService.onEvent(this, "D11", "onclick", 1);
                startActivity(new Intent(this, NewsInformationActivity.class));
                break;
            case R.id.comment_layout: //评论互动
                StatService.onEvent(this, "D12", "onclick", 1);
                Intent intent = new Intent(this, InteractiveActivity.class);
                // InteractiveActivity reads this back with getSerializableExtra("data"). When
                // msgNumberDB is null, its setMsg shows no dots.
                intent.putExtra("data", msgNumberDB);
                startActivity(intent);
                break;
            case R.id.system_layout: //系统消息
                StatService.onEvent(this, "D13", "onclick", 1);
                startActivity(new Intent(this, SystemMessageActivity.class));
                break;
            case R.id.icbremind_layout: //车辆提醒
                StatService.onEvent(this, "D14", "onclick", 1);
                startActivity(new Intent(this, WebCarRemindMsgActivity.class));
                break;
            case R.id.remind_layout:
                StatService.onEvent(this, "D15", "onclick", 1);
                // CarServerActivity posts RefreshMsgNumber after a full load, which brings control
                // back here to refresh the flags.
                startActivity(new Intent(this, CarServerActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * MAIN mode runs this on the UI thread whichever thread posted the event. It re-queries the
     * unread flags, with this activity as both context and listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshMsgNumber(RefreshMsgNumber msgNumber) {
        mMsgCountModel.getMsgInfo(this, this);
    }

    @Override
    public void succed(MsgCountBeans.DataBean data) {
        msgNumberDB = data;
        setMsgIcon(msgNumberDB);
    }
}
