// Stand-in for the maker's base library (not served): base activity of the app's screens.
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BFYBaseActivity extends FragmentActivity {
    public boolean swipeBackEnable;

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public void onPrepareCreate() {
    }

    public void initAnylayerShow() {
    }

    // No swipe-back exists here; the flag is only kept.
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public View getSwipeBackLayout() {
        return findViewById(android.R.id.content);
    }
}
