package com.bellavan.baseutillib.widget.loading;

import android.os.Handler;
import android.os.Looper;

/**
 * 网页加载进度控制：让进度条平滑地走到真实进度。
 * preloading() starts the bar and creeps it slowly towards 80 while the page has reported nothing
 * higher; setCurrentValue() raises the target. Once the shown progress reaches 100 the listener's
 * stop() is called. All listener calls happen on the main thread.
 */
public class ProgressBarController {
    /** 每步间隔（毫秒） */
    private static final int STEP_DELAY = 30;
    /** 预加载阶段自动前进的上限 */
    private static final int PRELOAD_LIMIT = 80;

    private final ControllerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentProgress;
    private int targetProgress;
    private boolean running;

    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public ProgressBarController(ControllerListener listener) {
        this.listener = listener;
    }

    /**
     * 开始加载：进度从 0 开始
     */
    public void preloading() {
        handler.removeCallbacks(stepRunnable);
        currentProgress = 0;
        targetProgress = 0;
        running = true;
        listener.start();
        listener.setProgress(0);
        handler.postDelayed(stepRunnable, STEP_DELAY);
    }

    /**
     * 真实进度（0-100）。A value below what is already targeted is ignored. A call while stopped
     * starts the bar again, unless the value is already 100.
     */
    public void setCurrentValue(int value) {
        if (!running) {
            if (value >= 100) {
                return;
            }
            running = true;
            currentProgress = 0;
            targetProgress = 0;
            listener.start();
            handler.postDelayed(stepRunnable, STEP_DELAY);
        }
        targetProgress = Math.max(targetProgress, Math.min(value, 100));
    }

    /**
     * Moves one step towards the target: fast when the target is ahead, 1 per step up to
     * PRELOAD_LIMIT while waiting.
     */
    private void step() {
        if (!running) {
            return;
        }
        if (currentProgress < targetProgress) {
            currentProgress = Math.min(targetProgress, currentProgress + Math.max(1, (targetProgress - currentProgress) / 5));
        } else if (currentProgress < PRELOAD_LIMIT) {
            currentProgress++;
        }
        listener.setProgress(currentProgress);
        if (currentProgress >= 100) {
            running = false;
            listener.stop();
            return;
        }
        handler.postDelayed(stepRunnable, STEP_DELAY);
    }

    public interface ControllerListener {
        void stop();

        void setProgress(int value);

        void start();
    }
}
