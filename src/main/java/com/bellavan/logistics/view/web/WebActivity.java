/*
 * Shows a web page whose URL and title come from the launching Intent, inside a JS-bridge WebView
 * with JavaScript, DOM storage and caching switched on; the page loads only when both extras are
 * present. Page progress flows from the WebChromeClient into progressBarController, whose listener
 * shows and fills the ProgressBar. When loading stops, a daemon Timer fires after 500 ms and posts
 * message 10000 to webviewHandler, which hides and resets the bar on the main thread. runTimer and
 * stopTimer share the timer and task fields, so a new start cancels any pending hide.
 */
package com.bellavan.logistics.view.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.bellavan.baseutillib.widget.loading.ProgressBarController;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WebActivity extends BaseActivity {
    private String title, url;
    @BindView(R.id.web)
    BridgeWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Timer and task for the delayed hide of the progress bar; both are null while no hide is
     * pending.
     */
    private Timer hideProgressBarTimer;
    private HideBarTimeTask hideBarTimeTask;
    /**
     * The listener handed to the controller. start shows the bar and cancels any pending hide,
     * setProgress copies the value to the bar, and stop schedules the hide for 500 ms later.
     */
    private ProgressBarController progressBarController = new MyProgressBarController(new ProgressBarController.ControllerListener() {

        @Override
        public void stop() {
            runTimer(500);
        }

        @Override
        public void setProgress(int value) {
            progressBar.setProgress(value);
        }

        @Override
        public void start() {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            stopTimer();
        }
    });

    /**
     * webivew相关
     */
    private Handler webviewHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 10000 is the hide signal sent by HideBarTimeTask. The progress is reset to 0 so the
            // next page starts from an empty bar. The Handler is created during field
            // initialisation on the main thread, so this code runs there.
            if (msg.what == 10000) {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
            }
        };
    };

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    /**
     * Left empty because the views come from ButterKnife in loadActivityLayout.
     */
    @Override
    protected void findId() {

    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setOpenStatusBar(true, R.color.white);//android6.0以后可以对状态栏文字颜色和图标进行修改
            setStatusBarTextColor(true);
        }
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
    }

    @Override
    protected void processData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // If either extra is missing, nothing is loaded and no title is set.
        if (url != null && title != null) {
            setShownTitle(title);
            init(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(String url) {
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBarController.setCurrentValue(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true takes over the file chooser request; filePathCallback is not
                // invoked here.
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置支持DOM Storage
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Database storage is pointed at an app-private directory obtained through getDir.
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setDatabasePath(cacheDirPath);
        /**
         * 3：WebSettings.LOAD_CACHE_ONLY 取本地缓存资源，既是没有网络，也要从本地加载。
         * 1：WebSettings.LOAD_CACHE_ELSE_NETWORK 优先使用缓存
         * 0：WebSettings.LOAD_NORMAL 正常模式 -1：不定义LOAD_DEFAULT 。
         * 默认值， 本地有缓存的时候，有效期内加载缓存，过期加载网络，
         * 本地没有缓存的时候加载网络资源已经加载过的网页那就直接从缓存里面取出
         * 2：WebSettings.LOAD_NO_CACHE 不使用缓存，只从网络获取数据。
         */
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(true);
        webView.requestFocus();
        // 打开网络图片
        webView.getSettings().setBlockNetworkImage(false);
        // 避免 http  https 相互访问请求拦截问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, such as images,
            // instead of blocking all mixed content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载完毕
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBarController.preloading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();// 证书校验失败时取消加载
            }
        });
        // 4.4 及以上优先使用缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4
            // This replaces the LOAD_DEFAULT set earlier, so on API 19 and later cached resources
            // are used whenever present, even if expired, and the network is used only when
            // nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.loadUrl(url);
    }

    /**
     * No listeners to add; the WebView clients are set in init.
     */
    @Override
    protected void addOnListener() {

    }

    /**
     * Cancels any earlier hide first so that at most one is pending, then schedules a single run
     * on a new daemon Timer after startMills ms.
     */
    private void runTimer(int startMills) {
        stopTimer();
        hideProgressBarTimer = new Timer(true);
        hideBarTimeTask = new HideBarTimeTask();
        hideProgressBarTimer.schedule(hideBarTimeTask, startMills);
    }

    private void stopTimer() {
        if (hideBarTimeTask != null) {
            hideBarTimeTask.cancel();
            hideBarTimeTask = null;
        }
        if (hideProgressBarTimer != null) {
            // A cancelled Timer can't be scheduled again, which is why runTimer always creates a
            // new one.
            hideProgressBarTimer.cancel();
            hideProgressBarTimer.purge();
            hideProgressBarTimer = null;
        }
    }

    class HideBarTimeTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, so it only posts a message; the view changes happen in
            // webviewHandler.
            Message message = Message.obtain();
            message.what = 10000;
            webviewHandler.sendMessage(message);
        }
    }

    private static class MyProgressBarController extends ProgressBarController {

        /**
         * Adds nothing to ProgressBarController beyond passing the listener to its constructor.
         */
        public MyProgressBarController(ControllerListener listener) {
            super(listener);
        }
    }
}
