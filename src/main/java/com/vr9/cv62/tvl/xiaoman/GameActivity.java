/*
 * Shows a partner's H5 page in a WebView. The URL comes from XMSdk for the place id stored under
 * mPlaceId, which the general page writes when a material is tapped; an empty id is passed when
 * none is stored. The back icon finishes the screen.
 */
package com.vr9.cv62.tvl.xiaoman;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bx.xmsdk.XMSdk;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the partner's H5 page for the material clicked on the general page ("mPlaceId").
 */
public class GameActivity extends BaseActivity {
    public WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_game;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks and redirects inside this WebView instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(XMSdk.getH5Url(PreferenceUtil.getString("mPlaceId", "")));
        addClick(new int[]{R.id.iv_back}, v -> finish());
    }
}
