/*
 * A one-screen browser: initView finds the WebView, gives it a client, loads the stored address
 * and ties iv_back to finish.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the page saved under "myUrl" by MainActivity.openUrl. Links open inside this WebView.
 */
public class UrlActivity extends BaseActivity {
    public WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PreferenceUtil.getString("myUrl", ""));
        // Back only closes the activity; it does not step back through the WebView's own history.
        addClick(new int[]{R.id.iv_back}, v -> finish());
    }
}
