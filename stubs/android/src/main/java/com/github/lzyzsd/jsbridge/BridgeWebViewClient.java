// Stand-in for jsbridge: the WebViewClient of a BridgeWebView; page start, finish and SSL errors keep
// WebViewClient's behaviour, as no bridge script is injected here.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
