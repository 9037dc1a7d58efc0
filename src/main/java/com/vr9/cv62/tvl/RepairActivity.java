/*
 * Shows an animated wait screen for a repair (type 0), detection (type 1) or optimisation (type 2)
 * and after 3000 ms opens RepairResultActivity. The "type" extra picks the images and title and is
 * forwarded to the result screen, which then finishes this one. The delayed jump is a Runnable
 * posted to a main-looper Handler, and both back press and onDestroy remove it so a screen that
 * was left never opens the result. Two images spin with animations loaded from R.anim.re_rotate
 * and R.anim.rotate.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class RepairActivity extends BaseActivity {
    @BindView(R.id.iv_repair)
    public ImageView iv_repair;
    @BindView(R.id.iv_repair_small)
    public ImageView iv_repair_small;
    @BindView(R.id.iv_repair_big)
    public ImageView iv_repair_big;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    /**
     * Bound to the main looper, so the delayed jump runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The type is read from this activity's intent when the Runnable runs, defaulting to 0, and
     * the activity finishes itself after starting the result screen.
     */
    public final Runnable navigateToResult = () -> {
        Intent intent = new Intent(this, RepairResultActivity.class);
        intent.putExtra("type", getIntent().getIntExtra("type", 0));
        startActivity(intent);
        finish();
    };

    @Override
    public int getLayout() {
        return R.layout.activity_repair;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 加载并启动动画
        Animation reAnim = AnimationUtils.loadAnimation(this, R.anim.re_rotate);
        // setAnimation schedules the animation to start when the view is next drawn.
        iv_repair_small.setAnimation(reAnim);

        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        iv_repair_big.setAnimation(rotateAnim);

        iv_repair_small.animate().start();
        iv_repair_big.animate().start();

        // 延迟跳转
        handler.postDelayed(navigateToResult, 3000);

        // 根据类型设置UI
        switch (getIntent().getIntExtra("type", 0)) {
            // The 3000 ms jump is already posted before this switch, so it runs for every type; a
            // type outside 0 to 2 keeps the layout's own images and title.
            case 0: // 修复
                iv_repair_big.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_repair_big));
                iv_repair_small.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_repair_small));
                iv_repair.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_repair));
                tv_title.setText("正在修复...");
                break;
            case 1: // 检测
                iv_repair_big.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_detection_big));
                iv_repair_small.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_detection_small));
                iv_repair.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_detection));
                tv_title.setText("正在检测...");
                break;
            case 2: // 优化
                iv_repair_big.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_optimize_big));
                iv_repair_small.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_optimize_small));
                iv_repair.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_optimize));
                tv_title.setText("正在优化...");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the Runnable stops the jump to the result screen after the user has backed out
        // during the wait.
        handler.removeCallbacks(navigateToResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen rebuilt by rotation posts its own jump, so this one's is dropped.
        handler.removeCallbacks(navigateToResult);
    }
}
