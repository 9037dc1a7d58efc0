/*
 * Shows the result page after a repair or optimisation run, choosing its texts from the intent's
 * "type" extra. Type 0 reports a repair and stores the current time under "isShowHomeWarn", and
 * types 2 and 3 report an optimisation with a random gain in minutes. A banner ad is loaded into
 * fl_ad only when ads are allowed and the per-type preference has not been switched off. The close
 * button turns that preference off for this type, and the back and go-home buttons finish the
 * page.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.vr9.cv62.tvl.base.BaseActivity;

import com.vr9.cv62.tvl.utils.AdConfig;

import java.util.Date;
import java.util.Random;

public class DepthRepairResultActivity extends BaseActivity {
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.tv_nav_title)
    public TextView tv_nav_title;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.rl_ad)
    public RelativeLayout rl_ad;
    @BindView(R.id.fl_ad)
    public FrameLayout fl_ad;

    @Override
    public int getLayout() {
        return R.layout.activity_depth_repair_result;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_notch);
        // A missing extra counts as 0; any other value, such as 1, matches no case and leaves the
        // layout's own texts in place.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                tv_nav_title.setText("修复成功");
                tv_title.setText("");
                tv_desc.setText("电池使用寿命延长");
                // Stored as epoch milliseconds from Date.getTime.
                PreferenceUtil.put("isShowHomeWarn",new Date().getTime());
                break;
            case 2:
            case 3:
                tv_nav_title.setText("优化成功");
                tv_title.setText("电池达到最佳状态");
                // nextInt(48) yields 0 to 47, so the shown minutes run from 10 to 57; a draw of 5
                // gives "使用时长延长1小时15分钟".
                tv_desc.setText("使用时长延长1小时"+(new Random().nextInt(48) + 10)+"分钟");
                break;
        }
        //是否显示BannerAd
        if (AdConfig.isShowAd() &&PreferenceUtil.getBoolean("isShowBannerForDepthRepairResult"+getIntent().getIntExtra("type", 0) , true)) {
            // The ad view goes into fl_ad, while the callbacks show or hide the surrounding rl_ad,
            // so the container is visible only while an ad is shown.
            BFYAdMethod.showBannerAd(this,true, BFYConfig.getAdServer(),BFYConfig.getOtherParamsForKey("adJson",""), fl_ad, new BannerAdCallback() {
                @Override
                public void onHide() {
                    rl_ad.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                    rl_ad.setVisibility(View.VISIBLE);

                }
            });
        }

        addClick(new int[]{R.id.iv_ad_close, R.id.iv_back, R.id.tv_go_home}, view -> {
            // When isFastClick reports a rapid repeat tap, the tap is ignored.
            if (isFastClick()) return;
            if (view.getId() == R.id.iv_ad_close) {
                // The key carries the type, so closing the banner after type 2 keeps it hidden on
                // later type 2 results but not on type 3 ones.
                PreferenceUtil.put("isShowBannerForDepthRepairResult"+getIntent().getIntExtra("type", 0) , false);
                rl_ad.setVisibility(View.GONE);
            } else {
                // Both iv_back and tv_go_home reach this branch and simply close the page.
                finish();
            }
        });
    }
}
