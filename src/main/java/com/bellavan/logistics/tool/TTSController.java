/*
 * Speaks text through the system TextToSpeech engine, one controller per Context kept in a static
 * map. startSpeaking creates the engine on first use; a text whose speak call fails waits in
 * mPending until onInit replays it, and every finished utterance calls the completion listener on
 * the main thread. destroy stops and shuts the engine down, marks the controller dead and drops it
 * from the map, so a later getInstance for that Context gets a fresh controller.
 */
package com.bellavan.logistics.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Description : 页面语音播报，使用系统 TextToSpeech
 * 每个页面一个实例(getInstance 以页面为键)，页面销毁时 destroy 只释放自己的引擎，不影响下一个页面的播报
 */
public class TTSController {

    /**
     * Read and written only under the class lock, in getInstance and destroy.
     */
    private static final Map<Context, TTSController> CONTROLLERS = new WeakHashMap<>();

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TextToSpeech mTts;
    /**
     * Texts asked for before the engine answered onInit; they are spoken in order once it is
     * ready.
     */
    private final List<String> mPending = new ArrayList<>();
    /**
     * Gives each utterance a distinct id: tts_1, tts_2 and so on.
     */
    private int mUtteranceCount = 0;
    private onCompleteVoiceListener mCompleteListener;
    /**
     * Set by destroy. A destroyed controller stays silent, so speech posted with a delay does not
     * start after its page has gone.
     */
    private boolean mDestroyed = false;

    private TTSController(Context context) {
        mContext = context;
    }

    /**
     * 获取该页面的播报控制器，同一页面多次调用返回同一个
     */
    public static synchronized TTSController getInstance(Context context) {
        TTSController controller = CONTROLLERS.get(context);
        if (controller == null) {
            controller = new TTSController(context);
            CONTROLLERS.put(context, controller);
        }
        return controller;
    }

    /**
     * 创建并连接语音引擎，已创建时不重复创建
     */
    public void init() {
        if (mTts != null || mDestroyed) {
            return;
        }
        // The engine gets the application context, not the page, and binds asynchronously,
        // answering in onInit.
        mTts = new TextToSpeech(mContext.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // mTts is null here when destroy ran before binding finished, and then nothing is
                // replayed.
                if (status == TextToSpeech.SUCCESS && mTts != null) {
                    mTts.setLanguage(Locale.CHINA);
                    // Iterates a copy because speak may add a failed text back to mPending.
                    List<String> texts = new ArrayList<>(mPending);
                    mPending.clear();
                    for (String text : texts) {
                        speak(text);
                    }
                } else {
                    // A failed init drops the waiting texts; mTts stays set, so init will not try
                    // again.
                    mPending.clear();
                }
            }
        });
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // The engine reports from its own thread; the page listener runs on the main
                // thread.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // After destroy the listener is null, so a post that arrives late does
                        // nothing.
                        if (mCompleteListener != null) {
                            mCompleteListener.completeSpeak();
                        }
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
            }
        });
    }

    /**
     * 播报文字，排在正在播报的内容之后
     */
    public void startSpeaking(String text) {
        if (text == null || mDestroyed) {
            return;
        }
        if (mTts == null) {
            init();
        }
        speak(text);
    }

    private void speak(String text) {
        String utteranceId = "tts_" + (++mUtteranceCount);
        // QUEUE_ADD appends after whatever is playing instead of cutting it off.
        int result = mTts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
        // Before the engine is bound speak() fails; the text is kept until onInit.
        if (result != TextToSpeech.SUCCESS) {
            mPending.add(text);
        }
    }

    /**
     * 停止当前及排队中的播报
     */
    public void stopSpeaking() {
        // Clearing pending keeps onInit from replaying texts asked for before the stop.
        mPending.clear();
        if (mTts != null) {
            mTts.stop();
        }
    }

    /**
     * 设置播报完成监听，每段文字播完回调一次
     */
    public void setCompleteSpeakListener(onCompleteVoiceListener listener) {
        // Replaces any earlier listener; it is called for replayed texts as well.
        mCompleteListener = listener;
    }

    /**
     * 释放语音引擎
     */
    public void destroy() {
        mDestroyed = true;
        mPending.clear();
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
            mTts = null;
        }
        mCompleteListener = null;
        // Takes the same lock as the synchronized getInstance, since both change the shared map.
        synchronized (TTSController.class) {
            CONTROLLERS.remove(mContext);
        }
    }

    /**
     * 播报完成监听
     */
    public interface onCompleteVoiceListener {
        void completeSpeak();
    }
}
