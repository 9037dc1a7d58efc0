package com.vr9.cv62.tvl.push.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Opened by a push notification. It saves the notification's "url" extra and starts MainActivity,
 * which sees adDisableCount 1 and opens that URL instead of showing an ad.
 */
public class BrowserUrlActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_browser_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        PreferenceUtil.put("notifyUrl", url == null ? "" : url);
        //标记为推送启动
        App.adDisableCount = 1;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
