package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.AppUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * The launcher. On the first run it saves app_version and starts the third-party SDKs, which
 * App.onCreate then starts on every later launch; it always goes on to MainActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //首次启动
        if (PreferenceUtil.getString("app_version", "").equals("")) {
            PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
            App.getInstance().initSdks();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
