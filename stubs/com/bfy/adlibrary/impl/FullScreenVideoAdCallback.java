// Stand-in for the maker's ad library (not served): callback of a video ad.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean isLoad, String msg, int code);
}
