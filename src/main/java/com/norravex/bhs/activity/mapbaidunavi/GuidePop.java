/*
 * A PopupWindow that shows navigation details. It inflates its layout once, finds its text and
 * image views, and sets itself to close on an outside touch, restoring the host window's alpha to
 * 1 when dismissed. Each public setter posts its update to the content view, so the views are
 * changed on the UI thread. setNaviData combines the next road name, a distance read from the
 * stored AMapNavi path, and a turn icon chosen by icon type.
 */
package com.norravex.bhs.activity.mapbaidunavi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.norravex.bhs.R;

/**
 * 导航信息弹窗
 */
public class GuidePop extends PopupWindow {
    /**
     * Root of the inflated layout: every view field below is found inside it, and every setter
     * posts through it.
     */
    private View mPopView;
    private TextView remainDistanceTv;
    private TextView nextloadDistanceTv;
    private TextView nextloadNameTv;
    private ImageView turnIcon;
    private TextView roadname;
    /**
     * Read only by getRouteRemainDistance, which returns 0 while this is null.
     */
    private AMapNavi mAMapNavi;

    public GuidePop(Context context) {
        super(context);
        // initView must run first, because setupPopupWindow installs mPopView as the content view.
        initView(context);
        setupPopupWindow(context);
    }

    private void initView(Context context) {
        // 加载布局
        mPopView = LayoutInflater.from(context).inflate(R.layout.guidepopview, null);
        // 初始化控件
        nextloadDistanceTv = mPopView.findViewById(R.id.nextload_distance);
        nextloadNameTv = mPopView.findViewById(R.id.nextload_name);
        remainDistanceTv = mPopView.findViewById(R.id.remainDistance);
        roadname = mPopView.findViewById(R.id.roadname);
        turnIcon = mPopView.findViewById(R.id.turnIcon);
    }

    /**
     * Focusability, a non-null background and outside-touchable together let a touch outside the
     * popup dismiss it.
     */
    private void setupPopupWindow(Context context) {
        // 设置布局
        setContentView(mPopView);
        // 设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可以获取焦点
        setFocusable(true);
        // 设置透明背景（允许点击外部关闭）
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 点击外部可关闭
        setOutsideTouchable(true);

        // 关闭时恢复窗口透明度
        setOnDismissListener(() -> {
            // Requires the popup to be built with an Activity context; any other Context makes
            // this cast throw ClassCastException when the popup closes.
            Activity a = (Activity) context;
            WindowManager.LayoutParams l = a.getWindow().getAttributes();
            l.alpha = 1f;
            a.getWindow().setAttributes(l);
        });
    }

    /**
     * 设置导航信息
     * 在主线程上更新界面
     *
     * @param info 导航信息
     */
    public void setNaviData(NaviInfo info) {
        // A null info leaves every view unchanged.
        mPopView.post(() -> {
            if (info != null) {
                String nextRoadName = info.getNextRoadName();
                nextloadNameTv.setText((nextRoadName != null) ? "下个路口：" + nextRoadName : "正在导航中");
                // 获取路线总距离
                int routeRemainDistance = getRouteRemainDistance();
                String distanceText;
                // The comparison is strict, so 2500 gives "2.5公里" while exactly 1000 stays
                // "1000米". String.format uses the default locale for the decimal separator.
                if (routeRemainDistance > 1000) {
                    distanceText = String.format("%.1f公里", routeRemainDistance / 1000f);
                } else {
                    distanceText = routeRemainDistance + "米";
                }
                nextloadDistanceTv.setText(distanceText);

                // 更新方向图标
                int iconType = info.getIconType();
                setTurnIcon(iconType);
            }
        });
    }

    /**
     * Returns the whole-path length of mAMapNavi's current path. Any exception, such as
     * getNaviPath yielding null, is caught and printed, and the method then returns 0.
     */
    private int getRouteRemainDistance() {
        // 这里需要导航路线信息
        try {
            if (mAMapNavi != null) {
                AMapNaviPath naviPath = mAMapNavi.getNaviPath();
                return naviPath.getAllLength();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置方向图标
     *
     * @param iconType 图标类型
     */
    private void setTurnIcon(int iconType) {
        // 使用系统自带图标
        switch (iconType) {
            // Types 1 to 4 each map to a fixed system drawable; any other value, including 0,
            // shows the compass icon.
            case 1:
                turnIcon.setImageResource(android.R.drawable.ic_media_previous);
                break;
            case 2:
                turnIcon.setImageResource(android.R.drawable.ic_media_next);
                break;
            case 3:
                turnIcon.setImageResource(android.R.drawable.ic_media_play);
                break;
            case 4:
                turnIcon.setImageResource(android.R.drawable.ic_media_rew);
                break;
            default:
                turnIcon.setImageResource(android.R.drawable.ic_menu_compass);
                break;
        }
    }

    /**
     * 设置当前道路名称
     *
     * @param name 道路名称
     */
    public void setRoadName(String name) {
        mPopView.post(() -> {
            roadname.setText("当前：" + name);
        });
    }

    /**
     * 设置剩余距离和时间
     *
     * @param remainDist 剩余距离（米）
     * @param remainTime 剩余时间（秒）
     */
    public void setRemainInfo(int remainDist, int remainTime) {
        mPopView.post(() -> {
            String timeText;
            // With 125 s, 125/60=2 and 125%60=5, giving "2分5秒"; exactly 60 stays "60秒" because the
            // test is strict.
            if (remainTime > 60) {
                int minutes = remainTime / 60;
                int seconds = remainTime % 60;
                timeText = minutes + "分" + seconds + "秒";
            } else {
                timeText = remainTime + "秒";
            }

            String text = String.format("剩余距离：%d米 时间：%s", remainDist, timeText);
            remainDistanceTv.setText(text);
        });

    }

}
