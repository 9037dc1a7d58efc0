package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * The result of RepairActivity's quick pass (type 0 修复, 1 检测, 2 优化): says it is done and
 * offers the deep pass, DepthRepairActivity with the same type.
 */
public class RepairResultActivity extends BaseActivity {
    public TextView tv_nav_title;
    public TextView tv_depth;

    @Override
    public int getLayout() {
        return R.layout.activity_repair_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_notch));
        tv_nav_title = findViewById(R.id.tv_nav_title);
        tv_depth = findViewById(R.id.tv_depth);
        int type = getIntent().getIntExtra("type", 0);
        tv_nav_title.setText(new String[]{"修复完成", "检测完成", "优化完成"}[type]);
        tv_depth.setText(new String[]{"深度修复", "深度检测", "深度优化"}[type]);
        addClick(new int[]{R.id.iv_back, R.id.tv_depth}, view -> {
            if (view.getId() == R.id.tv_depth) {
                startActivity(new Intent(this, DepthRepairActivity.class).putExtra("type", type));
            }
            finish();
        });
    }
}
