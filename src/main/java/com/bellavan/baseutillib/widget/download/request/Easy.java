/*
 * Downloads one URL to a file on a background thread with OkHttp and reports back through an
 * EasyDownloadListener. load and asDownload only record the URL and target path, so asDownload
 * must come before execute. execute claims the path in the shared RUNNING_PATHS set, and the
 * worker thread releases it whether the download succeeds or fails. pending and warn run on the
 * thread that calls execute, blockComplete runs on the download thread, and progress, completed
 * and error are posted to the main looper.
 */
package com.bellavan.baseutillib.widget.download.request;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载
 * <pre>
 * Easy.load(context, url).asDownload(filePath).execute(listener);
 * </pre>
 * 在后台线程用 OkHttp 下载，进度和结果交回主线程。
 * 先写到 filePath.temp，下载完整后再改名为 filePath。
 */
public class Easy {

    /**
     * Every instance shares this one client, and both timeouts are 30 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Target paths with a download running, so a second request for the same file does not
     * write into it at the same time.
     */
    private static final Set<String> RUNNING_PATHS = new HashSet<>();

    /**
     * Uses the context's main looper, so the main-thread callbacks work even when execute is
     * called from another thread.
     */
    private final Handler mainHandler;
    private final String url;
    private String path;

    private Easy(Context context, String url) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.url = url;
    }

    /**
     * @param url 下载地址
     */
    public static Easy load(Context context, String url) {
        return new Easy(context, url);
    }

    /**
     * @param path 文件保存的完整路径，已存在时覆盖
     */
    public Easy asDownload(String path) {
        this.path = path;
        return this;
    }

    /**
     * 开始下载
     */
    public void execute(final EasyDownloadListener listener) {
        // The lock makes checking and adding the path one step; HashSet.add returns false when the
        // path is already there.
        synchronized (RUNNING_PATHS) {
            if (!RUNNING_PATHS.add(path)) {
                listener.warn(null);
                return;
            }
        }
        // Runs on the caller's thread before the worker starts, with -1 as the size because no
        // response has arrived yet.
        listener.pending(null, 0, -1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(listener);
                    listener.blockComplete(null);
                    // The path is released before completed is posted, so a new request for the
                    // same path can start before the listener hears completed.
                    finish();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.completed(null);
                        }
                    });
                } catch (final Exception e) {
                    // A bad url or a failing blockComplete ends up here as well as network and
                    // file errors.
                    finish();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.error(null, e);
                        }
                    });
                }
            }
        }, "Easy-download").start();
    }

    private void finish() {
        synchronized (RUNNING_PATHS) {
            RUNNING_PATHS.remove(path);
        }
    }

    private void download(final EasyDownloadListener listener) throws IOException {
        File file = new File(path);
        File tempFile = new File(path + ".temp");
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建文件夹 " + dir);
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("下载失败 HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no size, and the int cast keeps that -1
            // for progress and for the completeness check.
            final int total = (int) body.contentLength();
            int soFar = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    soFar += len;
                    // One progress call per whole percent, or per 64 KB while the size is
                    // unknown, rather than one per buffer.
                    int percent = total > 0 ? (int) (soFar * 100L / total) : soFar / (64 * 1024);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(listener, soFar, total);
                    }
                }
            }
            // Only checked when the size is known: a stream that ends early raises an error and
            // does not produce a shorter file.
            if (total > 0 && soFar != total) {
                throw new IOException("下载不完整 " + soFar + "/" + total);
            }
        } catch (IOException e) {
            // The temp file is removed on any I/O failure, so a partial file is left at neither
            // path.
            tempFile.delete();
            throw e;
        }
        // rename replaces an older file at the path.
        if (!tempFile.renameTo(file)) {
            tempFile.delete();
            throw new IOException("无法保存文件 " + path);
        }
    }

    private void postProgress(final EasyDownloadListener listener, final int soFar, final int total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.progress(null, soFar, total);
            }
        });
    }
}
