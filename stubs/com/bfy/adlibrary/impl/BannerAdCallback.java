// Stand-in for the maker's ad library (not served): callback of a banner ad.
package com.bfy.adlibrary.impl;

public interface BannerAdCallback {
    void onHide();

    void onShow();
}
