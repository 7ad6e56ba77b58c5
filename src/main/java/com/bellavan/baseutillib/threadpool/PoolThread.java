package com.bellavan.baseutillib.threadpool;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 线程池任务入口：设置线程名和结果交付的线程后执行任务
 * <pre>
 * poolThread.setName("名字");
 * poolThread.setDeliver(new AndroidDeliver());
 * poolThread.execute(runnable);
 * </pre>
 */
public class PoolThread {

    private final ExecutorService pool;
    private String name;
    private Executor deliver;

    /**
     * @param pool 执行任务的线程池
     */
    public PoolThread(ExecutorService pool) {
        this.pool = pool;
    }

    /**
     * 之后执行的任务运行时所在线程的名字
     */
    public PoolThread setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 任务出错时，错误交到这个线程上抛出（AndroidDeliver 为主线程）
     */
    public PoolThread setDeliver(Executor deliver) {
        this.deliver = deliver;
        return this;
    }

    public void execute(final Runnable runnable) {
        // Name and deliver are read now, so a later set call does not change a queued task.
        final String taskName = name;
        final Executor taskDeliver = deliver;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                if (taskName != null) {
                    thread.setName(taskName);
                }
                try {
                    runnable.run();
                } catch (final RuntimeException e) {
                    if (taskDeliver == null) {
                        throw e;
                    }
                    // Rethrown on the deliver's thread, so the failure is not lost inside the pool.
                    taskDeliver.execute(new Runnable() {
                        @Override
                        public void run() {
                            throw e;
                        }
                    });
                } finally {
                    // Pool threads are reused; the next task must not run under this name.
                    thread.setName(oldName);
                }
            }
        });
    }
}
