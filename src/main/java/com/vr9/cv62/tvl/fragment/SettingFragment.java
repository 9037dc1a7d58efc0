/*
 * Builds the settings and about screen: app name, a version line, an update badge and a row of
 * clickable entries. The badge follows the shared flag App.pendingFlag. On every resume, viewTag
 * is shown while the privacy-policy value from remote config differs from the copy saved in
 * preferences. Opening the privacy entry saves the current value first, so the marker is hidden on
 * the next resume. All taps go through one handler that drops rapid repeats before dispatching on
 * the view id.
 */
package com.vr9.cv62.tvl.fragment;

import static com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeNone;
import static com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy;
import static com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import com.blankj.utilcode.util.AppUtils;
import com.vr9.cv62.tvl.utils.AppBuild;

/**
 * Lint flags switching on resource ids, because they may not be compile-time constants;
 * onViewClicked does exactly that.
 */
@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_screen)

    public ImageView iv_screen;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.tv_about_title_en)
    public TextView tv_about_title_en;
    @BindView(R.id.tv_about_version)
    public TextView tv_about_version;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        updateNewUpdateBadge();
        tv_about_title_en.setText(AppUtils.getAppName());
        // The version line joins the app version name with whatever getRelyVersion returns for
        // AppBuild.relyVersionParam; for app version 1.0 it reads "Version 1.0 / " followed by
        // that value.
        tv_about_version.setText("Version "+ AppUtils.getAppVersionName() + " / "+ BFYMethod.getRelyVersion(AppBuild.relyVersionParam));

    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs in onResume rather than at creation, so returning from the privacy page,
        // which saved the remote value, hides the marker straight away.
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_about_back,R.id.rl_about_update,R.id.rl_about_notice, R.id.rl_setting_score, R.id.rl_setting_invited
            , R.id.rl_test_google})
    public void onViewClicked(View v) {
        // A tap that isFastClick reports as too soon after the previous one is ignored, which
        // stops double-opened screens.
        if (BaseFragment.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_about_back:
                requireActivity().finish();
                break;
            case R.id.rl_about_update:
                    // If the callback reports ShowUpdateTypeNone, only a "latest version" toast is
                    // shown; any other update type starts updateApk.
                    BFYMethod.getUpdateType(false,true, otherShowUpdate -> {
                        if(otherShowUpdate==ShowUpdateTypeNone){
                            ToastUtils.showShort(getResources().getString(R.string.lastest_version));
                        }else {
                            BFYMethod.updateApk(requireContext());
                        }
                    });
                break;
            case R.id.rl_about_notice:
                Intent intent = new Intent(requireContext(), PrecautionsActivity.class);
                        startActivity(intent);
                break;
            case R.id.rl_setting_invited:
                 // The host context is cast to BaseActivity, so this fragment must be hosted by a
                 // BaseActivity or the cast throws.
                 BFYMethod.openUrl(((BaseActivity)requireContext()), UrlTypeUserAgreement);
                break;
            case R.id.rl_test_google:
                // The remote value is stored before the page opens, so the comparison in onResume
                // matches and the marker hides.
                PreferenceUtil.put("PrivacyPolicy",BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                BFYMethod.openUrl(((BaseActivity)requireContext()), UrlTypePrivacy);
                break;
            case R.id.rl_setting_score:
                // This entry opens ContactUsActivity.
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space in the layout, so the row does not shift
     * when the flag changes.
     */
    public final void updateNewUpdateBadge() {
        if (App.pendingFlag) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }
}
