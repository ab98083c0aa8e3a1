/*
 * Callbacks that deliver detail values one at a time: an int day count, a double amount, a car
 * number string, text lines and ImageInfo images, plus dialog, error, empty, download state,
 * download result and float progress.
 */
package com.norravex.bhs.listener;

import cc.shinichi.library.bean.ImageInfo;

import java.util.List;

public interface MySafeDetailListener {
    void setNumber(int day);

    void setMoney(double money);

    void setCarNum(String carNum);

    void setData(List<String> info);

    void setUrl(List<ImageInfo> list);

    void showDialog();

    void dismiss();

    void error();

    void isDown(boolean isDownload);

    void downloadResult(boolean isSuccess);

    void setProgress(float v);

    void nodata();
}
