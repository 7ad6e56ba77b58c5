/*
 * Executor that posts each task to the main thread's message queue, so the task runs later on that
 * thread, not inside execute.
 */
package com.bellavan.baseutillib.threadpool.deliver;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 把任务结果交到Android主线程
 */
public class AndroidDeliver implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
