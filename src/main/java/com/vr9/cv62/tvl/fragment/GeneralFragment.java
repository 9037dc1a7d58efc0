/*
 * Screen that sizes a top view to the status area height, adds press scaling to the reward button,
 * wires a storage permission request, and shows the first material from XiaoManUiBean as a
 * tappable image. That image reports an exposure when shown and a click when tapped through XMSdk,
 * then opens GameActivity.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bumptech.glide.Glide;
import com.bx.xmsdk.XMSdk;
import com.bx.xmsdk.bean.MaterialBean;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.XiaoManUiBean;
import com.vr9.cv62.tvl.callback.StoragePermissionCallback;
import com.vr9.cv62.tvl.utils.AdConfig;
import com.vr9.cv62.tvl.utils.PermissionUtil;
import com.vr9.cv62.tvl.xiaoman.GameActivity;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class GeneralFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.btn_reward_ad)
    public Button btn_reward_ad;

    @BindView(R.id.iv_xm_ttzq)
    public ImageView iv_xm_ttzq;

    /**
     * Static hook that forwards to the given fragment's toast.
     */
    public static void onStoragePermissionGranted(GeneralFragment fragment) {
        fragment.showStoragePermissionToast();
    }

    public final void showStoragePermissionToast() {
        AdConfig.showToast(requireContext(), "当前拥有存储权限 执行你要做的事");
    }

    public String[] permissions;

    /**
     * The image is hidden first, so any early return (missing views, no bean, empty list) leaves
     * it hidden; only the first material is ever shown.
     */
    public final void loadXiaoManAd() {
        if (iv_xm_ttzq == null) return;
        iv_xm_ttzq.setVisibility(View.GONE);
        if (XiaoManUiBean.getInstance() == null) return;
        List<MaterialBean> materialBeans = XiaoManUiBean.getInstance().getMaterialBeans();
        if (materialBeans == null || materialBeans.size() == 0) return;
        if (iv_screen == null) return;
        MaterialBean materialBean = materialBeans.get(0);
        //显示第一个素材
        iv_xm_ttzq.setVisibility(View.VISIBLE);
        Glide.with(requireContext()).load(materialBean.getMaterialPath()).into(iv_xm_ttzq);
        // The exposure is reported each time a material is loaded and displayed.
        XMSdk.exposure(App.getInstance().channel, materialBean.getPlaceId(), materialBean.getPlaceMaterialId(), materialBean.getMaterialId());
        iv_xm_ttzq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                xmsdk 点击上报函数
                PreferenceUtil.put("mPlaceId", materialBean.getPlaceId());
                XMSdk.click(App.getInstance().channel, materialBean.getPlaceId(), materialBean.getPlaceMaterialId(), materialBean.getMaterialId());
                startActivity(new Intent(requireContext(), GameActivity.class));

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }

    /**
     * Runs after the Realm is opened and before the receivers are registered; the bound views are
     * used here for status height, press scaling, click wiring and the image, in that order.
     */
    @Override
    public void finishCreateView(@Nullable Bundle savedInstanceState) {

        setStatusHeight(iv_screen);
        addScaleTouch(btn_reward_ad);

        setClickListeners();

        loadXiaoManAd();
    }

    public final void setClickListeners() {
        // Both buttons go through the shared 500 ms throttle first; the permission request uses
        // the tag storage2 and request code 1033.
        addClick(new int[]{R.id.btn_reward_ad, R.id.btn_request_permission}, view -> {
            if (isFastClick()) return;
            switch (view.getId()) {
                case R.id.btn_request_permission:
                    // The requested permissions are kept in the field.
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    PermissionUtil.requestPermission(requireContext(), "storage2", 1033, "存储权限:申请存储权限", permissions, new StoragePermissionCallback(this));
                    break;
            }
        });
    }

}
