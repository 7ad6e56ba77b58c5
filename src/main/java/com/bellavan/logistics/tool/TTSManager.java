/*
 * Keeps one process-wide speech engine connection: getInstance hands out a single manager created
 * on first call, and init creates the engine once, setting the China locale when the engine
 * reports a successful start. Later init calls find mTts set and return at once, so callers may
 * call it any number of times.
 */
package com.bellavan.logistics.tool;

import android.speech.tts.TextToSpeech;

import com.bellavan.logistics.MyApplication;

import java.util.Locale;

/**
 * Description : 语音引擎的应用级初始化
 * 登录后提前连接系统语音引擎并设置中文，之后各页面的 TTSController 连接时引擎已就绪，首句播报不延迟
 */
public class TTSManager {

    private static TTSManager instance;

    /**
     * Null until init first runs; once set, it turns every later init into a no-op.
     */
    private TextToSpeech mTts;

    private TTSManager() {
    }

    public static synchronized TTSManager getInstance() {
        if (instance == null) {
            instance = new TTSManager();
        }
        return instance;
    }

    /**
     * 连接语音引擎，只在第一次调用时创建，之后的调用不做任何事
     */
    public void init() {
        if (mTts != null) {
            return;
        }
        // Bound to the application context, so the connection lives as long as the process.
        mTts = new TextToSpeech(MyApplication.getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is only set after a successful start; on failure the engine keeps
                // its default language.
                if (status == TextToSpeech.SUCCESS && mTts != null) {
                    mTts.setLanguage(Locale.CHINA);
                }
            }
        });
    }
}
