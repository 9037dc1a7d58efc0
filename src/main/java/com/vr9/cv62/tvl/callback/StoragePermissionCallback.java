/*
 * Takes the result of a PermissionUtil request and passes only a full grant, with the fragment it
 * was built with, to GeneralFragment's static handler. A refusal is dropped.
 */
package com.vr9.cv62.tvl.callback;

import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.utils.PermissionUtil;

//存储权限全部授予后通知GeneralFragment
public class StoragePermissionCallback implements PermissionUtil.PermissionCallback {
    public final GeneralFragment fragment;

    public StoragePermissionCallback(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isAllGranted) {
        if (isAllGranted) {
            GeneralFragment.onStoragePermissionGranted(fragment);
        }
    }
}
