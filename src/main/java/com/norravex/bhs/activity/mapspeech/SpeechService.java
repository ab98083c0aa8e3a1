/*
 * Wraps one Android TextToSpeech engine kept in a static field and shared by every caller. init
 * creates the engine and reports through BadiuListenListener once it has started and its Chinese
 * language support has been checked. speakText queues text on it, and release stops it and drops
 * it. speakText only guards against a null field, which is the case before init, after release, or
 * after the engine failed to start.
 */
package com.norravex.bhs.activity.mapspeech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.util.Utils;

import java.util.Locale;

public class SpeechService {
    private static TextToSpeech textToSpeech;


    /**
     * 初始化语音服务
     */
    public static void init(Context context, final BadiuListenListener listenListener) {

            // onInit reads the static field assigned here rather than a local reference.
            textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // 设置朗读语言
                        int result = textToSpeech.setLanguage(Locale.CHINA);
                        Utils.log("谷歌语音初始化成功，查看是否支持中文" + result, 101);
                        // Any of the three "available" codes counts as support. Missing-data or
                        // not-supported results go to the else branch, which keeps the engine but
                        // still reports failure.
                        if (result == TextToSpeech.LANG_AVAILABLE ||
                        result == TextToSpeech.LANG_COUNTRY_AVAILABLE || result == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                            listenListener.initSucess();
                        } else {
                            ToastUtils.show("当前语音播放不支持中文");
                            listenListener.initFail();
                        }
                    } else {
                        Utils.log("谷歌语音初始化失败，可能手机不支持",101);
                        // Clearing the field makes speakText log an error instead of calling an
                        // engine that failed to start.
                        textToSpeech = null;
                        listenListener.initFail();
                    }

                }
            });
    }

    public static void speakText(String text) {
        Log.d("百度语音播放",""+text+"    textToSpeech:"+textToSpeech);
        if (textToSpeech != null) {
            // QUEUE_ADD appends to pending utterances instead of cutting off the one being spoken.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
        }else {
            Log.e("百度语音播放","语音还未初始化");
        }
    }

    public static void release() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();

            // Nulling the field makes later speakText calls log and return, and leaves init free
            // to build a new engine.
            textToSpeech = null;
        }
    }
}
