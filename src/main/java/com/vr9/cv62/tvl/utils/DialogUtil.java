/*
 * Shows the introduction layout as an AnyLayer overlay on the given activity, over a backdrop
 * coloured with cl_90000.
 */
package com.vr9.cv62.tvl.utils;

import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import per.goweii.anylayer.AnyLayer;

public class DialogUtil {

    //功能介绍弹窗，点"关闭"、点外部或返回键关闭
    public static void showIntroductionDialog(BaseActivity activity) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_introduction)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClickToDismiss(R.id.tv_close, null)
                .show();
    }
}
